/*
 * Keeps the editable list of receipt positions, normally one row per product key, and calls an
 * optional onDataChanged callback after each add, update, remove or full replacement. Adding a
 * position whose key is already present merges it into the existing row. Updating a row to a count
 * of zero or less removes it. Removing a row detaches every row whose parentProductId names the
 * removed product. Lookups scan the list linearly and take the first row with a matching key.
 */
package app.ui.receipts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ListUtils;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.ItemLanvaDexBinding;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.domain.models.product.Product;
import com.fennerex.common.datatypes.ProductCount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
public final class ReceiptAdapter extends ItemListAdapter<LanvaDex, RecyclerView.ViewHolder> {
    private final Function0 onDataChanged;

    // Kotlin default-arguments constructor: bit 1 clears the listener, bit 2 the callback
    public ReceiptAdapter(ItemClickListener clickListener, Function0 onDataChanged, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : clickListener, (mask & 2) != 0 ? null : onDataChanged);
    }

    public ReceiptAdapter(ItemClickListener clickListener, Function0 onDataChanged) {
        super(null, clickListener);
        this.onDataChanged = onDataChanged;
    }

    @Override
    public ClickableLanvaDexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemLanvaDexBinding itemLanvaDexBindingInflate = ItemLanvaDexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLanvaDexBindingInflate, "inflate(...)");
        // Holders receive the adapter's click listener, which may be null.
        return new ClickableLanvaDexViewHolder(itemLanvaDexBindingInflate, getClickListener());
    }

    @Override
    public void replaceItems(List positions) {
        super.replaceItems(positions);
        Function0 function0 = this.onDataChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public void onBindViewHolder(ClickableLanvaDexViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the holder unbound.
        LanvaDex lanvaDex = (LanvaDex) getItemOrNull(position);
        if (lanvaDex != null) {
            holder.bind(lanvaDex);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic form; the cast holds because onCreateViewHolder only
        // creates ClickableLanvaDexViewHolder instances.
        onBindViewHolder((ClickableLanvaDexViewHolder) holder, position);
    }

    public final void addPosition(LanvaDex item) {
        Intrinsics.checkNotNullParameter(item, "item");
        addOrMergePosition(item);
        // This fires even when addOrMergePosition changed nothing, for example when a new position
        // has a zero count.
        Function0 function0 = this.onDataChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    private final void addOrMergePosition(LanvaDex position) {
        // Matching uses the product key pair, so two positions for the same product merge instead
        // of becoming two rows.
        Integer numIndexOfProductKey = indexOfProductKey(position.getProduct().getKey());
        if (numIndexOfProductKey == null) {
            // A position with a new key is appended only if its count is above zero; zero or
            // negative counts are dropped without notice.
            if (position.getCount().compareTo(ProductCount.FACTORY.getZero()) > 0) {
                getList().add(position);
                notifyItemInserted(getList().size() - 1);
                return;
            }
            return;
        }
        // The row is read again by index; a null result means there is nothing to merge into.
        LanvaDex lanvaDex = (LanvaDex) getItemOrNull(numIndexOfProductKey.intValue());
        if (lanvaDex == null) {
            return;
        }
        // The incoming product replaces the stored one, the counts are added and the excise
        // barcodes are merged. For example, an existing row with count 2 plus an incoming count of
        // 3 leaves one row with count 5 at the same index.
        lanvaDex.setProduct(position.getProduct());
        lanvaDex.setCount(lanvaDex.getCount().add(position.getCount()));
        lanvaDex.setExciseBarcodes(ListUtils.INSTANCE.mergeLists(lanvaDex.getExciseBarcodes(), position.getExciseBarcodes()));
        notifyItemChanged(numIndexOfProductKey.intValue());
    }

    public final void removePosition(int index) {
        Product product;
        String productId;
        LanvaDex lanvaDex = (LanvaDex) getItemOrNull(index);
        // A row with no item, product or product id stays in place, and no callback fires.
        if (lanvaDex == null || (product = lanvaDex.getProduct()) == null || (productId = product.getId()) == null) {
            return;
        }
        // The row is removed and notifyItemRemoved is called before clearChildrenOf runs, so
        // clearChildrenOf scans the shortened list and its indices match that list.
        getList().remove(index);
        notifyItemRemoved(index);
        // Child rows stay in the list; only their link to the removed product is cleared.
        clearChildrenOf(productId);
        Function0 function0 = this.onDataChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * The row is looked up by productKey, which may differ from lanvaDex's own key, so a row can
     * take on a new product and keep its place. Example: with list [A(key k1, count 2)],
     * updatePosition(A' with count 0, k1) removes row 0; with count 4 it replaces row 0 and
     * notifies a change; with an unknown key it falls through to addPosition.
     */
    public final void updatePosition(LanvaDex lanvaDex, Pair productKey) {
        Intrinsics.checkNotNullParameter(lanvaDex, "lanvaDex");
        Intrinsics.checkNotNullParameter(productKey, "productKey");
        Integer numIndexOfProductKey = indexOfProductKey(productKey);
        if (numIndexOfProductKey != null) {
            // Counts at or below zero remove the row; removePosition fires onDataChanged itself,
            // which is why the method returns early here.
            if (lanvaDex.getCount().compareTo(ProductCount.FACTORY.getZero()) <= 0) {
                removePosition(numIndexOfProductKey.intValue());
                return;
            }
            getList().set(numIndexOfProductKey.intValue(), lanvaDex);
            notifyItemChanged(numIndexOfProductKey.intValue());
            Function0 function0 = this.onDataChanged;
            if (function0 != null) {
                function0.invoke();
                return;
            }
            return;
        }
        // addPosition merges or appends the position and fires onDataChanged itself.
        addPosition(lanvaDex);
    }

    /**
     * The form Kotlin callers use without a key: the position's own product key, as
     * updatePosition$default does.
     */
    public final void updatePosition(LanvaDex lanvaDex) {
        updatePosition(lanvaDex, lanvaDex.getProduct().getKey());
    }

    // Kotlin default-arguments overload: bit 2 takes the key from the position's product
    public static void updatePosition$default(ReceiptAdapter receiptAdapter, LanvaDex lanvaDex, Pair pair, int mask, Object obj) {
        if ((mask & 2) != 0) {
            pair = lanvaDex.getProduct().getKey();
        }
        receiptAdapter.updatePosition(lanvaDex, pair);
    }

    /**
     * Pairs each row with its index, keeps the rows whose parentProductId equals productId, then
     * sets that field to null on each. For example, rows [X, Y(parent p), Z(parent p)] with
     * productId p give indices 1 and 2, and both are cleared. The list is not reordered or
     * shortened, and no notify call is made.
     */
    private final void clearChildrenOf(String productId) {
        Iterable list = getList();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            // Kotlin's guard for indexed iteration: an index that has wrapped to a negative value
            // throws instead of being paired with the wrong row.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LanvaDex lanvaDex = (LanvaDex) item;
            arrayList.add(TuplesKt.to(Integer.valueOf(index), lanvaDex));
            index = nextIndex;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (Intrinsics.areEqual(((LanvaDex) ((Pair) obj).getSecond()).getParentProductId(), productId)) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(((Number) ((Pair) it.next()).getFirst()).intValue());
        }
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            int childIndex = ((Number) it2.next()).intValue();
            LanvaDex lanvaDex2 = (LanvaDex) getList().get(childIndex);
            lanvaDex2.setParentProductId(null);
        }
    }

    /**
     * Returns the index of the first row whose product key equals productKey, or null when none
     * matches or the list is empty; for example, keys [k1, k2] searched for k2 give 1.
     */
    private final Integer indexOfProductKey(Pair productKey) {
        Iterable list = getList();
        int index = 0;
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                if (Intrinsics.areEqual(((LanvaDex) it.next()).getProduct().getKey(), productKey)) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        return index >= 0 ? Integer.valueOf(index) : null;
    }

    /**
     * Sums getAmountWithDiscount over every row into a long; an empty list gives 0.
     */
    public final long getTotalAmount() {
        Iterator it = getList().iterator();
        long amountWithDiscount = 0;
        while (it.hasNext()) {
            amountWithDiscount += ((LanvaDex) it.next()).getAmountWithDiscount();
        }
        return amountWithDiscount;
    }
}
