/*
 * Stand-in for Dragueur's Direction (com.meetic.dragueur:dragueur, not served by Maven Central; see
 * com.meetic.shuffle.Shuffle): where a card left.
 */
package com.meetic.dragueur;

public enum Direction {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
