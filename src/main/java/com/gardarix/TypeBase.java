/*
 * Empty root marker that SimpleType and StarProjection both extend.
 */
package com.gardarix;

public interface TypeBase {
}
