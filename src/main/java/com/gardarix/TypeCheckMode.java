/*
 * Three modes for a type check; TypeSystemContext.withMode takes one and getCheckMode returns one.
 */
package com.gardarix;

public enum TypeCheckMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
