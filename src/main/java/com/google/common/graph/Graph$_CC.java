package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class Graph$_CC<N> {
    public static /* synthetic */ Iterable $default$predecessors(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }

    /**
     * The default successors forwards to the receiver's successors, so both give one result.
     */
    public static /* synthetic */ Iterable $default$successors(Graph graph, Object obj) {
        return graph.successors(obj);
    }
}
