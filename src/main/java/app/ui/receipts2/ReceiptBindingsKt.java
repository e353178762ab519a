/*
 * Writes one receipt line into the shared ReceiptBinding views. clearReceiptView resets them for
 * reuse. bindReceiptItem and bindLanvaDex follow the same order: header and footer, the name (with
 * a tax icon when excise applies), code and barcode, then the barcode icon, which copies the
 * barcode text's visibility and so must come after it. Next come the count and unit price line,
 * the discounted total, and the discount panel, which shows only when the list is non-empty. The
 * two differ in that bindReceiptItem converts Discounts to DiscountItems and always hides the
 * excise panel, while bindLanvaDex passes discounts through and fills the excise panel.
 */
package app.ui.receipts2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.android.ViewUtilsKt;
import app.formatting.AmountFormatter;
import app.ui.binding.ReceiptBinding;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.domain.models.receipt.ReceiptItem;
import com.fennerex.application.domain.models.receipt.discount.Discount;
import com.fennerex.application.domain.models.receipt.discount.DiscountItem;
import com.fennerex.application.domain.models.receipt.discount.DiscountKt;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.fennerex.application.ui.widgets.ReceiptDiscounts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ua.in.checkbox.R;

/**
 * Fills a ReceiptBinding from a ReceiptItem or a LanvaDex, or blanks it. The values 0 and 8
 * below are View.VISIBLE and View.GONE.
 */
public abstract class ReceiptBindingsKt {
  /**
   * Resets texts to null or empty, the amount and original amount to 0, and both lists to null,
   * and hides the discounts and excises panels, so a reused binding keeps nothing from its last
   * item.
   */
  public static final void clearReceiptView(ReceiptBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    TextView textView = binding.headerText;
    Intrinsics.checkNotNullExpressionValue(textView, "header");
    ViewUtilsKt.setTextOrHide(textView, (CharSequence)null);
    textView = binding.footerText;
    Intrinsics.checkNotNullExpressionValue(textView, "footer");
    ViewUtilsKt.setTextOrHide(textView, "");
    binding.nameText.setText("");
    textView = binding.codeText;
    Intrinsics.checkNotNullExpressionValue(textView, "code");
    ViewUtilsKt.setTextOrHide(textView, (CharSequence)null);
    textView = binding.barcodeText;
    Intrinsics.checkNotNullExpressionValue(textView, "barcode");
    ViewUtilsKt.setTextOrHide(textView, (CharSequence)null);
    binding.countText.setText("");
    AmountTextView totalPrice = binding.totalPriceText;
    Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
    totalPrice.showCoins(0L, null, 2);
    binding.discounts.setOriginalAmount(0L);
    binding.discounts.setDiscounts((List)null);
    View view = binding.discounts;
    Intrinsics.checkNotNullExpressionValue(view, "discounts");
    view.setVisibility(8);
    binding.excises.setExciseBarcodes((List)null);
    view = binding.excises;
    Intrinsics.checkNotNullExpressionValue(view, "excises");
    view.setVisibility(8);
  }

  /**
   * Takes every field from the item's good except count, sums and discounts, which come from the
   * item itself.
   */
  public static final void bindReceiptItem(ReceiptBinding binding, ReceiptItem receiptItem) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    Intrinsics.checkNotNullParameter(receiptItem, "receiptItem");
    Context context = binding.getRoot().getContext();
    TextView textView = binding.headerText;
    Intrinsics.checkNotNullExpressionValue(textView, "header");
    ViewUtilsKt.setTextOrHide(textView, receiptItem.getGood().getHeader());
    textView = binding.footerText;
    Intrinsics.checkNotNullExpressionValue(textView, "footer");
    ViewUtilsKt.setTextOrHide(textView, receiptItem.getGood().getFooter());
    // Items that can carry excise get the ic_tax drawable as an image span beside the name; the
    // rest get plain text.
    if (receiptItem.getCanHaveExcise()) {
      TextView nameText = binding.nameText;
      Intrinsics.checkNotNullExpressionValue(nameText, "name");
      ViewUtilsKt.setTextWithImageSpan(nameText, receiptItem.getGood().getName(), R.drawable.ic_tax);
    } else {
      binding.nameText.setText(receiptItem.getGood().getName());
    }

    textView = binding.codeText;
    Intrinsics.checkNotNullExpressionValue(textView, "code");
    ViewUtilsKt.setTextOrHide(textView, receiptItem.getGood().getCode());
    textView = binding.barcodeText;
    Intrinsics.checkNotNullExpressionValue(textView, "barcode");
    ViewUtilsKt.setTextOrHide(textView, receiptItem.getGood().getBarcode());
    View barcodeIcon = binding.barcodeIcon;
    Intrinsics.checkNotNullExpressionValue(barcodeIcon, "barcodeIcon");
    TextView barcodeText = binding.barcodeText;
    Intrinsics.checkNotNullExpressionValue(barcodeText, "barcode");
    // Reads the visibility that setTextOrHide just gave barcodeText, so moving this above the
    // barcode line would mirror the previous item's state.
    barcodeIcon.setVisibility(barcodeText.getVisibility() == 0 ? 0 : 8);
    TextView countText = binding.countText;
    // Unit price: with a totalSum it is totalSum divided by count, rounded HALF_EVEN at scale 0
    // because BigDecimal.valueOf(long) has scale 0 (1001 over 2 gives 500, 1003 over 2 gives 502);
    // without one it is the good's price. A zero count with a totalSum throws ArithmeticException.
    String countLabel = context.getString(R.string.receipt_item_count_template, new Object[]{receiptItem.getCount().toString(), receiptItem.getTotalSum() != null ? AmountFormatter.formatCoinsDecimal(BigDecimal.valueOf(receiptItem.getTotalSum().longValue()).divide(receiptItem.getCount().toBigDecimal(), RoundingMode.HALF_EVEN)) : AmountFormatter.format(receiptItem.getGood().getPrice())});
    countText.setText((CharSequence)countLabel);
    AmountTextView totalPrice = binding.totalPriceText;
    Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
    // The large amount is the total after discount, while the discounts widget gets the amount
    // before discount as its base.
    totalPrice.showCoins(receiptItem.getAmountWithDiscount(), null, 2);
    binding.discounts.setOriginalAmount(receiptItem.getAmount());
    ReceiptDiscounts discountsView = binding.discounts;
    List<Discount> discountItemList = receiptItem.getDiscounts();
    ArrayList<DiscountItem> discountItems;
    // A null list stays null; otherwise each Discount is mapped through toDiscountItem into a list
    // presized to the source size (collectionSizeOrDefault uses 10 only for non-Collection
    // iterables).
    if (discountItemList != null) {
      Iterable<Discount> iterable = discountItemList;
      discountItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Discount discount : iterable) {
        discountItems.add(DiscountKt.toDiscountItem(discount));
      }
    } else {
      discountItems = null;
    }

    discountsView.setDiscounts(discountItems);
    View view = binding.discounts;
    Intrinsics.checkNotNullExpressionValue(view, "discounts");
    Collection<Discount> discounts = receiptItem.getDiscounts();
    // An empty list is still handed to setDiscounts, but the panel is hidden for both null and
    // empty.
    view.setVisibility(discounts == null || discounts.isEmpty() ? 8 : 0);
    view = binding.excises;
    Intrinsics.checkNotNullExpressionValue(view, "excises");
    // Item rows never show excise barcodes; only bindLanvaDex fills that panel.
    view.setVisibility(8);
  }

  /**
   * Mirrors bindReceiptItem but reads names and prices from the product, passes discounts
   * unconverted and shows excise barcodes.
   */
  public static final void bindLanvaDex(ReceiptBinding binding, LanvaDex lanvaDex) {
    Intrinsics.checkNotNullParameter(binding, "<this>");
    Intrinsics.checkNotNullParameter(lanvaDex, "lanvaDex");
    Context context = binding.getRoot().getContext();
    TextView textView = binding.headerText;
    Intrinsics.checkNotNullExpressionValue(textView, "header");
    ViewUtilsKt.setTextOrHide(textView, lanvaDex.getHeader());
    textView = binding.footerText;
    Intrinsics.checkNotNullExpressionValue(textView, "footer");
    ViewUtilsKt.setTextOrHide(textView, lanvaDex.getFooter());
    if (lanvaDex.getProduct().isExciseAvailable()) {
      TextView nameText = binding.nameText;
      Intrinsics.checkNotNullExpressionValue(nameText, "name");
      ViewUtilsKt.setTextWithImageSpan(nameText, lanvaDex.getProduct().getName(), R.drawable.ic_tax);
    } else {
      binding.nameText.setText(lanvaDex.getProduct().getName());
    }

    textView = binding.codeText;
    Intrinsics.checkNotNullExpressionValue(textView, "code");
    ViewUtilsKt.setTextOrHide(textView, lanvaDex.getProduct().getCode());
    textView = binding.barcodeText;
    Intrinsics.checkNotNullExpressionValue(textView, "barcode");
    ViewUtilsKt.setTextOrHide(textView, lanvaDex.getProduct().getBarcode());
    View barcodeIcon = binding.barcodeIcon;
    Intrinsics.checkNotNullExpressionValue(barcodeIcon, "barcodeIcon");
    TextView barcodeText = binding.barcodeText;
    Intrinsics.checkNotNullExpressionValue(barcodeText, "barcode");
    barcodeIcon.setVisibility(barcodeText.getVisibility() == 0 ? 0 : 8);
    TextView countText = binding.countText;
    // Same unit-price rule as bindReceiptItem: totalSum over count at scale 0, HALF_EVEN, else the
    // product's price.
    String countLabel = context.getString(R.string.receipt_item_count_template, new Object[]{lanvaDex.getCount().toString(), lanvaDex.getTotalSum() != null ? AmountFormatter.formatCoinsDecimal(BigDecimal.valueOf(lanvaDex.getTotalSum().longValue()).divide(lanvaDex.getCount().toBigDecimal(), RoundingMode.HALF_EVEN)) : AmountFormatter.format(lanvaDex.getProduct().getPrice())});
    countText.setText((CharSequence)countLabel);
    AmountTextView totalPrice = binding.totalPriceText;
    Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
    totalPrice.showCoins(lanvaDex.getAmountWithDiscount(), null, 2);
    binding.discounts.setOriginalAmount(lanvaDex.getAmount());
    binding.discounts.setDiscounts(lanvaDex.getDiscounts());
    View view = binding.discounts;
    Intrinsics.checkNotNullExpressionValue(view, "discounts");
    // empty is 1 for a null or empty list and 0 otherwise; empty ^ 1 flips it, so two discounts
    // give empty 0, visible true, visibility 0.
    Collection values = (Collection)lanvaDex.getDiscounts();
    int empty;
    if (values != null && !values.isEmpty()) {
      empty = 0;
    } else {
      empty = 1;
    }

    boolean visible = (empty ^ 1) != 0;
    int visibility;
    if (visible) {
      visibility = 0;
    } else {
      visibility = 8;
    }

    view.setVisibility(visibility);
    // The barcodes are set before the visibility check, and the panel is shown only when the list
    // has at least one entry.
    binding.excises.setExciseBarcodes(lanvaDex.getExciseBarcodes());
    view = binding.excises;
    Intrinsics.checkNotNullExpressionValue(view, "excises");
    // Reuses values, empty, visible and visibility from the discount step, so each is rewritten
    // before it is read.
    values = (Collection)lanvaDex.getExciseBarcodes();
    if (values != null && !values.isEmpty()) {
      empty = 0;
    } else {
      empty = 1;
    }

    visible = (empty ^ 1) != 0;
    if (visible) {
      visibility = 0;
    } else {
      visibility = 8;
    }

    view.setVisibility(visibility);
  }
}
