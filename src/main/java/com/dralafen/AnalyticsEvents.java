/*
 * Builds analytics events with fixed names and parameter maps, and sends each one through
 * logEvent. logEvent writes the event id to the error log and then hands the event to
 * MobclickAgent with the application context. Events that carry a user id read it from
 * UserSession.currentMe at the moment of the call.
 */
package com.dralafen;

import com.jalderen.limit.AppContext;
import com.jalderen.limit.UserSession;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEvents {

    public static final void logAdEvent(@NotNull String place) {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("tk_place", place);
        pairArr[1] = new Pair("tk_userId", UserSession.currentMe.getId());
        logEvent("vk_ad", MapsKt.mapOf(pairArr));
    }

    public static final void logEvent(String eventId, Map<String, ?> map) {
        // The final argument 6 includes the 4 bit, so LogUtil swaps the null tag for its default
        // tag.
        LogUtil.logError("men => uu" + eventId, null, null, 6);
        MobclickAgent.onEventObject(AppContext.INSTANCE.getApplication(), eventId, (Map) map);
    }

    public static final void logHttpException(@NotNull String url, @NotNull String message) {
        logEvent("vk_http_exception", MapsKt.mapOf(new Pair("tk_url", url), new Pair("tk_message", message)));
    }

    public static final void logUserLogin() {
        logEvent("vk_user_login", MapsKt.mapOf(new Pair("tk_userId", UserSession.currentMe.getId())));
    }

    public static final void logVodDetail(@NotNull String vodId) {
        // An empty vodId sends no event at all.
        if (vodId.length() == 0) {
            return;
        }
        logEvent("vk_vod_detail", MapsKt.mapOf(new Pair("tk_vodId", vodId), new Pair("tk_userId", UserSession.currentMe.getId())));
    }

    /**
     * Same arguments, same effect as logEvent.
     */
    public static final void onEvent(String eventId, Map<String, ?> map) {
        logEvent(eventId, map);
    }
}
