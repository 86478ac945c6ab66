/*
 * Contract for a popup list: show, dismiss, a visibility check and access to its ListView.
 */
package com.menu;

import android.widget.ListView;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ListPopup {
   void dismiss();

   boolean isShowing();

   void show();

   ListView getListView();
}
