package com.galtadex.huanghk.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListUtils {
    public static final String SEPARATOR = ",";

    public static <V> int getSize(List<V> l) {
        return l == null ? 0 : l.size();
    }

    public static <V> boolean isEmpty(List<V> l) {
        return l == null || l.size() == 0;
    }

    /**
     * Uses "," as the separator.
     */
    public static String join(List<String> values) {
        return join(values, ",");
    }

    public static String join(List<String> values, char separator) {
        return join(values, new String(new char[]{separator}));
    }

    /**
     * A null or empty list gives "". A null separator falls back to ",". For [a,b,c] with "," the
     * result is "a,b,c", with no separator after the last element.
     */
    public static String join(List<String> values, String separator) {
        if (isEmpty(values)) {
            return "";
        } else {
            if (separator == null) {
                separator = ",";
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

    /**
     * Returns false for a null list or a value already present.
     */
    public static <V> boolean addIfAbsent(List<V> l, V v) {
        return l != null && !l.contains(v) ? l.add(v) : false;
    }

    /**
     * Returns how many elements were added. Duplicates inside s are added once, because contains
     * checks against the growing l. For l=[a] and s=[a,b,b] the result is 1.
     */
    public static <V> int addAllIfAbsent(List<V> l, List<V> s) {
        if (l != null && !isEmpty(s)) {
            int currentSize = l.size();
            Iterator<V> iterator = s.iterator();

            while (iterator.hasNext()) {
                V next = iterator.next();
                if (!l.contains(next)) {
                    l.add(next);
                }
            }

            return l.size() - currentSize;
        } else {
            return 0;
        }
    }

    public static <V> int removeDuplicates(List<V> l) {
        if (isEmpty(l)) {
            return 0;
        } else {
            int originSize = l.size();
            int length = l.size();

            // Keeps the first occurrence of each value. After a removal, nextIndex steps back to
            // check the shifted element. Elements must be non-null because equals is called on
            // them. For [a,b,a,a] the list becomes [a,b] and 2 is returned.
            for (int dstIndex = 0; dstIndex < length; ++dstIndex) {
                for (int nextIndex = dstIndex + 1; nextIndex < length; ++nextIndex) {
                    if (l.get(dstIndex).equals(l.get(nextIndex))) {
                        l.remove(nextIndex);
                        length = l.size();
                        --nextIndex;
                    }
                }
            }

            return originSize - l.size();
        }
    }

    public static <V> boolean addNonNull(List<V> l, V v) {
        return l != null && v != null ? l.add(v) : false;
    }

    @SuppressWarnings("unchecked")
    public static <V> V getPrevious(List<V> l, V v) {
        // Wraps around the ends. A null list gives null.
        return l == null ? null : (V) ArrayUtils.findPrevious(l.toArray(), v, true);
    }

    @SuppressWarnings("unchecked")
    public static <V> V getNext(List<V> l, V v) {
        return l == null ? null : (V) ArrayUtils.findNext(l.toArray(), v, true);
    }

    /**
     * Returns a new reversed list and leaves the input unchanged. A null or empty input is
     * returned as is.
     */
    public static <V> List<V> reverse(List<V> l) {
        if (!isEmpty(l)) {
            List<V> temp = new ArrayList<>(l.size());

            for (int i = l.size() - 1; i >= 0; i--) {
                temp.add(l.get(i));
            }

            l = temp;
        }

        return l;
    }
}
