package com.Q1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.K.BuilderFinisher;
import com.V0.i;
import com.c.data.PayType;
import com.h4.m;
import com.tormedex.tvd1.R;
import com.network.ImageViewLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Leanback presenter that shows a PayType's icon, loaded from its static image URL, and its name.
 */
public final class PayTypePresenter extends Presenter {
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        m.f(viewHolder, "viewHolder");
        m.f(item, "item");
        if (item instanceof PayType) {
            PayTypeViewHolder payTypeViewHolder = (PayTypeViewHolder) viewHolder;
            ImageView imageView = payTypeViewHolder.typeIcon;
            String imageUrl = ((PayType) item).getImageStatic().imageUrl();
            // A missing URL becomes an empty string because Uri.parse throws on null. The image
            // request is still sent.
            if (imageUrl == null) {
                imageUrl = "";
            }
            m.f(imageView, "<this>");
            Context context = imageView.getContext();
            m.e(context, "context");
            // The loader and the request builder both take the image view's context.
            com.L0.f imageLoader = com.L0.a.a(context);
            Uri uri = Uri.parse(imageUrl);
            m.e(uri, "parse(this)");
            ImageViewLoader.uriToPath(uri);
            Context context2 = imageView.getContext();
            m.e(context2, "context");
            i.a requestBuilder = new i.a(context2);
            requestBuilder.c_3 = imageUrl;
            requestBuilder.f(imageView);
            requestBuilder.c(R.mipmap.appm_logo);
            requestBuilder.b(R.mipmap.appm_logo);
            // A request is built and handed to the loader on every bind, including binds of reused
            // holders.
            imageLoader.a(requestBuilder.a());
            payTypeViewHolder.nameText.setText(((PayType) item).getName());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vip_paytype, viewGroup, false);
        m.e(inflate, "view");
        return new PayTypeViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        m.f(viewHolder, "viewHolder");
    }

    public final class PayTypeViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView nameText;
        @NotNull
        public final ImageView typeIcon;

        public PayTypeViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_type);
            m.e(findViewById, "view.findViewById(R.id.img_type)");
            this.typeIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_name);
            m.e(findViewById2, "view.findViewById(R.id.txt_name)");
            this.nameText = (TextView) findViewById2;
        }
    }
}
