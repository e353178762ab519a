/*
 * Gives typed access to the views of an already inflated contact-info layout; there is no inflate
 * method, so callers inflate the layout themselves and pass its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. It turns that
 * id into a resource name for the NullPointerException it throws. On success every field is
 * non-null, and rootView and root hold the same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.in.checkbox.R;

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout footerNoteLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  /**
   * Same object as rootView; this public field exposes it to callers, while getRoot returns the
   * private one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView emailsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView phoneNumberText;

  private ContactInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout footerNoteLayout, @NonNull LinearLayout phoneNumberLayout,
      @NonNull LinearLayout root, @NonNull RecyclerView emailsRecycler,
      @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView phoneNumberText) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.footerNoteLayout = footerNoteLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.root = root;
    this.emailsRecycler = emailsRecycler;
    this.titleText = titleText;
    this.noteText = noteText;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so reaching the code
    // after it always means a required view was missing and id names that view.
    missingId: {
      id = R.id.layout_email;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.layout_footer_note;
      LinearLayout footerNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteLayout == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first three views were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.recycler_emails;
      RecyclerView emailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emailsRecycler == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      return new ContactInfoBinding((LinearLayout) rootView, emailLayout, footerNoteLayout,
          phoneNumberLayout, root, emailsRecycler, titleText, noteText, phoneNumberText);
    }
    // For example, if only the recycler is absent, id still equals R.id.recycler_emails here and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
