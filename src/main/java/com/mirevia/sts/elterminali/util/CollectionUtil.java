package com.mirevia.sts.elterminali.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks; a null collection counts as empty.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        // The null check comes first, so isEmpty is never called on null.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
