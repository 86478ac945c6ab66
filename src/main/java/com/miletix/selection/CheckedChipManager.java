package com.miletix.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;
import com.google.android.material.chip.ChipGroup$b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用于管理多个“芯片”组件(Checkable自定义类) 的选择状态
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@UiThread
public class CheckedChipManager<T extends Checkable<T>> {
    /**
     * interface for responding to changes in state of the selected Checkable
     */
    public interface OnCheckedChangeListener {}

    // Checkables registered with this manager, keyed by view id
    public final Map<Integer, T> idToChip = new HashMap<>();
    // List of IDs of views within this manager that are currently checked
    public final Set<Integer> checkedIds = new HashSet<>();
    // Listener notified when the checked state changes
    public OnCheckedChangeListener listener;
    public boolean singleSelection;
    public boolean selectionRequired;

    /**
     * Shows a list of the ids of the checked children.
     *
     * @param group 多选的容器
     * @return 容器中的那些被选中的子组件
     */
    @NonNull
    public List<Integer> getCheckedChildIds(@NonNull ViewGroup group) {
        // The result follows the group's child order rather than set order, and ids with no
        // matching Checkable child are left out.
        HashSet<Integer> checkedChips = new HashSet<>(checkedIds);
        List<Integer> checkedWrappedChildIds = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable && checkedChips.contains(child.getId())) {
                checkedWrappedChildIds.add(child.getId());
            }
        }
        return checkedWrappedChildIds;
    }

    /**
     * Tries to uncheck a chip by id.
     * If notifyServer is set and the chip is currently the only checked chip, this method
     * will return false, and the chip stays checked.
     *
     * @param chip         chip to unCheck
     * @param notifyServer whether the only checked chip must stay checked
     * @return true操作成功
     */
    public final boolean uncheck(@NonNull Checkable<T> chip, boolean notifyServer) {
        int chipId = chip.getId();
        // Returns false without touching the chip when its id is not recorded, even if the view
        // itself shows checked.
        if (!checkedIds.contains(chipId)) {
            return false;
        }
        // With notifyServer set, the last checked chip is forced back to checked, so the selection
        // never becomes empty.
        if (notifyServer && checkedIds.size() == 1 && checkedIds.contains(chipId)) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = checkedIds.remove(chipId);
        // Guarded so an already unchecked chip gets no redundant setChecked call.
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    /**
     * Tries to check a requested chip, unchecking the current checked one if in single selection.
     *
     * @return true if the chip was added to the checked ids, false if it was already checked.
     */
    public final boolean check(@NonNull Checkable<T> chip) {
        int chipId = chip.getId();
        if (checkedIds.contains(chipId)) {
            return false;
        }
        // Outside single selection this looks up View.NO_ID, so normally nothing is found and
        // earlier checks remain.
        Checkable<T> checkedChip = idToChip.get(getCheckedChipId());
        // Passing false lets the previous chip be unchecked even when it is the only one checked.
        if (checkedChip != null) {
            // Uncheck the current checked chip.
            uncheck(checkedChip, false);
        }
        boolean added = checkedIds.add(chipId);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }


    /**
     * 获取选定的条目id
     */
    @IdRes
    public int getCheckedChipId() {
        if (singleSelection && !checkedIds.isEmpty()) {
            // check removes the previous id first, so in single selection the set holds at most
            // one id and its first element is the selection.
            return checkedIds.iterator().next();
        }
        return View.NO_ID;
    }

    // Forwards the change to the owning ChipGroup's listener, only in single selection mode.
    public final void dispatchChange() {
        OnCheckedChangeListener listener = this.listener;
        if (listener != null) {
            new HashSet<>(checkedIds);
            ChipGroup group = ((ChipGroup$a) listener).this$0;
            ChipGroup.e stateListener = group.g;
            if (stateListener != null) {
                group.h.getCheckedChildIds(group);
                ChipGroup$b checkedListener = (ChipGroup$b) stateListener;
                ChipGroup outerGroup = checkedListener.this$0;
                if (outerGroup.h.singleSelection) {
                    checkedListener.val$a.a(group, outerGroup.getCheckedChipId());
                }
            }
        }
    }
}
