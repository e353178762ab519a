package app.convert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l.a_2;

/**
 * Subclasses supply decode and encode. The list variants map each element, in order, into a new
 * list.
 */
public abstract class Converter {
    /**
     * These function fields call the methods on this, so a subclass's overrides are what they run.
     */
    public a_2 encodeFn = this::encode;
    /**
     * An argument that is not a List fails with ClassCastException.
     */
    public a_2 encodeListFn = it -> encodeList((List) it);
    public a_2 decodeFn = this::decode;
    public a_2 decodeListFn = it -> decodeList((List) it);

    public abstract Object decode(Object obj);

    public List decodeList(final List input) {
        // The result is sized to the input. Empty input returns a new empty list, and the input is
        // never modified.
        List result = new ArrayList(input.size());
        Iterator<?> it = input.iterator();
        while (it.hasNext()) {
            result.add(decode(it.next()));
        }
        return result;
    }

    public abstract Object encode(Object obj);

    public List encodeList(final List input) {
        List result = new ArrayList(input.size());
        Iterator<?> it = input.iterator();
        while (it.hasNext()) {
            result.add(encode(it.next()));
        }
        return result;
    }
}
