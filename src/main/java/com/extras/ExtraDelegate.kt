/*
 * Makes com.delegate.TitleProperty usable as ExtraDelegate in this package.
 */
package com.extras

typealias ExtraDelegate = com.delegate.TitleProperty
