/*
 * Leanback's ArrayObjectAdapter, known as AdapterBinding in this package.
 */
package com.tvwidget

import androidx.leanback.widget.ArrayObjectAdapter

typealias AdapterBinding = ArrayObjectAdapter
