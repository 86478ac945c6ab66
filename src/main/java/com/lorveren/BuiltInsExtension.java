package com.lorveren;

import com.x4.G;

/**
 * Adds no members. It serves only as a distinct subtype.
 */
public interface BuiltInsExtension extends G {
}
