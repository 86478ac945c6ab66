/*
 * Empty marker extending TypeBase, which CaptureMarker refines.
 */
package com.gardarix;

public interface StarProjection extends TypeBase {
}
