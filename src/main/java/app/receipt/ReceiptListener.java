/*
 * A callback interface that receives a receipt's timestamp as a long and its items as an untyped
 * List.
 */
package app.receipt;

import java.util.List;

public interface ReceiptListener {

    public abstract void setTimestamp(long timestamp);

    public abstract void setItems(List items);
}
