/*
 * Binds PayType items into leanback rows that show an icon and a name. onCreateViewHolder inflates
 * R.layout.item_vip_paytype and caches both views in a PayTypeViewHolder. onBindViewHolder passes
 * the item's icon URL to Coil's shared image loader, which loads it into the icon in the
 * background, and then sets the name text. Non-PayType items are ignored during binding.
 */
package com.Q1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.layout.BuilderFinisher;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.c.data.PayType;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.network.ImageViewLoader;

import org.jetbrains.annotations.NotNull;

public final class PayTypePresenter extends Presenter {
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof PayType) {
            PayTypeViewHolder payTypeViewHolder = (PayTypeViewHolder) viewHolder;
            ImageView imageView = payTypeViewHolder.typeIcon;
            String imageUrl = ((PayType) item).getImageStatic().imageUrl();
            // A null URL becomes an empty string, so Uri.parse and the request builder below get a
            // non-null value.
            if (imageUrl == null) {
                imageUrl = "";
            }
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Coil.imageLoader returns the app-wide loader, so every row enqueues through one
            // loader instead of building its own.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Uri uri = Uri.parse(imageUrl);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            ImageViewLoader.uriToPath(uri);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            requestBuilder.data(imageUrl);
            // Targeting the ImageView lets Coil write the result straight into it when the request
            // completes. Because enqueue returns at once, the name below is set before the image
            // arrives.
            requestBuilder.target(imageView);
            // The app logo is shown while the load is pending and again if it fails, so a reused
            // row does not keep the previous item's icon during loading.
            requestBuilder.error(R.mipmap.appm_logo);
            requestBuilder.placeholder(R.mipmap.appm_logo);
            imageLoader.enqueue(requestBuilder.build());
            payTypeViewHolder.nameText.setText(((PayType) item).getName());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vip_paytype, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PayTypeViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class PayTypeViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView nameText;
        @NotNull
        public final ImageView typeIcon;

        /**
         * Both views are looked up once at creation so that later binds reuse them without
         * searching the view tree, and each check throws if its id is missing from the layout.
         */
        public PayTypeViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_type);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_type)");
            this.typeIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.txt_name)");
            this.nameText = (TextView) findViewById2;
        }
    }
}
