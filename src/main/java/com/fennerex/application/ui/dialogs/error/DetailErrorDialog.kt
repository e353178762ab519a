/*
 * Shows a DetailError in a bottom sheet. The factory stores the error as a parcelable argument.
 * Once the view exists, the dialog reads it back, applies warning colours when isWarning is set,
 * fills in the title and short description, and shows each optional section only when its text is
 * non-empty. The share button sends the error's toString() text through a system chooser, or shows
 * a short toast when no app accepts plain text. The arguments must be read before binding, because
 * detailError is lateinit and bindDetails reads it first.
 */
package com.fennerex.application.ui.dialogs.error

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.fragment.createBinding
import app.bundle.getParcelableCompat
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import app.ui.binding2.ReceiptDetailBinding as DialogDetailErrorBinding
import com.fennerex.common.datatypes.DetailError
import ua.`in`.checkbox.R.color as ColorResources
import ua.`in`.checkbox.R.string as StringResources
import app.common.android.setImageTintColor

class DetailErrorDialog : BaseBottomSheetDialogFragment() {

    companion object Factory {
        /**
         * Built from the fully qualified class name, so every instance shares the same tag.
         */
        val tagName: String
            get() = DetailErrorDialog::class.java.name

        /**
         * The error travels in the arguments bundle rather than a constructor, so the fragment
         * gets it back after being recreated.
         */
        fun newInstance(data: DetailError): DetailErrorDialog {
            return DetailErrorDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_KEY_DETAIL_ERROR, data)
                }
            }
        }

        private const val EXTRA_KEY_DETAIL_ERROR: String = "detail_error"
    }

    private val viewBindingDelegate = createBinding<DialogDetailErrorBinding>()
    private var ui: DialogDetailErrorBinding by viewBindingDelegate

    /**
     * Assigned only in readArguments; reading it before onViewCreated runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailError: DetailError

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        ui = DialogDetailErrorBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: bindDetails reads detailError, which readArguments assigns.
        readArguments()
        bindDetails()
    }

    private fun readArguments() {

        requireFragmentExtras(EXTRA_KEY_DETAIL_ERROR) {

            // The !! makes a null result fail here with NullPointerException, rather than later
            // while binding.
            detailError = it.getParcelableCompat(EXTRA_KEY_DETAIL_ERROR, DetailError::class.java)!!
        }
    }

    private fun bindDetails() {

        // Only warnings are recoloured; errors keep whatever colours the inflated layout already
        // has.
        if (detailError.isWarning) {

            // With no context, recolouring is skipped, but the text below is still bound.
            context?.let {

                val warningColorResource = ColorResources.warningBackground
                val textColorResource = ColorResources.warningForeground

                with(ui) {

                    contentLayout.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(it, warningColorResource)
                    )

                    footerNote.setTextColor(ContextCompat.getColor(it, textColorResource))
                    footerText.setTextColor(ContextCompat.getColor(it, textColorResource))

                    icon.setImageTintColor(ContextCompat.getColor(it, textColorResource))
                }
            }
        }

        ui.footerNote.text = detailError.title
        ui.footerText.text = detailError.shortDescription

        // Each optional section follows the same rule: its wrapper is hidden when the field is
        // null or empty, and the text is set either way, so a null value just leaves the view
        // empty.
        ui.descriptionWrapper.isVisible = !detailError.detailDescription.isNullOrEmpty()
        ui.dateText.text = detailError.detailDescription

        ui.codeWrapper.isVisible = !detailError.errorCode.isNullOrEmpty()
        ui.titleText.text = detailError.errorCode

        ui.recommedationWrapper.isVisible = !detailError.recommendation.isNullOrEmpty()
        ui.paymentsText.text = detailError.recommendation

        ui.detailsWrapper.isVisible = !detailError.details.isNullOrEmpty()
        ui.totalText.text = detailError.details

        ui.shareButton.setOnClickListener {

            shareDetails()
        }
    }

    private fun shareDetails() {

        // The shared text is the DetailError's toString() output, so its format depends entirely
        // on that type.
        val detail = detailError.toString()

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, detail)
            type = "text/plain"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // resolveActivity returns null when no installed activity handles ACTION_SEND with
        // text/plain; the toast covers that case instead of startActivity throwing
        // ActivityNotFoundException.
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(Intent.createChooser(sendIntent, ""))
        } else {

            Toast.makeText(requireContext(), StringResources.shareAppNotFound, Toast.LENGTH_SHORT).show()
        }
    }
}
