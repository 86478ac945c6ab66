package com.app.network;

import com.T5.A;
import com.T5.E;
import com.T5.d;
import com.T5.u;
import com.Y5.f;
import com.h4.m;

import org.jetbrains.annotations.NotNull;

public final class CacheControlInterceptor implements u {
    @NotNull
    @Override
    public E intercept(@NotNull u.a chain) {
        m.f(chain, "chain");
        f realChain = (f) chain;
        A request = realChain.f;
        request.getClass();
        A.a requestBuilder = new A.a(request);
        requestBuilder.c.e("Accept-Encoding");
        A newRequest = requestBuilder.a();
        E response = realChain.b(newRequest, realChain.b_4, realChain.c, realChain.d);
        response.getClass();
        E.a responseBuilder = new E.a(response);
        responseBuilder.f_3.e("Pragma");
        responseBuilder.f_3.e("Cache-Control");
        responseBuilder.f_3.e("etag");
        responseBuilder.f_3.e("last-modified");
        String headerValue = d.o.toString();
        responseBuilder.f_3.a("Cache-Control", headerValue);
        return responseBuilder.a();
    }
}
