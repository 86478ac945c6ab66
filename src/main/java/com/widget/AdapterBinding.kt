/*
 * Leanback's ArrayObjectAdapter, named AdapterBinding for this widget package.
 */
package com.widget

import androidx.leanback.widget.ArrayObjectAdapter

typealias AdapterBinding = ArrayObjectAdapter
