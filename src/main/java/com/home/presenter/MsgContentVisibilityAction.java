package com.home.presenter;

import com.T3.w;
import com.g4.l;
import com.h4.o;

public final class MsgContentVisibilityAction extends o implements l {
    public final MsgPresenter.MsgViewHolder viewHolder;

    public MsgContentVisibilityAction(MsgPresenter.MsgViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }

    /**
     * The argument must be a non-null Boolean; anything else throws on the cast or on unboxing.
     */
    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return w.a;
    }

    /**
     * The content is VISIBLE only while the card is focused; otherwise it is GONE and frees its
     * space.
     */
    public final void invoke(boolean focused) {
        this.viewHolder.content.setVisibility(focused ? 0 : 8);
    }
}
