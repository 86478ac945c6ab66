package com.app.network;

import com.T5.A;
import com.T5.E;
import com.T5.t;
import com.T5.u;
import com.V3.j;
import com.V3.s;
import com.Y5.f;
import com.c.NativeUtil;
import com.f6.g;
import com.h4.m;
import com.z5.b;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SignInterceptor implements u {
    @NotNull
    public final String[] paramNames;
    @NotNull
    public final String timestampKey;
    @NotNull
    public final String signKey;

    // Only the default keys are applied; the passed key arguments are not used
    public SignInterceptor(String[] paramNames, String timestampKey, String signKey, int defaults) {
        if ((defaults & 1) != 0) {
            paramNames = new String[0];
        }
        String resolvedSignKey = null;
        String resolvedTimestampKey;
        if ((defaults & 2) != 0) {
            resolvedTimestampKey = "ts";
        } else {
            resolvedTimestampKey = null;
        }
        if ((defaults & 4) != 0) {
            resolvedSignKey = "sign";
        }
        m.f(resolvedTimestampKey, "timestampKey");
        m.f(resolvedSignKey, "signKey");
        this.paramNames = paramNames;
        this.timestampKey = resolvedTimestampKey;
        this.signKey = resolvedSignKey;
    }

    @NotNull
    @Override
    public E intercept(@NotNull u.a chain) {
        m.f(chain, "chain");
        f realChain = (f) chain;
        A origin = realChain.f;
        String timestamp = String.valueOf(System.currentTimeMillis());
        origin.getClass();
        A.a builder = new A.a(origin);
        builder.c.a(this.timestampKey, timestamp);

        t url = origin.a;

        String path = url.s().getPath();

        // Build query string
        String queryString = "";
        List<String> queryParamNames = url.g;
        int size = queryParamNames != null ? queryParamNames.size() / 2 : 0;
        if (size != 0) {
            ArrayList<String> query = new ArrayList<>();
            // Get set of unique query parameter names
            Iterable<String> uniqueQueryParamNames;
            if (url.g == null) {
                uniqueQueryParamNames = Collections.emptySet();
            } else {
                Set<String> names = new LinkedHashSet<>();
                int count = url.g.size();
                for (int i = 0; i < count; i += 2) {
                    names.add(url.g.get(i));
                }
                uniqueQueryParamNames = Collections.unmodifiableSet(names);
            }
            m.e(uniqueQueryParamNames, "url.queryParameterNames()");
            Iterator<String> it = uniqueQueryParamNames.iterator();
            while (it.hasNext()) {
                String pair = it.next();
                List<String> queryNamesAndValues = url.g;
                String value = null;
                if (queryNamesAndValues != null) {
                    for (int i = 0; i < queryNamesAndValues.size(); i = i + 2) {
                        if (pair.equals(url.g.get(i))) {
                            value = url.g.get(i + 1);
                            break;
                        }
                    }
                }
                query.add(pair + '=' + value);
            }
            queryString = s.B(s.P(query), "&", null, null, 0, null, null, 62);
        }
        String[] strArr = new String[6];
        String method = origin.b_4;
        m.e(method, "request.method()");
        Locale locale = Locale.ROOT;
        String lowerCase = method.toLowerCase(locale);
        m.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        strArr[0] = lowerCase;
        strArr[1] = path;
        strArr[2] = queryString;
        strArr[3] = timestamp;
        String[] strArr2 = this.paramNames;
        ArrayList<String> arrayList = new ArrayList<>();
        for (String paramName : strArr2) {
            String value = origin.b(paramName);
            String item = value != null ? paramName + '=' + value : null;
            if (item != null) {
                arrayList.add(item);
            }
        }
        strArr[4] = s.B(arrayList, "&", null, null, 0, null, null, 62);
        strArr[5] = "";
        String token = j.u(strArr, "|", null, null, 0, null, null, 62);
        g gVar = new g();
        Charset charset = b.a;
        m.f(charset, "charset");
        gVar.o0(token, 0, token.length(), charset);
        byte[] bytes = NativeUtil.md5(gVar.m());

        // Convert to hex manually
        String sign = "";
        if (bytes != null) {
            StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
            for (byte b1 : bytes) {
                int value = b1 & 0xff;
                if (value < 0x10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(value));
            }
            sign = stringBuilder.toString();
            m.e(sign, "hex.toString()");
        }

        builder.c.a(this.signKey, sign);
        E response = realChain.b(builder.a(), realChain.b_4, realChain.c, realChain.d);
        m.e(response, "response");
        return response;
    }
}
