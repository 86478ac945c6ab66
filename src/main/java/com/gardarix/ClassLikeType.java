/*
 * Empty marker refining SimpleType, taken as input by several TypeSystemContext queries.
 */
package com.gardarix;

public interface ClassLikeType extends SimpleType {
}
