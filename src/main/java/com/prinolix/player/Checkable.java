/*
 * Contract for objects that report visibility and readiness as booleans.
 */
package com.prinolix.player;

public interface Checkable {
    public boolean isVisible();

    public boolean isReady();
}
