/*
 * LiveData observer that reacts to a new topic string for TopicFragment2: an empty string shows
 * the empty state, and any other value becomes the keyword and reloads through loadPage(true).
 */
package com.app.home;

import com.dralafen.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TopicSelectListener implements androidx.lifecycle.Observer {
    public final TopicFragment2 owner;

    @Override
    public final void onChanged(Object value) {
        TopicFragment2 topicFragment2 = owner;
        String str = (String) value;
        Intrinsics.checkNotNullParameter(topicFragment2, "this$0");
        // A null value fails this check and throws, so only non-null strings reach the branch
        // below.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        CharSequence charSequence = (CharSequence) str;
        if (charSequence.length() == 0) {
            topicFragment2.getStateViewHolder().showEmpty();
        } else {
            LogUtil.logError("change TopicId " + str, null, null, 6);
            topicFragment2.keyword = str;
            topicFragment2.loadPage(true);
        }
    }

    public TopicSelectListener(TopicFragment2 topicFragment2) {
        this.owner = topicFragment2;
    }
}
