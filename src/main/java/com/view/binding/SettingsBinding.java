/*
 * Binds a LinearLayout screen made of a PageCommonTopView header, ScaleConstraintLayout views
 * under btn_reset and eight set_ IDs, and TextView, AppCompatTextView and CamelTextView children
 * under txt_ IDs. bind resolves twenty-seven child IDs in alphabetical order and bails out with an
 * exception that names the first missing one. Only then does it cast the root and call the
 * constructor, which stores views in final fields for callers to update.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c.leanback.ui.ScaleConstraintLayout;
import com.c.ui.tv.CamelTextView;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class SettingsBinding implements ViewBinding {
    /**
     * btnReset is found under btn_reset, not a set_ ID, and is cast to ScaleConstraintLayout like
     * the set_ views.
     */
    @NonNull
    public final ScaleConstraintLayout btnReset;

    /**
     * commonTop is the PageCommonTopView found under common_top, the same ID and class used by the
     * other header-bearing bindings in this package.
     */
    @NonNull
    public final PageCommonTopView commonTop;

    /**
     * cacheTip holds the view with ID txt_cache_tip; the field name drops the txt_ prefix, so when
     * editing the layout search for the ID, not the field name.
     */
    @NonNull
    public final AppCompatTextView cacheTip;

    /**
     * setCache and the other set_ fields are ScaleConstraintLayout views found under set_cache and
     * its siblings, separate from the txt_ views.
     */
    @NonNull
    public final ScaleConstraintLayout setCache;

    /**
     * coreTip comes from txt_core_tip, following the same naming as cacheTip.
     */
    @NonNull
    public final AppCompatTextView coreTip;

    @NonNull
    public final ScaleConstraintLayout setCore;

    /**
     * dohTip is bound from txt_doh_tip.
     */
    @NonNull
    public final AppCompatTextView dohTip;

    @NonNull
    public final ScaleConstraintLayout setDoh;

    /**
     * endTip is bound from txt_end_tip.
     */
    @NonNull
    public final AppCompatTextView endTip;

    @NonNull
    public final ScaleConstraintLayout setEnd;

    @NonNull
    public final ScaleConstraintLayout setSearch;

    @NonNull
    public final ScaleConstraintLayout setStart;

    @NonNull
    public final ScaleConstraintLayout setVer;

    /**
     * startTip is bound from txt_start_tip.
     */
    @NonNull
    public final AppCompatTextView startTip;

    /**
     * verTip is bound from txt_ver_tip.
     */
    @NonNull
    public final AppCompatTextView verTip;

    /**
     * rootView is the same object passed to bind, cast to LinearLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Twenty-seven view arguments follow the root, with runs of one type such as the eight
     * ScaleConstraintLayout set_ views after commonTop; a swap inside such a run compiles, so
     * reorder this list and the call in bind together.
     */
    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ScaleConstraintLayout btnReset,
            @NonNull PageCommonTopView commonTop, @NonNull ScaleConstraintLayout setCache,
            @NonNull ScaleConstraintLayout setCore, @NonNull ScaleConstraintLayout setDoh,
            @NonNull ScaleConstraintLayout setEnd, @NonNull ScaleConstraintLayout setRender,
            @NonNull ScaleConstraintLayout setSearch, @NonNull ScaleConstraintLayout setStart,
            @NonNull ScaleConstraintLayout setVer, @NonNull TextView txtCache,
            @NonNull AppCompatTextView cacheTip, @NonNull CamelTextView txtCore,
            @NonNull AppCompatTextView coreTip, @NonNull CamelTextView txtDoh,
            @NonNull AppCompatTextView dohTip, @NonNull TextView txtEnd,
            @NonNull AppCompatTextView endTip, @NonNull TextView txtRender,
            @NonNull AppCompatTextView txtRenderTip, @NonNull TextView txtReset,
            @NonNull TextView txtSearch, @NonNull AppCompatTextView txtSearchTip,
            @NonNull TextView txtStart, @NonNull AppCompatTextView startTip,
            @NonNull TextView txtVer, @NonNull AppCompatTextView verTip) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.commonTop = commonTop;
        this.cacheTip = cacheTip;
        this.setCache = setCache;
        this.coreTip = coreTip;
        this.setCore = setCore;
        this.dohTip = dohTip;
        this.setDoh = setDoh;
        this.endTip = endTip;
        this.setEnd = setEnd;
        this.setSearch = setSearch;
        this.setStart = setStart;
        this.setVer = setVer;
        this.startTip = startTip;
        this.verTip = verTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a view already inflated from the matching layout; it does no inflation itself and
     * builds a new holder on each successful call.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so the failure path below reports the lookup that
        // returned null; with every set_ view present but txt_cache missing, id is R.id.txt_cache
        // when control falls out of the nesting.
        int id = R.id.btn_reset;
        ScaleConstraintLayout btnReset = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnReset != null) {
            id = R.id.common_top;
            PageCommonTopView commonTop = (PageCommonTopView) ViewBindings.findChildViewById(rootView, id);
            if (commonTop != null) {
                id = R.id.set_cache;
                ScaleConstraintLayout setCache = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (setCache != null) {
                    id = R.id.set_core;
                    ScaleConstraintLayout setCore = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (setCore != null) {
                        id = R.id.set_doh;
                        ScaleConstraintLayout setDoh = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (setDoh != null) {
                            id = R.id.set_end;
                            ScaleConstraintLayout setEnd = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (setEnd != null) {
                                // set_render is required like every other ID here, so a layout
                                // without it makes bind throw with set_render in the message.
                                id = R.id.set_render;
                                ScaleConstraintLayout setRender = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (setRender != null) {
                                    id = R.id.set_search;
                                    ScaleConstraintLayout setSearch = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (setSearch != null) {
                                        id = R.id.set_start;
                                        // set_start and set_ver end the run of set_ IDs; the
                                        // lookups after them switch to text views.
                                        ScaleConstraintLayout setStart = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (setStart != null) {
                                            id = R.id.set_ver;
                                            ScaleConstraintLayout setVer = (ScaleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (setVer != null) {
                                                id = R.id.txt_cache;
                                                // From here the IDs mostly alternate between a txt_
                                                // name and its _tip twin, which is also their
                                                // alphabetical order, so the first missing one in
                                                // that sequence is the one reported.
                                                TextView txtCache = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtCache != null) {
                                                    id = R.id.txt_cache_tip;
                                                    AppCompatTextView cacheTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (cacheTip != null) {
                                                        id = R.id.txt_core;
                                                        // txt_core and txt_doh are cast to CamelTextView; if
                                                        // the layout declares another class for either, bind
                                                        // throws ClassCastException instead of the
                                                        // missing-view message.
                                                        CamelTextView txtCore = (CamelTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtCore != null) {
                                                            id = R.id.txt_core_tip;
                                                            AppCompatTextView coreTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (coreTip != null) {
                                                                id = R.id.txt_doh;
                                                                CamelTextView txtDoh = (CamelTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (txtDoh != null) {
                                                                    id = R.id.txt_doh_tip;
                                                                    // Each _tip lookup is typed as AppCompatTextView,
                                                                    // while the txt_ IDs beside them are TextView or
                                                                    // CamelTextView, so the casts are not
                                                                    // interchangeable.
                                                                    AppCompatTextView dohTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (dohTip != null) {
                                                                        id = R.id.txt_end;
                                                                        TextView txtEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtEnd != null) {
                                                                            id = R.id.txt_end_tip;
                                                                            AppCompatTextView endTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (endTip != null) {
                                                                                id = R.id.txt_render;
                                                                                TextView txtRender = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtRender != null) {
                                                                                    id = R.id.txt_render_tip;
                                                                                    // txt_render_tip is found like the other tip views,
                                                                                    // and bind fails here if it is absent.
                                                                                    AppCompatTextView txtRenderTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtRenderTip != null) {
                                                                                        id = R.id.txt_reset;
                                                                                        // txt_reset has no _tip twin, so the alternating
                                                                                        // pattern breaks here; it sits between
                                                                                        // txt_render_tip and txt_search in alphabetical
                                                                                        // order.
                                                                                        TextView txtReset = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtReset != null) {
                                                                                            id = R.id.txt_search;
                                                                                            TextView txtSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtSearch != null) {
                                                                                                id = R.id.txt_search_tip;
                                                                                                // txt_search_tip, like txt_render_tip, is cast to
                                                                                                // AppCompatTextView; each cast must match the class
                                                                                                // declared in the layout.
                                                                                                AppCompatTextView txtSearchTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtSearchTip != null) {
                                                                                                    id = R.id.txt_start;
                                                                                                    TextView txtStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtStart != null) {
                                                                                                        id = R.id.txt_start_tip;
                                                                                                        AppCompatTextView startTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (startTip != null) {
                                                                                                            // txt_ver and txt_ver_tip are the last two lookups,
                                                                                                            // so a layout missing only txt_ver fails after
                                                                                                            // twenty-five successful lookups.
                                                                                                            id = R.id.txt_ver;
                                                                                                            TextView txtVer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtVer != null) {
                                                                                                                id = R.id.txt_ver_tip;
                                                                                                                AppCompatTextView verTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (verTip != null) {
                                                                                                                    // Reached only when all twenty-seven lookups
                                                                                                                    // succeed; the LinearLayout cast is the last thing
                                                                                                                    // that can fail.
                                                                                                                    return new SettingsBinding((LinearLayout) rootView, btnReset, commonTop, setCache, setCore, setDoh, setEnd, setRender, setSearch, setStart, setVer, txtCache, cacheTip, txtCore, coreTip, txtDoh, dohTip, txtEnd, endTip, txtRender, txtRenderTip, txtReset, txtSearch, txtSearchTip, txtStart, startTip, txtVer, verTip);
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
                }
            }
        }
        // Shared exit for every failed check; getResourceName converts id to package:id/name, so a
        // missing txt_ver_tip appears under that name after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
