/*
 * Keeps five onboarding views visible or invisible according to five ObservableBoolean flags read
 * from an OnboardingViewState. Changes are recorded as bits in mDirtyFlags: setViewState marks
 * 0x20, invalidateAll marks 0x40, and each flag's change, routed through onFieldChange, marks one
 * of the bits 0x1 to 0x10. executeBindings takes and clears those bits under the object's lock,
 * re-reads and re-registers only the flags whose mask matches, and calls setVisibility only on the
 * views whose mask matched. setViewState and invalidateAll call requestRebind to schedule that
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennerex.application.ui.screens.onboarding.OnboardingViewState;
import com.google.android.material.tabs.TabLayout;

import ua.in.checkbox.R;

/**
 * Binding for {@link OnboardingViewState}
 */
public class FragmentOnboardingBinding extends ActivityOnboardingBinding {
  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no binding expression sit at fixed slots 6 to 9 of the bindings
    // array; mapBindings fills the other slots.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.layout_top_buttons_wrapper, 6);
    sparseIntArray.put(R.id.pager, 7);
    sparseIntArray.put(R.id.tab_layout, 8);
    sparseIntArray.put(R.id.layout_buttons_wrapper, 9);
  }

  /**
   * This is the layout root, taken from slot 0 of the bindings array.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * The bindings array is sized at 10, one slot for each index from 0 to 9 that the private
   * constructor reads.
   */
  public FragmentOnboardingBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the count of observed fields, matching the local field ids 0 to 4 that
    // onFieldChange handles.
    super(bindingComponent, root, 5
        , (TextView) bindings[1]
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[6]
        , (ViewPager2) bindings[7]
        , (TabLayout) bindings[8]
        );
    // These calls clear the tags that mapBindings read to find the views, before setRootTag ties
    // the root to this binding.
    this.titleView.setTag(null);
    this.nextButton.setTag(null);
    this.subtitleView.setTag(null);
    this.skipButton.setTag(null);
    this.doneButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts from a full rebind, so the first executeBindings evaluates every view.
    invalidateAll();

  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of each of the five masks 0x61, 0x62, 0x64, 0x68 and 0x70, so it forces every
      // flag to be re-read. Assigning rather than OR-ing drops other bits, but 0x40 alone already
      // covers every view.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero bit means some view still waits for executeBindings, which zeroes the field.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only fieldId 0 marks the dirty bit. Any other id returns false and leaves mDirtyFlags
   * unchanged; the four handlers below follow the same rule.
   */
  private boolean onFlag1Changed(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onFlag2Changed(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onFlag0Changed(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onFlag3Changed(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onFlag4Changed(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  // dispatches a change of an observed field by its local field id
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is nextVisible,
    // 1 skipVisible, 2 startVisible, 3 finishVisible and 4 indicatorVisible. Each one maps to
    // dirty bit 1 << id.
    switch (localFieldId) {
      case 0:
        return onFlag0Changed((ObservableBoolean) object, fieldId);
      case 1:
        return onFlag1Changed((ObservableBoolean) object, fieldId);
      case 2:
        return onFlag2Changed((ObservableBoolean) object, fieldId);
      case 3:
        return onFlag3Changed((ObservableBoolean) object, fieldId);
      case 4:
        return onFlag4Changed((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 9 is "viewState", the id setViewState reports through notifyPropertyChanged.
    if (9 == variableId) {
      setViewState((OnboardingViewState) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewState(@Nullable OnboardingViewState viewState) {
    // The field is set outside the lock; only the dirty bit is guarded. Bit 0x20 is part of every
    // mask, so a new state re-reads all five flags.
    this.viewState = viewState;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means a flag change that arrives while bindings
      // run sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnboardingViewState viewState = this.viewState;
    ObservableBoolean nextVisible = null;
    ObservableBoolean skipVisible = null;
    ObservableBoolean startVisible = null;
    ObservableBoolean finishVisible = null;
    int viewStateNextVisibleViewINVISIBLEViewVISIBLE = 0;
    boolean viewStateFinishVisibleFlag = false;
    int viewStateFinishVisibleViewINVISIBLEViewVISIBLE = 0;
    boolean viewStateIndicatorVisibleFlag = false;
    ObservableBoolean indicatorVisible = null;
    int viewStateSkipVisibleViewINVISIBLEViewVISIBLE = 0;
    boolean viewStateStartVisibleFlag = false;
    int viewStateStartVisibleViewINVISIBLEViewVISIBLE = 0;
    boolean viewStateSkipVisibleFlag = false;
    boolean viewStateNextVisibleFlag = false;
    int viewStateIndicatorVisibleViewINVISIBLEViewVISIBLE = 0;

    // 0x7f covers bits 0x1 to 0x40. With none of them set, no flag is read and no view changes.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x61 is 0x40 | 0x20 | 0x1: a full invalidate, a new viewState or a change of nextVisible.
      // Example: if only skipVisible fires, dirtyFlags is 0x2, so this test fails and only the
      // 0x62 block below runs.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewState != null) {
          // read viewState.nextVisible
          nextVisible = viewState.getNextVisible();
        }
        // This registers nextVisible under local id 0 so that its later changes reach
        // onFlag0Changed. The call runs even when the value is null.
        updateRegistration(0, nextVisible);


        // With a null viewState or a null flag, the boolean stays false, so the matching view gets
        // View.INVISIBLE.
        if (nextVisible != null) {
          // read viewState.nextVisible.flag
          viewStateNextVisibleFlag = nextVisible.get();
        }
        if ((dirtyFlags & 0x61L) != 0) {
          if (viewStateNextVisibleFlag) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }


        // read viewState.nextVisible.flag ? View.VISIBLE : View.INVISIBLE
        viewStateNextVisibleViewINVISIBLEViewVISIBLE = ((viewStateNextVisibleFlag) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      // This block follows the same pattern for local id 1 with mask 0x62. The blocks below use
      // ids 2, 3 and 4 with masks 0x64, 0x68 and 0x70.
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewState != null) {
          // read viewState.skipVisible
          skipVisible = viewState.getSkipVisible();
        }
        updateRegistration(1, skipVisible);


        if (skipVisible != null) {
          // read viewState.skipVisible.flag
          viewStateSkipVisibleFlag = skipVisible.get();
        }
        if ((dirtyFlags & 0x62L) != 0) {
          if (viewStateSkipVisibleFlag) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }


        // read viewState.skipVisible.flag ? View.VISIBLE : View.INVISIBLE
        viewStateSkipVisibleViewINVISIBLEViewVISIBLE = ((viewStateSkipVisibleFlag) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewState != null) {
          // read viewState.startVisible
          startVisible = viewState.getStartVisible();
        }
        updateRegistration(2, startVisible);


        if (startVisible != null) {
          // read viewState.startVisible.flag
          viewStateStartVisibleFlag = startVisible.get();
        }
        if ((dirtyFlags & 0x64L) != 0) {
          if (viewStateStartVisibleFlag) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }


        // read viewState.startVisible.flag ? View.VISIBLE : View.INVISIBLE
        viewStateStartVisibleViewINVISIBLEViewVISIBLE = ((viewStateStartVisibleFlag) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewState != null) {
          // read viewState.finishVisible
          finishVisible = viewState.getFinishVisible();
        }
        updateRegistration(3, finishVisible);


        if (finishVisible != null) {
          // read viewState.finishVisible.flag
          viewStateFinishVisibleFlag = finishVisible.get();
        }
        if ((dirtyFlags & 0x68L) != 0) {
          if (viewStateFinishVisibleFlag) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }


        // read viewState.finishVisible.flag ? View.VISIBLE : View.INVISIBLE
        viewStateFinishVisibleViewINVISIBLEViewVISIBLE = ((viewStateFinishVisibleFlag) ? (View.VISIBLE) : (View.INVISIBLE));
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewState != null) {
          // read viewState.indicatorVisible
          indicatorVisible = viewState.getIndicatorVisible();
        }
        updateRegistration(4, indicatorVisible);


        if (indicatorVisible != null) {
          // read viewState.indicatorVisible.flag
          viewStateIndicatorVisibleFlag = indicatorVisible.get();
        }
        if ((dirtyFlags & 0x70L) != 0) {
          if (viewStateIndicatorVisibleFlag) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }


        // read viewState.indicatorVisible.flag ? View.VISIBLE : View.INVISIBLE
        viewStateIndicatorVisibleViewINVISIBLEViewVISIBLE = ((viewStateIndicatorVisibleFlag) ? (View.VISIBLE) : (View.INVISIBLE));
      }
    }

    // Each view is updated under the same mask that recomputed its value. A view whose mask did
    // not match keeps its earlier visibility and never takes the local int's default of 0, which
    // equals View.VISIBLE.
    if ((dirtyFlags & 0x62L) != 0) {

      this.titleView.setVisibility(viewStateSkipVisibleViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      this.nextButton.setVisibility(viewStateStartVisibleViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.subtitleView.setVisibility(viewStateNextVisibleViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.skipButton.setVisibility(viewStateFinishVisibleViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      this.doneButton.setVisibility(viewStateIndicatorVisibleViewINVISIBLEViewVISIBLE);
    }
  }
}
