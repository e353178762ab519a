/*
 * Concatenates lists in argument order into one read-only list and treats null entries as empty.
 * It returns null instead of an empty list when nothing was collected: ([1], null, [2,3]) gives
 * [1,2,3], while (null, []) gives null.
 */
package app.common.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {
    }

    public final <T> List<T> mergeLists(List<? extends T>... lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        List mergedList = CollectionsKt.createListBuilder();
        for (List list : lists) {
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            mergedList.addAll(list);
        }
        List result = CollectionsKt.build(mergedList);
        boolean shouldReturnNull = result.isEmpty();
        if (shouldReturnNull) {
            result = null;
        }
        return result;
    }
}
