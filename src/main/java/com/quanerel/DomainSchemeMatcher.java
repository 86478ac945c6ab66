/*
 * Opens a link request through the shared Navigator in one of two ways. An http or https link
 * whose host is in the domain set is opened unchanged; when the set is empty, any host qualifies.
 * A link using the configured custom scheme is rewritten to https and then opened. Any other link
 * returns false without opening anything.
 */
package com.quanerel;

import android.content.Context;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.navigation.LinkHandler;
import com.navigation.LinkRequest;
import com.navigation.Navigator;
import com.text.StringUtils;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class DomainSchemeMatcher implements LinkHandler {

    @NotNull
    public final String scheme;

    @NotNull
    public final Set<String> domains;

    public DomainSchemeMatcher(@NotNull String scheme, @NotNull Set<String> set) {
        // Only domains is checked at runtime; scheme is annotated non-null but not verified here.
        Intrinsics.checkNotNullParameter(set, "domains");
        this.scheme = scheme;
        this.domains = set;
    }

    @Override
    public boolean handle(@NotNull LinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Uri uri = request.uri;
        String uriScheme = uri.getScheme();
        boolean isWebLink = true;
        // Example: with an empty domain set, any http or https link is a web link. With a
        // non-empty set, an https link whose host is outside the set fails this test and falls
        // through to the custom-scheme check.
        if (!CollectionsKt.contains(SetsKt.setOf(new String[]{"http", "https"}), uriScheme) || (!this.domains.isEmpty() && !CollectionsKt.contains(this.domains, uri.getHost()))) {
            isWebLink = false;
        }
        if (isWebLink) {
            return Navigator.INSTANCE.open(request.context, uri);
        }
        // A link with no scheme makes getScheme return null, which never equals the non-null
        // scheme field, so the result is false.
        if (!Intrinsics.areEqual(this.scheme, uri.getScheme())) {
            return false;
        }
        // Custom scheme: rewrite it to https before opening
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
        String newUri = StringUtils.replace(uriString, Intrinsics.stringPlus(this.scheme, "://"), "https://", false, 4);
        Navigator navigator = Navigator.INSTANCE;
        Context context = request.context;
        Uri parse = Uri.parse(newUri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(newUri)");
        return navigator.open(context, parse);
    }
}
