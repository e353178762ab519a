/*
 * Runs the login-and-password sign-in screen: it inflates the layout binding, wires field
 * watchers, the password visibility toggle and the buttons, then collects the view model's flows
 * while started. On submit the keyboard is hidden and both fields are checked locally before
 * viewModel.signIn is called. Loading state shows or dismisses a lazily built progress dialog.
 * Invalid-credential, error and navigation events are each handled and then cleared on the view
 * model, and navigation opens the cabinet activity and finishes the host activity.
 */
package com.fennerex.application.ui.screens.auth.signin.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.common.util.ContextExtensionsKt.getAppVersion
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.ui.login.EmailValidator
import app.ui.textwatchers.ErrorClearingWatcher
import app.ui.binding.FragmentSignInLoginBinding
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.screens.instruction.InstructionActivity
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject
import ua.`in`.checkbox.R
import ui.dialog.DialogHelper

class LoginSignInFragment : BaseDaggerFragment() {
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private var binding: FragmentSignInLoginBinding by createBinding()
    private val viewModel by viewModels<LoginSignInViewModel> { viewModelsFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * bindViews runs only when a context is attached, but initListeners is called either way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            bindViews(context)
        }
        initListeners()
    }

    /**
     * Created on first use and registered with disposables; it needs an attached context when
     * loading is first emitted.
     */
    private val progressDialog by lazy {
        DialogHelper.createProgressDialogFromResources(
            requireContext(),
            R.string.common_label_wait,
            R.string.sign_in_loading_message
        ).also { disposables.addDialogs(it) }
    }

    private fun initListeners() {
        // All four collectors run in one block, each in its own order of registration inside it.
        launchWhenStarted {
            viewModel.loading.collectFlow(this) {
                if (it) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }
            // The error goes on the password field, and the event is cleared right after so the
            // view model no longer holds it.
            viewModel.invalidCredentials.collectFlow(this) {
                showInvalidCredentialsError()
                viewModel.clearInvalidCredentials()
            }
            viewModel.errorData.collectFlow(this) {
                showError(it)
                viewModel.clearErrorData()
            }
            // Navigation is cleared only after openCabinet has started the cabinet activity and
            // finished the host.
            viewModel.navigation.collectFlow(this) {
                openCabinet()
                viewModel.clearNavigation()
            }
        }
    }

    private fun bindViews(context: Context) {
        binding.setViewModel(viewModel.getCredentials())
        binding.versionText.text = getAppVersion(context)
        binding.loginEdit.addTextChangedListener(ErrorClearingWatcher(binding.loginInputLayout))
        // The watcher is kept in a field so togglePasswordVisibility can detach and reattach this
        // same instance.
        passwordTextWatcher = ErrorClearingWatcher(binding.passwordInputLayout)
        binding.passwordEdit.addTextChangedListener(passwordTextWatcher)
        binding.passwordInputLayout.setEndIconOnClickListener(::onPasswordIconClick)
        binding.loginButton.setOnClickListener(::onSubmitClick)
        binding.instructionButton.setOnClickListener { startActivity(InstructionActivity.createIntent(context)) }
    }

    private fun onPasswordIconClick(@Suppress("UNUSED_PARAMETER") view: View) {
        togglePasswordVisibility()
    }

    private var passwordTextWatcher: TextWatcher? = null

    private fun togglePasswordVisibility() {
        // The watcher is detached for the whole type change and added back at the end, so it is
        // registered once again afterwards.
        binding.passwordEdit.removeTextChangedListener(
            passwordTextWatcher
        )
        // Typeface and cursor are saved because assigning inputType can replace the typeface and
        // move the selection; both are restored below.
        val savedTypeface = binding.passwordEdit.typeface
        val cursorPosition = binding.passwordEdit.selectionStart
        // Switches the input between the hidden and the visible password variation
        binding.passwordEdit.inputType =
            binding.passwordEdit.inputType xor InputType.TYPE_TEXT_VARIATION_PASSWORD xor InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Example: hidden input TYPE_CLASS_TEXT|VARIATION_PASSWORD is 0x81; xor 0x80 then 0x90
        // gives 0x91, the visible variation, so the visible icon is chosen, and the next click
        // turns 0x91 back into 0x81.
        binding.passwordInputLayout.setEndIconDrawable(
            if (binding.passwordEdit.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ) R.drawable.ic_password_visible else R.drawable.ic_password_hidden
        )
        binding.passwordEdit.typeface = savedTypeface
        binding.passwordEdit.setSelection(cursorPosition)
        binding.passwordEdit.addTextChangedListener(
            passwordTextWatcher
        )
    }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The keyboard is hidden on every click, even when validation then fails.
        KeyboardHelper.hide(requireActivity())
        if (validateInputs()) {
            viewModel.signIn()
        }
    }

    private fun openCabinet() {
        // The password text is emptied before the cabinet activity starts.
        binding.passwordEdit.setText("")
        startActivity(CabinetSpaceActivity.createIntent(requireContext()))
        // Finishing the host removes the sign-in screen from the back stack.
        requireActivity().finish()
    }

    private fun showInvalidCredentialsError() {
        binding.passwordInputLayout.error =
            getString(R.string.sign_in_invalid_credentials_error)
    }

    /**
     * Both values are trimmed first, so input of only spaces counts as empty.
     */
    private fun validateInputs(): Boolean {
        val login =
            binding.loginEdit.text.toString().trim()
        val password =
            binding.passwordEdit.text.toString().trim()
        // With && the email check runs only for a non-empty login, so an empty login gets just the
        // empty-field result.
        val isLoginValid = validateInFragment(
            login,
            NotEmptyValidator(),
            binding.loginInputLayout
        ) && validateInFragment(
            login,
            EmailValidator(),
            binding.loginInputLayout
        )
        val isPasswordValid = validateInFragment(
            password,
            NotEmptyValidator(),
            binding.passwordInputLayout
        )
        // The non-short-circuit and means the password check has already run even when the login
        // check failed.
        return isLoginValid and isPasswordValid
    }
}
