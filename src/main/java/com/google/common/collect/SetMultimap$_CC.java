/*
 * Static forwarders that take a SetMultimap as the first argument and pass entries, get, removeAll
 * and replaceValues straight to it, returning each result as a plain Collection.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

import javax.annotation.CheckForNull;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class SetMultimap$_CC<K, V> {
    public static /* synthetic */ Collection $default$entries(SetMultimap setMultimap) {
        return setMultimap.entries();
    }

    public static /* synthetic */ Collection $default$get(SetMultimap setMultimap, @ParametricNullness Object obj) {
        return setMultimap.get(obj);
    }

    /**
     * The annotation allows a null key, which is forwarded as is; whether it matches anything is
     * up to the receiver.
     */
    public static /* synthetic */ Collection $default$removeAll(SetMultimap setMultimap, @CheckForNull Object obj) {
        return setMultimap.removeAll(obj);
    }

    public static /* synthetic */ Collection $default$replaceValues(SetMultimap setMultimap, @ParametricNullness Object obj, Iterable iterable) {
        return setMultimap.replaceValues(obj, iterable);
    }
}
