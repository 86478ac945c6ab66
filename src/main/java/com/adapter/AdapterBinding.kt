package com.adapter

import androidx.leanback.widget.ArrayObjectAdapter

typealias AdapterBinding = ArrayObjectAdapter
