/*
 * Binds the terminal_multi_payment_process_activity layout: a FrameLayout root holding a
 * CoordinatorLayout with an app bar, a fragment container, a start icon and three text views. The
 * one-argument inflate delegates to inflateInternal, which builds the layout, optionally attaches
 * it and calls bind. bind looks up seven children in a fixed order and throws NullPointerException
 * naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import ua.in.checkbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Data binding class for terminal_multi_payment_process_activity.xml
 */
public final class TerminalPrideTorProcessActivityBinding implements ViewBinding {
  private final FrameLayout root;

  public final AppBarLayout appBarLayout;

  public final FragmentContainerView fragmentsContainer;

  public final ImageView imageStartIcon;

  public final CoordinatorLayout rootWrapper;

  public final TextView step;

  public final TextView textSubtitle;

  public final TextView textTitle;

  private TerminalPrideTorProcessActivityBinding(@NonNull FrameLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentsContainer,
      @NonNull ImageView imageStartIcon, @NonNull CoordinatorLayout rootWrapper,
      @NonNull TextView step, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fragmentsContainer = fragmentsContainer;
    this.imageStartIcon = imageStartIcon;
    this.rootWrapper = rootWrapper;
    this.step = step;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TerminalPrideTorProcessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflated root gets no layout parameters from a
    // parent and is not attached anywhere.
    return inflateInternal(inflater, null, false);
  }

  @NonNull
  public static TerminalPrideTorProcessActivityBinding inflateInternal(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false. A requested attach is done by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.terminal_multi_payment_process_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalPrideTorProcessActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after the labelled block can name the id
    // that failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragments_container;
      FragmentContainerView fragmentsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.image_start_icon;
      ImageView imageStartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStartIcon == null) {
        break missingId;
      }

      // rootWrapper is a child found by id, not the root; the root itself is the FrameLayout cast
      // in the return.
      id = R.id.rootWrapper;
      CoordinatorLayout rootWrapper = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootWrapper == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type throws ClassCastException
      // even though every lookup succeeded.
      return new TerminalPrideTorProcessActivityBinding((FrameLayout) rootView, appBarLayout,
          fragmentsContainer, imageStartIcon, rootWrapper, step, textSubtitle, textTitle);
    }
    // Example: if step is absent, id equals R.id.step when the block is left, and getResourceName
    // turns it into that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
