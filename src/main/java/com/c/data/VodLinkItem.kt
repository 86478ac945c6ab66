/*
 * Declares mutable id, title and url string properties that implementers must provide.
 */
package com.c.data

interface VodLinkItem {
    var id: String
    var title: String
    var url: String
}
