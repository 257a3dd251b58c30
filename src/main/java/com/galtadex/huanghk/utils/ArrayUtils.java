package com.galtadex.huanghk.utils;

/**
 * 【数组相关 工具类】
 */
public class ArrayUtils {
    public static <V> boolean isEmpty(V[] source) {
        return source == null || source.length == 0;
    }

    /**
     * Returns the element before the first match of target. ifNotFound comes back for an empty or
     * null array, for no match, or for a first-position match when loop is false. For [a,b,c] with
     * loop: a gives c, c gives b.
     */
    public static <V> V findPrevious(V[] source, V target, V ifNotFound, boolean loop) {
        if (isEmpty(source)) {
            return ifNotFound;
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
            return ifNotFound;
        }

        if (index == 0) {
            return loop ? source[source.length - 1] : ifNotFound;
        }

        return source[index - 1];
    }

    public static <V> V findNext(V[] source, V target, V ifNotFound, boolean loop) {
        if (isEmpty(source)) {
            return ifNotFound;
        } else {
            int index = -1;

            for (int i = 0; i < source.length; ++i) {
                if (BoxingUtils.equalsSafe(target, source[i])) {
                    index = i;
                    break;
                }
            }

            // Mirror of findPrevious. For [1,2,3]: 2 gives 3, and 3 gives 1 when loop is true, else
            // ifNotFound.
            return index == -1 ? ifNotFound : (index == source.length - 1 ? (loop ? source[0] : ifNotFound) : source[index + 1]);
        }
    }

    /**
     * Uses null as the fallback value.
     */
    public static <V> V findPrevious(V[] source, V target, boolean loop) {
        return findPrevious(source, target, null, loop);
    }

    public static <V> V findNext(V[] source, V target, boolean loop) {
        return findNext(source, target, null, loop);
    }

    /**
     * Primitive overloads throw IllegalArgumentException on an empty array instead of returning ifNotFound.
     * The array is boxed before the search.
     */
    public static long findPrevious(long[] source, long target, long ifNotFound, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findPrevious(BoxingUtils.boxLongs(source), target, ifNotFound, loop).longValue();
        }
    }

    public static long findNext(long[] source, long target, long ifNotFound, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findNext(BoxingUtils.boxLongs(source), target, ifNotFound, loop).longValue();
        }
    }

    public static int findPrevious(int[] source, int target, int ifNotFound, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findPrevious(BoxingUtils.boxInts(source), target, ifNotFound, loop).intValue();
        }
    }

    public static int findNext(int[] source, int target, int ifNotFound, boolean loop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return findNext(BoxingUtils.boxInts(source), target, ifNotFound, loop).intValue();
        }
    }
}
