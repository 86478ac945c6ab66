package com.adapter

import androidx.leanback.widget.ArrayObjectAdapter

typealias AdapterBinding = ArrayObjectAdapter

// The forms the list screens call on their adapters.
fun AdapterBinding.count(): Int = size()

fun AdapterBinding.itemCount(): Int = size()

fun AdapterBinding.getItem(position: Int): Any? = get(position)

val AdapterBinding.items: List<Any?> get() = unmodifiableList()

fun AdapterBinding.remove(position: Int, count: Int) = removeItems(position, count)
