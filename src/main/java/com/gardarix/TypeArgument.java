/*
 * Empty marker for type arguments; TypeList stores them and TypeSystemContext returns them.
 */
package com.gardarix;

public interface TypeArgument {
}
