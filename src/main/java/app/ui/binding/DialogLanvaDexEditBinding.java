/*
 * Wraps the views of the dialog_receipt_position_edit layout in one object of typed, final fields.
 * inflate builds the layout through a LayoutInflater and hands its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id's resource. The layout root must be a NestedScrollView,
 * because bind casts it without a lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.widgets.AmountTextView;

import ua.in.checkbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Data binding class for dialog_receipt_position_edit.xml
 */
public final class DialogLanvaDexEditBinding implements ViewBinding {
  /**
   * Holds the same object as scrollRoot. Both are rootView cast in bind, and getRoot() returns this one.
   */
  private final NestedScrollView root;

  /**
   * Each public field below is set once, in the constructor, from a view that bind has already
   * checked, so none of them is null once a binding exists.
   */
  public final TextView barcode;

  public final ImageView barcodeIcon;

  public final LinearLayout buttonAddDiscount;

  public final ImageView buttonDelete;

  public final LinearLayout buttonEdit;

  public final LinearLayout buttonEditExcise;

  public final LinearLayout buttonsWrapper;

  public final TextView code;

  public final LinearLayout contentWrapper;

  public final TextView count;

  public final RecyclerView discountsRecyclerView;

  public final RecyclerView excisesRecyclerView;

  public final TextView footer;

  public final TextView header;

  public final TextView message;

  public final LinearLayout messageWrapper;

  public final TextView name;

  public final ImageView regex;

  public final NestedScrollView scrollRoot;

  public final View separator;

  /**
   * subtotalPrice and textTotalSum use the AmountTextView type. bind casts the views it finds to
   * that type, so a view of another class under those ids throws ClassCastException.
   */
  public final AmountTextView subtotalPrice;

  public final AmountTextView textTotalSum;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * in views it has already checked for null.
   */
  private DialogLanvaDexEditBinding(@NonNull NestedScrollView root, @NonNull TextView barcode,
      @NonNull ImageView barcodeIcon, @NonNull LinearLayout buttonAddDiscount,
      @NonNull ImageView buttonDelete, @NonNull LinearLayout buttonEdit,
      @NonNull LinearLayout buttonEditExcise, @NonNull LinearLayout buttonsWrapper,
      @NonNull TextView code, @NonNull LinearLayout contentWrapper, @NonNull TextView count,
      @NonNull RecyclerView discountsRecyclerView, @NonNull RecyclerView excisesRecyclerView,
      @NonNull TextView footer, @NonNull TextView header, @NonNull TextView message,
      @NonNull LinearLayout messageWrapper, @NonNull TextView name, @NonNull ImageView regex,
      @NonNull NestedScrollView scrollRoot, @NonNull View separator,
      @NonNull AmountTextView subtotalPrice, @NonNull AmountTextView textTotalSum) {
    this.root = root;
    this.barcode = barcode;
    this.barcodeIcon = barcodeIcon;
    this.buttonAddDiscount = buttonAddDiscount;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonEditExcise = buttonEditExcise;
    this.buttonsWrapper = buttonsWrapper;
    this.code = code;
    this.contentWrapper = contentWrapper;
    this.count = count;
    this.discountsRecyclerView = discountsRecyclerView;
    this.excisesRecyclerView = excisesRecyclerView;
    this.footer = footer;
    this.header = header;
    this.message = message;
    this.messageWrapper = messageWrapper;
    this.name = name;
    this.regex = regex;
    this.scrollRoot = scrollRoot;
    this.separator = separator;
    this.subtotalPrice = subtotalPrice;
    this.textTotalSum = textTotalSum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attach false even when the caller asked to attach, so the parent
   * only supplies layout parameters; the root is then added by hand. A true attachToParent with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogLanvaDexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt_position_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanvaDexEditBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup fails and control breaks out
    // of the labelled block, the code after the block can name exactly that id.
    int id;
    // Each break missingId skips straight past the return to the error path. Reaching the return
    // means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.barcode;
      // findChildViewById searches the subtree of rootView for the id. The cast happens before the
      // null check, so a view of the wrong type fails with ClassCastException and never reaches
      // the missing-id message.
      TextView barcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcodeIcon;
      ImageView barcodeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeIcon == null) {
        break missingId;
      }

      id = R.id.button_add_discount;
      LinearLayout buttonAddDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDiscount == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      LinearLayout buttonEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_edit_excise;
      LinearLayout buttonEditExcise = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonEditExcise == null) {
        break missingId;
      }

      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      LinearLayout contentWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.discountsRecyclerView;
      RecyclerView discountsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (discountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.excisesRecyclerView;
      RecyclerView excisesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (excisesRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageWrapper;
      LinearLayout messageWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.regex;
      ImageView regex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (regex == null) {
        break missingId;
      }

      // This value is taken from rootView itself, with no lookup and no null check, so this entry
      // can never send control to the missing-id path. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.separator;
      // separator is kept as a plain View, so any view class under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtotalPrice;
      AmountTextView subtotalPrice = (AmountTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotalPrice == null) {
        break missingId;
      }

      id = R.id.text_total_sum;
      AmountTextView textTotalSum = (AmountTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalSum == null) {
        break missingId;
      }

      // Reaching this line means no lookup failed. rootView is cast again here to fill the root
      // parameter.
      return new DialogLanvaDexEditBinding((NestedScrollView) rootView, barcode, barcodeIcon,
          buttonAddDiscount, buttonDelete, buttonEdit, buttonEditExcise, buttonsWrapper, code,
          contentWrapper, count, discountsRecyclerView, excisesRecyclerView, footer, header,
          message, messageWrapper, name, regex, scrollRoot, separator, subtotalPrice,
          textTotalSum);
    }
    // getResourceName turns the numeric id into its resource name for the message. Example: if
    // footer is not found, id still equals R.id.footer when the block is left, so the message ends
    // with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
