/*
 * Re-exports com.delegate.TitleProperty under the same name in com.extras.
 */
package com.extras

typealias TitleProperty = com.delegate.TitleProperty
