/*
 * Holds typed references to the prepayment info layout: its root and thirteen child views. inflate
 * builds the tree from fragment_pre_payment_info and passes it to bind. bind looks up each
 * required child by id in a fixed order and hands them all to the private constructor. The first
 * absent view stops the lookup with a NullPointerException naming its id, so an instance never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;

public final class FragmentPrePaymentInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and also exposed as rootContainer; both are the same
   * object.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button buttonMakePostPayment;

  @NonNull
  public final LinearLayout layoutRemainingSum;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout prePaymentContainer;

  @NonNull
  public final LinearLayout receiptsContainer;

  @NonNull
  public final RecyclerView recyclerRelatedReceipts;

  /**
   * bind casts the lookup result to this type, so a different widget class under refreshLayout
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCreationDate;

  @NonNull
  public final TextView textNumber;

  /**
   * An AmountTextView, so the layout must use that class under text_remaining_sum and
   * text_total_sum for the casts in bind to succeed.
   */
  @NonNull
  public final AmountTextView textRemainingSum;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final AmountTextView textTotalSum;

  private FragmentPrePaymentInfoBinding(@NonNull CoordinatorLayout root,
      @NonNull Button buttonMakePostPayment, @NonNull LinearLayout layoutRemainingSum,
      @NonNull ProgressBar loader, @NonNull LinearLayout prePaymentContainer,
      @NonNull LinearLayout receiptsContainer, @NonNull RecyclerView recyclerRelatedReceipts,
      @NonNull FrameLayout refreshLayout, @NonNull CoordinatorLayout rootContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView textCreationDate,
      @NonNull TextView textNumber, @NonNull AmountTextView textRemainingSum,
      @NonNull TextView textStatus, @NonNull AmountTextView textTotalSum) {
    this.root = root;
    this.buttonMakePostPayment = buttonMakePostPayment;
    this.layoutRemainingSum = layoutRemainingSum;
    this.loader = loader;
    this.prePaymentContainer = prePaymentContainer;
    this.receiptsContainer = receiptsContainer;
    this.recyclerRelatedReceipts = recyclerRelatedReceipts;
    this.refreshLayout = refreshLayout;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.textCreationDate = textCreationDate;
    this.textNumber = textNumber;
    this.textRemainingSum = textRemainingSum;
    this.textStatus = textStatus;
    this.textTotalSum = textTotalSum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here. attachToRoot stays false so the returned view is
   * the layout root, which still gets the parent's layout params when a parent is given. The view
   * is added to the parent before bind runs, so if bind fails the view is already attached.
   */
  @NonNull
  public static FragmentPrePaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pre_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrePaymentInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and after a break it names the first missing view. For
    // example, if loader is absent the error names loader and the later views are never searched.
    int id;
    missingId: {
      id = R.id.button_make_post_payment;
      Button buttonMakePostPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakePostPayment == null) {
        break missingId;
      }

      id = R.id.layout_remaining_sum;
      LinearLayout layoutRemainingSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingSum == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pre_payment_container;
      LinearLayout prePaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentContainer == null) {
        break missingId;
      }

      id = R.id.receipts_container;
      LinearLayout receiptsContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_related_receipts;
      RecyclerView recyclerRelatedReceipts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRelatedReceipts == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only descendants of rootView. The root
      // is taken by cast instead, and a root of any other type throws ClassCastException.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_creation_date;
      TextView textCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreationDate == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_remaining_sum;
      AmountTextView textRemainingSum = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingSum == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_total_sum;
      AmountTextView textTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSum == null) {
        break missingId;
      }

      return new FragmentPrePaymentInfoBinding(
          (CoordinatorLayout) rootView,
          buttonMakePostPayment,
          layoutRemainingSum,
          loader,
          prePaymentContainer,
          receiptsContainer,
          recyclerRelatedReceipts,
          refreshLayout,
          rootContainer,
          scrollView,
          textCreationDate,
          textNumber,
          textRemainingSum,
          textStatus,
          textTotalSum);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
