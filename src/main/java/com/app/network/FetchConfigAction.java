/*
 * Zero-argument callback that logs in anonymously and then, whatever the outcome, reopens the
 * shared retry flag in ApiRetryInterceptor. run blocks on a synchronous Retrofit call and stores
 * the returned Me in UserSession on success. Any failure is reported and not rethrown.
 */
package com.app.network;

import com.api.ApiCache;
import com.c.data.Me;
import com.c.data.XuSimpleNullResult;
import com.jalderen.limit.UserSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import retrofit2.Call;
import com.l1.UserService;

public final class FetchConfigAction extends Lambda implements Function0 {

    public static final FetchConfigAction INSTANCE = new FetchConfigAction();

    public FetchConfigAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Call<XuSimpleNullResult<Me>> call = ((UserService) ApiCache.create(UserService.class)).anonymousLogin();
        Object body;
        try {
            body = call.execute().body();
        } catch (Throwable e) {
            ResultExtKt.reportError(e);
            body = null;
        }
        XuSimpleNullResult result = (XuSimpleNullResult) body;
        if (result != null && result.isSuccess()) {
            UserSession userSession = UserSession.instance;
            Object data = result.getData();
            Intrinsics.checkNotNull(data);
            userSession.setCurrentMe((Me) data);
        }
        // The reset runs on success and failure alike, so a later 40401 response can claim a retry
        // again.
        ApiRetryInterceptor.retryAllowed = true;
    }
}
