package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

/**
 * Stand-in for the Toaster library's toast request (the library isn't served by any registry):
 * the text to show and the layout style to show it in.
 */
public class ToastParams {

    public CharSequence text;

    public CustomToastStyle style;
}
