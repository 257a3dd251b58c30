/*
 * Null-tolerant list helpers: size and emptiness checks that treat null as empty, string joining,
 * adding without duplicates, duplicate removal, neighbour lookup and reversal. getPrevious and
 * getNext turn the list into an array and delegate to ArrayUtils with wrap-around turned on.
 */
package com.galtadex.huanghk.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListUtils {
    /**
     * Default separator, also used when join receives a null separator.
     */
    public static final String SEPARATOR = ",";

    public static <V> int getSize(List<V> list) {
        return list == null ? 0 : list.size();
    }

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.size() == 0;
    }

    public static String join(List<String> values) {
        return join(values, SEPARATOR);
    }

    public static String join(List<String> values, char separator) {
        return join(values, new String(new char[]{separator}));
    }

    /**
     * A null or empty list gives ""; otherwise separators go only between elements, so [a,b,c]
     * gives "a,b,c", and a null element appears as "null".
     */
    public static String join(List<String> values, String separator) {
        if (isEmpty(values)) {
            return "";
        } else {
            if (separator == null) {
                separator = SEPARATOR;
            }

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < values.size(); ++i) {
                builder.append(values.get(i));
                if (i != values.size() - 1) {
                    builder.append(separator);
                }
            }

            return builder.toString();
        }
    }

    public static <V> boolean addIfAbsent(List<V> list, V value) {
        // Returns false for a null list or for a value already present, otherwise the result of
        // add.
        return list != null && !list.contains(value) ? list.add(value) : false;
    }

    /**
     * Returns how many elements were added. Duplicates inside values are added once, because contains
     * checks against the growing list. For list=[a] and values=[a,b,b] the result is 1.
     */
    public static <V> int addAllIfAbsent(List<V> list, List<V> values) {
        if (list != null && !isEmpty(values)) {
            int currentSize = list.size();
            Iterator<V> iterator = values.iterator();

            while (iterator.hasNext()) {
                V next = iterator.next();
                if (!list.contains(next)) {
                    list.add(next);
                }
            }

            return list.size() - currentSize;
        } else {
            return 0;
        }
    }

    public static <V> int removeDuplicates(List<V> list) {
        if (isEmpty(list)) {
            return 0;
        } else {
            int originSize = list.size();
            int length = list.size();

            // Keeps the first occurrence of each value and removes later ones; --nextIndex
            // revisits the slot that a removal filled. For [a,b,a,a], the list becomes [a,b] and 2
            // is returned. The element at dstIndex must be non-null, since equals is called on it.
            for (int dstIndex = 0; dstIndex < length; ++dstIndex) {
                for (int nextIndex = dstIndex + 1; nextIndex < length; ++nextIndex) {
                    if (list.get(dstIndex).equals(list.get(nextIndex))) {
                        list.remove(nextIndex);
                        length = list.size();
                        --nextIndex;
                    }
                }
            }

            return originSize - list.size();
        }
    }

    public static <V> boolean addNonNull(List<V> list, V value) {
        // A null list or a null value adds nothing and returns false.
        return list != null && value != null ? list.add(value) : false;
    }

    @SuppressWarnings("unchecked")
    public static <V> V getPrevious(List<V> list, V value) {
        // Wraps around, so for [a,b,c], a gives c; a value not in the list, or a null list, gives
        // null.
        return list == null ? null : (V) ArrayUtils.findPrevious(list.toArray(), value, true);
    }

    @SuppressWarnings("unchecked")
    public static <V> V getNext(List<V> list, V value) {
        // Wraps around, so for [a,b,c], c gives a.
        return list == null ? null : (V) ArrayUtils.findNext(list.toArray(), value, true);
    }

    public static <V> List<V> reverse(List<V> list) {
        // A non-empty list yields a new reversed list and leaves the input unchanged; a null or
        // empty input is returned as the same reference.
        if (!isEmpty(list)) {
            List<V> temp = new ArrayList<>(list.size());

            for (int i = list.size() - 1; i >= 0; i--) {
                temp.add(list.get(i));
            }

            list = temp;
        }

        return list;
    }
}
