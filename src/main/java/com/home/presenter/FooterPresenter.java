/*
 * Presenter for the footer section line. Each view it creates wires its back-to-top button to
 * RowActionClickListener and its discover button to DiscoverClickListener2. Binding and unbinding
 * do nothing, so the footer looks the same whatever item it is given.
 */
package com.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FooterPresenter extends Presenter {

    public static final class FooterViewHolder extends Presenter.ViewHolder {
        public FooterViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Taken from the first parent passed to onCreateViewHolder and reused for every later
     * inflation, even when a later parent has a different context.
     */
    @Nullable
    public Context context;

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.lb_section_line_footer, parent, false);
        View viewBackTop = view.findViewById(R.id.lyt_back_top);
        // Either button may be absent from the layout, and a missing one is simply left without a
        // listener.
        if (viewBackTop != null) {
            viewBackTop.setOnClickListener(RowActionClickListener.INSTANCE);
        }
        View viewDiscover = view.findViewById(R.id.lyt_discover);
        if (viewDiscover != null) {
            viewDiscover.setOnClickListener(DiscoverClickListener2.INSTANCE);
        }
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }
}
