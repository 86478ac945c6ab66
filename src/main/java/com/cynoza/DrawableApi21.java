/*
 * Static wrappers for Drawable and TypedArray methods available from Lollipop. Each is marked
 * DoNotInline so the call stays inside this RequiresApi class, and callers must check the SDK
 * level before using any of them.
 */
package com.cynoza;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class DrawableApi21 {

    @DoNotInline
    @NonNull
    public static Drawable createFromXmlInner(@NonNull Resources r, @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Lets the framework pick and build the Drawable subclass from the current XML tag,
        // applying the theme when one is given.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    @DoNotInline
    public static void inflate(@NonNull Drawable drawable, @NonNull Resources r,
            @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }

    @DoNotInline
    public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
        // Returns the configuration-change flags for the attributes read into this array.
        return typedArray.getChangingConfigurations();
    }
}
