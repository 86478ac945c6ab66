/*
 * Empty marker extending TypeMarker; createTypeArgument turns one into a TypeArgument.
 */
package com.gardarix;

public interface TypeProjection extends TypeMarker {
}
