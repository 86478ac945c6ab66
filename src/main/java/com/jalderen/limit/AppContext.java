/*
 * Holds process-wide Android state: the Application given to init, a debug flag, the foreground
 * activity, and a lazily built package name, user agent and version name. init must run before
 * anything that reads getApplication, because getApplication throws while application is unset,
 * and the three lazy providers and getChannel all go through it. init also registers
 * ActivityTracker as a lifecycle callback. The tracker keeps the last resumed XuArchActivity in a
 * weak reference, and getCurrentActivity filters out finishing or destroyed activities before
 * returning it.
 */
package com.jalderen.limit;

import android.app.Activity;
import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.dralafen.ActivityLifecycleAdapter;
import com.c.ui.arch.XuArchActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.app.network.CacheInterceptor;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.tools.PackageUtils;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppContext {
    @NotNull
    public static final AppContext INSTANCE = new AppContext();
    @NotNull
    public static final ActivityTracker activityTracker = new ActivityTracker();
    /**
     * Each Lazy runs its provider once, on the first getValue, and keeps that string afterwards,
     * so none of them may be read before init.
     */
    @NotNull
    public static final Lazy packageName = LazyKt.lazy(PackageNameProvider.INSTANCE);
    @NotNull
    public static final Lazy userAgent = LazyKt.lazy(UserAgentProvider.INSTANCE);
    @NotNull
    public static final Lazy versionName = LazyKt.lazy(VersionNameProvider.INSTANCE);
    public static Application application;
    public static boolean debug;
    public static boolean isFirstLaunch = true;
    public static boolean isSecondLaunch = true;

    /**
     * Throws an uninitialized-property exception rather than returning null; the throw null after
     * it is never reached.
     */
    @NotNull
    public final Application getApplication() {
        Application app = application;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    /**
     * Prefers the current user's channel, then the channel written into the installed package,
     * then the literal "c1". For example, a blank user channel with no packaged channel gives
     * "c1".
     */
    @NotNull
    public final String getChannel() {
        String channel = UserSession.currentMe.getChannelId();

        if (StringsKt.isBlank(channel)) {
            String readChannel = ChannelReaderUtil.getChannel(getApplication());
            channel = readChannel != null ? readChannel : "c1";
        }

        return channel;
    }

    /**
     * Returns null when nothing has been recorded, when the recorded activity has been collected,
     * or when it is finishing or destroyed, so callers never get an activity that is shutting
     * down.
     */
    @Nullable
    public final XuArchActivity getCurrentActivity() {
        XuArchActivity activity = activityTracker.currentActivity.get();
        XuArchActivity result;
        if (activity == null) {
            result = null;
        } else {
            boolean finishing;
            if (activity.isFinishing()) {
                finishing = true;
            } else {
                finishing = activity.isDestroyed();
            }
            result = finishing ? null : activity;
        }
        return result;
    }

    public final void init(@NotNull Application app, boolean isDebug) {
        Intrinsics.checkNotNullParameter(app, "app");
        application = app;
        debug = isDebug;

        // Registering here is what makes getCurrentActivity work; activities resumed before init
        // are not seen.
        app.registerActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * Extends a lifecycle adapter so only the resume callback needs overriding; the weak reference
     * lets a closed activity be garbage-collected while it is still recorded.
     */
    public static final class ActivityTracker extends ActivityLifecycleAdapter {
        @NotNull
        public WeakReference<XuArchActivity> currentActivity;

        public ActivityTracker() {
            new WeakReference<XuArchActivity>(null);
            WeakReference ref = new WeakReference((XuArchActivity) null);
            this.currentActivity = ref;
        }

        @Override
        public void onActivityResumed(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            WeakReference ref = new WeakReference(activity);

            // Activities of other types leave the previous arch activity recorded, so the current
            // activity is always the last arch activity resumed.
            if (activity instanceof XuArchActivity) {
                // Both counters are reset whenever an arch activity comes to the foreground
                CacheInterceptor.CacheReset.setCacheCount(0);
                CacheInterceptor.CacheReset.setLogicCount(0);
                ref = new WeakReference(activity);

                this.currentActivity = ref;
            }
        }
    }

    public static final class PackageNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final PackageNameProvider INSTANCE = new PackageNameProvider();

        public PackageNameProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            String packageName = AppContext.INSTANCE.getApplication().getPackageName();
            return packageName;
        }
    }

    public static final class UserAgentProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final UserAgentProvider INSTANCE = new UserAgentProvider();

        public UserAgentProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            // Builds "package/version system-agent", for example "com.example.app/1.0 Dalvik/2.1.0
            // (Linux; U; Android 9)". When the http.agent property is missing, the result ends in
            // the trailing space.
            StringBuilder sb = new StringBuilder();
            AppContext context = AppContext.INSTANCE;
            sb.append(context.getApplication().getPackageName());
            sb.append('/');
            sb.append(PackageUtils.getVersionName(context.getApplication(), null));
            sb.append(' ');
            String userAgent = System.getProperty("http.agent");
            if (userAgent == null) {
                userAgent = "";
            }

            // Strip non-ASCII characters from the system agent
            if (!StringsKt.isBlank(userAgent)) {
                userAgent = new kotlin.text.Regex("[^\\x00-\\x7F]").replace(userAgent, "");
            }

            sb.append(userAgent);
            String agent = sb.toString();
            return agent;
        }
    }

    public static final class VersionNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final VersionNameProvider INSTANCE = new VersionNameProvider();

        public VersionNameProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            String version = PackageUtils.getVersionName(AppContext.INSTANCE.getApplication(), null);
            return version;
        }
    }
}
