package com.store

/**
 * A holder for one value of type T.
 */
class ValueCache<T>
