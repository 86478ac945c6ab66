package com.navigation

/** Opens a link that is not a route path; returns false when the link is not its kind. */
interface LinkHandler {
    fun handle(request: LinkRequest): Boolean
}
