/*
 * Base for two-way value converters: subclasses supply encode and decode for one value, and the
 * list methods apply them to each element in order, collecting into a new ArrayList. The Function
 * fields expose the same four operations as androidx Function objects bound to this instance.
 */
package app.convert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.arch.core.util.Function;
public abstract class Converter {
    public Function encodeFn = this::encode;
    /**
     * Casts its argument to List, so a non-list argument fails with ClassCastException.
     */
    public Function encodeListFn = it -> encodeList((List) it);
    public Function decodeFn = this::decode;
    public Function decodeListFn = it -> decodeList((List) it);

    public abstract Object decode(Object obj);

    public List decodeList(final List input) {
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
