package com.google.common.graph;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(apiLevel = -2, kind = 10, versionHash = "d32aaf311ba2dae28ca42edbf28ce33222ef2f0605e64f4d9038b6852950d5fa")
public final class Network$_CC<N, E> {
    /**
     * Forwards obj to predecessors as given, and this method itself does no checking.
     */
    public static /* synthetic */ Iterable $default$predecessors(Network network, Object obj) {
        return network.predecessors(obj);
    }

    public static /* synthetic */ Iterable $default$successors(Network network, Object obj) {
        return network.successors(obj);
    }
}
