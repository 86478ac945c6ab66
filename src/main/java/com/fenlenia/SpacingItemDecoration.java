/*
 * Adds gaps between RecyclerView items according to the layout manager type. In vertical grids,
 * spacingY is shared out as left and right gaps across columns, and spacingX goes above every row
 * except the first. Horizontal grids and flexbox layouts add right and bottom gaps. Linear layouts
 * add one gap after each item along their orientation. Any other layout manager leaves outRect
 * unchanged.
 */
package com.fenlenia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacingX;
    public final int spacingY;

    public SpacingItemDecoration(int spacing) {
        // A single value is used for both the horizontal and the vertical gap.
        this(spacing, spacing);
    }

    public SpacingItemDecoration(int spacingX, int spacingY) {
        this.spacingX = spacingX;
        this.spacingY = spacingY;
    }

    // Bit 2 of i marks spacingY as defaulted to spacingX.
    public SpacingItemDecoration(int spacingX, int spacingY, int i) {
        if ((i & 2) != 0) {
            spacingY = spacingX;
        }
        this.spacingX = spacingX;
        this.spacingY = spacingY;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grids are checked first because GridLayoutManager is a subclass of LinearLayoutManager
        // and would otherwise take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == 0) {
                outRect.set(0, 0, this.spacingX, this.spacingY);
                return;
            }

            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // This is the column index, and it assumes every item spans one column: with spanCount
            // 3, position 7 is in column 1.
            int spanSize = childAdapterPosition % spanCount;

            // With spacingY 30 and 3 columns, left/right are 0/20, 10/10 and 20/0, so each inner
            // gap adds up to 30 and the outer edges stay flush.
            outRect.left = (this.spacingY * spanSize) / spanCount;
            outRect.right = this.spacingY - (((spanSize + 1) * this.spacingY) / spanCount);

            // Positions below spanCount form the first row and get no top gap.
            if (childAdapterPosition >= spanCount) {
                outRect.top = this.spacingX;
                return;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == 1) {
                outRect.set(0, 0, 0, this.spacingY);
            } else {
                outRect.set(0, 0, this.spacingX, 0);
            }
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            outRect.set(0, 0, this.spacingX, this.spacingY);
        }
    }
}
