/*
 * Empty marker for a SimpleType that TypeSystemContext.asTypeVariable can return.
 */
package com.gardarix;

public interface TypeVariableMarker extends SimpleType {
}
