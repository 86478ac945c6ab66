/*
 * Lists letters in a RecyclerView, one TextView per entry, and reports a clicked letter through
 * the optional onLetterSelected callback. onCreateViewHolder attaches a LetterClickListener to
 * each new row. That listener looks the letter up from the holder's position at click time, so a
 * recycled row reports the letter it currently shows.
 */
package com.app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import kotlin.Unit;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterViewHolder> {
    @NotNull
    public final List<String> letters;
    /**
     * Stays null until a caller sets it; until then clicks reach the listener but are ignored.
     */
    @Nullable
    public Function1<? super String, Unit> onLetterSelected;

    public LetterAdapter(@NotNull List<String> list) {
        // The list is kept as given and is never modified here.
        this.letters = list;
    }

    public int getItemCount() {
        return this.letters.size();
    }

    public void onBindViewHolder(LetterViewHolder letterViewHolder, int i) {
        String str = (String) this.letters.get(letterViewHolder.getBindingAdapterPosition());
        letterViewHolder.letterView.setText(str);
    }

    public LetterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_app_letter, viewGroup, false);
        LetterViewHolder letterViewHolder = new LetterViewHolder(view);
        // The listener is attached once per holder rather than on every bind, since it reads the
        // position only when the click happens.
        letterViewHolder.letterView.setOnClickListener(new LetterClickListener(this, letterViewHolder));
        return letterViewHolder;
    }

    public final class LetterViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView letterView;

        public LetterViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_letter);
            this.letterView = (TextView) findViewById;
        }
    }
}
