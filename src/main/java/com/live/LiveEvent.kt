package com.live

/** The event LiveData under the name that the detail view model imports. */
typealias LiveEvent<T> = com.event.LiveEvent<T>
