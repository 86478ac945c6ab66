/*
 * Marker interface refining BuiltInsExtension with no members of its own.
 */
package com.lorveren;

public interface JvmBuiltInsExtension extends BuiltInsExtension {
}
