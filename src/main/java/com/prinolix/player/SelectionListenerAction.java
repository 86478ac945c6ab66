/*
 * Two-argument Kotlin function taking a view and a focus flag. It forwards both to the
 * controller's SelectionState when one is set, and otherwise does nothing.
 */
package com.prinolix.player;

import android.view.View;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.selection.SelectionState;

import org.jetbrains.annotations.NotNull;

public final class SelectionListenerAction extends Lambda implements Function2 {
    public final XuTvBaseVodController controller;
    public SelectionListenerAction(XuTvBaseVodController controller) {
        super(2);
        this.controller = controller;
    }

    public final void invoke(@NotNull View selected, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        SelectionState selectionState = this.controller.selectionState;
        // selectionState is read from the controller on every call, so a state set after this
        // object was built is still used.
        if (selectionState != null) {
            selectionState.onFocusChanged(selected, hasFocus);
            return;
        }

    }

    @Override
    public Object invoke(Object view, Object hasFocus) {
        // The second argument must be a Boolean. A null value or any other type throws when it is
        // cast or unboxed.
        this.invoke((View)view, ((Boolean) hasFocus).booleanValue());
        return Unit.INSTANCE;
    }
}
