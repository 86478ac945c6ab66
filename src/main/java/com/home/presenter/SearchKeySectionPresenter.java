/*
 * Renders a search-keyword section as a title above a three-row horizontal grid of keyword items.
 * onCreateViewHolder inflates the section layout, and SearchKeyViewHolder configures the grid once
 * per inflation. onBindViewHolder then fills the title and gives the grid a new adapter chain for
 * each SectionSearchKey: an ArrayObjectAdapter of SearchKeyPresenter, wrapped in an ItemPresenter
 * with an ItemClickHandler. Items of any other type leave the holder untouched.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.leanback.widget.ArrayObjectAdapter;
import com.talnotix.listeners.ItemPresenter;
import com.c.data.Header;
import com.c.data.ItemSearchKey;
import com.c.data.SectionSearchKey;
import com.fenlenia.SpacingItemDecoration;
import com.dimension.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchKeySectionPresenter extends Presenter {

    /**
     * Taken from the first parent seen and reused for every later inflation, even when a later
     * parent has a different context.
     */
    @Nullable
    public Context context;

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof SectionSearchKey) {
            SearchKeyViewHolder holder = (SearchKeyViewHolder) viewHolder;
            SectionSearchKey sectionSearchKey = (SectionSearchKey) item;
            Header header = sectionSearchKey.getHeader();
            CharSequence headerTitle;
            // A missing header and a null title both become the empty string, which the next line
            // replaces with "搜索热词".
            if (header == null || (headerTitle = header.getTitle()) == null) {
                headerTitle = "";
            }
            holder.title.setText(headerTitle.length() == 0 ? "搜索热词" : headerTitle);
            List<ItemSearchKey> keys = sectionSearchKey.getData();
            // A new adapter pair is built on every bind, so a recycled holder never shows the
            // previous section's keys.
            ArrayObjectAdapter binding = new ArrayObjectAdapter(new SearchKeyPresenter());
            ItemPresenter bridgeAdapter = new ItemPresenter(binding);
            bridgeAdapter.setClickListener(new ItemClickHandler());
            holder.list.setAdapter(bridgeAdapter);
            // Keys are inserted at index 0 after the adapter is attached, so the grid is notified
            // of an insertion covering the whole list.
            binding.addAll(0, keys);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.lb_section_search_key, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SearchKeyViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        // Nothing is released on unbind; the adapter stays attached until the next bind replaces
        // it.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @SuppressLint("RestrictedApi")
    public final class SearchKeyViewHolder extends ViewHolder {
        @NotNull
        public final HorizontalGridView list;

        @NotNull
        public final TextView title;

        public SearchKeyViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.list_key);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.list_key)");
            this.list = (HorizontalGridView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.txt_title)");
            this.title = (TextView) viewFindViewById2;
            // Three rows are set on the grid first. The three-span GridLayoutManager created below
            // is then installed as the list's layout manager after the decoration and focus
            // settings.
            list.setNumRows(3);
            Context context = view.getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            // 32 dp is converted to pixels for the view's display density before being passed to
            // the spacing decoration.
            int spaceHorizontal = DimensionUtils.dpToPx(view.getContext().getResources(), 32);
            list.addItemDecoration(new SpacingItemDecoration(spaceHorizontal, 0, 2));
            list.setFocusScrollStrategy(1);
            list.setLayoutManager(layoutManager);
        }
    }
}
