/*
 * List edits that leave the argument untouched and return a result list, which is the same
 * instance when nothing matches. setAt copies and then sets. removeAt and removeFirstMatch funnel
 * into removeAtIndices. replaceFirstMatch and updateAt funnel into setAt. Out-of-range indices and
 * missing matches are ignored rather than throwing.
 */
package app.common.extensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public abstract class ListExtensionsKt {

    /**
     * Copies before writing so the caller's list is never changed; an out-of-range index yields an
     * unchanged copy, e.g. setAt([a,b], 5, x) returns a new [a,b].
     */
    public static final List setAt(List list, int index, Object obj) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List copied = CollectionsKt.toMutableList((Collection) list);
        if (index >= 0 && index < copied.size()) {
            copied.set(index, obj);
        }
        return copied;
    }

    /**
     * Works in two passes: it first keeps only positions in [0, size), then copies every element
     * whose index is not among them. Duplicate and out-of-range positions are harmless: [a,b,c]
     * with positions [1,1,7,-2] gives [a,c]. Because contains runs on a list, the cost grows with
     * list size times position count.
     */
    public static final List removeAtIndices(List list, List positions) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Iterable positionItems = (Iterable) positions;
        Collection inRangePositions = new ArrayList();
        for (Object element : positionItems) {
            Number position = (Number) element;
            boolean inRange = false;
            if (position.intValue() >= 0) {
                int intValue = position.intValue();
                if (intValue < list.size()) {
                    inRange = true;
                }
            }
            if (inRange) {
                inRangePositions.add(element);
            }
        }
        final List<Integer> validIndices = (List) inRangePositions;
        Iterable items = (Iterable) list;
        Collection remaining = new ArrayList();
        int currentIndex = 0;
        for (Object item : items) {
            int nextIndex = currentIndex + 1;
            if (currentIndex < 0) {
                // The counter wraps negative only after more than Integer.MAX_VALUE elements, and
                // this turns that wrap into an exception instead of wrong indices.
                CollectionsKt.throwIndexOverflow();
            }
            int index = currentIndex;
            if (!validIndices.contains(Integer.valueOf(index))) {
                remaining.add(item);
            }
            currentIndex = nextIndex;
        }
        return (List) remaining;
    }

    public static final List removeAt(List list, int index) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return removeAtIndices(list, CollectionsKt.listOf(Integer.valueOf(index)));
    }

    /**
     * Scanning stops at the first match, so later matches stay: removing even numbers from [1,2,4]
     * gives [1,4].
     */
    public static final List removeFirstMatch(List list, Function1 predicate) {
        int index;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator it = list.iterator();
        index = 0;
        // position of the first element matching the predicate, -1 if none
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                if (((Boolean) predicate.invoke(item)).booleanValue()) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        // A copy is made only when a match exists; otherwise the very same list instance is
        // returned, so an identity comparison reveals a no-op.
        Integer foundIndex = index == -1 ? null : Integer.valueOf(index);
        if (foundIndex != null) {
            int i = foundIndex.intValue();
            List withoutResult = removeAt(list, i);
            return withoutResult;
        }
        return list;
    }

    /**
     * Uses the same scan as removeFirstMatch: obj replaces only the first match, and with no match
     * the original instance comes back uncopied.
     */
    public static final List replaceFirstMatch(List list, Object obj, Function1 predicate) {
        int index;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator it = list.iterator();
        index = 0;
        // position of the first element matching the predicate, -1 if none
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                if (((Boolean) predicate.invoke(item)).booleanValue()) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        Integer foundIndex = index == -1 ? null : Integer.valueOf(index);
        if (foundIndex != null) {
            int i = foundIndex.intValue();
            List replacedList = setAt(list, i, obj);
            return replacedList;
        }
        return list;
    }

    /**
     * The list comes back unchanged in three cases: an out-of-range index, a null element at
     * index, or block returning null. Otherwise the block result replaces the element in a copy,
     * e.g. updateAt([1,2], 1, x -> x*10) gives [1,20].
     */
    public static final List updateAt(List list, int index, Function1 block) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Object oldValue = CollectionsKt.getOrNull(list, index);
        Object oldValue2 = oldValue;
        if (oldValue2 != null) {
            Object newValue = block.invoke(oldValue2);
            if (newValue != null) {
                return setAt(list, index, newValue);
            }
        }
        return list;
    }
}
