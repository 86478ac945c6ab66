/*
 * Looks up a char below 126 in ByteTable.table; any other char gives zero.
 */
package com.alvotec;

import com.tables.ByteTable;

public final class ByteLookup {

    public static final byte charToByte(char ch) {
        return ch < 126 ? ByteTable.table[ch] : 0;
    }
}
