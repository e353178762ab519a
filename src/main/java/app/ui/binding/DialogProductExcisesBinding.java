/*
 * Gives typed access to the views of dialog_product_excises: a RecyclerView, a text field with its
 * TextInputLayout, an image of id regex, save and scan buttons, two text views and the ScrollView
 * root. inflate creates the tree and hands it to bind. bind looks up each view in order, stops at
 * the first missing one and throws NullPointerException with its resource name. A binding returned
 * by bind therefore has all ten references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.in.checkbox.R;

/** View binding for {@code dialog_product_excises.xml}. */
public final class DialogProductExcisesBinding implements ViewBinding {
  @NonNull private final ScrollView root;

  @NonNull public final RecyclerView excisesRecyclerView;

  /**
   * numberEditText and numberInputLayout are looked up separately by their own ids. bind does not
   * check how they are nested.
   */
  @NonNull public final EditText numberEditText;

  @NonNull public final TextInputLayout numberInputLayout;

  @NonNull public final ImageView regexImage;

  /**
   * Same object as root, taken from rootView by cast.
   */
  @NonNull public final ScrollView container;

  @NonNull public final MaterialButton saveButton;

  @NonNull public final ImageButton scanButton;

  /**
   * Found under id text_description.
   */
  @NonNull public final TextView descriptionText;

  @NonNull public final TextView title;

  private DialogProductExcisesBinding(
      @NonNull ScrollView root,
      @NonNull RecyclerView excisesRecyclerView,
      @NonNull EditText numberEditText,
      @NonNull TextInputLayout numberInputLayout,
      @NonNull ImageView regexImage,
      @NonNull ScrollView container,
      @NonNull MaterialButton saveButton,
      @NonNull ImageButton scanButton,
      @NonNull TextView descriptionText,
      @NonNull TextView title) {
    this.root = root;
    this.excisesRecyclerView = excisesRecyclerView;
    this.numberEditText = numberEditText;
    this.numberInputLayout = numberInputLayout;
    this.regexImage = regexImage;
    this.container = container;
    this.saveButton = saveButton;
    this.scanButton = scanButton;
    this.descriptionText = descriptionText;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogProductExcisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout parameters. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_product_excises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductExcisesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id. If numberInputLayout is the first view missing, the
      // message names numberInputLayout even when later views are missing too.
      id = R.id.excisesRecyclerView;
      RecyclerView excisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (excisesRecyclerView == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.numberInputLayout;
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.regex;
      ImageView regexImage = ViewBindings.findChildViewById(rootView, id);
      if (regexImage == null) {
        break missingId;
      }

      // This cast sits between lookups. If every lookup above passed and rootView is not a
      // ScrollView, ClassCastException is thrown before saveButton, scanButton, text_description
      // and title are checked.
      ScrollView container = (ScrollView) rootView;

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching the constructor means all eight child lookups returned views.
      return new DialogProductExcisesBinding((ScrollView) rootView, excisesRecyclerView,
          numberEditText, numberInputLayout, regexImage, container, saveButton, scanButton,
          descriptionText, title);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
