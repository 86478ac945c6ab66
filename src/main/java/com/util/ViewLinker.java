/*
 * Binds a view's clicks, via ClickUtils, to URI navigation through ActivityLauncher.
 */
package com.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.navigation.ActivityLauncher;
import com.click.ClickUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewLinker {
   // Opens the given link when the view is clicked.
   public static final void linkTo(@NotNull final View view, @Nullable final String linkUrl) {
      // The untyped invoke casts its argument to View and delegates, returning Unit as the Kotlin
      // function type requires.
      ClickUtils.onClick(view, 0L, new Function1() {
         @Override
         public Object invoke(Object it) {
            invoke((View) it);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull View it) {
            // A null link leaves the click handler installed but doing nothing. The context is
            // read from the view at click time.
            if (linkUrl != null) {
               Context context = view.getContext();
               Bundle bundle = new Bundle();
               Uri addDayNightData = Uri.parse(linkUrl);
               ActivityLauncher.launch(addDayNightData, "parse(uri)", context, addDayNightData, bundle, null);
            }
         }
      }, 1);
   }
}
