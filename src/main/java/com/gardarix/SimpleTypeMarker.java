/*
 * Empty marker interface extending TypeMarker, with no members of its own.
 */
package com.gardarix;

public interface SimpleTypeMarker extends TypeMarker {
}
