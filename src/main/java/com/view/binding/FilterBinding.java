/*
 * Binds a filter page whose root is a LinearLayout, exposing its tag rows, their layouts, the
 * result grid, a state layout and the total texts. bind looks up twenty child ids in a fixed order
 * under the root and throws a NullPointerException naming the first one not found. Only after
 * every lookup succeeds is the root cast and the constructor called, which stores the root and
 * each exposed view in public final fields. getRoot returns that root so the caller can attach it.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.c.leanback.ui.HorizontalGridTagView;
import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class FilterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final HorizontalGridTagView areaList;

    @NonNull
    public final HorizontalGridTagView cateList;

    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final HorizontalGridTagView languageList;

    @NonNull
    public final VerticalGridPageView list;

    @NonNull
    public final RecyclerView listTip;

    @NonNull
    public final LinearLayout areaLayout;

    @NonNull
    public final LinearLayout cateLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final LinearLayout yearLayout;

    @NonNull
    public final HorizontalGridTagView sortList;

    @NonNull
    public final TextView tipTotal;

    @NonNull
    public final TextView tipTotal2;

    @NonNull
    public final HorizontalGridTagView yearList;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the views exactly as passed, with no null checks; the NonNull annotations are only
     * hints for tools, so callers that build this directly instead of through bind must ensure
     * every argument is non-null themselves.
     */
    public FilterBinding(@NonNull LinearLayout rootView, @NonNull HorizontalGridTagView areaList,
            @NonNull HorizontalGridTagView cateList, @NonNull PageCommonTopView commonTop,
            @NonNull HorizontalGridTagView languageList, @NonNull VerticalGridPageView list,
            @NonNull RecyclerView listTip, @NonNull LinearLayout areaLayout,
            @NonNull LinearLayout cateLayout, @NonNull LinearLayout filterLayout,
            @NonNull LinearLayout languageLayout, @NonNull RelativeLayout resultLayout,
            @NonNull LinearLayout sortLayout, @NonNull StateLayout stateLayout,
            @NonNull RelativeLayout tipLayout, @NonNull LinearLayout yearLayout,
            @NonNull HorizontalGridTagView sortList, @NonNull TextView tipTitle,
            @NonNull TextView tipTotal, @NonNull TextView tipTotal2,
            @NonNull HorizontalGridTagView yearList) {
        this.rootView = rootView;
        this.areaList = areaList;
        this.cateList = cateList;
        this.commonTop = commonTop;
        this.languageList = languageList;
        this.list = list;
        this.listTip = listTip;
        this.areaLayout = areaLayout;
        this.cateLayout = cateLayout;
        this.filterLayout = filterLayout;
        this.languageLayout = languageLayout;
        this.resultLayout = resultLayout;
        this.sortLayout = sortLayout;
        this.stateLayout = stateLayout;
        this.tipLayout = tipLayout;
        this.yearLayout = yearLayout;
        this.sortList = sortList;
        this.tipTotal = tipTotal;
        this.tipTotal2 = tipTotal2;
        this.yearList = yearList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup result is assigned to a variable of the declared type, so a view whose id
     * matches but whose class differs, for example a plain RecyclerView under area_list, throws
     * ClassCastException at that assignment rather than the missing-view error.
     */
    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every null lookup breaks out of this labelled block to the error code below with id
        // still holding the failing resource; a full pass returns from inside the block, so the
        // code after it runs only on failure. Because lookups stop at the first null, the order
        // decides what is reported: if both lyt_sort and year_list are absent, the message names
        // lyt_sort and year_list is never looked up.
        missingId: {
            id = R.id.area_list;
            HorizontalGridTagView areaList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (areaList == null) {
                break missingId;
            }

            id = R.id.cate_list;
            HorizontalGridTagView cateList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cateList == null) {
                break missingId;
            }

            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.language_list;
            HorizontalGridTagView languageList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }

            // The list id is bound here as a VerticalGridPageView, so this page's layout must hold
            // that class under the id or the assignment throws ClassCastException.
            id = R.id.list;
            VerticalGridPageView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_tip;
            RecyclerView listTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listTip == null) {
                break missingId;
            }

            id = R.id.lyt_area;
            LinearLayout areaLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (areaLayout == null) {
                break missingId;
            }

            id = R.id.lyt_cate;
            LinearLayout cateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cateLayout == null) {
                break missingId;
            }

            id = R.id.lyt_filter;
            LinearLayout filterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.lyt_language;
            LinearLayout languageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.lyt_result;
            RelativeLayout resultLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.lyt_sort;
            LinearLayout sortLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            // A StateLayout must sit under lyt_state; like every other view here it is required,
            // so a layout without it cannot be bound at all.
            id = R.id.lyt_state;
            StateLayout stateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.lyt_tip;
            RelativeLayout tipLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.lyt_year;
            LinearLayout yearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (yearLayout == null) {
                break missingId;
            }

            id = R.id.sort_list;
            HorizontalGridTagView sortList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sortList == null) {
                break missingId;
            }

            id = R.id.txt_tip_title;
            // This view is looked up and required like the others, so a layout without
            // txt_tip_title fails to bind even though the view is not exposed as a field.
            TextView tipTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipTitle == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView tipTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipTotal == null) {
                break missingId;
            }

            id = R.id.txt_total2;
            TextView tipTotal2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipTotal2 == null) {
                break missingId;
            }

            id = R.id.year_list;
            HorizontalGridTagView yearList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (yearList == null) {
                break missingId;
            }

            // The root cast runs only after all twenty children are found, so a root that is not a
            // LinearLayout shows up as ClassCastException here rather than earlier.
            return new FilterBinding((LinearLayout) rootView, areaList, cateList, commonTop, languageList,
                    list, listTip, areaLayout, cateLayout, filterLayout, languageLayout, resultLayout,
                    sortLayout, stateLayout, tipLayout, yearLayout, sortList, tipTitle, tipTotal, tipTotal2,
                    yearList);
        }
        // Converts the saved numeric id into its resource name; for example, if everything through
        // lyt_result is found but lyt_sort is not, id holds R.id.lyt_sort and the message ends
        // with a name of the form package:id/lyt_sort.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
