/*
 * Entry points that load images into an ImageView through the shared Coil ImageLoader of the
 * view's context. The cover and banner loaders attach group and imageIndex request headers, the
 * same header name ImageDecryptInterceptor reads, and they differ only in placeholder drawable.
 * loadAny sends no extra headers.
 */
package com.network;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.c.data.StaticImage;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 统一的图片加载入口
 */
public final class ImageViewLoader {

	@NotNull
	public static final String uriToPath(@NotNull Uri uri) {
		String uriStringPath = uri.getPath();
		if (uriStringPath == null) {
			uriStringPath = uri.toString();
			Intrinsics.checkNotNullExpressionValue(uriStringPath, "toString()");
		}
		return uriStringPath;
	}

	public static final void loadGroupCover(@NotNull ImageView view, @NotNull StaticImage data) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		Intrinsics.checkNotNullParameter(data, "data");

		Context context = view.getContext();

		Intrinsics.checkNotNullExpressionValue(context, "context");
		ImageLoader imageLoader = Coil.imageLoader(context);

		Context context2 = view.getContext();
		Intrinsics.checkNotNullExpressionValue(context2, "context");
		ImageRequest.Builder builder = new ImageRequest.Builder(context2);

		builder.data(data.imageUrl());
		builder.target(view);
		// Both header values come from StaticImage; an imageIndex of "0" makes
		// ImageDecryptInterceptor pass the response through as is.
		builder.addHeader("group", data.getImageGroup());
		builder.addHeader("imageIndex", data.imageIndex());
		// fallback covers null data, error covers a failed load, and placeholder shows while the
		// request runs; all three use the same cover drawable.
		builder.fallback(R.drawable.appd_placeholder_cover);
		builder.error(R.drawable.appd_placeholder_cover);
		builder.placeholder(R.drawable.appd_placeholder_cover);
		// enqueue returns at once, and Coil sets the view when the load finishes.
		imageLoader.enqueue(builder.build());
	}

	public static final void loadGroupBanner(@NotNull ImageView view, @NotNull StaticImage data) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		Intrinsics.checkNotNullParameter(data, "data");

		Context context = view.getContext();

		Intrinsics.checkNotNullExpressionValue(context, "context");
		ImageLoader imageLoader = Coil.imageLoader(context);

		Context context2 = view.getContext();
		Intrinsics.checkNotNullExpressionValue(context2, "context");
		ImageRequest.Builder builder = new ImageRequest.Builder(context2);

		builder.data(data.imageUrl());

		builder.target(view);
		builder.addHeader("group", data.getImageGroup());
		builder.addHeader("imageIndex", data.imageIndex());
		builder.fallback(R.drawable.appd_placeholder_banner);
		builder.error(R.drawable.appd_placeholder_banner);
		builder.placeholder(R.drawable.appd_placeholder_banner);
		imageLoader.enqueue(builder.build());
	}

	/**
	 * data may be null; with no fallback set, Coil shows the error drawable for it. Without an
	 * imageIndex header, ImageDecryptInterceptor passes the response through.
	 */
	public static final void loadAny(@NotNull ImageView view, @Nullable Object data) {
		Intrinsics.checkNotNullParameter(view, "<this>");

		Context context = view.getContext();

		Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.loadAny(\n …Loader.enqueue(request)\n}");
		ImageLoader imageLoader = Coil.imageLoader(context);

		Context conext = view.getContext();
		Intrinsics.checkNotNullExpressionValue(conext, "context");
		ImageRequest.Builder builder = new ImageRequest.Builder(conext);

		builder.data(data);
		builder.target(view);
		builder.error(R.mipmap.appm_logo);
		builder.placeholder(R.mipmap.appm_logo);

		ImageRequest request = builder.build();
		imageLoader.enqueue(request);
	}
}
