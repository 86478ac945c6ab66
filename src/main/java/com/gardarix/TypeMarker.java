/*
 * Empty root marker extended by DefinitelyNotNullMarker, SimpleTypeMarker and TypeProjection.
 */
package com.gardarix;

public interface TypeMarker {
}
