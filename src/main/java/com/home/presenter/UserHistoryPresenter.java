/*
 * Leanback presenter for VodCommon items laid out with item_user_history. The holder caches the
 * image and title views when the layout is inflated. onBindViewHolder fills them from the item's
 * static image and title. Items of other types are skipped without touching the views, and
 * unbinding is a no-op, so views keep their last bound content until rebound.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.VodCommon;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class UserHistoryPresenter extends Presenter {

    public final class UserHistoryViewHolder extends Presenter.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public UserHistoryViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_vod);
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_img);
            ImgConstraintLayout imgLayout = (ImgConstraintLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_title);
            this.title = (TextView) findViewById3;
        }
    }


    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder vh, @NotNull Object item) {
        if (!(item instanceof VodCommon)) {
            return;
        }
        // The cast requires a holder produced by this presenter's onCreateViewHolder; another
        // holder type would throw ClassCastException.
        UserHistoryViewHolder holder = (UserHistoryViewHolder) vh;
        // Loads through the cover variant of ImageViewLoader, whereas Topic1Presenter and
        // Topic2Presenter use the banner variant.
        ImageViewLoader.loadGroupCover(holder.image, ((VodCommon) item).getImageStatic());
        holder.title.setText(((VodCommon) item).getTitle());
    }


    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_user_history, parent, false);
        return new UserHistoryViewHolder(view);
    }


    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder vh) {
    }
}
