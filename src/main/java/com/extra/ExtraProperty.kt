/*
 * Gives com.delegate.TitleProperty the name ExtraProperty in this package.
 */
package com.extra

typealias ExtraProperty = com.delegate.TitleProperty
