/*
 * Enumerates three retention levels: source, binary and runtime.
 */
package com.alrolia;

public enum RetentionLevel {

    SOURCE,

    BINARY,

    RUNTIME
}
