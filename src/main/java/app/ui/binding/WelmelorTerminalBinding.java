/*
 * Binds the layout_welmelor_terminal layout and keeps its one required child, the text view with
 * id terminal, as terminalText. bind throws NullPointerException naming that id when it is absent.
 * inflate inflates against the parent without attaching, adds the root only on request, and then
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ua.in.checkbox.R;

/**
 * Binds R.layout.layout_welmelor_terminal: a ConstraintLayout root, exposed again as
 * constraintRoot, and the text view with id terminal.
 */
public final class WelmelorTerminalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView terminalText;

  /**
   * Private: only bind calls it, passing the same root object for rootView and constraintRoot.
   */
  private WelmelorTerminalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView terminalText) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.terminalText = terminalText;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelmelorTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welmelor_terminal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelmelorTerminalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before the id check runs. id is still unset here, but the only break comes after it is
      // assigned.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.terminal;
      // The field is terminalText while the id is terminal; search the layout by the id.
      TextView terminalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (terminalText == null) {
        break missingId;
      }

      return new WelmelorTerminalBinding((ConstraintLayout) rootView, constraintRoot,
          terminalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
