/*
 * Takes a FilteredSetMultimap as an explicit argument and returns whatever its own unfiltered
 * method gives, typed as Multimap; nothing is filtered here.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class FilteredSetMultimap$_CC<K, V> {
    public static /* synthetic */ Multimap $default$unfiltered(FilteredSetMultimap filteredSetMultimap) {
        return filteredSetMultimap.unfiltered();
    }
}
