/*
 * Null-safe equality and comparison, plus conversion between primitive long and int arrays and
 * their boxed forms, which ArrayUtils uses to run its generic searches on primitive arrays.
 */
package com.galtadex.huanghk.utils;

public class BoxingUtils {
    public static boolean equalsSafe(Object a, Object b) {
        // Identical references, including two nulls, are equal; otherwise a non-null a decides
        // through equals.
        return a == b ? true : (a == null ? b == null : a.equals(b));
    }

    public static Long[] boxLongs(long[] input) {
        Long[] output = new Long[input.length];

        for (int i = 0; i < input.length; ++i) {
            output[i] = Long.valueOf(input[i]);
        }

        return output;
    }

    public static long[] unboxLongs(Long[] input) {
        long[] output = new long[input.length];

        for (int i = 0; i < input.length; ++i) {
            // A null element throws NullPointerException.
            output[i] = input[i].longValue();
        }

        return output;
    }

    public static Integer[] boxInts(int[] input) {
        Integer[] output = new Integer[input.length];

        for (int i = 0; i < input.length; ++i) {
            output[i] = Integer.valueOf(input[i]);
        }

        return output;
    }

    public static int[] unboxInts(Integer[] input) {
        int[] output = new int[input.length];

        for (int i = 0; i < input.length; ++i) {
            output[i] = input[i].intValue();
        }

        return output;
    }

    public static <V> int compareNullSafe(V a, V b) {
        // Null sorts before any value and two nulls are equal; a non-null a must be Comparable,
        // otherwise a ClassCastException is thrown.
        return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : ((Comparable) a).compareTo(b));
    }
}
