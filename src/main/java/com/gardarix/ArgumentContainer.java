/*
 * Empty marker for argument holders; TypeList implements it and TypeSystemContext reads it.
 */
package com.gardarix;

public interface ArgumentContainer {
}
