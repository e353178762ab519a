/*
 * Wraps the views of the activity_order_receipt_edit layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. A caller either inflates the layout through
 * inflate or inflateWithParent, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child in a fixed order. It then either builds the
 * instance or throws with the first id it could not find. The included toolbar gets its own
 * ToolbarBinding rather than a plain view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ToolbarBinding;
import ua.in.checkbox.R;

public final class ActivityOrderReceiptEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both arguments, so the root
     * coordinator is reachable through this public field as well as through getRoot.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView fenmeTroRecyclerView;

    @NonNull
    public final LinearLayout saveButton;

    @NonNull
    public final TextView saveButtonSubtitle;

    /**
     * Holds the view found under R.id.saveButtonWrapper; the field name differs from the id, but
     * the constructor copies the saveButtonWrapper argument here.
     */
    @NonNull
    public final FrameLayout saveButtonWrapper1;

    /**
     * Binding of the included toolbar, built by ToolbarBinding.bind on the view found under
     * R.id.toolbarLayout.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ActivityOrderReceiptEditBinding(@NonNull CoordinatorLayout rootView,
                                            @NonNull RecyclerView fenmeTroRecyclerView,
                                            @NonNull CoordinatorLayout coordinatorLayout,
                                            @NonNull LinearLayout saveButton,
                                            @NonNull TextView saveButtonSubtitle,
                                            @NonNull FrameLayout saveButtonWrapper,
                                            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.fenmeTroRecyclerView = fenmeTroRecyclerView;
        this.saveButton = saveButton;
        this.saveButtonSubtitle = saveButtonSubtitle;
        this.saveButtonWrapper1 = saveButtonWrapper;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ActivityOrderReceiptEditBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup returns null, control leaves the
        // block with id still set, so the exception names exactly that view.
        int id;
        missingId:
        {
            id = R.id.fenmeTroRecyclerView;
            RecyclerView rootView1 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rootView1 != null) {
                // Needs the root to be a CoordinatorLayout; any other root type throws
                // ClassCastException here, after the recycler lookup has already succeeded.
                CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
                id = R.id.saveButton;
                LinearLayout saveButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    id = R.id.saveButtonSubtitle;
                    TextView saveButtonSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (saveButtonSubtitle != null) {
                        id = R.id.saveButtonWrapper;
                        FrameLayout saveButtonWrapper = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (saveButtonWrapper != null) {
                            id = R.id.toolbarLayout;
                            View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (toolbarLayout != null) {
                                ToolbarBinding binding = ToolbarBinding.bind(toolbarLayout);

                                return new ActivityOrderReceiptEditBinding(rootView2, rootView1, rootView2, saveButton, saveButtonSubtitle, saveButtonWrapper, binding);
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup failed, because every success path returns from inside
            // the nested checks.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityOrderReceiptEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached to
        // anything.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderReceiptEditBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflates with attachToRoot false, so parent, if given, only supplies layout params;
        // attaching, when asked, is done by hand afterwards. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_order_receipt_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
