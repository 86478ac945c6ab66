package com.torvelia;

import com.M3.y;
import com.c.data.Gender;
import com.c.http.BooleanAdapter;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for the y instance that AppInitializer.init registers under y's class name.
 */
public final class MoshiProvider extends o<y> implements com.g4.a<y> {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    public MoshiProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final y invoke() {
        y.a builder = new y.a();
        new com.N3.a<>(Gender.class, null, false);
        Class rawCls = Gender.class;
        Class<Gender> cls = Gender.class;
        Gender gender = Gender.Unknown;
        // Unknown gender values fall back to Gender.Unknown
        builder.b(cls, new com.N3.a<>(rawCls, gender, true));
        // Boolean.TYPE targets primitive boolean fields, not the boxed Boolean.
        builder.b(Boolean.TYPE, new BooleanAdapter());
        builder.a(new com.P3.b());
        // Reading vodItemFactory runs AppInitializer's static block if it has not run yet, so the
        // subtype labels are always in place here.
        builder.a(AppInitializer.vodItemFactory);
        return new y(builder);
    }
}
