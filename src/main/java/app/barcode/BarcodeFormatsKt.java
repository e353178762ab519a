/*
 * Turns a list of ML Kit barcode format codes into one call on BarcodeScannerOptions.Builder. That
 * call takes one required format plus a varargs tail. The public method hands off to a private
 * helper, which chooses the call shape from the list size.
 */
package app.barcode;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class BarcodeFormatsKt {
    public final static BarcodeScannerOptions.Builder setBarcodeFormats2(BarcodeScannerOptions.Builder builder, List<Integer> formats) {
        return applyBarcodeFormats(builder, formats);
    }

    /**
     * An empty list returns the builder untouched. A single code is passed alone. For [a, b, c]
     * the call becomes setBarcodeFormats(a, {b, c}): the first element is the required argument
     * and the rest go in as an int array. A null element throws when it is unboxed.
     */
    private static final BarcodeScannerOptions.Builder applyBarcodeFormats(BarcodeScannerOptions.Builder builder, List<Integer> formats) {
        if (formats.isEmpty()) {
            return builder;
        } else if (formats.size() == 1) {
            BarcodeScannerOptions.Builder updated = builder.setBarcodeFormats(
                    formats.get(0)
            );
            // Throws if setBarcodeFormats returned null, so a caller never gets a null builder
            // back from this branch.
            Intrinsics.checkNotNullExpressionValue(updated, "setBarcodeFormats(...)");
            return updated;
        } else {
            BarcodeScannerOptions.Builder updated = builder.setBarcodeFormats(
                    formats.get(0), CollectionsKt.toIntArray((Collection<Integer>) CollectionsKt.drop(formats, 1)));
            Intrinsics.checkNotNullExpressionValue(updated, "setBarcodeFormats(...)");
            return updated;
        }
    }
}
