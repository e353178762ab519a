/*
 * Gives typed references to every view on the order screen: order number and status, client name
 * and phone, address, slot date, box number, comment, payment type and details, a receipt list,
 * refresh and scroll containers, and a confirm button. inflate() builds the activity_order layout
 * detached and hands it to bind(). bind() looks up each view by ID in a fixed order, binds the
 * included payment-details layout through PaymentDetailsBinding, and throws with the name of the
 * first ID not found. A binding it returns therefore holds non-null references to all of its
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

/**
 * Every field is final and set once by the private constructor, which only bind() calls, so a
 * binding cannot be built with a view left out.
 */
public final class OrderActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot(); the public root field refers to the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView boxNumberText;

  @NonNull
  public final TextView boxNumberTitle;

  @NonNull
  public final ImageView buttonCall;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView clientNameTitle;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Looked up by R.id.container, so this is a ConstraintLayout inside the root. The container
   * field of LanvaDexSelectableBinding is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout deliveryContainer;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView imagePaymentType;

  @NonNull
  public final LinearLayout layoutBoxNumber;

  /**
   * A nested binding, not a view: it wraps the included payment-details layout and exposes that
   * layout's children through PaymentDetailsBinding.
   */
  @NonNull
  public final PaymentDetailsBinding layoutPaymentDetails;

  @NonNull
  public final LinearLayout layoutPaymentType;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final TextView orderEditTitle;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final LinearLayout receiptContainer;

  @NonNull
  public final RecyclerView fenmeTroRecyclerView;

  /**
   * Found by ID like the other children, so it is a view somewhere under the root rather than the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView, exposed publicly since rootView is private. getRoot() returns it too.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView slotDateText;

  @NonNull
  public final TextView slotDateTitle;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView textPaymentType;

  /**
   * Stores references only; all presence and type checks happen in bind() before this runs.
   */
  private OrderActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressText, @NonNull TextView addressTitle,
      @NonNull TextView boxNumberText, @NonNull TextView boxNumberTitle,
      @NonNull ImageView buttonCall, @NonNull TextView clientNameText,
      @NonNull TextView clientNameTitle, @NonNull TextView commentText,
      @NonNull TextView commentTitle, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout container, @NonNull LinearLayout deliveryContainer,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView imagePaymentType,
      @NonNull LinearLayout layoutBoxNumber,
      @NonNull PaymentDetailsBinding layoutPaymentDetails,
      @NonNull LinearLayout layoutPaymentType, @NonNull TextView numberText,
      @NonNull TextView numberTitle, @NonNull TextView orderEditTitle,
      @NonNull TextView paymentText, @NonNull TextView paymentTitle, @NonNull TextView phoneText,
      @NonNull TextView phoneTitle, @NonNull LinearLayout receiptContainer,
      @NonNull RecyclerView fenmeTroRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout root,
      @NonNull NestedScrollView scrollView, @NonNull TextView slotDateText,
      @NonNull TextView slotDateTitle, @NonNull TextView textOrderStatus,
      @NonNull TextView textPaymentType) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.boxNumberText = boxNumberText;
    this.boxNumberTitle = boxNumberTitle;
    this.buttonCall = buttonCall;
    this.clientNameText = clientNameText;
    this.clientNameTitle = clientNameTitle;
    this.commentText = commentText;
    this.commentTitle = commentTitle;
    this.confirmButton = confirmButton;
    this.container = container;
    this.deliveryContainer = deliveryContainer;
    this.detailsContainer = detailsContainer;
    this.imagePaymentType = imagePaymentType;
    this.layoutBoxNumber = layoutBoxNumber;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutPaymentType = layoutPaymentType;
    this.numberText = numberText;
    this.numberTitle = numberTitle;
    this.orderEditTitle = orderEditTitle;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
    this.phoneText = phoneText;
    this.phoneTitle = phoneTitle;
    this.receiptContainer = receiptContainer;
    this.fenmeTroRecyclerView = fenmeTroRecyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.scrollView = scrollView;
    this.slotDateText = slotDateText;
    this.slotDateTitle = slotDateTitle;
    this.textOrderStatus = textOrderStatus;
    this.textPaymentType = textPaymentType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout as the public root field; the ViewBinding interface
    // requires this method.
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root rather than the parent; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so when attachToParent is true and an ID is missing, the
    // exception comes after the view has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks 32 required IDs plus the root cast. The order decides which missing ID is reported, and
   * PaymentDetailsBinding.bind runs only after the lookups before it have succeeded.
   */
  @NonNull
  public static OrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out to the shared error path below, with id still set to the ID
    // just tried.
    missingId: {
      id = R.id.address_text;
      // findChildViewById returns null only when no view under the root has the ID; a view of the
      // wrong type passes this check and fails the cast with ClassCastException instead.
      TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.box_number_text;
      TextView boxNumberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boxNumberText == null) {
        break missingId;
      }

      id = R.id.box_number_title;
      TextView boxNumberTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boxNumberTitle == null) {
        break missingId;
      }

      id = R.id.button_call;
      ImageView buttonCall = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.client_name_text;
      TextView clientNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.client_name_title;
      TextView clientNameTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clientNameTitle == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // IDs here mix snake_case and camelCase; each lookup must match the android:id in the layout
      // exactly, whatever the field is called.
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Both containers are required: bind() fails if either is absent from the layout, whatever
      // the screen later shows or hides.
      id = R.id.delivery_container;
      LinearLayout deliveryContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.image_payment_type;
      ImageView imagePaymentType = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentType == null) {
        break missingId;
      }

      id = R.id.layout_box_number;
      LinearLayout layoutBoxNumber = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxNumber == null) {
        break missingId;
      }

      id = R.id.layout_payment_details;
      // Checked for presence only. The included layout's own views are resolved by
      // PaymentDetailsBinding.bind, which runs before the remaining lookups.
      View layoutPaymentDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      PaymentDetailsBinding binding_layoutPaymentDetails = PaymentDetailsBinding.bind(layoutPaymentDetails);

      id = R.id.layout_payment_type;
      LinearLayout layoutPaymentType = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.order_edit_title;
      TextView orderEditTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderEditTitle == null) {
        break missingId;
      }

      // paymentText and textPaymentType are different views with different IDs, and both must be
      // present.
      id = R.id.payment_text;
      TextView paymentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.receipt_container;
      // All lookups search the whole hierarchy under rootView, so this code does not check how
      // containers nest; receipt_container and fenmeTroRecyclerView are found independently.
      LinearLayout receiptContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.fenmeTroRecyclerView;
      RecyclerView fenmeTroRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fenmeTroRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // root is taken from rootView between the refreshLayout and scrollView lookups; a root that
      // is not a CoordinatorLayout throws ClassCastException here, before any later ID is checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slot_date_text;
      TextView slotDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slotDateText == null) {
        break missingId;
      }

      id = R.id.slot_date_title;
      TextView slotDateTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slotDateTitle == null) {
        break missingId;
      }

      id = R.id.text_order_status;
      TextView textOrderStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatus == null) {
        break missingId;
      }

      // Last lookup; getting past it means every ID was found and the included layout was bound.
      id = R.id.text_payment_type;
      TextView textPaymentType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the included layout goes in as its
      // binding, not as the View found for it.
      return new OrderActivityBinding((CoordinatorLayout) rootView, addressText, addressTitle,
          boxNumberText, boxNumberTitle, buttonCall, clientNameText, clientNameTitle, commentText,
          commentTitle, confirmButton, container, deliveryContainer, detailsContainer,
          imagePaymentType, layoutBoxNumber, binding_layoutPaymentDetails, layoutPaymentType,
          numberText, numberTitle, orderEditTitle, paymentText, paymentTitle, phoneText, phoneTitle,
          receiptContainer, fenmeTroRecyclerView, refreshLayout, root, scrollView,
          slotDateText, slotDateTitle, textOrderStatus, textPaymentType);
    }
    // The numeric ID becomes its resource name for the message, and callers of bind() see a
    // NullPointerException, not a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
