/*
 * Static helper taking a SortedMultisetBridge as its argument and returning that object's own
 * elementSet result as a Set, with no other work.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Set;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class SortedMultisetBridge$_CC<E> {
    public static /* synthetic */ Set $default$elementSet(SortedMultisetBridge sortedMultisetBridge) {
        return sortedMultisetBridge.elementSet();
    }
}
