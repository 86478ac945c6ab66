/*
 * Adapts a SupportSubMenu to the platform SubMenu interface by forwarding each header and icon
 * call to the wrapped object. The parent MenuWrapper gets the same object, while the typed field
 * here reaches the submenu-only methods.
 */
package com.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.RestrictTo;

import androidx.core.internal.view.SupportSubMenu;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class SubMenuWrapper extends MenuWrapper implements SubMenu {
   /**
    * The same object handed to the superclass, kept with its submenu type so the header calls need
    * no cast.
    */
   public final SupportSubMenu wrapped;

   public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
      super(context, subMenu);
      this.wrapped = subMenu;
   }

   @Override
   public void clearHeader() {
      this.wrapped.clearHeader();
   }

   @Override
   public MenuItem getItem() {
      // The item from the wrapped submenu passes through the inherited wrapMenuItem before it is
      // returned.
      return this.wrapMenuItem(this.wrapped.getItem());
   }

   @Override
   public android.view.SubMenu setHeaderIcon(int iconRes) {
      this.wrapped.setHeaderIcon(iconRes);
      // Returns this wrapper rather than the wrapped submenu, so chained calls stay on the
      // platform-facing object.
      return this;
   }

   @Override
   public SubMenu setHeaderIcon(Drawable icon) {
      this.wrapped.setHeaderIcon(icon);
      return this;
   }

   @Override
   public android.view.SubMenu setHeaderTitle(int titleRes) {
      this.wrapped.setHeaderTitle(titleRes);
      return this;
   }

   @Override
   public SubMenu setHeaderTitle(CharSequence title) {
      this.wrapped.setHeaderTitle(title);
      return this;
   }

   @Override
   public android.view.SubMenu setHeaderView(View view) {
      this.wrapped.setHeaderView(view);
      return this;
   }

   @Override
   public android.view.SubMenu setIcon(int iconRes) {
      this.wrapped.setIcon(iconRes);
      return this;
   }

   @Override
   public SubMenu setIcon(Drawable icon) {
      this.wrapped.setIcon(icon);
      return this;
   }
}
