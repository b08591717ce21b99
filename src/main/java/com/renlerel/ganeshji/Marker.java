/*
 * Empty abstract class with no members; it cannot be instantiated and has no behaviour.
 */
package com.renlerel.ganeshji;

public abstract class Marker {
}
