/*
 * Presents a TipAction according to its type: an alert with one button, a confirm with two
 * buttons, or a toast. Button handlers can open the action's URL through ActivityLauncher. The OK
 * button can also finish the current activity. Unknown types fall back to a toast of the message.
 */
package com.util;

import com.navigation.ActivityLauncher;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.jalderen.limit.AppContext;
import com.dialog.DialogUtils;
import com.c.data.TipAction;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TipActionDialogs {
   public static final void showTip(@NotNull final Context context, @NotNull final TipAction tipAction) {
      String type = tipAction.getType();
      // Dispatch compares hash codes first and then confirms with equals. A hash match with a
      // different string breaks out of the switch to the fallback toast below.
      switch(type.hashCode()) {
      case 92899676:
         if (!type.equals("alert")) {
            break;
         }

         String msg = tipAction.getMessage();
         String okName = tipAction.getOkName();
         AlertDialog.Builder builder = DialogUtils.createAlertDialog(context, msg, null, 0);
         OnClickListener okClickListener = new OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // 若tipAction.okUrl不为空，则跳转
               if (tipAction.getOkUrl().length() > 0) {
                  Context okUrlResult = context;
                  String resultUri = tipAction.getOkUrl();
                  Bundle resultBundle = new Bundle();
                  Uri okUrlUri = Uri.parse(resultUri);
                  // Each launch gets a fresh empty Bundle, along with the Uri parsed from okUrl.
                  ActivityLauncher.launch(okUrlUri, "parse(uri)", okUrlResult, okUrlUri, resultBundle, null);
               }
               // When closePage is set, the current activity reported by AppContext is finished.
               // Activities whose class name contains MainActivity (case-sensitive) are kept, and
               // nothing happens if there is no current activity.
               if (tipAction.isClosePage()) {
                  Activity it = AppContext.INSTANCE.getCurrentActivity();
                  if (it != null) {
                     String clsName = it.getComponentName().getClassName();
                     if (!StringsKt.contains(clsName, "MainActivity", false)) {
                        it.finish();
                     }
                  }
               }

            }
         };
         // Set on the builder before create(), since create() copies these params into the dialog.
         builder.setPositiveButton(okName, okClickListener);
         AlertDialog dialog = builder.create();
         dialog.show();
         // Applied after show(), when the dialog's views have been created.
         DialogUtils.centerMessage(dialog);
         // Touches outside the dialog do not dismiss it.
         dialog.setCanceledOnTouchOutside(false);
         return;
      case 110532135:
         if (!type.equals("toast")) {
            break;
         }

         // Only the message is used. The numeric arguments are ignored by Toasts.showToast, which
         // shows the text in the app's toast style.
         Toasts.showToast(context, tipAction.getMessage(), 0, 0, 6);
         return;
      case 951117504:
         if (!type.equals("confirm")) {
            break;
         }

         String msgx = tipAction.getMessage();
         String okNamex = tipAction.getOkName();
         String cancelNamex = tipAction.getCancelName();
         AlertDialog.Builder confirmBuilder = DialogUtils.createAlertDialog(context, msgx, null, 0);
         OnClickListener okClickListenerx = new OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // 若tipAction.okUrl不为空，则跳转
               if (tipAction.getOkUrl().length() > 0) {
                  Context targetContext = context;
                  String uri = tipAction.getOkUrl();
                  Bundle bundle = new Bundle();
                  Uri addDayNightData = Uri.parse(uri);
                  ActivityLauncher.launch(addDayNightData, "parse(uri)", targetContext, addDayNightData, bundle, null);
               }
               // Same handling as the alert's OK button: an optional URL launch, then an optional
               // finish of the current activity unless it is the main one.
               if (tipAction.isClosePage()) {
                  Activity it = AppContext.INSTANCE.getCurrentActivity();
                  if (it != null) {
                     String clsName = it.getComponentName().getClassName();
                     if (!StringsKt.contains(clsName, "MainActivity", false)) {
                        it.finish();
                     }
                  }
               }

            }
         };
         confirmBuilder.setPositiveButton(okNamex, okClickListenerx);
         OnClickListener cancelClickListener = new OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // 若tipAction.cancelUrl不为空，则跳转
               if (tipAction.getCancelUrl().length() > 0) {
                  Context targetContext = context;
                  String uri = tipAction.getCancelUrl();
                  Bundle bundle = new Bundle();
                  Uri addDayNightData = Uri.parse(uri);
                  ActivityLauncher.launch(addDayNightData, "parse(uri)", targetContext, addDayNightData, bundle, null);
               }

            }
         };
         // The cancel button only launches cancelUrl when it is present; unlike OK, it never
         // closes the page.
         confirmBuilder.setNegativeButton(cancelNamex, cancelClickListener);
         AlertDialog confirmDialog = confirmBuilder.create();
         confirmDialog.show();
         DialogUtils.centerMessage(confirmDialog);
         confirmDialog.setCanceledOnTouchOutside(false);
         return;
      }

      // Reached for any type other than the three above, including an empty string.
      Toasts.showToast(context, tipAction.getMessage(), 0, 0, 6);
   }
}
