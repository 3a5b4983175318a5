/*
 * Static forwarders that take a ListMultimap as the first argument and route get, removeAll and
 * replaceValues to that same multimap's methods, returning each result typed as Collection.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class ListMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$get(ListMultimap listMultimap, @ParametricNullness Object obj) {
        return listMultimap.get(obj);
    }

    /**
     * The annotation allows a null key, which is passed on untouched, so null handling is left to
     * the receiver.
     */
    public static /* synthetic */ Collection $default$removeAll(ListMultimap listMultimap, @CheckForNull Object obj) {
        return listMultimap.removeAll(obj);
    }

    public static /* synthetic */ Collection $default$replaceValues(ListMultimap listMultimap, @ParametricNullness Object obj, Iterable iterable) {
        return listMultimap.replaceValues(obj, iterable);
    }
}
