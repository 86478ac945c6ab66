/*
 * Binds a LinearLayout screen that holds two paged VerticalRightPageView lists, a RecyclerView, an
 * input text, a result container, a state layout and several text views. bind looks up twelve IDs
 * in alphabetical order and fails fast on the first absent one. btn_confirm and txt_result are
 * among the required IDs, so the layout must contain them for bind to return.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c.leanback.ui.ScaleTextView;
import com.c.leanback.ui.VerticalRightPageView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

public final class SearchBinding implements ViewBinding {
    /**
     * blockList and list share the VerticalRightPageView type and differ only by the IDs
     * block_list and list, so each lookup in bind must stay paired with its own field.
     */
    @NonNull
    public final VerticalRightPageView blockList;

    @NonNull
    public final AppCompatTextView inputSearch;

    @NonNull
    public final VerticalRightPageView list;

    @NonNull
    public final RecyclerView listLetter;

    @NonNull
    public final RelativeLayout lytResult;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    public final ScaleTextView txtClear;

    @NonNull
    public final ScaleTextView txtDelete;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order must match the call in bind; several neighbours share a type
     * (VerticalRightPageView, ScaleTextView, TextView), so a swapped pair compiles yet binds the
     * wrong views.
     */
    public SearchBinding(@NonNull LinearLayout rootView,
            @NonNull VerticalRightPageView blockList, @NonNull TextView btnConfirm,
            @NonNull AppCompatTextView inputSearch, @NonNull VerticalRightPageView list,
            @NonNull RecyclerView listLetter, @NonNull RelativeLayout lytResult,
            @NonNull StateLayout lytState, @NonNull ScaleTextView txtClear,
            @NonNull ScaleTextView txtDelete, @NonNull TextView txtResult, @NonNull TextView txtState,
            @NonNull TextView txtTotal) {
        this.rootView = rootView;
        this.blockList = blockList;
        this.inputSearch = inputSearch;
        this.list = list;
        this.listLetter = listLetter;
        this.lytResult = lytResult;
        this.lytState = lytState;
        this.txtClear = txtClear;
        this.txtDelete = txtDelete;
        this.txtState = txtState;
        this.txtTotal = txtTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; a failure anywhere drops out of the nested ifs with id set
        // to the missing view, for example R.id.list_letter when block_list through list exist but
        // list_letter does not.
        int id = R.id.block_list;
        VerticalRightPageView blockList = (VerticalRightPageView) ViewBindings.findChildViewById(rootView, id);
        if (blockList != null) {
            // btn_confirm must be present like every other ID here; its absence ends bind with the
            // missing-view exception.
            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.input_search;
                AppCompatTextView inputSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (inputSearch != null) {
                    id = R.id.list;
                    VerticalRightPageView list = (VerticalRightPageView) ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.list_letter;
                        RecyclerView listLetter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (listLetter != null) {
                            id = R.id.lyt_result;
                            RelativeLayout lytResult = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (lytResult != null) {
                                id = R.id.lyt_state;
                                StateLayout lytState = (StateLayout) ViewBindings.findChildViewById(rootView, id);
                                if (lytState != null) {
                                    id = R.id.txt_clear;
                                    ScaleTextView txtClear = (ScaleTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtClear != null) {
                                        id = R.id.txt_delete;
                                        ScaleTextView txtDelete = (ScaleTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtDelete != null) {
                                            // txt_result is likewise mandatory; a layout without
                                            // it fails at this step even if txt_state and
                                            // txt_total exist, because lookups stop at the first
                                            // null.
                                            id = R.id.txt_result;
                                            TextView txtResult = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtResult != null) {
                                                id = R.id.txt_state;
                                                TextView txtState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtState != null) {
                                                    id = R.id.txt_total;
                                                    TextView txtTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtTotal != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve checks pass, so a wrong root class surfaces
                                                        // as ClassCastException rather than the missing-view
                                                        // message.
                                                        return new SearchBinding((LinearLayout) rootView, blockList, btnConfirm, inputSearch, list, listLetter, lytResult, lytState, txtClear, txtDelete, txtResult, txtState, txtTotal);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing id as package:id/name so the exception text shows
        // which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
