/*
 * Builds the app's Coil image loader and makes it the process-wide one. initImageLoader puts
 * together a listener whose callbacks do almost nothing, a registry holding a GIF decoder and an
 * ImageDecoder-based decoder, and an OkHttp client factory. That client is built only when Coil
 * first asks for it. It has its own disk cache and two network interceptors applied to image
 * responses. The finished loader is handed to Coil under the Coil class lock.
 */
package com.torvelia;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import coil.size.Size;

import coil.Coil;
import coil.ComponentRegistry;
import coil.EventListener;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.decode.Options;
import coil.fetch.Fetcher;
import okhttp3.OkHttpClient;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.network.HeaderInterceptor;
import com.network.ImageDecryptInterceptor;
import com.app.network.ClientConfigKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state; its only member is the static setup method.
 */
public final class ImageLoaderSetup {
    /**
     * Builds the image loader and installs it as the process-wide instance. Calling this again
     * replaces the loader held by Coil.
     */
    public static final void initImageLoader(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Every callback only checks its arguments, except fetchEnd and decodeEnd, which pass through to the
        // defaults in EventListener.DefaultImpls. Callbacks marked MainThread must stay short.
        EventListener listener = new EventListener() {
            @Override
            @MainThread
            public void onStart(@NotNull ImageRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
            }

            @Override
            @MainThread
            public void onError(@NotNull ImageRequest request, @NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
            }

            @Override
            @MainThread
            public void onSuccess(@NotNull ImageRequest request, @NotNull ImageResult.Metadata metadata) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(metadata, "metadata");
            }

            // onCancel and resolveSizeStart skip the argument check that the other main-thread
            // callbacks make.
            @Override
            @MainThread
            public void onCancel(@NotNull ImageRequest request) {
            }

            @Override
            @MainThread
            public void resolveSizeStart(@NotNull ImageRequest request) {
            }

            @Override
            @MainThread
            public void resolveSizeEnd(@NotNull ImageRequest request, @NotNull Size size) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(size, "size");
            }

            @Override
            @WorkerThread
            public void fetchEnd(@NotNull ImageRequest request, @NotNull Fetcher<?> fetcher, @NotNull Options options, @NotNull coil.fetch.FetchResult result) {
                // Delegates to the interface default, so Coil's standard handling for this
                // callback is kept.
                EventListener.DefaultImpls.fetchEnd(this, request, fetcher, options, result);
            }

            @Override
            @MainThread
            public void transitionStart(@NotNull ImageRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
            }

            @Override
            @AnyThread
            public void mapStart(@NotNull ImageRequest request, @NotNull Object input) {
                // Only the input is checked here; a null request is not caught by this callback.
                Intrinsics.checkNotNullParameter(input, "input");
            }

            @Override
            @MainThread
            public void transitionEnd(@NotNull ImageRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
            }

            @Override
            @WorkerThread
            public void decodeStart(@NotNull ImageRequest request, @NotNull coil.decode.Decoder decoder, @NotNull Options options) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(options, "options");
            }

            @Override
            @WorkerThread
            public void fetchStart(@NotNull ImageRequest request, @NotNull Fetcher<?> fetcher, @NotNull Options options) {
                Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            }

            @Override
            @AnyThread
            public void mapEnd(@NotNull ImageRequest request, @NotNull Object output) {
                Intrinsics.checkNotNullParameter(output, "output");
            }

            @Override
            @WorkerThread
            public void transformStart(@NotNull ImageRequest request, @NotNull Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(request, "request");
            }

            @Override
            @WorkerThread
            public void decodeEnd(@NotNull ImageRequest request, @NotNull coil.decode.Decoder decoder, @NotNull Options options, @NotNull coil.decode.DecodeResult result) {
                EventListener.DefaultImpls.decodeEnd(this, request, decoder, options, result);
            }

            @Override
            @WorkerThread
            public void transformEnd(@NotNull ImageRequest request, @NotNull Bitmap bitmap) {
            }
        };
        ImageLoader.Builder builder = new ImageLoader.Builder(app);
        ArrayList emptyList1 = new ArrayList<>();
        ArrayList emptyList2 = new ArrayList<>();
        ArrayList emptyList3 = new ArrayList<>();
        // Decoders are registered in the order they appear in this list, GIF first.
        ArrayList decoders = new ArrayList<>();
        decoders.add(new GifDecoder(true));
        // Decodes through the platform ImageDecoder, bound to the application context.
        decoders.add(new ImageDecoderDecoder(app));
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        // toList copies the list, so the loop reads a snapshot and adds each decoder once.
        for (Object decoder : CollectionsKt.toList(decoders)) {
            registryBuilder.add((Decoder) decoder);
        }
        // The registry built here holds just the two decoders added above.
        builder.componentRegistry(registryBuilder.build());
        // The image client is only built on first use
        kotlin.jvm.functions.Function0<OkHttpClient> callFactory = new kotlin.jvm.functions.Function0<OkHttpClient>() {
            @Override
            @NotNull
            public final OkHttpClient invoke() {
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                // This disk cache is Coil's default image cache, separate from the "okhttp" and
                // "api" caches in AppInitializer.
                okHttpBuilder.cache(coil.util.CoilUtils.createDefaultCache(app));
                // ImageDecryptInterceptor is added first, so it is the outer of the two.
                // HeaderInterceptor runs after it on the request and before it on the response.
                // Both are network interceptors, so the cache stores whatever
                // ImageDecryptInterceptor returns.
                okHttpBuilder.networkInterceptors().add(new ImageDecryptInterceptor());
                okHttpBuilder.networkInterceptors().add(new HeaderInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return okHttpBuilder.build();
            }
        };
        builder.okHttpClient(callFactory);
        // The ARGB int -12303292 is 0xFF444444, an opaque gray drawn while an image loads.
        builder.placeholder(new ColorDrawable(-12303292));
        builder.eventListener(listener);
        ImageLoader imageLoader = builder.build();
        // Install as the process-wide image loader
        synchronized (Coil.class) {
            // The loader is written under the Coil class lock, so code that reads the field
            // under the same lock sees the fully built loader.
            Coil.setImageLoader(imageLoader);
        }
    }
}
