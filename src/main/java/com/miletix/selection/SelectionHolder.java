package com.miletix.selection;

/**
 * Holds the CheckedChipManager passed at construction; the field never changes afterwards.
 */
public class SelectionHolder implements Checkable.OnCheckedChangeListener<Checkable<Object>> {
    public final CheckedChipManager manager;

    public SelectionHolder(CheckedChipManager manager) {
        this.manager = manager;
    }
}
