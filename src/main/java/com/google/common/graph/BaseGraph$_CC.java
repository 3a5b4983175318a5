package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class BaseGraph$_CC<N> {
    /**
     * Forwards to the receiver's own predecessors, so both return the same result for obj.
     */
    public static /* synthetic */ Iterable $default$predecessors(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors(obj);
    }

    public static /* synthetic */ Iterable $default$successors(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors(obj);
    }
}
