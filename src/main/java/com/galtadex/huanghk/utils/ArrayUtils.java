package com.galtadex.huanghk.utils;

/**
 * 【数组相关 工具类】
 */
public class ArrayUtils {
    public static <V> boolean isEmpty(V[] source) {
        return source == null || source.length == 0;
    }

    /**
     * Returns the element before the first match of target. ifFound comes back for an empty or
     * null array, for no match, or for a first-position match when loop is false. For [a,b,c] with
     * loop: a gives c, c gives b.
     */
    public static <V> V findPrevious(V[] source, V target, V ifFound, boolean loop) {
        if (isEmpty(source)) {
            return ifFound;
        }

        int index = -1;
        for (int i = 0; i < source.length; i++) {
            // equalsSafe lets a null target match a null element.
            if (BoxingUtils.equalsSafe(target, source[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return ifFound;
        }

        if (index == 0) {
            return loop ? source[source.length - 1] : ifFound;
        }

        return source[index - 1];
    }

    public static <V> V findNext(V[] s, V v, V d, boolean c) {
        if (isEmpty(s)) {
            return d;
        } else {
            int i1 = -1;

            for (int i2 = 0; i2 < s.length; ++i2) {
                if (BoxingUtils.equalsSafe(v, s[i2])) {
                    i1 = i2;
                    break;
                }
            }

            // Mirror of findPrevious. For [1,2,3]: 2 gives 3, and 3 gives 1 when c is true, else
            // d.
            return i1 == -1 ? d : (i1 == s.length - 1 ? (c ? s[0] : d) : s[i1 + 1]);
        }
    }

    /**
     * Uses null as the fallback value.
     */
    public static <V> V findPrevious(V[] s, V v, boolean c) {
        return findPrevious(s, v, (V) null, c);
    }

    public static <V> V findNext(V[] s, V v, boolean c) {
        return findNext(s, v, (V) null, c);
    }

    /**
     * Primitive overloads throw IllegalArgumentException on an empty array instead of returning d.
     * The array is boxed before the search.
     */
    public static long findPrevious(long[] s, long v, long d, boolean c) {
        if (s.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findPrevious(BoxingUtils.boxLongs(s), v, d, c).longValue();
        }
    }

    public static long findNext(long[] s, long v, long d, boolean c) {
        if (s.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findNext(BoxingUtils.boxLongs(s), v, d, c).longValue();
        }
    }

    public static int findPrevious(int[] s, int v, int d, boolean c) {
        if (s.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findPrevious(BoxingUtils.boxInts(s), v, d, c).intValue();
        }
    }

    public static int findNext(int[] s, int v, int d, boolean c) {
        if (s.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findNext(BoxingUtils.boxInts(s), v, d, c).intValue();
        }
    }
}
