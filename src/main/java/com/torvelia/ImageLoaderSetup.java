package com.torvelia;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import coil.size.Size;

import com.O0.k;
import com.O0.l;
import com.Q0.g;
import com.T5.x;
import com.V0.i;
import com.V0.j;
import com.V3.s;
import com.h4.m;
import com.network.HeaderInterceptor;
import com.network.ImageDecryptInterceptor;
import com.app.network.ClientConfigKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ImageLoaderSetup {
    /**
     * Builds the image loader and installs it as the process-wide instance. Calling this again
     * replaces the loader held in com.L0.a.b.
     */
    public static final void initImageLoader(@NotNull Application app) {
        m.f(app, "app");
        // Every callback only checks its arguments, except g and o, which pass through to the
        // defaults in com.L0.c.b. Callbacks marked MainThread must stay short.
        com.L0.c listener = new com.L0.c() {
            @Override
            @MainThread
            public void a(@NotNull i request) {
                m.f(request, "request");
            }

            @Override
            @MainThread
            public void b(@NotNull i request, @NotNull Throwable throwable) {
                m.f(request, "request");
                m.f(throwable, "throwable");
            }

            @Override
            @MainThread
            public void c(@NotNull i request, @NotNull j.a metadata) {
                m.f(request, "request");
                m.f(metadata, "metadata");
            }

            @Override
            @MainThread
            public void d(@NotNull i request) {
            }

            @Override
            @MainThread
            public void e(@NotNull i request) {
            }

            @Override
            @MainThread
            public void f(@NotNull i request, @NotNull Size size) {
                m.f(request, "request");
                m.f(size, "size");
            }

            @Override
            @WorkerThread
            public void g(@NotNull i request, @NotNull g<?> fetcher, @NotNull k options, @NotNull com.Q0.f result) {
                com.L0.c.b.b(this, request, fetcher, options, result);
            }

            @Override
            @MainThread
            public void h(@NotNull i request) {
                m.f(request, "request");
            }

            @Override
            @AnyThread
            public void i(@NotNull i request, @NotNull Object input) {
                m.f(input, "input");
            }

            @Override
            @MainThread
            public void j(@NotNull i request) {
                m.f(request, "request");
            }

            @Override
            @WorkerThread
            public void k(@NotNull i request, @NotNull com.O0.e decoder, @NotNull k options) {
                m.f(request, "request");
                m.f(options, "options");
            }

            @Override
            @WorkerThread
            public void l(@NotNull i request, @NotNull g<?> fetcher, @NotNull k options) {
                m.f(fetcher, "fetcher");
            }

            @Override
            @AnyThread
            public void m(@NotNull i request, @NotNull Object output) {
                m.f(output, "output");
            }

            @Override
            @WorkerThread
            public void n(@NotNull i request, @NotNull Bitmap bitmap) {
                m.f(request, "request");
            }

            @Override
            @WorkerThread
            public void o(@NotNull i request, @NotNull com.O0.e decoder, @NotNull k options, @NotNull com.O0.c result) {
                com.L0.c.b.a(this, request, decoder, options, result);
            }

            @Override
            @WorkerThread
            public void p(@NotNull i request, @NotNull Bitmap bitmap) {
            }
        };
        com.L0.f.a builder = new com.L0.f.a(app);
        ArrayList emptyList1 = new ArrayList<>();
        ArrayList emptyList2 = new ArrayList<>();
        ArrayList emptyList3 = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        // The decoders keep the order they are added here when the registry below is built.
        decoders.add(new com.O0.i(true));
        decoders.add(new l(app, false, 2));
        builder.e_4 = new com.L0.b(s.V(emptyList1), s.V(emptyList2), s.V(emptyList3), s.V(decoders), null);
        // The image client is only built on first use
        com.g4.a<x> callFactory = new com.g4.a<x>() {
            @Override
            @NotNull
            public final x invoke() {
                x.b okHttpBuilder = new x.b();
                okHttpBuilder.j = com.a1.i.a(app);
                okHttpBuilder.k = null;
                // ImageDecryptInterceptor is added before HeaderInterceptor, so it sees each call
                // first. Swapping the two adds changes that order.
                okHttpBuilder.f.add(new ImageDecryptInterceptor());
                okHttpBuilder.f.add(new HeaderInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return new x(okHttpBuilder);
            }
        };
        com.T5.s emptyHeaders = com.a1.e.a_4;
        com.T3.k lazyClient = com.T3.l.b(callFactory);
        builder.c_3 = new com.a1.d(lazyClient);
        // -12303292 is 0xFF444444, an opaque dark gray used as the builder's placeholder drawable.
        builder.b(new ColorDrawable(-12303292));
        com.L0.c.c_2 defaults = com.L0.c.c_2.a;
        builder.d_3 = new com.L0.d(listener);
        com.L0.f imageLoader = builder.a();
        // Install as the process-wide image loader
        synchronized (com.L0.a.class) {
            // The loader is written under the com.L0.a class lock, so code that reads the field
            // under the same lock sees the fully built loader.
            com.L0.a.b = imageLoader;
        }
    }
}
