package com.jalderen.limit;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.c.data.InitData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfig {
    @NotNull
    public static final AppConfig instance = new AppConfig();
    /**
     * Index order must match the getters: qrcodeUrl reads index 1 and enableVip reads index 8.
     * Reordering makes a getter look up another property's name.
     */
    @NotNull
    public static final KProperty<Object>[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "helpUrl", "getHelpUrl()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "qrcodeUrl", "getQrcodeUrl()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "playTip", "getPlayTip()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "herald", "getHerald()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "connectPlayApiInterval", "getConnectPlayApiInterval()I", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "connectPlayTipInterval", "getConnectPlayTipInterval()I", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "loginApiInterval", "getLoginApiInterval()I", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "logInterval", "getLogInterval()J", 0)),
            Reflection.property1(new PropertyReference1Impl(AppConfig.class, "enableVip", "getEnableVip()Z", 0))
    };
    @NotNull
    public static final ConfigValue connectPlayApiInterval;
    @NotNull
    public static final ConfigValue connectPlayTipInterval;
    @NotNull
    public static final ConfigValue enableVip;
    @NotNull
    public static final ConfigValue helpUrl;
    @NotNull
    public static InitData initData;
    @NotNull
    public static final ConfigValue logInterval;
    @NotNull
    public static final ConfigValue loginApiInterval;
    public static boolean debugMode;
    /**
     * Set once the init data's config values are in.
     */
    public static boolean initialized;
    @NotNull
    public static final ConfigValue playTip;
    @NotNull
    public static final ConfigValue qrcodeUrl;

    static {
        // Defaults apply until the shared values map holds an entry for the property. The boxed
        // type must match the getter's type: logInterval is 60L because its getter is declared
        // long (J), and an Integer there would fail the cast.
        ConfigValue configValue = new ConfigValue("", null, 2);
        helpUrl = configValue;
        configValue = new ConfigValue("", null, 2);
        qrcodeUrl = configValue;
        configValue = new ConfigValue("", null, 2);
        playTip = configValue;
        configValue = new ConfigValue(5, null, 2);
        connectPlayApiInterval = configValue;
        configValue = new ConfigValue(300, null, 2);
        connectPlayTipInterval = configValue;
        configValue = new ConfigValue(3, null, 2);
        loginApiInterval = configValue;
        configValue = new ConfigValue(60L, null, 2);
        logInterval = configValue;
        configValue = new ConfigValue(false, null, 2);
        enableVip = configValue;
        initData = new InitData();
    }

    public final boolean getEnableVip() {
        // Throws ClassCastException if the map holds a non-Boolean under "enableVip".
        return ((Boolean) enableVip.getValue(this, properties[8])).booleanValue();
    }

    /** The same flag, under the name the user card's click handlers read. */
    public final boolean getEnableVip2() {
        return getEnableVip();
    }

    @NotNull
    public final String getQrcodeUrl() {
        return (String) qrcodeUrl.getValue(this, properties[1]);
    }

    // The QR link that the error pages show.
    @NotNull
    public final String getQrcodeUrl2() {
        return stringValue("qrcodeUrl2");
    }

    @NotNull
    public final String qrcodeUrl2() {
        return getQrcodeUrl2();
    }

    // The tip shown while a titled video loads.
    @NotNull
    public final String getLoadingTip() {
        return stringValue("loadingTip");
    }

    // The link of the accelerate (check-in) QR code.
    @NotNull
    public static String accelerateUrl() {
        return stringValue("accelerateUrl");
    }

    // A config entry read by its key alone: the map's value, or "" when it has none.
    @NotNull
    private static String stringValue(@NotNull String key) {
        Object value = ConfigValue.values.get(key);
        return value != null ? value.toString() : "";
    }

    // The QR link that the error pages show, for the screens that read it statically.
    @NotNull
    public static String getErrorImage() {
        return instance.getQrcodeUrl2();
    }

    public final int getConnectPlayTipInterval() {
        return ((Integer) connectPlayTipInterval.getValue(this, properties[5])).intValue();
    }

    @NotNull
    public final String getHelpUrl() {
        return (String) helpUrl.getValue(this, properties[0]);
    }

    @NotNull
    public final String getPlayTip() {
        return (String) playTip.getValue(this, properties[2]);
    }

    public final int getConnectPlayApiInterval() {
        return ((Integer) connectPlayApiInterval.getValue(this, properties[4])).intValue();
    }

    public final int getLoginApiInterval() {
        return ((Integer) loginApiInterval.getValue(this, properties[6])).intValue();
    }

    public final long getLogInterval() {
        return ((Long) logInterval.getValue(this, properties[7])).longValue();
    }

    /**
     * Reads a value from the shared map and falls back to the default given at construction.
     */
    public static final class ConfigValue<T> {
        @NotNull
        public static final ConfigValue EMPTY = null;
        public final T defaultValue;
        // Shared by all config entries, keyed by property name
        @NotNull
        public static final HashMap<String, Object> values = new HashMap<>();
        @Nullable
        public final String key;

        public ConfigValue(Object defaultValue, String str, int i) {
            this.defaultValue = (T) defaultValue;
            this.key = null;
        }

        /**
         * With a null key the lookup uses the property name, e.g. "qrcodeUrl". A missing entry and
         * a stored null both yield defaultValue. Apart from numbers, the cast is unchecked, so a wrong
         * type only fails at the caller's cast.
         */
        public T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            Object val = values.get(this.key != null ? this.key : property.getName());
            // JSON numbers arrive as Double; they take the numeric type of the default.
            if (val instanceof Number && this.defaultValue instanceof Integer) {
                val = ((Number) val).intValue();
            } else if (val instanceof Number && this.defaultValue instanceof Long) {
                val = ((Number) val).longValue();
            }
            return val != null ? (T) val : this.defaultValue;
        }
    }
}
