/*
 * Routes a link to a fixed in-app route and passes the link in a Bundle under the "url" key. It
 * does not open the link itself. An http or https link whose host is in the domain set, or any
 * host when the set is empty, is passed on as it is. A link using the optional custom scheme is
 * first rewritten to https. Other links return false.
 */
package com.quanerel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.navigation.LinkHandler;
import com.navigation.LinkRequest;
import com.navigation.Navigator;
import com.text.StringUtils;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteSchemeMatcher implements LinkHandler {

    @NotNull
    public final String route;
    @Nullable
    public final String scheme;

    @NotNull
    public final Set<String> domains;

    public RouteSchemeMatcher(@NotNull String route, @Nullable String scheme, @NotNull Set<String> domains) {
        // scheme may be null, which turns off the custom-scheme branch; an empty domains set
        // accepts every web host.
        Intrinsics.checkNotNullParameter(domains, "domains");
        this.route = route;
        this.scheme = scheme;
        this.domains = domains;
    }

    @Override
    public boolean handle(@NotNull LinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Uri uri = request.uri;
        String uriScheme = uri.getScheme();
        // This is the same web-link test DomainSchemeMatcher uses: the scheme must be http or
        // https, and the host must be in domains unless domains is empty.
        if (CollectionsKt.contains(SetsKt.setOf(new String[]{"http", "https"}), uriScheme) && (this.domains.isEmpty() || CollectionsKt.contains(this.domains, uri.getHost()))) {
            Bundle bundle = new Bundle();
            // The route gets the link only as a string under "url", never as the Uri object, so
            // the target must read and parse it from the bundle.
            bundle.putString("url", uri.toString());
            Navigator navigator = Navigator.INSTANCE;
            Context context = request.context;
            // The route string is parsed on every call, and it alone decides what opens; the
            // incoming link is only payload.
            Uri parse = Uri.parse(this.route);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(route)");
            return Navigator.openRoute(navigator, context, parse, bundle, null, null, 24);
        }
        String str = this.scheme;
        // A null scheme field, or a link whose scheme differs from it, makes every non-web link
        // return false.
        if (str == null || !Intrinsics.areEqual(str, uri.getScheme())) {
            return false;
        }
        // Custom scheme: rewrite it to https and pass it to the route
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
        String prefix = Intrinsics.stringPlus(this.scheme, "://");
        StringBuilder sb = new StringBuilder();
        sb.append("https");
        sb.append("://");
        String newUri = StringUtils.replace(uriString, prefix, sb.toString(), false, 4);
        Bundle bundle2 = new Bundle();
        // Both branches use the same "url" key, so the route cannot tell whether the link arrived
        // as a web link or was rewritten from the custom scheme.
        bundle2.putString("url", newUri);
        Navigator navigator2 = Navigator.INSTANCE;
        Context context2 = request.context;
        Uri parse2 = Uri.parse(this.route);
        Intrinsics.checkNotNullExpressionValue(parse2, "parse(route)");
        return Navigator.openRoute(navigator2, context2, parse2, bundle2, null, null, 24);
    }
}
