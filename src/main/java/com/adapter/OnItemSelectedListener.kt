package com.adapter

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

/** A grid's child selection, told through onItemSelected. */
abstract class OnItemSelectedListener : OnChildViewHolderSelectedListener() {
    open fun onItemSelected(parent: RecyclerView?, itemView: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {}

    override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) =
        onItemSelected(parent, child, position, subPosition)
}
