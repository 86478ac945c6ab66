/*
 * Presenter for system message items. onCreateViewHolder inflates item_msg, caches five child
 * views in a MsgViewHolder and registers a MsgContentVisibilityAction on the scaling layout, so
 * focus changes show or hide the message body. onBindViewHolder fills the title, the creation time
 * and the content, and shows the new badge only for unread messages. The content text is set on
 * every bind, but its visibility is left to the focus callback.
 */
package com.home.presenter;

import com.ext.TextViews;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.MsgSystemItem;
import com.c.leanback.ui.ScaleConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class MsgPresenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if(item instanceof MsgSystemItem) {
            MsgViewHolder holder = (MsgViewHolder)viewHolder;
            holder.title.setText(((MsgSystemItem)item).getTitle());
            holder.time.setText(((MsgSystemItem)item).getCreatedAtText());
            TextViews.setText(holder.content, ((MsgSystemItem)item).getContent());
            // The badge follows isRead(): false gives VISIBLE (0) and true gives GONE (8). For
            // example, an unread message shows the badge, while a read one leaves no gap where the
            // badge would be.
            holder.newBadge.setVisibility(!((MsgSystemItem)item).isRead() ? 0 : 8);
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_msg, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        MsgViewHolder viewHolder = new MsgViewHolder(view);
        // Registered once per created holder; the action keeps a reference to that holder, so it
        // targets the same content view through every rebind.
        viewHolder.layout.setOnFocusChange(new MsgContentVisibilityAction(viewHolder));
        return viewHolder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * All fields are looked up once at creation; each lookup throws NullPointerException if
     * item_msg lacks that id.
     */
    public final class MsgViewHolder extends Presenter.ViewHolder {
        public final ScaleConstraintLayout layout;
        public final TextView newBadge;
        public final TextView title;
        public final TextView time;
        public final TextView content;

        public MsgViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_msg);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_msg)");
            this.layout = (ScaleConstraintLayout)findViewById;
            View findViewById2 = view.findViewById(R.id.txt_new);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.txt_new)");
            this.newBadge = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txt_title)");
            this.title = (TextView)findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_time);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.txt_time)");
            this.time = (TextView)findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_content);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.txt_content)");
            this.content = (TextView)findViewById5;
        }
    }
}
