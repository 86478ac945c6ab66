/*
 * Zero-argument Kotlin function that opens an announcement's link through the navigator. It is
 * bound to the announcement and main activity given at construction, and TextNoticeDialog receives
 * it as its action.
 */
package com.belviren.tv.callbacks;

import com.navigation.Navigator;
import android.net.Uri;
import android.os.Bundle;

import com.belviren.tv.main.MainActivity;
import com.c.data.Announcement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.navigation.NavigationCallback;
import kotlin.Unit;

public final class OpenLinkAction extends Lambda implements Function0 {
    public final Announcement $it;
    public final MainActivity this$0;

    public OpenLinkAction(Announcement announcement, MainActivity mainActivity) {
        super(0);
        this.$it = announcement;
        this.this$0 = mainActivity;
    }

    public final void openLink() {
        // An empty link does nothing. Any non-empty string is parsed as a URI and opened with an
        // empty bundle and a new NavigationCallback.
        if (this.$it.getLinkUrl().length() > 0) {
            MainActivity activity = this.this$0;
            String linkUrl = this.$it.getLinkUrl();
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(linkUrl);
            Navigator.openRoute(activity, uri, bundle, null, new NavigationCallback());
        }
    }

    @Override
    public Object invoke() {
        // Returning Unit meets the Function0 contract.
        openLink();
        return Unit.INSTANCE;
    }
}
