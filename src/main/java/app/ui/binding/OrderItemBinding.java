/*
 * Binds one order row from item_order: a FrameLayout root with a payment-type icon, comment and
 * payment-type containers, and seven text views for address, amount, date, number, comment, status
 * and payment-type name. bind resolves all ten children in a fixed order and either returns a
 * binding holding every one or throws. inflate builds the tree and delegates to bind, optionally
 * attaching the row to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Class for handling the binding of the order item layout.
 */
public final class OrderItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  private final FrameLayout rv;
  public final ImageView imagePaymentType;
  public final LinearLayout layoutOrderComment;
  public final LinearLayout layoutPaymentType;
  public final TextView orderAddress;
  public final TextView orderAmount;
  public final TextView orderDate;
  public final TextView orderNumber;
  public final TextView textOrderComment;
  public final TextView textOrderStatus;
  public final TextView textPaymentType;

  /**
   * Parameters are matched by position and seven share the type TextView. Swapping two arguments
   * would still compile yet show, say, the date in the order number field.
   */
  private OrderItemBinding(FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout,
      LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
    this.rv = frameLayout;
    this.imagePaymentType = imageView;
    this.layoutOrderComment = linearLayout;
    this.layoutPaymentType = linearLayout2;
    this.orderAddress = textView;
    this.orderAmount = textView2;
    this.orderDate = textView3;
    this.orderNumber = textView4;
    this.textOrderComment = textView5;
    this.textOrderStatus = textView6;
    this.textPaymentType = textView7;
  }

  /**
   * Ten lookups nest one inside another, so a row layout lacking any of them produces no partial
   * binding.
   */
  public static OrderItemBinding bind(View view) {
    int i = R.id.image_payment_type;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
    if (imageView != null) {
      i = R.id.layout_order_comment;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
      if (linearLayout != null) {
        i = R.id.layout_payment_type;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
          i = R.id.order_address;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
          if (textView != null) {
            i = R.id.order_amount;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
              i = R.id.order_date;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
              if (textView3 != null) {
                i = R.id.order_number;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView4 != null) {
                  i = R.id.text_order_comment;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                  if (textView5 != null) {
                    i = R.id.text_order_status;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView6 != null) {
                      i = R.id.text_payment_type;
                      TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                      if (textView7 != null) {
                        return new OrderItemBinding(
                            (FrameLayout) view, imageView, linearLayout, linearLayout2, textView, textView2,
                            textView3, textView4, textView5, textView6, textView7);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // i is updated just before each lookup, so it holds the ID of the lookup that failed. With
    // text_order_status missing, i equals R.id.text_order_status and the message names that
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  @Override
  public FrameLayout getRoot() {
    return this.rv;
  }

  public static OrderItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Inflating with attach false returns the row root. When z is true it is added to viewGroup
    // separately, so bind still gets that root rather than the parent.
    View inflate = layoutInflater.inflate(R.layout.item_order, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
