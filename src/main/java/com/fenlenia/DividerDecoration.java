/*
 * Draws a thin line after each RecyclerView item and reserves matching space for it.
 * getItemOffsets reserves the rounded paint stroke width below each child when orientation is 1,
 * or to its right otherwise, unless noOffsets zeroes it. onDraw then draws the line along the
 * bottom or right edge of each child's decorated bounds. The paint and the bounds rectangle are
 * built once and reused on every call, and startOffset and endOffset inset the line from the
 * parent's edges.
 */
package com.fenlenia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    
    /**
     * When includeLast is false, the last adapter item gets no line; noOffsets stops any space
     * from being reserved, so lines overlap the items.
     */
    public final boolean includeLast, noOffsets;
    /**
     * Pixel insets along the line's length, read on each onDraw and still changeable after
     * construction.
     */
    public float startOffset, endOffset;
    public final int orientation;

    @NotNull
    public final Paint paint;

    @NotNull
    public final Rect bounds;

    // Set bits of i mark arguments that take their default values.
    public DividerDecoration(int orientation, boolean includeLast, boolean noOffsets, int i) {
        if ((i & 1) != 0) {
            // Orientation 1 puts lines across the width under each item; any other value puts
            // vertical lines to the right of items.
            orientation = 1;
        }

        // For example, i = 6 forces includeLast and noOffsets to false but keeps the passed
        // orientation.
        includeLast = (i & 2) != 0 ? false : includeLast;
        noOffsets = (i & 4) != 0 ? false : noOffsets;
        this.orientation = orientation;
        this.includeLast = includeLast;
        this.noOffsets = noOffsets;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.bounds = new Rect();

        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.LTGRAY);
        // A width of 1 reserves exactly 1 px per item in getItemOffsets.
        this.paint.setStrokeWidth(1);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        if (this.noOffsets) {
            outRect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            float strokeWidth = this.paint.getStrokeWidth();
            // Math.round would quietly turn NaN into 0, so a NaN width is rejected instead.
            if (Float.isNaN(strokeWidth)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // For example, a stroke width of 1.5 reserves 2 px below the item.
            outRect.set(0, 0, 0, Math.round(strokeWidth));
        } else {
            float strokeWidth = this.paint.getStrokeWidth();
            if (Float.isNaN(strokeWidth)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            outRect.set(0, 0, Math.round(strokeWidth), 0);
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Without a layout manager or adapter there are no positions to compare, so nothing is
        // drawn.
        if (parent.getLayoutManager() != null && parent.getAdapter() != null) {
            canvas.save();
            int childCount = parent.getChildCount();

            int i = 0;
            while (i < childCount) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                Intrinsics.checkNotNull(adapter);

                int itemCount = adapter.getItemCount();
                // With 5 items, positions 0 to 3 always get a line and position 4 only when
                // includeLast is set.
                if (this.includeLast || position < itemCount - 1) {
                    // Fills the shared bounds with the child's box, including decoration offsets
                    // and margins.
                    parent.getDecoratedBoundsWithMargins(view, this.bounds);
                    if (this.orientation == 1) {
                        // Adding the translation keeps the line attached to items that are moving
                        // in an animation.
                        float bottom = (float) this.bounds.bottom + view.getTranslationY();
                        canvas.drawLine(this.startOffset, bottom - this.paint.getStrokeWidth(), (float) parent.getWidth() - this.endOffset, bottom, this.paint);
                    } else {
                        float right = (float) this.bounds.right + view.getTranslationX();
                        canvas.drawLine(right - this.paint.getStrokeWidth(), this.startOffset, right, (float) parent.getHeight() - this.endOffset, this.paint);
                    }
                }
                ++i;
            }

            canvas.restore();
            return;
        }
    }
}
