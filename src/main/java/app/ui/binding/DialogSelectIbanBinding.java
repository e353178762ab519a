/*
 * Binds the dialog_select_iban layout, whose root is a LinearLayout, to a list view and an icon.
 * inflate builds the layout and calls bind, which looks up both children and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ua.in.checkbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Data binding class for dialog_select_iban.xml
 */
public final class DialogSelectIbanBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView recyclerIbans;

  public final ImageView regexIcon;

  private DialogSelectIbanBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerIbans, @NonNull ImageView regexIcon) {
    this.root = root;
    this.recyclerIbans = recyclerIbans;
    this.regexIcon = regexIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it.
    // Attaching is then done by addView, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIbanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_ibans;
      RecyclerView recyclerIbans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerIbans == null) {
        break missingId;
      }

      // The field regexIcon is looked up under the id regex. The id, not the field name, decides
      // which view is found.
      id = R.id.regex;
      ImageView regexIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (regexIcon == null) {
        break missingId;
      }

      return new DialogSelectIbanBinding((LinearLayout) rootView, recyclerIbans, regexIcon);
    }
    // id still holds whichever lookup failed, recycler_ibans or regex, so the message names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
