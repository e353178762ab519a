/*
 * Holds typed references to the views of the dialog_product_sort layout, rooted in a LinearLayout.
 * The layout has six chips, three chip groups, four text views, an icon and an apply button.
 * inflate builds the layout and passes it to bind, which finds all fifteen child views by id in a
 * fixed order. If any one is missing, bind throws a NullPointerException naming the first id it
 * could not find. No state is kept beyond the final fields, which are set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ua.in.checkbox.R;

public final class ProductSortDialogBinding implements ViewBinding {
  /**
   * Not public; the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final Chip chipCodeAsc;

  @NonNull
  public final Chip chipCodeDesc;

  @NonNull
  public final Chip chipNameAsc;

  @NonNull
  public final Chip chipNameDesc;

  @NonNull
  public final Chip chipPositionAsc;

  @NonNull
  public final Chip chipPositionDesc;

  @NonNull
  public final ChipGroup codeSortGroup;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final ChipGroup nameSortGroup;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ChipGroup positionSortGroup;

  @NonNull
  public final TextView positionTitle;

  /**
   * Bound from the id regex; the field name does not match the id.
   */
  @NonNull
  public final ImageView regexIcon;

  /**
   * Bound from the id title, a separate view from codeTitle, nameTitle and positionTitle.
   */
  @NonNull
  public final TextView title;

  private ProductSortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull Chip chipCodeAsc, @NonNull Chip chipCodeDesc,
      @NonNull Chip chipNameAsc, @NonNull Chip chipNameDesc, @NonNull Chip chipPositionAsc,
      @NonNull Chip chipPositionDesc, @NonNull ChipGroup codeSortGroup, @NonNull TextView codeTitle,
      @NonNull ChipGroup nameSortGroup, @NonNull TextView nameTitle,
      @NonNull ChipGroup positionSortGroup, @NonNull TextView positionTitle,
      @NonNull ImageView regexIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chipCodeAsc = chipCodeAsc;
    this.chipCodeDesc = chipCodeDesc;
    this.chipNameAsc = chipNameAsc;
    this.chipNameDesc = chipNameDesc;
    this.chipPositionAsc = chipPositionAsc;
    this.chipPositionDesc = chipPositionDesc;
    this.codeSortGroup = codeSortGroup;
    this.codeTitle = codeTitle;
    this.nameSortGroup = nameSortGroup;
    this.nameTitle = nameTitle;
    this.positionSortGroup = positionSortGroup;
    this.positionTitle = positionTitle;
    this.regexIcon = regexIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.dialog_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSortDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress; a null result at any step breaks out of this labeled block,
    // and only a full run of all fifteen lookups reaches the return.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.chip_code_asc;
      Chip chipCodeAsc = ViewBindings.findChildViewById(rootView, id);
      if (chipCodeAsc == null) {
        break missingId;
      }

      id = R.id.chip_code_desc;
      Chip chipCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (chipCodeDesc == null) {
        break missingId;
      }

      id = R.id.chip_name_asc;
      Chip chipNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (chipNameAsc == null) {
        break missingId;
      }

      id = R.id.chip_name_desc;
      Chip chipNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (chipNameDesc == null) {
        break missingId;
      }

      id = R.id.chip_position_asc;
      Chip chipPositionAsc = ViewBindings.findChildViewById(rootView, id);
      if (chipPositionAsc == null) {
        break missingId;
      }

      id = R.id.chip_position_desc;
      Chip chipPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (chipPositionDesc == null) {
        break missingId;
      }

      // The group ids drop the Group suffix: code_sort, name_sort and position_sort fill
      // codeSortGroup, nameSortGroup and positionSortGroup.
      id = R.id.code_sort;
      ChipGroup codeSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeSortGroup == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.name_sort;
      ChipGroup nameSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameSortGroup == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.position_sort;
      ChipGroup positionSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionSortGroup == null) {
        break missingId;
      }

      id = R.id.position_title;
      TextView positionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.regex;
      ImageView regexIcon = ViewBindings.findChildViewById(rootView, id);
      if (regexIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type gives ClassCastException rather
      // than the missing-view error.
      return new ProductSortDialogBinding((LinearLayout) rootView, applyButton, chipCodeAsc,
          chipCodeDesc, chipNameAsc, chipNameDesc, chipPositionAsc, chipPositionDesc, codeSortGroup,
          codeTitle, nameSortGroup, nameTitle, positionSortGroup, positionTitle, regexIcon, title);
    }
    // For example, if only chip_name_desc is absent, the message ends in id/chip_name_desc, and
    // none of the views after it are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
