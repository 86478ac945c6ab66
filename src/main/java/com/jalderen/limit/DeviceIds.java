package com.jalderen.limit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.T3.k;
import com.T3.l;
import com.V3.E;
import com.V3.j;
import com.V3.s;
import com.dralafen.MmkvDecodeLong;
import com.dralafen.MmkvDefaultDelegate;
import com.dralafen.MmkvDelegates;
import com.dralafen.MmkvEncodeLong;
import com.dralafen.MmkvOwner;
import com.dralafen.MmkvValueDelegate;
import com.h4.m;
import com.h4.o;
import com.l4.c;
import com.reflect.PropertyReferences;
import com.tencent.mmkv.MMKV;
import com.z5.n;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@SuppressLint({"HardwareIds"})
public final class DeviceIds {
    @NotNull
    public static final DeviceIds INSTANCE = null;
    @NotNull
    public static final k deviceInfoBase64 = l.b(DeviceInfoBase64Provider.INSTANCE);
    @NotNull
    public static final k deviceInfoJson = l.b(DeviceInfoJsonProvider.INSTANCE);
    @NotNull
    public static final k gaid = l.b(GaidProvider.INSTANCE);
    public static Application application;

    // Requires init() first; without an application this cannot return normally. A missing
    // ANDROID_ID setting yields an empty string, never null.
    @SuppressLint("HardwareIds")
    @NotNull
    public static final String getAndroidId() {
        Application app = application;
        if (app == null) {
            m.m("application");
            throw null;
        }
        String androidId = Settings.Secure.getString(app.getContentResolver(), "android_id");
        return androidId != null ? androidId : "";
    }

    // The stored value defaults to 0, so anything not above 0 counts as unset. The first such call
    // records the current time, and later calls return that same timestamp.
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

    // Resolution order: stored id, then ANDROID_ID, then a generated id. Once an id is stored,
    // later calls return it even if ANDROID_ID changes.
    @NotNull
    public static final String getDeviceId() {
        DeviceStore store = DeviceStore.INSTANCE;
        MmkvDefaultDelegate deviceIdStore = DeviceStore.deviceIdStore;
        com.o4.k<Object>[] propertyArr = DeviceStore.properties;
        String deviceId = (String) deviceIdStore.getValue(store, propertyArr[0]);
        if (!n.e(deviceId)) {
        } else {
            deviceId = getAndroidId();
            // ANDROID_ID is kept only if it passes both checks here, including the "0000" one;
            // otherwise a generated id takes its place.
            if (!n.e(deviceId) && !n.k(deviceId, "0000", false, 2)) {
                // The creation time is overwritten whenever a new id is stored, so it dates the
                // current id and replaces any earlier value from getDeviceCreatedAt.
                store.setDeviceCreatedAt(System.currentTimeMillis());
                deviceIdStore.setValue(store, propertyArr[0], deviceId);
            } else {
                // No usable ANDROID_ID: generate a random 21-character id
                c base = c.Default;
                m.f(base, "<this>");
                // A 62-character alphabet with 21 picks gives 62^21, about 4.4e37, possible ids.
                String deviceString = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                StringBuilder builder = new StringBuilder(21);
                for (int i = 0; i < 21; i += 1) {
                    builder.append(deviceString.charAt((int) base.Default.nextInt(deviceString.length())));
                }
                String value2 = builder.toString();
                m.e(value2, "result.toString()");
                store.setDeviceCreatedAt(System.currentTimeMillis());
                deviceIdStore.setValue(store, propertyArr[0], value2);
                deviceId = value2;
            }
        }
        return deviceId;
    }

    // Generated once and then persisted in the MMKV "device" store, so the same UUID comes back on
    // later calls and across restarts.
    @NotNull
    public static final String getUuid() {
        String uuid;
        DeviceStore store = DeviceStore.INSTANCE;
        MmkvDefaultDelegate uuidStore = DeviceStore.uuidStore;
        com.o4.k<Object>[] propertyArr = DeviceStore.properties;
        String uuidStr = (String) uuidStore.getValue(store, propertyArr[1]);
        if (!n.e(uuidStr)) {
            uuid = uuidStr;
        } else {
            uuid = UUID.randomUUID().toString();
            m.e(uuid, "randomUUID().toString()");
            uuidStore.setValue(store, propertyArr[1], uuid);
        }
        return uuid;
    }

    // application must be set before getDeviceId, which reads ANDROID_ID through it. Calling it
    // here persists the device id and its creation time at startup.
    public static final void init(@NotNull Application app) {
        m.f(app, "app");
        application = app;
        getDeviceId();
    }

    // Builds the device-info JSON and encodes it with Base64.NO_WRAP (flag 2), so the result is
    // one line with no newlines.
    public static final class DeviceInfoBase64Provider extends o<String> implements com.g4.a<String> {
        public static final DeviceInfoBase64Provider INSTANCE = new DeviceInfoBase64Provider();

        public DeviceInfoBase64Provider() {
            super(0);
        }

        @Override
        public final String invoke() {
            String abi;
            // SUPPORTED_ABIS exists from API 21; older devices fall back to CPU_ABI and CPU_ABI2.
            // Empty values are skipped so no blank entry appears, e.g. "armeabi-v7a,armeabi".
            if (Build.VERSION.SDK_INT >= 21) {
                abi = j.u(Build.SUPPORTED_ABIS, ",", null, null, 0, null, null, 62);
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
                abi = s.B(abis, ",", null, null, 0, null, null, 62);
            }
            // Building the map calls getUuid, which creates and stores a UUID if none exists yet,
            // and getAndroidId, which requires init().
            Map<String, String> data = E.f(
                    new com.T3.o("brand", Build.MANUFACTURER),
                    new com.T3.o("model", Build.MODEL),
                    new com.T3.o("type", "phone"),
                    new com.T3.o("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels)),
                    new com.T3.o("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels)),
                    new com.T3.o("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation)),
                    new com.T3.o("osName", "tv"), new com.T3.o("osVersion", Build.VERSION.RELEASE),
                    new com.T3.o("osLevel", String.valueOf(Build.VERSION.SDK_INT)),
                    new com.T3.o("abi", abi),
                    new com.T3.o("androidId", DeviceIds.getAndroidId()),
                    new com.T3.o("uuid", DeviceIds.getUuid()),
                    new com.T3.o("gaid", (String) DeviceIds.gaid.getValue())
            );
            String value = new JSONObject(data).toString();
            m.e(value, "JSONObject(map).toString()");
            byte[] bytes = value.getBytes(com.z5.b.a);
            m.e(bytes, "this as java.lang.String).getBytes(charset)");
            return Base64.encodeToString(bytes, 2);
        }
    }

    // Same fields as DeviceInfoBase64Provider but returned as plain JSON; any field change must be
    // made in both.
    public static final class DeviceInfoJsonProvider extends o<String> implements com.g4.a<String> {
        public static final DeviceInfoJsonProvider INSTANCE = new DeviceInfoJsonProvider();

        public DeviceInfoJsonProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            String abi;
            if (Build.VERSION.SDK_INT >= 21) {
                abi = j.u(Build.SUPPORTED_ABIS, ",", null, null, 0, null, null, 62);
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
                abi = s.B(abis, ",", null, null, 0, null, null, 62);
            }
            Map<String, String> data = E.f(
                    new com.T3.o("brand", Build.MANUFACTURER),
                    new com.T3.o("model", Build.MODEL),
                    new com.T3.o("type", "phone"),
                    new com.T3.o("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels)),
                    new com.T3.o("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels)),
                    new com.T3.o("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation)),
                    new com.T3.o("osName", "tv"), new com.T3.o("osVersion", Build.VERSION.RELEASE),
                    new com.T3.o("osLevel", String.valueOf(Build.VERSION.SDK_INT)),
                    new com.T3.o("abi", abi),
                    new com.T3.o("androidId", DeviceIds.getAndroidId()),
                    new com.T3.o("uuid", DeviceIds.getUuid()),
                    new com.T3.o("gaid", (String) DeviceIds.gaid.getValue())
            );
            String value = new JSONObject(data).toString();
            m.e(value, "JSONObject(map).toString()");
            return value;
        }
    }

    public static final class DeviceStore implements MmkvOwner {
        /**
         * Stores read and write by these positions: 0 deviceId, 1 uuid, 3 deviceCreatedAt.
         * Reordering points a store at another property.
         */
        public static final com.o4.k<Object>[] properties = new com.o4.k[]{
                PropertyReferences.property(DeviceStore.class, "deviceId", "getDeviceId()Ljava/lang/String;", 0),
                PropertyReferences.property(DeviceStore.class, "uuid", "getUuid()Ljava/lang/String;", 0),
                PropertyReferences.property(DeviceStore.class, "registerAt", "getRegisterAt()J", 0),
                PropertyReferences.property(DeviceStore.class, "deviceCreatedAt", "getDeviceCreatedAt()J", 0)
        };
        @NotNull
        public static final DeviceStore INSTANCE = new DeviceStore();
        @NotNull
        public static final MmkvDefaultDelegate deviceIdStore = MmkvDelegates.defaultStringDelegate(null, 1);
        @NotNull
        public static final MmkvValueDelegate deviceCreatedAtStore = new MmkvValueDelegate<>(MmkvDecodeLong.INSTANCE, MmkvEncodeLong.INSTANCE, 0L);
        @NotNull
        public static final k mmkv = l.b(MmkvProvider.INSTANCE);
        @NotNull
        public static final MmkvDefaultDelegate uuidStore = MmkvDelegates.defaultStringDelegate(null, 1);

        @Override
        @NotNull
        public MMKV getMmkv() {
            Object value = mmkv.getValue();
            m.e(value, "<get-mmkv>(...)");
            return (MMKV) value;
        }

        public final void setDeviceCreatedAt(long createdAt) {
            deviceCreatedAtStore.setValue(this, properties[3], createdAt);
        }

        public static final class MmkvProvider extends o<MMKV> implements com.g4.a<MMKV> {
            public static final MmkvProvider INSTANCE = new MmkvProvider();

            public MmkvProvider() {
                super(0);
            }

            @Override
            public final MMKV invoke() {
                // All device values share the MMKV instance with ID "device".
                return MMKV.mmkvWithID("device");
            }
        }
    }

    public static final class GaidProvider extends o<String> implements com.g4.a<String> {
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
