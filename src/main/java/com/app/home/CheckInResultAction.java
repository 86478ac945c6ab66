/*
 * Handles the result of a check-in request for VodPlayFragment as a one-argument Kotlin function.
 * On success it stores the returned user in UserSession and then checks isCheckedIn. If that is
 * set, it closes an open check-in dialog, posts a refresh event when the player is not fullscreen,
 * and shows a success toast; otherwise it shows a failure toast. A failed request only resets the
 * counter.
 */
package com.app.home;

import kotlin.Unit;
import com.c.data.Me;
import com.c.data.XuSimpleResult;
import com.dialog.AccelerateDialog;
import com.event.LiveDataExt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.app.network.CacheInterceptor;
import com.util.Toasts;
import com.jalderen.limit.UserSession;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class CheckInResultAction extends Lambda<Unit> implements Function1<XuSimpleResult<Me>, Unit> {
    public final VodPlayFragment fragment;

    public final void onCheckInResult(@NotNull XuSimpleResult<Me> xuSimpleResult) {
        Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
        // Every result, success or failure, resets logicFailCount.
        CacheInterceptor.CacheReset.setLogicCount(0);
        if (xuSimpleResult.isSuccess()) {
            UserSession userSession = UserSession.instance;
            userSession.setCurrentMe(xuSimpleResult.getData());
            if (userSession.isCheckedIn()) {
                if (this.fragment.getCheckInDialog().isShowing()) {
                    AccelerateDialog dialog = this.fragment.getCheckInDialog();
                    // The dialog's task is cancelled before dismiss so it does not keep running
                    // after the dialog closes.
                    dialog.task.cancel();
                    dialog.dismiss();
                }
                BaseVideoView baseVideoView = this.fragment.videoView;
                // A null videoView also skips the refresh, and in fullscreen no refresh event is
                // posted.
                if (baseVideoView != null && !baseVideoView.isFullScreen()) {
                    LiveDataExt.post(this.fragment.getPlayViewModel().refreshEvents);
                }
                VodPlayFragment vodPlayFragment = this.fragment;
                Toasts.showFragmentToast(vodPlayFragment, "确认签到成功", 0, 0, 6);
            } else {
                VodPlayFragment vodPlayFragment2 = this.fragment;
                Toasts.showFragmentToast(vodPlayFragment2, "确认签到失败\n请按照步骤操作或者联系客服", 0, 0, 6);
            }
        }
    }

    public CheckInResultAction(VodPlayFragment vodPlayFragment) {
        super(1);
        this.fragment = vodPlayFragment;
    }

    @Override
    public Unit invoke(XuSimpleResult<Me> result) {
        // invoke adapts the handler to Function1 and returns Unit after every call.
        onCheckInResult(result);
        return Unit.INSTANCE;
    }
}
