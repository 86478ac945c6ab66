/*
 * Click handler for one LetterAdapter row. It takes the letter at the holder's current binding
 * position and passes it to the adapter's onLetterSelected callback, if one is set.
 */
package com.app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LetterClickListener implements View.OnClickListener {
    public final LetterAdapter adapter;
    public final LetterAdapter.LetterViewHolder viewHolder;

    public LetterClickListener(LetterAdapter letterAdapter, LetterAdapter.LetterViewHolder letterViewHolder) {
        this.adapter = letterAdapter;
        this.viewHolder = letterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LetterAdapter letterAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.viewHolder;
        // The position is read at click time, so the letter matches what the row shows after
        // recycling.
        String str = letterAdapter.letters.get(holder.getBindingAdapterPosition());
        Function1<? super String, Unit> function1 = letterAdapter.onLetterSelected;
        if (function1 != null) {
            function1.invoke(str);
        }
    }
}
