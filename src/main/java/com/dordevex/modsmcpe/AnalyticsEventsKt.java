/*
 * Collects static callback entry points that each take a listener of type b plus event data, and
 * every one of them has an empty body. A call therefore returns at once, reads none of its
 * arguments and keeps no state. No call order is needed, and the methods never call one another.
 * All but onEvents take a b.a event followed by up to four payload values. onEvents alone takes an
 * an source and a b.b_2 group instead.
 */
package com.dordevex.modsmcpe;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v;

import java.io.IOException;

/**
 * Final and holding only static members, so it cannot be subclassed and its methods are called
 * through the class name.
 */
public final class AnalyticsEventsKt {
    /**
     * Takes a source and a b.b_2 group rather than a single b.a event. Because the body is empty,
     * neither is read, so passing null for any argument raises nothing here.
     */
    public static void onEvents(b listener, an source, b.b_2 events) {}

    public static void onFloatChanged(b listener, b.a event, float value) {}

    public static void onBooleanChanged(b listener, b.a event, boolean flag) {}

    public static void onTextReported(b listener, b.a event, String text) {}

    public static void onIntChanged(b listener, b.a event, int value) {}

    public static void onEvent(b listener, b.a event) {}

    public static void onInfoChanged(b listener, b.a event, j info, m data) {}

    public static void onIntUpdated(b listener, b.a event, int value) {}

    public static void onBooleanUpdated(b listener, b.a event, boolean flag) {}

    @Deprecated
    public static void onLegacyBooleanChanged(b listener, b.a event, boolean flag) {}

    @Deprecated
    public static void onLegacyTextTimed(b listener, b.a event, String text, long time) {}

    public static void onBooleanWithIntChanged(b listener, b.a event, boolean flag, int value) {}

    public static void onIntReported(b listener, b.a event, int value) {}

    @Deprecated
    public static void onLegacyIndexedStats(b listener, b.a event, int index, e stats) {}

    public static void onTextWithTimes(b listener, b.a event, String text, long timestamp, long duration) {}

    public static void onDetailsChanged(b listener, b.a event, ak details) {}

    public static void onStatsChanged(b listener, b.a event, e stats) {}

    @Deprecated
    public static void onLegacyIndexedStatsUpdated(b listener, b.a event, int index, e stats) {}

    public static void onInfoUpdated(b listener, b.a event, j info, m data) {}

    public static void onTimeChanged(b listener, b.a event, long time) {}

    public static void onItemChanged(b listener, b.a event, @Nullable ab item, int reason) {}

    public static void onTextReceived(b listener, b.a event, String text) {}

    @Deprecated
    public static void onLegacyIntChanged(b listener, b.a event, int value) {}

    public static void onDescriptionChanged(b listener, b.a event, ac description) {}

    public static void onInfoReported(b listener, b.a event, j info, m data) {}

    @Deprecated
    public static void onLegacyEvent(b listener, b.a event) {}

    @Deprecated
    public static void onLegacyTextReported(b listener, b.a event, String text, long time) {}

    public static void onStatsUpdated(b listener, b.a event, e stats) {}

    public static void onObjectWithTime(b listener, b.a event, Object target, long time) {}

    /**
     * Receiving an Exception does not throw it. The error object is discarded, so reporting one
     * through this method, or through the other error variants below, leaves no trace.
     */
    public static void onError(b listener, b.a event, Exception error) {}

    public static void onTextWithTimesUpdated(b listener, b.a event, String text, long timestamp, long duration) {}

    public static void onIntWithTime(b listener, b.a event, int value, long time) {}

    @Deprecated
    public static void onLegacyIndexedText(b listener, b.a event, int index, String text, long time) {}

    public static void onEventOccurred(b listener, b.a event) {}

    public static void onIntWithTimes(b listener, b.a event, int value, long timestamp, long duration) {}

    public static void onIntReceived(b listener, b.a event, int value) {}

    public static void onPayloadReceived(b listener, b.a event, a_2 payload) {}

    public static void onEventReported(b listener, b.a event) {}

    @Deprecated
    public static void onLegacyBooleanWithIntChanged(b listener, b.a event, boolean flag, int value) {}

    public static void onErrorReported(b listener, b.a event, Exception error) {}

    public static void onParametersChanged(b listener, b.a event, am parameters) {}

    public static void onErrorOccurred(b listener, b.a event, Exception error) {}

    public static void onDataChanged(b listener, b.a event, m data) {}

    public static void onDescriptorChanged(b listener, b.a event, v descriptor, @Nullable h evaluation) {}

    /**
     * The selections type is written fully qualified because the simple name h is already imported
     * from com.applovin.exoplayer2.c and used by onDescriptorChanged.
     */
    public static void onGroupsChanged(b listener, b.a event, ad groups, com.applovin.exoplayer2.j.h selections) {}

    /**
     * The IOException arrives as an ordinary argument and is not rethrown. The method declares no
     * throws clause, and the failure passes without logging or any other effect.
     */
    public static void onInfoFailed(b listener, b.a event, j info, m data, IOException error, boolean flag) {}

    public static void onStatsReported(b listener, b.a event, e stats) {}

    public static void onCapabilitiesChanged(b listener, b.a event, an.a capabilities) {}

    public static void onIntPairChanged(b listener, b.a event, int first, int second) {}

    public static void onBooleanToggled(b listener, b.a event, boolean flag) {}

    public static void onAttributesChanged(b listener, b.a event, o attributes) {}

    @Deprecated
    public static void onLegacyIndexedDescriptor(b listener, b.a event, int index, v descriptor) {}

    public static void onIntWithTimesUpdated(b listener, b.a event, int value, long timestamp, long duration) {}

    public static void onErrorReceived(b listener, b.a event, Exception error) {}

    @Deprecated
    public static void onLegacyDescriptorChanged(b listener, b.a event, v descriptor) {}

    /**
     * Takes two an.e values, from and to, plus an int reason; nothing is compared or stored.
     */
    public static void onTransition(b listener, b.a event, an.e from, an.e to, int reason) {}

    /**
     * Deprecated, and the only method here that takes three ints together with a float; all four
     * are ignored.
     */
    @Deprecated
    public static void onLegacyIntsWithFloat(b listener, b.a event, int primary, int secondary, int extra, float factor) {}

    public static void onTimeWithInt(b listener, b.a event, long time, int value) {}

    public static void onEventTriggered(b listener, b.a event) {}

    public static void onStatsReceived(b listener, b.a event, e stats) {}

    @Deprecated
    public static void onLegacyEventOccurred(b listener, b.a event) {}

    public static void onDescriptorUpdated(b listener, b.a event, v descriptor, @Nullable h evaluation) {}

    @Deprecated
    public static void onLegacyEventReported(b listener, b.a event) {}

    public static void onIntSet(b listener, b.a event, int value) {}

    public static void onEventSignalled(b listener, b.a event) {}

    public static void onBooleanReported(b listener, b.a event, boolean flag) {}

    /**
     * Ends the set with another deprecated method that does nothing. Removing any method here
     * would still break callers that name it at compile time, even though none has behavior.
     */
    @Deprecated
    public static void onLegacyDescriptorUpdated(b listener, b.a event, v descriptor) {}
}
