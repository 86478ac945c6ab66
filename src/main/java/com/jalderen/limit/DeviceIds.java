/*
 * Produces and persists identifiers for this device, plus a device-info report delivered as JSON
 * or as Base64 of that JSON. The device id, uuid and device creation time live in the MMKV store
 * "device", reached through DeviceStore's delegates, so after the first call they keep their
 * values across launches. init must set application first: getAndroidId throws while it is unset,
 * and getDeviceId and both info providers depend on getAndroidId. init then calls getDeviceId so
 * the id and its creation time are stored at startup. The info strings are Lazy and built once per
 * process.
 */
package com.jalderen.limit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.dralafen.MmkvDecodeLong;
import com.dralafen.MmkvDefaultDelegate;
import com.dralafen.MmkvDelegates;
import com.dralafen.MmkvEncodeLong;
import com.dralafen.MmkvValueDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.tencent.mmkv.MMKV;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@SuppressLint({"HardwareIds"})
public final class DeviceIds {
    @NotNull
    public static final DeviceIds INSTANCE = null;
    // Both info values are computed only on first access, so the screen size, orientation and ids
    // they contain are those of that moment for the rest of the process.
    @NotNull
    public static final Lazy deviceInfoBase64 = LazyKt.lazy(DeviceInfoBase64Provider.INSTANCE);
    @NotNull
    public static final Lazy deviceInfoJson = LazyKt.lazy(DeviceInfoJsonProvider.INSTANCE);
    @NotNull
    public static final Lazy gaid = LazyKt.lazy(GaidProvider.INSTANCE);
    public static Application application;

    @SuppressLint("HardwareIds")
    @NotNull
    public static final String getAndroidId() {
        Application app = application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        String androidId = Settings.Secure.getString(app.getContentResolver(), "android_id");
        return androidId != null ? androidId : "";
    }

    // Returns the stored creation time in milliseconds as a decimal string, so a stored 12345
    // gives "12345". When nothing is stored (the default 0), it stores the current time and
    // returns that.
    @NotNull
    public static final String getDeviceCreatedAt() {
        DeviceStore store = DeviceStore.INSTANCE;
        long deviceCreatedAt = ((Number) DeviceStore.deviceCreatedAtStore.getValue(store, DeviceStore.properties[3])).longValue();
        String createdAt;
        if (deviceCreatedAt > 0) {
            createdAt = String.valueOf(deviceCreatedAt);
        } else {
            long value = System.currentTimeMillis();
            store.setDeviceCreatedAt(value);
            createdAt = String.valueOf(value);
        }
        return createdAt;
    }

    // A stored non-blank id wins. Otherwise ANDROID_ID is used if it is non-blank and does not
    // start with "0000"; failing that, a random id is made. Either new id is stored with the
    // current time as its creation time, so getDeviceCreatedAt reflects when the id was first
    // chosen.
    @NotNull
    public static final String getDeviceId() {
        DeviceStore store = DeviceStore.INSTANCE;
        MmkvDefaultDelegate deviceIdStore = DeviceStore.deviceIdStore;
        kotlin.reflect.KProperty<Object>[] propertyArr = DeviceStore.properties;
        String deviceId = (String) deviceIdStore.getValue(store, propertyArr[0]);
        if (!StringsKt.isBlank(deviceId)) {
        } else {
            deviceId = getAndroidId();
            if (!StringsKt.isBlank(deviceId) && !StringsKt.startsWith(deviceId, "0000", false)) {
                store.setDeviceCreatedAt(System.currentTimeMillis());
                deviceIdStore.setValue(store, propertyArr[0], deviceId);
            } else {
                // No usable ANDROID_ID: generate a random 21-character id
                Random base = Random.Default;
                Intrinsics.checkNotNullParameter(base, "<this>");
                String deviceString = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                StringBuilder builder = new StringBuilder(21);
                for (int i = 0; i < 21; i += 1) {
                    builder.append(deviceString.charAt((int) base.Default.nextInt(deviceString.length())));
                }
                String value2 = builder.toString();
                Intrinsics.checkNotNullExpressionValue(value2, "result.toString()");
                store.setDeviceCreatedAt(System.currentTimeMillis());
                deviceIdStore.setValue(store, propertyArr[0], value2);
                deviceId = value2;
            }
        }
        return deviceId;
    }

    // Creates a random UUID string on first use and stores it, so later calls return the same
    // 8-4-4-4-12 hex-digit value.
    @NotNull
    public static final String getUuid() {
        String uuid;
        DeviceStore store = DeviceStore.INSTANCE;
        MmkvDefaultDelegate uuidStore = DeviceStore.uuidStore;
        kotlin.reflect.KProperty<Object>[] propertyArr = DeviceStore.properties;
        String uuidStr = (String) uuidStore.getValue(store, propertyArr[1]);
        if (!StringsKt.isBlank(uuidStr)) {
            uuid = uuidStr;
        } else {
            uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            uuidStore.setValue(store, propertyArr[1], uuid);
        }
        return uuid;
    }

    // Must run before any id or info is read; calling getDeviceId here stores an id at startup
    // rather than on the first request.
    public static final void init(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        application = app;
        getDeviceId();
    }

    public static final class DeviceInfoBase64Provider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final DeviceInfoBase64Provider INSTANCE = new DeviceInfoBase64Provider();

        public DeviceInfoBase64Provider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Lists the ABIs comma-separated. API 21 and up use SUPPORTED_ABIS; older levels use
            // CPU_ABI then CPU_ABI2, skipping empty ones. The limit of -1 means no truncation, so
            // "..." never appears; two ABIs give, for example, "arm64-v8a,armeabi-v7a".
            String abi;
            if (Build.VERSION.SDK_INT >= 21) {
                abi = ArraysKt.joinToString(Build.SUPPORTED_ABIS, ",", "", "", -1, "...", null);
            } else {
                ArrayList<String> abis = new ArrayList<>();
                String cpuAbi = Build.CPU_ABI;
                if (!TextUtils.isEmpty(cpuAbi)) {
                    abis.add(cpuAbi);
                }
                String cpuAbi2 = Build.CPU_ABI2;
                if (!TextUtils.isEmpty(cpuAbi2)) {
                    abis.add(cpuAbi2);
                }
                abi = CollectionsKt.joinToString(abis, ",", "", "", -1, "...", null);
            }
            // The map's keys become the JSON field names, and every value is a string, including
            // the numeric screen size, orientation and SDK level.
            Map<String, String> data = MapsKt.mapOf(
                    new kotlin.Pair("brand", Build.MANUFACTURER),
                    new kotlin.Pair("model", Build.MODEL),
                    new kotlin.Pair("type", "phone"),
                    new kotlin.Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels)),
                    new kotlin.Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels)),
                    new kotlin.Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation)),
                    new kotlin.Pair("osName", "tv"), new kotlin.Pair("osVersion", Build.VERSION.RELEASE),
                    new kotlin.Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT)),
                    new kotlin.Pair("abi", abi),
                    new kotlin.Pair("androidId", DeviceIds.getAndroidId()),
                    new kotlin.Pair("uuid", DeviceIds.getUuid()),
                    new kotlin.Pair("gaid", (String) DeviceIds.gaid.getValue())
            );
            String value = new JSONObject(data).toString();
            Intrinsics.checkNotNullExpressionValue(value, "JSONObject(map).toString()");
            byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Encodes the UTF-8 bytes of the JSON; flag 2 is Base64.NO_WRAP, so the result is a
            // single line with no line breaks.
            return Base64.encodeToString(bytes, 2);
        }
    }

    // Builds the same map as DeviceInfoBase64Provider and returns the JSON text itself, without
    // encoding.
    public static final class DeviceInfoJsonProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final DeviceInfoJsonProvider INSTANCE = new DeviceInfoJsonProvider();

        public DeviceInfoJsonProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            String abi;
            if (Build.VERSION.SDK_INT >= 21) {
                abi = ArraysKt.joinToString(Build.SUPPORTED_ABIS, ",", "", "", -1, "...", null);
            } else {
                ArrayList<String> abis = new ArrayList<>();
                String cpuAbi = Build.CPU_ABI;
                if (!TextUtils.isEmpty(cpuAbi)) {
                    abis.add(cpuAbi);
                }
                String cpuAbi2 = Build.CPU_ABI2;
                if (!TextUtils.isEmpty(cpuAbi2)) {
                    abis.add(cpuAbi2);
                }
                abi = CollectionsKt.joinToString(abis, ",", "", "", -1, "...", null);
            }
            Map<String, String> data = MapsKt.mapOf(
                    new kotlin.Pair("brand", Build.MANUFACTURER),
                    new kotlin.Pair("model", Build.MODEL),
                    new kotlin.Pair("type", "phone"),
                    new kotlin.Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels)),
                    new kotlin.Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels)),
                    new kotlin.Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation)),
                    new kotlin.Pair("osName", "tv"), new kotlin.Pair("osVersion", Build.VERSION.RELEASE),
                    new kotlin.Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT)),
                    new kotlin.Pair("abi", abi),
                    new kotlin.Pair("androidId", DeviceIds.getAndroidId()),
                    new kotlin.Pair("uuid", DeviceIds.getUuid()),
                    new kotlin.Pair("gaid", (String) DeviceIds.gaid.getValue())
            );
            String value = new JSONObject(data).toString();
            Intrinsics.checkNotNullExpressionValue(value, "JSONObject(map).toString()");
            return value;
        }
    }

    // Owns the persisted fields. The properties array names them in the order deviceId, uuid,
    // registerAt, deviceCreatedAt, and callers use indexes 0, 1 and 3 for the values they read and
    // write.
    public static final class DeviceStore implements com.dralafen.MmkvProvider {
        public static final kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[]{
                Reflection.property1(new PropertyReference1Impl(DeviceStore.class, "deviceId", "getDeviceId()Ljava/lang/String;", 0)),
                Reflection.property1(new PropertyReference1Impl(DeviceStore.class, "uuid", "getUuid()Ljava/lang/String;", 0)),
                Reflection.property1(new PropertyReference1Impl(DeviceStore.class, "registerAt", "getRegisterAt()J", 0)),
                Reflection.property1(new PropertyReference1Impl(DeviceStore.class, "deviceCreatedAt", "getDeviceCreatedAt()J", 0))
        };
        @NotNull
        public static final DeviceStore INSTANCE = new DeviceStore();
        @NotNull
        public static final MmkvDefaultDelegate deviceIdStore = MmkvDelegates.defaultStringDelegate(null, 1);
        @NotNull
        public static final MmkvValueDelegate deviceCreatedAtStore = new MmkvValueDelegate<>(MmkvDecodeLong.INSTANCE, MmkvEncodeLong.INSTANCE, 0L);
        /**
         * Opens the MMKV instance with id "device" on the first getMmkv call and reuses it
         * afterwards.
         */
        @NotNull
        public static final Lazy mmkv = LazyKt.lazy(MmkvProvider.INSTANCE);
        @NotNull
        public static final MmkvDefaultDelegate uuidStore = MmkvDelegates.defaultStringDelegate(null, 1);

        @Override
        @NotNull
        public MMKV getMmkv() {
            Object value = mmkv.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-mmkv>(...)");
            return (MMKV) value;
        }

        /**
         * Persists a creation time in milliseconds under deviceCreatedAt; getDeviceId calls this
         * whenever it stores a new id.
         */
        public final void setDeviceCreatedAt(long createdAt) {
            deviceCreatedAtStore.setValue(this, properties[3], createdAt);
        }

        public static final class MmkvProvider extends Lambda<MMKV> implements kotlin.jvm.functions.Function0<MMKV> {
            public static final MmkvProvider INSTANCE = new MmkvProvider();

            public MmkvProvider() {
                super(0);
            }

            @Override
            public final MMKV invoke() {
                return MMKV.mmkvWithID("device");
            }
        }
    }

    // Supplies the gaid field of both info reports; its invoke returns a constant empty string, so
    // that field is always empty.
    public static final class GaidProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public static final GaidProvider INSTANCE = new GaidProvider();

        public GaidProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            return "";
        }
    }
}
