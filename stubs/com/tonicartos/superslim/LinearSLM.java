/*
 * Stand-in for SuperSLiM's LinearSLM (com.tonicartos:superslim, not served by Maven Central; see
 * LayoutManager): the name of the linear section layout.
 */
package com.tonicartos.superslim;

public class LinearSLM {
    public static final String ID = "linear";
}
