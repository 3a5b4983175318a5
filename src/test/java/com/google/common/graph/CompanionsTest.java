/*
 * Checks that Guava's static $default$ helpers for collection and graph interfaces, when given an
 * object, return what that object's own method returns. It covers a bimap, a sorted set multimap,
 * a directed graph, a value graph and a network, each with one or two entries.
 */
package com.google.common.graph;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.BiMap$_CC;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SetMultimap$_CC;
import com.google.common.collect.SortedSetMultimap$_CC;
import com.google.common.collect.TreeMultimap;

import org.junit.Test;

public class CompanionsTest {
    @Test
    public void companionsForwardToTheReceiversOwnMethod() {
        HashBiMap<String, Integer> bi = HashBiMap.create();
        bi.put("a", 1);
        // The bimap holds only a to 1, so its values are {1}.
        assertEquals(ImmutableSet.of(1), BiMap$_CC.$default$values(bi));
        TreeMultimap<String, Integer> multi = TreeMultimap.create();
        multi.put("k", 2);
        multi.put("k", 1);
        // The values were put in the order 2 then 1, but set equality ignores order, so {1, 2}
        // matches.
        assertEquals(ImmutableSet.of(1, 2), SetMultimap$_CC.$default$get(multi, "k"));
        // This returns the removed values and empties the key, so the size checked next is 0.
        assertEquals(ImmutableSet.of(1, 2), SortedSetMultimap$_CC.$default$removeAll_2(multi, "k"));
        assertEquals(0, multi.size());

        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("a", "b");
        // With the single edge a to b, b has the predecessor a and a has the successor b.
        assertEquals(ImmutableSet.of("a"), Graph$_CC.$default$predecessors(graph, "b"));
        assertEquals(ImmutableSet.of("b"), BaseGraph$_CC.$default$successors(graph, "a"));
        MutableValueGraph<String, Integer> valued = ValueGraphBuilder.directed().build();
        valued.putEdgeValue("a", "b", 5);
        assertEquals(ImmutableSet.of("b"), ValueGraph$_CC.$default$successors(valued, "a"));
        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        network.addEdge("a", "b", "ab");
        assertEquals(ImmutableSet.of("a"), Network$_CC.$default$predecessors(network, "b"));
    }
}
