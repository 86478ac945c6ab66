/*
 * Renders one entry of the user menu list. Each holder is inflated from item_user_menu and keeps
 * its icon, name and item layout. Binding a RightMenu loads the icon from the item's resource id,
 * shows its name, and attaches a ClickRouter built from that menu to the item layout, so the
 * router handles presses. Other item types leave the holder unchanged, and unbinding releases
 * nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.RightMenu;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import com.belviren.tv.pay.ClickRouter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserMenuPresenter extends Presenter {

    @Override
    public @NotNull Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View inflate = BuilderFinisher.inflate(parent, "parent", R.layout.item_user_menu, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new ViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder is cast before the item type is checked, so it must come from this presenter
        // even when the item is not a RightMenu.
        ViewHolder holder = (ViewHolder) viewHolder;
        if (item instanceof RightMenu) {
            RightMenu menu = (RightMenu) item;
            ImageViewLoader.loadAny(holder.iconImage, ((RightMenu) item).getResId());
            holder.nameText.setText(menu.getName());
            // A new listener replaces the one from any earlier bind, so a recycled row routes
            // presses only to the menu it shows now.
            holder.itemLayout.setOnClickListener(new ClickRouter(menu, 2));
        }
    }


    public final class ViewHolder extends Presenter.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final ImgConstraintLayout itemLayout;

        /**
         * A layout missing any of these ids fails in the Intrinsics checks during construction
         * instead of leaving a null field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            View lytItem = itemView.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(lytItem, "itemView.findViewById(R.id.lyt_item)");
            this.itemLayout = (ImgConstraintLayout) lytItem;
            View txtName = itemView.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(txtName, "itemView.findViewById(R.id.txt_name)");
            this.nameText = (TextView) txtName;
            View imgIcon = itemView.findViewById(R.id.img_icon);
            Intrinsics.checkNotNullExpressionValue(imgIcon, "itemView.findViewById(R.id.img_icon)");
            this.iconImage = (ImageView) imgIcon;
        }
    }
}
