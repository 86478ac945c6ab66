/*
 * Presenter for a section footer with fixed content. Creation inflates lb_section_footer and wires
 * its back-to-top and discover areas to shared click listeners, and binding sets nothing.
 */
package com.home.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SectionFooterPresenter extends Presenter {
    @Nullable
    public Context context;


    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The first parent's context is cached and reused for every later inflation, so all
        // footers from this presenter inflate with that same context.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.lb_section_footer, parent, false);

        View lytBackTop = view.findViewById(R.id.lyt_back_top);
        // Either area may be missing from the layout; a missing one is skipped rather than causing
        // a failure.
        if (lytBackTop != null) {
            lytBackTop.setOnClickListener(GridActionClickListener.INSTANCE);
        }

        View lytDiscover = view.findViewById(R.id.lyt_discover);
        if (lytDiscover != null) {
            lytDiscover.setOnClickListener(DiscoverClickListener.INSTANCE);
        }

        return new SectionFooterViewHolder(view);
    }

    /**
     * Static nested holder that caches no views, since the footer has nothing to update on bind.
     */
    public static final class SectionFooterViewHolder extends Presenter.ViewHolder {

        public SectionFooterViewHolder(@NotNull View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
