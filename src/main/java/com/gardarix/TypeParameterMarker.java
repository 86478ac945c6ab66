/*
 * Empty marker for type parameters, which TypeSystemContext produces and reads.
 */
package com.gardarix;

public interface TypeParameterMarker {
}
