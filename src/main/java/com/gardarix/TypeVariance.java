/*
 * Three variance kinds. Each prints its keyword form from toString instead of the constant name;
 * for example, IN prints "in".
 */
package com.gardarix;

import org.jetbrains.annotations.NotNull;

public enum TypeVariance {
    IN("in"),
    OUT("out"),
    INV("");
    
    @NotNull
    private final String presentation;

    TypeVariance(String str) {
        this.presentation = str;
    }

    @Override // java.lang.Enum
    @NotNull
    public String toString() {
        return this.presentation;
    }
}
