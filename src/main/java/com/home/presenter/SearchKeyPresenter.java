/*
 * Presenter for search keyboard keys. onCreateViewHolder makes sure one SelectionState exists and
 * inflates item_search_key. Each holder gets a SearchKeyFocusListener that passes focus to that
 * shared state and to the key layout. onBindViewHolder sets the key text from an ItemSearchKey's
 * title.
 */
package com.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.ItemSearchKey;
import com.c.leanback.ui.ImgConstraintLayout;
import com.selection.SelectionState;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchKeyPresenter extends Presenter {
    /**
     * Shared by every key this presenter creates; it stays null until the first onCreateViewHolder
     * call.
     */
    @Nullable
    public SelectionState selectionState;

    public final class SearchKeyViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final ImgConstraintLayout keyLayout;
        @NotNull
        public final TextView keyText;

        public SearchKeyViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_key);
            this.keyLayout = (ImgConstraintLayout) findViewById;
            findViewById = view.findViewById(R.id.txt_nav);
            this.keyText = (TextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Other item types leave the key text unchanged.
        if (item instanceof ItemSearchKey) {
            ((SearchKeyViewHolder) viewHolder).keyText.setText(((ItemSearchKey) item).getTitle());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // Created once per presenter rather than per key, so all keys report focus to the same
        // object; its constructor arguments are fixed.
        if (this.selectionState == null) {
            this.selectionState = new SelectionState(2, false);
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_key, viewGroup, false);
        SearchKeyViewHolder searchKeyViewHolder = new SearchKeyViewHolder(inflate);
        searchKeyViewHolder.keyLayout.setOnFocusChangeListener(new SearchKeyFocusListener(this, searchKeyViewHolder));
        return searchKeyViewHolder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }
}
