/*
 * One-argument function object that makes a message holder's content view VISIBLE when given true
 * and GONE, taking no space, when given false.
 */
package com.home.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MsgContentVisibilityAction extends Lambda implements Function1 {
    public final MsgPresenter.MsgViewHolder viewHolder;

    public MsgContentVisibilityAction(MsgPresenter.MsgViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean focused) {
        this.viewHolder.content.setVisibility(focused ? 0 : 8);
    }
}
