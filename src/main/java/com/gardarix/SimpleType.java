/*
 * Empty marker extending TypeBase, refined by ClassLikeType and TypeVariableMarker.
 */
package com.gardarix;

public interface SimpleType extends TypeBase {
}
