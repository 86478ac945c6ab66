package com.miletix.selection;

/**
 * Holds the CheckedChipManager passed at construction; the field never changes afterwards. Each
 * chip's check change goes to that manager, and a change it takes is reported to the group.
 */
public class SelectionHolder implements Checkable.OnCheckedChangeListener<Checkable<Object>> {
    public final CheckedChipManager manager;

    public SelectionHolder(CheckedChipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCheckedChanged(Checkable<Object> chip, boolean isChecked) {
        if (isChecked ? manager.check(chip) : manager.uncheck(chip, manager.selectionRequired)) {
            manager.dispatchChange();
        }
    }
}
