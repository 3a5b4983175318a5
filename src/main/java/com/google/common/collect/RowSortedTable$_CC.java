/*
 * Static forwarders that take a RowSortedTable explicitly and return its own rowKeySet and rowMap
 * results, declared only as Set and Map; neither method reads or changes the table beyond that
 * single call.
 */
package com.google.common.collect;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;
import java.util.Set;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class RowSortedTable$_CC<R, C, V> {
    public static /* synthetic */ Set $default$rowKeySet(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowKeySet();
    }

    public static /* synthetic */ Map $default$rowMap(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowMap();
    }
}
