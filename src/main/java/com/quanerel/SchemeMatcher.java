/*
 * Opens a link through the shared Navigator when its scheme is in the allowed set. An empty set
 * allows every scheme.
 */
package com.quanerel;

import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.navigation.LinkHandler;
import com.navigation.LinkRequest;
import com.navigation.Navigator;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SchemeMatcher implements LinkHandler {

    @NotNull
    public final Set<String> schemes;

    /**
     * Example: i = 1 or 3 ignores set and stores an empty set, while i = 0 or 2 stores set as
     * given.
     */
    public SchemeMatcher(Set set, int i) {
        // Bit 0 of the mask selects the default empty set
        Set schemeSet = (i & 1) != 0 ? SetsKt.emptySet() : set;
        Intrinsics.checkNotNullParameter(schemeSet, "schemes");
        this.schemes = schemeSet;
    }

    @Override
    public boolean handle(@NotNull LinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Uri uri = request.uri;
        // With an empty set, a link with any scheme, even a null one, is opened; otherwise its
        // scheme must be in the set, or false is returned.
        if (!this.schemes.isEmpty() && !CollectionsKt.contains(this.schemes, uri.getScheme())) {
            return false;
        }
        return Navigator.INSTANCE.open(request.context, uri);
    }
}
