/*
 * Shows a dialog with an icon, title, optional message and one or two buttons, all configured from
 * fragment arguments, and reports which button was pressed back to the parent fragment manager.
 * The companion's create writes the arguments bundle. onCreateView inflates the binding, then
 * onViewCreated fills the views from those arguments and wires the click listeners. A button click
 * posts a fragment result under dialogTag that holds the click type and any extra bundle the
 * caller passed in, then dismisses the dialog. The companion also offers helpers to read that
 * extra bundle back out of a result.
 */
package com.fennerex.application.ui.dialogs.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.android.setTextColorRes
import app.fragment.createBinding
import ui.binding.TwoButtonConstraintBinding
import com.fennerex.application.ui.util.extensions.requireFragmentExtras

class AppDialogFragment : NewBaseDialogFragment() {
    /**
     * The binding is assigned in onCreateView and read by initData and bindListeners, so it must
     * be inflated before either runs.
     */
    private var binding: TwoButtonConstraintBinding by this.createBinding()
    /**
     * Falls back to an empty string when there are no arguments or no action string in them.
     */
    override fun getDialogTag(): String =
        arguments?.getString("EXTRA_KEY_ACTION") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoButtonConstraintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before listeners are attached; both depend on the binding inflated in
        // onCreateView.
        initData()
        bindListeners()
    }

    private fun initData() {
        // These four keys are the ones create writes on every call; every other key is optional
        // and is checked with containsKey before it is read.
        requireFragmentExtras(
            "EXTRA_KEY_ICON_RES",
            "EXTRA_KEY_TITLE_RES",
            "EXTRA_KEY_POSITIVE_BUTTON_MESSAGE_RES",
            "EXTRA_KEY_ACTION"
        ) { bundle ->
            binding.secondIcon.setImageResource(bundle.getInt("EXTRA_KEY_ICON_RES"))
            binding.secondLabel.text = getString(bundle.getInt("EXTRA_KEY_TITLE_RES"))
            // Visibility and text follow the same key: a dialog created with messageRes = null
            // hides textMessage and never calls getString for it.
            binding.textMessage.visibility = if (bundle.containsKey("EXTRA_KEY_MESSAGE_RES")) {
                View.VISIBLE
            } else View.GONE
            if (bundle.containsKey("EXTRA_KEY_MESSAGE_RES")) binding.textMessage.text =
                getString(bundle.getInt("EXTRA_KEY_MESSAGE_RES"))
            binding.buttonPositive.text = getString(bundle.getInt("EXTRA_KEY_POSITIVE_BUTTON_MESSAGE_RES"))
            // With negativeMessageRes = null the negative button is GONE, so the dialog shows only
            // the positive button.
            binding.buttonNegative.visibility =
                if (!bundle.containsKey("EXTRA_KEY_NEGATIVE_BUTTON_MESSAGE_RES")) {
                    View.GONE
                } else View.VISIBLE
            if (bundle.containsKey("EXTRA_KEY_NEGATIVE_BUTTON_MESSAGE_RES")) binding.buttonNegative.text =
                getString(bundle.getInt("EXTRA_KEY_NEGATIVE_BUTTON_MESSAGE_RES"))
            // Without a tint or text colour key, the positive button keeps the colours from the
            // layout.
            if (bundle.containsKey("EXTRA_KEY_POSITIVE_BUTTON_BACKGROUND_TINT_RES")) binding.buttonPositive.backgroundTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    bundle.getInt("EXTRA_KEY_POSITIVE_BUTTON_BACKGROUND_TINT_RES")
                )
            if (bundle.containsKey("EXTRA_KEY_POSITIVE_BUTTON_TEXT_COLOR_RES")) {
                binding.buttonPositive.setTextColorRes(bundle.getInt("EXTRA_KEY_POSITIVE_BUTTON_TEXT_COLOR_RES"))
            }
        }
    }

    private fun bindListeners() {
        // Closing from this icon posts no result, so the parent's listener for dialogTag hears
        // nothing from it.
        binding.firstIcon.setOnClickListener { dismiss() }
        binding.buttonPositive.setOnClickListener {
            // The result carries the click type and the caller's extra bundle; that bundle is null
            // when create was given none.
            parentFragmentManager.setFragmentResult(
                dialogTag, bundleOf(
                    "EXTRA_KEY_DIALOG_CLICK_TYPE" to "EXTRA_DIALOG_BUTTON_POSITIVE_CLICK",
                    "EXTRA_KEY_EXTRA_ARGUMENTS" to arguments?.getExtraArguments()
                )
            )
            // The result is posted before dismissing, so the parent can handle the click even
            // though the dialog then closes.
            dismiss()
        }
        binding.buttonNegative.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                dialogTag, bundleOf(
                    "EXTRA_KEY_DIALOG_CLICK_TYPE" to "EXTRA_DIALOG_BUTTON_NEGATIVE_CLICK",
                    "EXTRA_KEY_EXTRA_ARGUMENTS" to arguments?.getExtraArguments()
                )
            )
            dismiss()
        }
    }

    companion object {
        fun create(
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int? = null,
            @StringRes positiveMessageRes: Int,
            @StringRes negativeMessageRes: Int? = null,
            @ColorRes tintRes: Int? = null,
            @ColorRes textColorRes: Int? = null,
            extraArguments: Bundle? = null,
            action: String
        ) = AppDialogFragment().apply {
            // Nullable parameters are written only when non-null, and that presence or absence is
            // what initData tests with containsKey.
            arguments = Bundle().apply {
                putInt("EXTRA_KEY_ICON_RES", iconRes)
                putInt("EXTRA_KEY_TITLE_RES", titleRes)
                messageRes?.let { putInt("EXTRA_KEY_MESSAGE_RES", it) }
                putInt("EXTRA_KEY_POSITIVE_BUTTON_MESSAGE_RES", positiveMessageRes)
                negativeMessageRes?.let { putInt("EXTRA_KEY_NEGATIVE_BUTTON_MESSAGE_RES", negativeMessageRes) }
                tintRes?.let { putInt("EXTRA_KEY_POSITIVE_BUTTON_BACKGROUND_TINT_RES", tintRes) }
                textColorRes?.let { putInt("EXTRA_KEY_POSITIVE_BUTTON_TEXT_COLOR_RES", textColorRes) }
                putString("EXTRA_KEY_ACTION", action)
                // The extras key is written even when extraArguments is null; reading it back then
                // yields null, which fromBundle turns into an empty bundle.
                putBundle("EXTRA_KEY_EXTRA_ARGUMENTS", extraArguments)
            }
        }

        /**
         * A dialog with one positive button in the default colors. The extras come back with the
         * click to the observer of tag.
         */
        fun createDefault(
            @DrawableRes icon: Int,
            @StringRes title: Int,
            @StringRes message: Int? = null,
            @StringRes buttonText: Int,
            extras: Bundle? = null,
            tag: String
        ) = create(
            iconRes = icon,
            titleRes = title,
            messageRes = message,
            positiveMessageRes = buttonText,
            extraArguments = extras,
            action = tag
        )

        /**
         * The same key is used in the fragment arguments and in the click result, so this works on
         * either bundle.
         */
        fun Bundle.getExtraArguments(): Bundle? {
            return getBundle("EXTRA_KEY_EXTRA_ARGUMENTS")
        }

        /**
         * The extra arguments a dialog result carries back to its listener; an empty bundle when
         * the dialog was created without any.
         */
        fun fromBundle(result: Bundle): Bundle = result.getExtraArguments() ?: Bundle()

        /**
         * Prefixes the action with the fully qualified class name, e.g. "x" becomes
         * "com.fennerex.application.ui.dialogs.base.dialog.AppDialogFragment_x".
         */
        fun buildTag(action: String): String {
            return "${AppDialogFragment::class.java.name}_$action"
        }
    }
}
