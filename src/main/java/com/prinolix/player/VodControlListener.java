/*
 * Callbacks a control component receives over its attach, display and reset cycle.
 * ComponentNotifyRunnable is the caller of onRefresh.
 */
package com.prinolix.player;

public interface VodControlListener {
    public void onAttach();

    public void onDetach();

    public void onRefresh();

    public void onShow();

    public void onHide();

    public void onReset();
}
