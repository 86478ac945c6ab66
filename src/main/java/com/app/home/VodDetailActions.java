/*
 * Handles the description, full-screen, feedback and favourite buttons of the detail section in
 * VodDetailActivity. Each handler reads the current state from the activity's view model. The
 * description and favourite handlers show a toast instead when vodDetail is still null, and
 * favouring also requires a logged-in UserSession. The favourite request runs in the activity's
 * lifecycle scope behind a loading dialog. It reports its result to FavorResultCallback and counts
 * failures through IgnoreErrorHandler.
 */
package com.app.home;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.api.ApiCache;
import com.api.ResultCall;
import com.api.CallExtensionsKt;
import com.app.network.ErrorHandlerKt;
import com.jalnenor.VideoDetailBinding;
import com.belviren.tv.video.VodDetailActivity;
import com.c.data.VodDetail;
import com.dialog.VodInfoDialog;
import com.download.EventSignal;
import com.tormedex.tvd1.R;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import com.nav.NavCallback;
import com.router.Router;
import com.home.presenter.SectionVodDetailPresenter;
import com.l1.VodService;
import com.util.Toasts;
import com.jalderen.limit.UserSession;

import org.jetbrains.annotations.NotNull;

public final class VodDetailActions implements SectionVodDetailPresenter.Callback {
    public final VodDetailActivity activity;

    public VodDetailActions(VodDetailActivity vodDetailActivity) {
        this.activity = vodDetailActivity;
    }

    @Override
    public void onDescClick() {
        VodDetailActivity activity = this.activity;
        VodDetail vodDetail = activity.getViewModel().vodDetail;
        // result stays null only when vodDetail is missing, and that null is what triggers the
        // toast below.
        Unit result;
        if (vodDetail != null) {
            VodInfoDialog dialog = (VodInfoDialog) this.activity.infoDialogLazy.getValue();
            VideoDetailBinding binding = (VideoDetailBinding) dialog.bindingLazy.getValue();
            binding.txtTitle.setText(vodDetail.getTitle());
            binding.txtDirectors.setText(vodDetail.getDirectorsText());
            binding.txtActors.setText(vodDetail.getActorsText());
            binding.txtDate.setText(vodDetail.getKDateText());
            binding.txtSummary.setText(vodDetail.getSummaryText());
            // The tag list is cleared before adding, so reopening the dialog does not pile up
            // tags; notifyDataSetChanged then redraws them.
            dialog.tags.clear();
            dialog.tags.addAll(vodDetail.getDetailTags());
            dialog.tagAdapter.notifyDataSetChanged();
            dialog.show();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            Toasts.show(this.activity, "\u5f71\u7247\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d", 0, 0, 6);
        }
    }

    @Override
    public void onFullClick() {
        VodDetailActivity activity = this.activity;
        // Copies lastPosition into seekPosition before refreshing playEvent, so the play event is
        // handled with the last known position as its seek target.
        activity.getViewModel().seekPosition = activity.getViewModel().lastPosition;
        EventSignal.refresh(activity.getViewModel().playEvent);
    }

    @Override
    public void onFeedbackClick() {
        VodDetailActivity activity = this.activity;
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse("feedback");
        // Navigates to the "feedback" route with an empty bundle and a fresh NavCallback.
        Router.navigate(activity, uri, bundle, null, new NavCallback());
    }

    @Override
    public void onFavorClick(@NotNull View view) {
        VodDetailActivity activity = this.activity;
        if (!UserSession.INSTANCE.isLoggedIn()) {
            Toasts.show(activity, "\u8bf7\u5148\u767b\u5f55", 0, 0, 6);
        } else {
            // Login is checked before vodDetail, so a logged-out user gets the login toast even
            // when no detail is loaded.
            VodDetail vodDetail = activity.getViewModel().vodDetail;
            if (vodDetail == null) {
                Toasts.show(activity, "\u5f71\u7247\u4fe1\u606f\u6682\u65e0", 0, 0, 6);
            } else {
                // The favourite request is keyed by the video id together with its channel id.
                retrofit2.Call call = ((VodService) ApiCache.create(VodService.class)).favorVod(vodDetail.getId(), vodDetail.getChannelId());
                FavorResultCallback callback = new FavorResultCallback(activity, view);
                // callWithResult binds the call to the activity's lifecycle scope and returns a
                // ResultCall; the error handler and the loading dialog are then attached to that
                // same ResultCall.
                ResultCall request = CallExtensionsKt.callWithResult(call, LifecycleOwnerKt.getLifecycleScope(activity), callback);
                request.onError(IgnoreErrorHandler.INSTANCE);
                String string = activity.getString(R.string.common_loading);
                // The loading dialog shows the common_loading string.
                ErrorHandlerKt.attachLoadingDialog(request, activity, false, string);
            }
        }
    }
}
