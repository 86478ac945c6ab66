/*
 * Implements h without declaring any members of its own.
 */
package com.lorrarix;

import com.t3.h;

public final class DefaultHandler implements h {
}
