/*
 * Static forwarders that return a SortedMultiset's own elementSet result under two declared types.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Set;
import java.util.SortedSet;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class SortedMultiset$_CC<E> {
    public static /* synthetic */ Set $default$elementSet(SortedMultiset sortedMultiset) {
        return sortedMultiset.elementSet();
    }

    /**
     * Makes the same call as the Set variant; the SortedSet return type holds because the
     * receiver's elementSet result is a SortedSet.
     */
    public static /* synthetic */ SortedSet $default$elementSet_2(SortedMultiset sortedMultiset) {
        return sortedMultiset.elementSet();
    }
}
