/*
 * Empty marker extending TypeMarker, taken by TypeSystemContext.getTypeParameterOfSubtype.
 */
package com.gardarix;

public interface DefinitelyNotNullMarker extends TypeMarker {
}
