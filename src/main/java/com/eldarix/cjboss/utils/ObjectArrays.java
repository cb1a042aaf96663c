/*
 * Null-safe equality, and boxing of primitive long and int arrays into wrapper arrays of the same
 * length and order.
 */
package com.eldarix.cjboss.utils;

/** Array helpers for ArrayNeighbors. */
public class ObjectArrays {

    /** Null-safe equals. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static Long[] box(long[] array) {
        // A null array gives null rather than an empty array; an empty array gives an empty boxed
        // array.
        if (array == null) {
            return null;
        }
        Long[] boxed = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }

    public static Integer[] box(int[] array) {
        if (array == null) {
            return null;
        }
        Integer[] boxed = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }
}
