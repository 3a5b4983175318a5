package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class ValueGraph$_CC<N, V> {
    public static /* synthetic */ Iterable $default$predecessors(ValueGraph valueGraph, Object obj) {
        return valueGraph.predecessors(obj);
    }

    /**
     * The default successors and the receiver's successors stay one operation because this body
     * adds nothing beyond the call.
     */
    public static /* synthetic */ Iterable $default$successors(ValueGraph valueGraph, Object obj) {
        return valueGraph.successors(obj);
    }
}
