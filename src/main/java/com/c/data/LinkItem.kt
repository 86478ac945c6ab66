/*
 * A contract for any type that carries a mutable url string.
 */
package com.c.data

interface LinkItem {
    var url: String
}
