/*
 * Binds a list item whose FrameLayout root wraps a single child with id receipt, exposed as a
 * nested ReceiptBinding. inflate inflates item_receipt_item unattached and optionally adds it to
 * parent, and bind builds the nested binding from that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ItemReceiptItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ReceiptBinding receipt;

    private ItemReceiptItemBinding(FrameLayout rootView, ReceiptBinding receipt) {
        this.rootView = rootView;
        this.receipt = receipt;
    }

    public static ItemReceiptItemBinding bind(View view) {
        // Only one child is required, so its id is used directly rather than tracked in a
        // variable. A null result throws with the receipt resource name; otherwise the child is
        // handed to ReceiptBinding.bind.
        final View childView = ViewBindings.findChildViewById(view, R.id.receipt);
        if (childView == null) {
            String resourceName = view.getResources().getResourceName(R.id.receipt);
            throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
        } else {
            return new ItemReceiptItemBinding((FrameLayout) view, ReceiptBinding.bind(childView));
        }
    }

    public static ItemReceiptItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
