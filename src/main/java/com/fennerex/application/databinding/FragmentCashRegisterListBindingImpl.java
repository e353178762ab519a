/*
 * Keeps the search field and the bound state's query in step along two paths. When a new state is
 * set, executeBindings copies its query into the field, and a TextWatcher copies each edit back
 * into the state. Pending work is kept as bits in dirtyFlags: invalidateAll and setSearchQuery set
 * them under the object's lock, and executeBindings takes and clears them. The watcher is added
 * only on a full rebind, which the constructor requests.
 */
package com.fennerex.application.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cashregister.list.ui.CashRegisterListState;
import ua.in.checkbox.R;

/**
 * Data binding for fragment_cash_register_list: the search field shows the state's query and
 * writes each edit back into it, so the view model's query flow follows the typed text.
 */
public class FragmentCashRegisterListBindingImpl extends FragmentCashRegisterListBinding {
    /**
     * Maps the layout's view ids to slots in the bindings array; the private constructor reads
     * slots 1, 2 and 3 with these same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchEditText, 1);
        sViewsWithIds.put(R.id.clearSearchButton, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // Bit 0: a new state was set, bit 1: full rebind (installs the text watcher).
    private long dirtyFlags;

    private final TextWatcher queryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field is read on every edit, so after setSearchQuery the watcher writes into the
            // new state; while no state is set, edits are not stored.
            CashRegisterListState state = mSearchQuery;
            if (state != null) {
                state.getQuery().setValue(s.toString());
            }
        }
    };

    public FragmentCashRegisterListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCashRegisterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (RecyclerView) bindings[3], (EditText) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        // Sets both bits, so the first executeBindings pushes the query and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; the state reaches this binding only through setSearchQuery.
        return false;
    }

    @Override
    public void setSearchQuery(@Nullable CashRegisterListState searchQuery) {
        mSearchQuery = searchQuery;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Later changes to the query value do not trigger a
        // rebind on their own; only setSearchQuery or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a setSearchQuery that arrives during
        // binding sets a fresh bit and schedules another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x1L) != 0 && mSearchQuery != null) {
            String query = (String) mSearchQuery.getQuery().getValue();
            // setText would reset the cursor and fire the watcher again. For example, after typing
            // "ab" the query is "ab", so a rebind finds the field equal and leaves it alone.
            if (!query.equals(searchEditText.getText().toString())) {
                searchEditText.setText(query);
            }
        }
        // Only invalidateAll sets bit 1, so setSearchQuery alone never adds the watcher.
        if ((flags & 0x2L) != 0) {
            searchEditText.addTextChangedListener(queryWatcher);
        }
    }
}
