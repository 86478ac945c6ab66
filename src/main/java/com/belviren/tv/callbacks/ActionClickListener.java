/*
 * Dispatches a view click to one of two actions chosen by the kind code given at construction. The
 * target is cast to the type that action needs.
 */
package com.belviren.tv.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a HelpFragment target and shows its loading state before reloading data.
        // Any other kind expects a Function1 and passes it the clicked view. A target of the wrong
        // type fails its cast at click time.
        switch (this.kind) {
            case 0: {
                HelpFragment fragment = (HelpFragment) this.target;
                fragment.getStateView().showLoading();
                fragment.loadData();
                return;
            }
            default: {
                Function1 listener = (Function1) this.target;
                listener.invoke(view);
                return;
            }
        }
    }
}
