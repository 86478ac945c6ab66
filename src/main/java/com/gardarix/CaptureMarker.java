/*
 * Empty marker extending StarProjection, which TypeSystemContext.asCaptureType may return.
 */
package com.gardarix;

public interface CaptureMarker extends StarProjection {
}
