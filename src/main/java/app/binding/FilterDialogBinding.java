/*
 * Wraps the filter layout's views in one object: a coordinator root, two bottom-sheet spinners, a
 * search field and its layout, toggle and close buttons, apply and clear buttons, a checkbox, and
 * a nested CardButtonsBinding for the card buttons. inflate builds the view tree and passes it to
 * bind. bind finds each child in a fixed order, stops at the first missing one and throws with its
 * resource name. The root comes straight from the argument by a cast instead of a lookup, and it
 * is stored twice, as rootView and as topLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nestoleh.bottomsheetspinner.BottomSheetSpinner;

import ua.in.checkbox.R;
import app.ui.binding2.CardButtonsBinding;

/**
 * Unlike the other holders here, it owns a second binding object for an included layout, so
 * callers reach those buttons through viewCardButtons rather than directly.
 */
public final class FilterDialogBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final LinearLayout mainView;

    public final BottomSheetSpinner lstCategory;

    public final FrameLayout panelView;

    public final ImageButton togglePanel;

    public final BottomSheetSpinner lstSort;

    public final FrameLayout sortView;

    /**
     * A binding rather than a View: bind wraps the child found under view_card_buttons with
     * CardButtonsBinding.bind, so its own fields are reached through this one.
     */
    public final CardButtonsBinding viewCardButtons;

    public final LinearLayout searchPanel;

    public final EditText search;

    public final TextInputLayout searchLayout;

    public final ImageButton viewClose;

    /**
     * Same object as rootView, since bind passes the cast root for both constructor arguments.
     */
    public final CoordinatorLayout topLayout;

    public final MaterialButton btnApply;

    public final NestedScrollView viewScroll;

    public final MaterialButton btnClear;

    public final AppCompatCheckBox complete;

    public final TextView showView;

    /**
     * Private; only bind calls it, after each argument has been checked.
     */
    private FilterDialogBinding(CoordinatorLayout rootView, LinearLayout mainView,
            BottomSheetSpinner lstCategory, FrameLayout panelView,
            ImageButton togglePanel, BottomSheetSpinner lstSort,
            FrameLayout sortView, CardButtonsBinding viewCardButtons,
            LinearLayout searchPanel, EditText search,
            TextInputLayout searchLayout, ImageButton viewClose,
            CoordinatorLayout topLayout, MaterialButton btnApply,
            NestedScrollView viewScroll, MaterialButton btnClear,
            AppCompatCheckBox complete, TextView showView) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.lstCategory = lstCategory;
        this.panelView = panelView;
        this.togglePanel = togglePanel;
        this.lstSort = lstSort;
        this.sortView = sortView;
        this.viewCardButtons = viewCardButtons;
        this.searchPanel = searchPanel;
        this.search = search;
        this.searchLayout = searchLayout;
        this.viewClose = viewClose;
        this.topLayout = topLayout;
        this.btnApply = btnApply;
        this.viewScroll = viewScroll;
        this.btnClear = btnClear;
        this.complete = complete;
        this.showView = showView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: nothing is attached, and the root is inflated without
     * parent-generated layout params.
     */
    public static FilterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent by hand when attachToParent
     * is true, so parent must then be non-null.
     */
    public static FilterDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FilterDialogBinding.bind(root);
    }

    /**
     * Returns a populated holder or throws; the thrown NullPointerException names only the first
     * missing view in lookup order, even when several are missing.
     */
    public static FilterDialogBinding bind(View rootView) {
        int id;
        // A break from any check leaves id set to the failed lookup and jumps past the return to
        // the throw.
        missingId: {
            id = R.id.main_view;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.lst_category;
            BottomSheetSpinner lstCategory = ViewBindings.findChildViewById(rootView, id);
            if (lstCategory == null) {
                break missingId;
            }

            id = R.id.panel_view;
            FrameLayout panelView = ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }

            id = R.id.toggle_panel;
            ImageButton togglePanel = ViewBindings.findChildViewById(rootView, id);
            if (togglePanel == null) {
                break missingId;
            }

            id = R.id.lst_sort;
            BottomSheetSpinner lstSort = ViewBindings.findChildViewById(rootView, id);
            if (lstSort == null) {
                break missingId;
            }

            id = R.id.sort_view;
            FrameLayout sortView = ViewBindings.findChildViewById(rootView, id);
            if (sortView == null) {
                break missingId;
            }

            id = R.id.view_card_buttons;
            // Typed as plain View because only the included layout's root is needed here; the
            // typed views inside it are resolved by the nested bind call.
            View viewCardButtons = ViewBindings.findChildViewById(rootView, id);
            if (viewCardButtons == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything CardButtonsBinding.bind throws
            // propagates before any later ID here is checked.
            CardButtonsBinding binding_viewCardButtons = CardButtonsBinding.bind(viewCardButtons);

            id = R.id.search_panel;
            LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_layout;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.view_close;
            ImageButton viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            // findChildViewById only searches descendants, so the root cannot be found by ID and
            // is cast instead; a root that is not a CoordinatorLayout throws ClassCastException
            // here, before btn_apply and the later IDs are checked.
            CoordinatorLayout topLayout = (CoordinatorLayout) rootView;

            id = R.id.btn_apply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.view_scroll;
            NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.complete;
            AppCompatCheckBox complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.show_view;
            TextView showView = ViewBindings.findChildViewById(rootView, id);
            if (showView == null) {
                break missingId;
            }

            // topLayout is passed twice, filling both the private rootView returned by getRoot and
            // the public topLayout field.
            return new FilterDialogBinding(topLayout, mainView, lstCategory, panelView, togglePanel, lstSort, sortView, binding_viewCardButtons, searchPanel, search, searchLayout, viewClose, topLayout, btnApply, viewScroll, btnClear, complete, showView);
        }
        // Reached only through a break; for example, if the layout lacks btn_clear, every earlier
        // lookup succeeds, id is R.id.btn_clear, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
