/*
 * Static forwarders that take a SortedSetMultimap explicitly and route get, removeAll and
 * replaceValues to it, each in two forms: one typed as Collection and a _2 form typed as Set.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class SortedSetMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$get(SortedSetMultimap sortedSetMultimap, @ParametricNullness Object obj) {
        return sortedSetMultimap.get(obj);
    }

    /**
     * Makes the same call as the Collection form; returning it as a Set works because the
     * receiver's get result is a Set.
     */
    public static /* synthetic */ Set $default$get_2(SortedSetMultimap sortedSetMultimap, @ParametricNullness Object obj) {
        return sortedSetMultimap.get(obj);
    }

    public static /* synthetic */ Collection $default$removeAll(SortedSetMultimap sortedSetMultimap, @CheckForNull Object obj) {
        return sortedSetMultimap.removeAll(obj);
    }

    /**
     * The annotation allows a null key, which is forwarded untouched; the receiver decides what
     * removing it means.
     */
    public static /* synthetic */ Set $default$removeAll_2(SortedSetMultimap sortedSetMultimap, @CheckForNull Object obj) {
        return sortedSetMultimap.removeAll(obj);
    }

    public static /* synthetic */ Collection $default$replaceValues(SortedSetMultimap sortedSetMultimap, @ParametricNullness Object obj, Iterable iterable) {
        return sortedSetMultimap.replaceValues(obj, iterable);
    }

    public static /* synthetic */ Set $default$replaceValues_2(SortedSetMultimap sortedSetMultimap, @ParametricNullness Object obj, Iterable iterable) {
        return sortedSetMultimap.replaceValues(obj, iterable);
    }
}
