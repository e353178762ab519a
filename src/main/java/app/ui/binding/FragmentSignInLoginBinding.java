/*
 * Declares the data-binding class for the sign-in login form, whose public final fields expose the
 * login and password fields with their input layouts, the login and instruction buttons, the
 * container and three text views. The protected viewModel holds the LoginObservableFields set
 * through setViewModel. Construction and rebinding live in the concrete subclass, and the inflate
 * overloads ask ViewDataBinding.inflateInternal to inflate fragment_sign_in_login and cast the
 * binding it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.login.LoginObservableFields;
import ua.in.checkbox.R;

public abstract class FragmentSignInLoginBinding extends ViewDataBinding {
    public final MaterialButton instructionButton;
    public final MaterialButton loginButton;
    public final EditText loginEdit;
    public final TextInputLayout loginInputLayout;
    public final EditText passwordEdit;
    public final TextInputLayout passwordInputLayout;
    public final FrameLayout container;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView versionText;

    /**
     * Assigned by setViewModel; the concrete binding reads its email and password fields when it
     * rebinds and writes typed text back into them.
     */
    protected LoginObservableFields viewModel;

    protected FragmentSignInLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton instructionButton, MaterialButton loginButton, EditText loginEdit,
            TextInputLayout loginInputLayout, EditText passwordEdit, TextInputLayout passwordInputLayout,
            FrameLayout container, TextView descriptionText, TextView titleText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionButton = instructionButton;
        this.loginButton = loginButton;
        this.loginEdit = loginEdit;
        this.loginInputLayout = loginInputLayout;
        this.passwordEdit = passwordEdit;
        this.passwordInputLayout = passwordInputLayout;
        this.container = container;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    public abstract void setViewModel(LoginObservableFields viewModel);

    public static FragmentSignInLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The result is unused, and the three-argument form passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentSignInLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Unlike the view-binding classes here, attachToRoot is passed through, so inflateInternal
        // itself attaches the inflated layout to root when requested.
        return (FragmentSignInLoginBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_sign_in_login, root, attachToRoot, bindingComponent);
    }
}
