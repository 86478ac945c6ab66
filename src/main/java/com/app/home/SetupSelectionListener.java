/*
 * Forwards choices from XuTvVodSetupView to VodPlayFragment's VodDetailViewModel. Episode and
 * source picks go straight to changeEpisode and changeSource. A play-url pick saves the current
 * position in seconds with keepPosition set, then finds the url by name in playUrls. It stores
 * that url's index and address and posts urlChangedEvent for observers.
 */
package com.app.home;

import kotlin.collections.CollectionsKt;
import com.c.data.PlayUrlItem;
import com.c.data.VodEpisodeItem;
import com.c.data.VodPlaySourcesItem;
import com.c.player.component.XuTvVodSetupView;
import com.dralafen.LogUtil;
import com.event.LiveDataExt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class SetupSelectionListener implements XuTvVodSetupView.OnVodListener {
    public final VodPlayFragment player;

    @Override
    public void onPlayUrlPicked(@NotNull PlayUrlItem playUrlItem) {
        VodPlayFragment vodPlayFragment = this.player;
        BaseVideoView videoView = vodPlayFragment.videoView;
        int lastPosition;
        // Positions of 1000 ms or less are saved as 0, so a switch right at the start begins from
        // the top; 65400 ms becomes 65.
        if (videoView != null && videoView.getCurrentPosition() > 1000) {
            BaseVideoView videoView2 = vodPlayFragment.videoView;
            if (videoView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                throw null;
            }
            lastPosition = (int) (videoView2.getCurrentPosition() / 1000);
        } else {
            lastPosition = 0;
        }
        VodDetailViewModel playViewModel = vodPlayFragment.getPlayViewModel();
        playViewModel.getClass();
        LogUtil.logError("url last position " + lastPosition, null, null, 6);
        // lastPosition and keepPosition are written before urlChangedEvent is posted, so anything
        // reacting to the event already sees them.
        playViewModel.lastPosition = lastPosition;
        playViewModel.keepPosition = true;
        // index of the url with the picked name, or -1 when none matches
        Iterator<PlayUrlItem> iterator = playViewModel.playUrls.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getName(), playUrlItem.getName())) {
                break;
            }
            index++;
        }
        // No name match gives -1, which is clamped to index 0, so the first url is chosen.
        int urlIndex = Math.max(index, 0);
        playViewModel.setPlayUrlIndex(urlIndex);
        PlayUrlItem selectedItem = CollectionsKt.getOrNull(playViewModel.playUrls, urlIndex);
        String url;
        // An empty playUrls list or a null url leaves playUrl as the empty string.
        if (selectedItem == null || (url = selectedItem.getUrl()) == null) {
            url = "";
        }
        playViewModel.playUrl = url;
        LiveDataExt.post(playViewModel.urlChangedEvent);
    }

    @Override
    public void onEpisodePicked(@NotNull VodEpisodeItem vodEpisodeItem) {
        VodPlayFragment vodPlayFragment = this.player;
        vodPlayFragment.getPlayViewModel().changeEpisode(vodEpisodeItem);
    }

    @Override
    public void onSourcePicked(@NotNull VodPlaySourcesItem vodPlaySourcesItem) {
        VodPlayFragment vodPlayFragment = this.player;
        vodPlayFragment.getPlayViewModel().changeSource(vodPlaySourcesItem);
    }

    public SetupSelectionListener(VodPlayFragment vodPlayFragment) {
        this.player = vodPlayFragment;
    }
}
