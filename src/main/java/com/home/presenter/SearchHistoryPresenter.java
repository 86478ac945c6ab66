/*
 * Presenter for search history entries, shown as a cover image and a title. onCreateViewHolder
 * inflates item_search_history, and SearchHistoryViewHolder finds the image and title views once.
 * onBindViewHolder loads the entry's imageStatic() through the group-cover loader and sets the
 * title. Holders are expected to come from this presenter, and items that are not
 * ItemSearchHistory leave the holder unchanged.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.ItemSearchHistory;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class SearchHistoryPresenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if(item instanceof ItemSearchHistory) {
            SearchHistoryViewHolder vh = (SearchHistoryViewHolder)viewHolder;
            // The image is read through imageStatic(), unlike the getImageStatic() accessor used
            // by the other item types in these presenters.
            ImageViewLoader.loadGroupCover(vh.image, ((ItemSearchHistory)item).imageStatic());
            vh.title.setText(((ItemSearchHistory)item).getTitle());
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_search_history, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * The image and title fields are the only views that bind touches; lyt_img is looked up only
     * to require that it exists.
     */
    public final class SearchHistoryViewHolder extends Presenter.ViewHolder {
        public final ImageView image;
        public final TextView title;
        
        public SearchHistoryViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.img_vod);
            // A missing id makes this null check throw NullPointerException during creation,
            // before any bind happens.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_vod)");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout vipIconContainer = (ImgConstraintLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txt_title)");
            this.title = (TextView) findViewById3;

        }
    }
}
