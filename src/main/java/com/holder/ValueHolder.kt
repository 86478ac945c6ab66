package com.holder

/**
 * A holder for one value of type T.
 */
class ValueHolder<T>
