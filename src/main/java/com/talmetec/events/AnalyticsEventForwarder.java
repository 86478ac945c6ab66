/*
 * Groups static no-op callbacks. Each takes an analytics listener first, then an event time,
 * except forwardPlayerEvents, which takes a Player and an Events set instead. Every remaining
 * argument is the event's payload. No method reads any argument, keeps state or returns a value,
 * so calls may be made in any order, and any object argument may be null without error. The
 * deprecated variants behave exactly like the others.
 */
package com.talmetec.events;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/** Empty default implementations of the analytics listener callbacks. */
public final class AnalyticsEventForwarder {
    /**
     * Takes only the listener and event time, and ignores both.
     */
    public static void forwardSimpleEvent(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The VideoSize argument is never read, so passing null is harmless.
     */
    public static void forwardVideoSize(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {}

    /**
     * Deprecated, but it is still callable and does nothing, like its non-deprecated counterparts.
     */
    @Deprecated
    public static void forwardSimpleEventLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The float value is discarded; NaN or infinity have no effect.
     */
    public static void forwardFloatValue(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float value) {}

    /**
     * Any int, including negative values, is accepted and ignored.
     */
    public static void forwardIntValue(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * The exception is neither rethrown nor logged; it is simply dropped.
     */
    public static void forwardException(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    public static void forwardEventNoPayload(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Both the int and the long are ignored, so there is no range check on either.
     */
    public static void forwardIntAndLong(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, long longValue) {}

    /**
     * This is the only method that takes a Player and an Events set instead of an event time;
     * neither is inspected.
     */
    public static void forwardPlayerEvents(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {}

    /**
     * The boolean has no effect; true and false behave the same.
     */
    public static void forwardBooleanValue(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void forwardBooleanFlag(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    /**
     * The LoadEventInfo and MediaLoadData arguments are not read, so neither needs to be complete.
     */
    public static void forwardLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    public static void forwardLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * The IOException is swallowed, so a load error reported here never reaches the caller.
     */
    public static void forwardLoadError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException ioException, boolean value) {}

    /**
     * It does nothing, exactly like the load-started and load-completed variants.
     */
    public static void forwardLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * This deprecated boolean variant returns immediately, the same as the current ones.
     */
    @Deprecated
    public static void forwardBooleanFlagLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void forwardLongValue(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    /**
     * The MediaItem is marked nullable and is never touched, so null is allowed, and so is any
     * int.
     */
    public static void forwardMediaItem(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int value) {}

    public static void forwardMediaMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    /**
     * The Metadata argument is ignored, whatever entries it holds.
     */
    public static void forwardMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {}

    public static void forwardBooleanAndInt(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag, int value) {}

    /**
     * The PlaybackParameters object is not read, so its speed and pitch have no effect here.
     */
    public static void forwardPlaybackParameters(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters parameters) {}

    public static void forwardIntState(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void forwardIntCode(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * The PlaybackException is dropped without being thrown.
     */
    public static void forwardPlaybackException(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException exception) {}

    /**
     * The nullable exception may be null or set; both cases do nothing.
     */
    public static void forwardNullablePlaybackException(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable PlaybackException exception) {}

    public static void forwardBareEvent(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * This deprecated boolean-and-int variant ignores both values.
     */
    @Deprecated
    public static void forwardBooleanAndIntLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean flag, int value) {}

    /**
     * The AudioAttributes argument is accepted and discarded.
     */
    public static void forwardAudioAttributes(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes attributes) {}

    public static void forwardMediaMetadataUpdate(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    /**
     * The exception is dropped, as in every other exception-taking method here.
     */
    public static void forwardError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    @Deprecated
    public static void forwardIntValueLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * This deprecated variant takes a String and a long and uses neither.
     */
    @Deprecated
    public static void forwardStringLongLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text, long value) {}

    /**
     * The old and new PositionInfo objects are not compared or read, and the int is ignored.
     */
    public static void forwardPositionInfos(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldInfo,
            Player.PositionInfo newInfo, int value) {}

    /**
     * The String and both longs are ignored, so there is no check on their order or sign.
     */
    public static void forwardStringAndTwoLongs(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text, long first, long second) {}

    /**
     * The Object parameter can be of any type or null, because it is never cast.
     */
    public static void forwardObjectAndLong(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object object, long value) {}

    /**
     * An empty, null or long string makes no difference.
     */
    public static void forwardString(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text) {}

    public static void forwardIntMode(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * The DecoderCounters object is not read, so its counts are neither copied nor reset.
     */
    public static void forwardCounters(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    public static void forwardLongTime(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void forwardDecoderStats(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    public static void forwardLongAmount(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    /**
     * This deprecated method takes a Format and ignores it.
     */
    @Deprecated
    public static void forwardFormatLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {}

    @Deprecated
    public static void forwardBareEventLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The Format and the nullable DecoderReuseEvaluation are both unused.
     */
    public static void forwardFormatWithEvaluation(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format,
            @Nullable DecoderReuseEvaluation evaluation) {}

    @Deprecated
    public static void forwardPlainEventLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Any long, including Long.MIN_VALUE, is accepted and ignored.
     */
    public static void forwardLongOffset(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void forwardBooleanState(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void forwardIntCount(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void forwardBooleanSwitch(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    /**
     * The exception never propagates from here.
     */
    public static void forwardFailure(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    /**
     * The two ints are ignored, so their relative order does not matter.
     */
    public static void forwardIntPair(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int first, int second) {}

    /**
     * The int and both longs are discarded.
     */
    public static void forwardIntAndTwoLongs(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {}

    public static void forwardIntIndex(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * The Commands set is not queried.
     */
    public static void forwardCommands(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {}

    /**
     * The TrackSelectionParameters object is accepted and ignored.
     */
    public static void forwardTrackSelectionParameters(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime,
            TrackSelectionParameters parameters) {}

    public static void forwardIntWithTwoLongs(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, long first, long second) {}

    /**
     * The Tracks argument is not iterated, so an empty or null value is fine.
     */
    public static void forwardTracks(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {}

    /**
     * The CueGroup is ignored, so any cues it holds are never shown or stored.
     */
    public static void forwardCueGroup(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup group) {}

    public static void forwardMediaLoadData(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * The raw List may hold any element type, because it is never read.
     */
    @Deprecated
    public static void forwardListLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List list) {}

    public static void forwardFault(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    /**
     * This deprecated method ignores both the int and the DecoderCounters.
     */
    @Deprecated
    public static void forwardIndexedCountersLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, DecoderCounters counters) {}

    @Deprecated
    public static void forwardTextLongLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text, long value) {}

    @Deprecated
    public static void forwardTypedCountersLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, DecoderCounters counters) {}

    public static void forwardTextAndTwoLongs(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text, long first, long second) {}

    /**
     * This deprecated method ignores its int, String and long.
     */
    @Deprecated
    public static void forwardIntStringLongLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, String text, long longValue) {}

    public static void forwardText(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String text) {}

    /**
     * This deprecated int-and-Format variant returns immediately.
     */
    @Deprecated
    public static void forwardIntFormatLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, Format format) {}

    public static void forwardCounterValues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    /**
     * The DeviceInfo argument is accepted and discarded.
     */
    public static void forwardDeviceInfo(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo info) {}

    public static void forwardDecoderTotals(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

    /**
     * Neither the int nor the boolean is read.
     */
    public static void forwardIntAndBoolean(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value, boolean flag) {}

    /**
     * The long comes before the int in this signature, and both are ignored.
     */
    public static void forwardLongAndInt(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long longValue, int value) {}

    public static void forwardLoadData(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    @Deprecated
    public static void forwardMediaFormatLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {}

    public static void forwardPlainEvent(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The Format and the nullable evaluation are both ignored, as in forwardFormatWithEvaluation.
     */
    public static void forwardMediaFormatWithEvaluation(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format,
            @Nullable DecoderReuseEvaluation evaluation) {}

    /**
     * It takes only the listener and event time, and ignores both.
     */
    public static void forwardEmptyEvent(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * This deprecated method ignores its three ints and its float, so no value is validated.
     */
    @Deprecated
    public static void forwardThreeIntsAndFloatLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int first, int second, int third, float value) {}
}
