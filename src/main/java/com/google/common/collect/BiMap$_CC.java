/*
 * Static helper taking a BiMap as its first argument and returning that map's own values result
 * unchanged; it adds no checks of its own.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class BiMap$_CC<K, V> {
    public static /* synthetic */ Collection $default$values(BiMap biMap) {
        return biMap.values();
    }
}
