/*
 * Holds one field, created from a static value when the holder is constructed.
 */
package com.config;

import com.x3.c;

public final class ConfigHolder {

    public final c config = new c(com.x3.a.m);
}
