/*
 * Callback that is handed the new ReceiptsFilter, annotated non-null, when the filter changes.
 */
package di.products;

import androidx.annotation.NonNull;

import com.fennerex.application.ui.screens.cabinet.products.selector.product.ReceiptsFilter;

public interface ReceiptsFilterCallback {

    void onFilterChanged(@NonNull ReceiptsFilter filter);
}
