/*
 * Contract for an object that receives a no-argument onTick callback.
 */
package com.prinolix.player;

public interface Refreshable {
    public void onTick();
}
