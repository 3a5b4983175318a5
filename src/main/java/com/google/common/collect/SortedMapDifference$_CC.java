/*
 * Static forwarders that take a SortedMapDifference explicitly and return the four entry maps its
 * own methods give: differing, in common, only on the left and only on the right.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;

/**
 * Each method is a single call on its argument, so the maps returned are exactly the receiver's,
 * typed as Map.
 */
@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class SortedMapDifference$_CC<K, V> {
    public static /* synthetic */ Map $default$entriesDiffering(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesDiffering();
    }

    public static /* synthetic */ Map $default$entriesInCommon(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesInCommon();
    }

    public static /* synthetic */ Map $default$entriesOnlyOnLeft(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnLeft();
    }

    public static /* synthetic */ Map $default$entriesOnlyOnRight(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnRight();
    }
}
