package com.app.home;

import android.app.Dialog;
import android.view.View;

import com.dialog.BaseDialog;

/**
 * Type 0 expects a VodPlayFragment and opens its menu with the "episode" key. Any other type
 * expects a BaseDialog and dismisses it.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object $this;

    public DialogDismissClickListener(Object obj, int i) {
        this.type = i;
        this.$this = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VodPlayFragment fragment = (VodPlayFragment) this.$this;
                fragment.showMenu("episode");
                return;
            }
            default: {
                Dialog dialog = (BaseDialog) this.$this;
                dialog.dismiss();
                return;
            }
        }
    }
}
