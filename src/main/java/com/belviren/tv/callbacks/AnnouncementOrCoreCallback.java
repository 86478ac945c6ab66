/*
 * Acts as a value callback for two jobs picked by kind. Kind 0 queues announcement dialogs on the
 * main activity. Any other kind switches the playback core of a VOD player fragment and resumes at
 * the same position. The target object must match the kind, since it is cast without checks.
 */
package com.belviren.tv.callbacks;

import com.announce.ImageNoticeDialog;
import com.announce.TextNoticeDialog;
import com.belviren.tv.main.MainActivity;
import com.c.data.Announcement;
import com.c.data.StaticImage;
import com.dralafen.LogUtil;
import com.dialog.DialogQueueKt;
import com.exo.ExoCoreFactory;
import com.app.home.VodPlayFragment;
import com.ijk.IjkCoreFactory;
import com.observer.ValueCallback;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import com.text.StringUtils;
import com.c.player.player.VodVideoView;

public final class AnnouncementOrCoreCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                // When notices were already offered, only a log line is written and no dialog is
                // queued.
                if (activity.noticeOffered) {
                    LogUtil.logError("offer notice " + activity.noticeOffered, null, null, 6);
                } else if (!activity.announcements.isEmpty()) {
                    // Each announcement yields at most one dialog. It gets an image dialog when
                    // its static image has a non-empty URL, otherwise a text dialog when its
                    // content is not blank, otherwise nothing.
                    for (Announcement announcement : activity.announcements) {
                        StaticImage image = announcement.imageStatic();
                        String imageUrl = image.imageUrl();
                        // Image notices take precedence over text notices.
                        if (imageUrl != null && imageUrl.length() != 0) {
                            DialogQueueKt.enqueue(new ImageNoticeDialog(activity, image, announcement.getLinkUrl()));
                            continue;
                        }
                        if (!StringUtils.isBlank(announcement.getContent())) {
                            // The text dialog receives an OpenLinkAction bound to this
                            // announcement and activity, so its action can open the announcement's
                            // link.
                            DialogQueueKt.enqueue(new TextNoticeDialog(activity, announcement.getTitle(),
                                    announcement.getSubTitle(), announcement.getContent(),
                                    new OpenLinkAction(announcement, activity)));
                        }
                    }
                }
                return;
            }
            default: {
                VodPlayFragment fragment = (VodPlayFragment) this.target;
                // For the core branch the incoming value must be a String naming the core.
                String core = (String) obj;
                LogUtil.logError("设置 onPlayCoreChanged " + core, null, null, 6);
                VodVideoView videoView = fragment.videoView;
                // Nothing happens when the view is missing or holds no media player yet.
                if (videoView != null) {
                    LogUtil.logError("changeCore || mMediaPlayer-" + (videoView.getMediaPlayer() != null), null, null, 6);
                    // Recreate the player with the chosen core and resume at the current position.
                    if (videoView.getMediaPlayer() != null) {
                        // The position is captured before release so the rebuilt player can resume
                        // at the same point.
                        long currentPosition = videoView.getCurrentPosition();
                        // "sys" selects the Android MediaPlayer factory and "exo" the Exo core.
                        // "ijk" and any unrecognised name select the Ijk core; for example, "vlc"
                        // falls through to Ijk.
                        switch (core) {
                            case "sys":
                                videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
                                break;
                            case "ijk":
                                videoView.setPlayerFactory(new IjkCoreFactory());
                                break;
                            case "exo":
                                videoView.setPlayerFactory(new ExoCoreFactory());
                                break;
                            default:
                                videoView.setPlayerFactory(new IjkCoreFactory());
                                break;
                        }
                        videoView.release();
                        // The millisecond position is narrowed to int for skipPositionWhenPlay, so
                        // the new player starts at the saved offset.
                        videoView.skipPositionWhenPlay((int) currentPosition);
                        videoView.start();
                    }
                }
                return;
            }
        }
    }

    /**
     * kind selects the branch in accept; obj is the target that branch casts.
     */
    public AnnouncementOrCoreCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
