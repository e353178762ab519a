/*
 * Finds the four child views of the instruction layout by id and keeps them in final fields beside
 * the root LinearLayout. inflate builds the layout without attaching it, adds it to the parent
 * only when asked, and hands the view to bind. bind looks up each id in turn and fails with the
 * resource name of the first view it cannot find.
 */
package com.fennerex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * View binding for activity_instruction: a toolbar with back and close buttons above the sign-up
 * instruction text.
 */
public final class InstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final Toolbar toolbar;

  private InstructionBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull TextView step1Text, @NonNull Toolbar toolbar) {
    this.root = root;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.step1Text = step1Text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself, which bind
    // can cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, for the message below.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new InstructionBinding((LinearLayout) rootView, backButton, closeButton, step1Text,
          toolbar);
    }
    // For example, a missing close button gives a message ending in the full resource name of
    // R.id.closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
