/*
 * Keeps the sign-in form's login and password EditTexts in two-way sync with the email and
 * password ObservableFields of a LoginObservableFields view model. setViewModel, invalidateAll and
 * the field-change callbacks record changes as bits in dirtyFlags, and requestRebind then leads to
 * executeBindings. executeBindings takes and clears the flags under the lock, re-registers the
 * observed fields, copies their values into the EditTexts and, on a full rebind, installs text
 * watchers. Those watchers run the two InverseBindingListeners, which push typed text back into
 * the same fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.login.LoginObservableFields;
import ua.in.checkbox.R;

public class FragmentSignInLoginBindingImpl extends FragmentSignInLoginBinding {
    /**
     * Maps view ids to their slot in the array built by mapBindings. Slots 0 to 2 (container,
     * loginEdit, passwordEdit) are absent here and are found through their binding tags instead,
     * which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runs on each text change of loginEdit once executeBindings has installed the watcher,
     * copying the text into the view model's email field; the text is dropped when the view model
     * or its email field is null.
     */
    private InverseBindingListener loginListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String s = TextViewBindingAdapter.getTextString(
                    FragmentSignInLoginBindingImpl.this.loginEdit);
            final LoginObservableFields viewmodel = FragmentSignInLoginBindingImpl.this.viewModel;
            int n = 0;
            int n2;
            if (viewmodel != null) {
                n2 = 1;
            } else {
                n2 = 0;
            }
            if (n2 != 0) {
                // Setting the field notifies this binding through registration 1, which marks bit
                // 1 dirty and leads to setText on loginEdit; TextViewBindingAdapter.setText leaves
                // the view as it is when the text has not changed, so the round trip stops there.
                final ObservableField<String> email = viewmodel.getEmail();
                n2 = n;
                if (email != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    email.set(s);
                    return;
                }
            }
        }
    };
    /**
     * Works the same way as loginListener, but for passwordEdit and the password field, which is
     * registration 0.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String s = TextViewBindingAdapter.getTextString(
                    FragmentSignInLoginBindingImpl.this.passwordEdit);
            final LoginObservableFields viewModel = FragmentSignInLoginBindingImpl.this.viewModel;
            int n = 0;
            int n2;
            if (viewModel != null) {
                n2 = 1;
            } else {
                n2 = 0;
            }
            int n3 = n;
            if (n2 != 0) {
                final ObservableField<String> password = viewModel.getPassword();
                n3 = n;
                if (password != null) {
                    n3 = 1;
                }
                if (n3 != 0) {
                    password.set(s);
                    return;
                }
            }
        }
    };
    // Bit 0: password field changed, bit 1: login field changed, bit 2: view model set,
    // bit 3: full rebind (installs the text watchers).
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.text_title, 3);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.text_description, 4);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.loginInputLayout, 5);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.passwordInputLayout, 6);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.loginButton, 7);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.instructionButton, 8);
        FragmentSignInLoginBindingImpl.sViewsWithIds.put(R.id.version, 9);
    }

    public FragmentSignInLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 10 views, one per array slot 0 to 9, with no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                        (ViewDataBinding.IncludedLayouts) null,
                        FragmentSignInLoginBindingImpl.sViewsWithIds));
    }

    private FragmentSignInLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        // The 2 is the number of observed local fields: slot 0 is the password ObservableField and
        // slot 1 the email ObservableField, matching the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, view, 2, (MaterialButton) array[8], (MaterialButton) array[7], (EditText) array[1],
                (TextInputLayout) array[5], (EditText) array[2], (TextInputLayout) array[6],
                (FrameLayout) array[0], (TextView) array[4], (TextView) array[3],
                (TextView) array[9]);
        // invalidateAll below overwrites this value and leaves only bit 3, so the first pass sets
        // both texts and installs the watchers.
        this.dirtyFlags = -1L;
        this.loginEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the whole ObservableField changed, which is what set reports; any other id
     * is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelLogin(final ObservableField<String> observableField, final int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(final ObservableField<String> observableField, final int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeViewModelLogin((ObservableField<String>) o, n2);
        }
        return this.onChangeViewModelPassword((ObservableField<String>) o, n2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is "viewModel", the id setViewModel reports through notifyPropertyChanged.
        if (9 == variableId) {
            setViewModel((LoginObservableFields) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final LoginObservableFields viewModel) {
        // The field is assigned before the flag is set and the rebind is requested, so
        // executeBindings sees the new view model. Bit 2 makes it re-read both fields and
        // re-register them, moving the observers off the old view model's fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginObservableFields viewModel = this.viewModel;
        String s4;
        String s2;
        // The masks pick which inputs changed: 0xD is bits 0, 2 and 3 (password, view model, full)
        // and 0xE is bits 1, 2 and 3 (login, view model, full). For example, a password-only
        // change gives flags 0x1; 0x1 & 0xD is nonzero, so the password is read and re-registered,
        // while 0x1 & 0xE is zero, so loginEdit is left untouched.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableField<String> password;
                if (viewModel != null) {
                    password = viewModel.getPassword();
                } else {
                    password = null;
                }
                // Registers this binding as a listener on the current password field under slot 0,
                // replacing any earlier registration; a null field leaves the slot unregistered.
                this.updateRegistration(0, password);
                if (password != null) {
                    s4 = password.get();
                } else {
                    s4 = null;
                }
            } else {
                s4 = null;
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableField<String> email;
                if (viewModel != null) {
                    email = viewModel.getEmail();
                } else {
                    email = null;
                }
                this.updateRegistration(1, email);
                if (email != null) {
                    s2 = (String) email.get();
                } else {
                    s2 = null;
                }
            } else {
                s2 = null;
            }
        } else {
            s2 = null;
            s4 = null;
        }
        // With a null view model, s2 stays null and the login text is set to null.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.loginEdit, s2);
        }
        // Only bit 3, set by invalidateAll, installs the watchers, so they are added on a full
        // rebind and not on every field change.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.loginEdit, null, null, null, this.loginListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordListener);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, s4);
        }
    }

    /**
     * Replaces all pending bits with bit 3 alone; bits 0 to 2 are not needed because both masks,
     * 0xD and 0xE, include bit 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including one set while a rebind is already queued.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
