/*
 * Binds the list screen: a coordinator root with a sync button, a RecyclerView, an empty-state
 * layout and a swipe-refresh container. inflate builds the view tree and hands it to bind. bind
 * resolves the four children in order and throws with the name of the first missing ID. The root
 * is cast rather than looked up and fills both rootView and list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class ListScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton btnSync;

    public final RecyclerView listItems;

    public final LinearLayout noItems;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Same object as rootView and as the result of getRoot.
     */
    public final CoordinatorLayout list;

    private ListScreenBinding(CoordinatorLayout rootView, MaterialButton btnSync,
            RecyclerView listItems, LinearLayout noItems,
            SwipeRefreshLayout swipeRefresh, CoordinatorLayout list) {
        this.rootView = rootView;
        this.btnSync = btnSync;
        this.listItems = listItems;
        this.noItems = noItems;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and the root gets no parent-generated layout
     * params.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it by hand
     * after inflation.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListScreenBinding.bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_sync;
            MaterialButton btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }

            id = R.id.list_items;
            RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
            if (listItems == null) {
                break missingId;
            }

            id = R.id.no_items;
            LinearLayout noItems = ViewBindings.findChildViewById(rootView, id);
            if (noItems == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Cast only after all four lookups succeed, so a wrong root type gives
            // ClassCastException instead of the missing-view error.
            CoordinatorLayout list = (CoordinatorLayout) rootView;

            return new ListScreenBinding(list, btnSync, listItems, noItems, swipeRefresh, list);
        }
        // For example, if swipeRefresh is missing, the three earlier lookups pass, id is
        // R.id.swipeRefresh, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
