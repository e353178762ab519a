/*
 * Bottom-sheet editor for the excise stamp numbers of one receipt position. onCreate reads the
 * request id, a copy of the position and the receipt's other stamps from the arguments newInstance
 * builds, and registers the scanner launcher. onViewCreated fills the list from the position's
 * stamps and wires typing, scanning and saving to addExcise and save. Every number added here
 * passes through addExcise, so it has been validated and checked for duplicates. save checks the
 * count against the position and only then writes the list back and reports it through callback.
 */
package com.fennerex.application.ui.dialogs.receipt_position.excises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.bundle.getParcelableCompat
import app.excise.ExciseNumberValidator
import app.excise.ExcisesListener
import app.fragment.createBinding
import app.ui.binding.DialogProductExcisesBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.common.validation.ValidationResult
import com.fennerex.dagger.BaseDaggerBottomSheetDialogFragmentWithCallback
import component.ScreenComponents
import javax.inject.Inject
import ua.`in`.checkbox.R

/**
 * Collects the excise stamps of one receipt position: typed or scanned numbers are checked for
 * format and for reuse (in this position or elsewhere in the receipt), and on save the position
 * with its stamps goes back to the [ExcisesListener] under the request id.
 */
class LanvaDexExcisesDialog : BaseDaggerBottomSheetDialogFragmentWithCallback<ExcisesListener>() {

    /**
     * onCreate uses this to register the scanner launcher, so it must be injected by then.
     */
    @Inject
    lateinit var screenComponents: ScreenComponents

    private var ui: DialogProductExcisesBinding by createBinding()
    private var excisesAdapter: ExcisesAdapter by createBinding()
    /**
     * Stays null until onCreate registers it; the scan button's safe call does nothing before
     * that.
     */
    private var scanLauncher: ActivityResultLauncher<Any?>? = null
    private val validator = ExciseNumberValidator()
    private var requestId: Int = -1
    private lateinit var lanvaDex: LanvaDex
    /**
     * The stamps held by the receipt's other positions. For example, receipt stamps [A, B, C] with
     * this position holding [B] leave [A, C] here.
     */
    private var receiptExcises: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = requireArguments()
        requestId = extras.getInt("request_id")
        // Edits go to a copy, so the instance in the arguments keeps its stamps until save. A
        // missing argument throws here.
        lanvaDex = extras.getParcelableCompat("receipt_position", LanvaDex::class.java)!!.copy()
        // The receipt's stamps may include this position's own ones, which stay editable here.
        receiptExcises = extras.getStringArrayList("receipt_excises").orEmpty() - lanvaDex.exciseBarcodes.orEmpty().toSet()
        // Result launchers must be registered before the dialog is started.
        scanLauncher = registerForActivityResult(screenComponents.fragmentComponent) { code ->
            if (code != null) addExcise(code)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        ui = DialogProductExcisesBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        ui.title.text = lanvaDex.product.name
        excisesAdapter = ExcisesAdapter()
        // A position without stamps starts with an empty list.
        excisesAdapter.setItems(lanvaDex.exciseBarcodes.orEmpty())
        ui.excisesRecyclerView.adapter = excisesAdapter
        ui.numberInputLayout.setEndIconOnClickListener { addExcise(ui.numberEditText.text.toString()) }
        ui.numberEditText.setOnEditorActionListener { _, _, _ ->
            addExcise(ui.numberEditText.text.toString())
            // Returning true marks the editor action as handled, so the keyboard's default action
            // does not run.
            true
        }
        ui.scanButton.setOnClickListener { scanLauncher?.launch(null) }
        ui.saveButton.setOnClickListener { save() }
    }

    private fun addExcise(value: String) {
        // Trimming happens before both validation and the duplicate check, so " X " and "X" count
        // as the same stamp.
        val number = value.trim()
        val result = validator.validate(number)
        if (result is ValidationResult.Invalid) {
            // The validator's message is resolved through string resources with its format
            // arguments.
            ui.numberInputLayout.error = result.getMessage { id: Int, args: Array<Any?> -> getString(id, *args) }
            return
        }
        // A stamp may mark only one item: neither this position nor another one may hold it yet.
        if (excisesAdapter.items.contains(number) || receiptExcises.contains(number)) {
            ui.numberInputLayout.error = getString(R.string.excises_already_added_warning)
            return
        }
        // The error and the field are cleared only on success; a rejected number stays in the
        // field so it can be corrected.
        ui.numberInputLayout.error = null
        ui.numberEditText.text = null
        excisesAdapter.addItem(number)
    }

    private fun save() {
        val excises = ArrayList(excisesAdapter.items)
        // A wrong count keeps the dialog open with an error and leaves the position's stamps
        // unchanged.
        if (lanvaDex.isExcisesAmountIncorrect(excises.size)) {
            ui.numberInputLayout.error = getString(R.string.receipt_position_excises_error)
            return
        }
        lanvaDex.exciseBarcodes = excises
        dismiss()
        // The listener gets the edited copy, with the new stamp list, under the same request id it
        // was opened with.
        callback.onPositionChanged(requestId, lanvaDex)
    }

    companion object {
        /**
         * For example, request id 3 gives the class's fully qualified name followed by "_3".
         */
        fun requestKey(requestId: Int): String = (LanvaDexExcisesDialog::class.java.name + "_" + requestId)

        fun newInstance(requestId: Int, receiptItem: LanvaDex, receiptExcises: List<String>): LanvaDexExcisesDialog {
            return LanvaDexExcisesDialog().apply {
                arguments = Bundle().apply {
                    putInt("request_id", requestId)
                    putParcelable("receipt_position", receiptItem)
                    // putStringArrayList takes an ArrayList, so the list is copied into one.
                    putStringArrayList("receipt_excises", ArrayList(receiptExcises))
                }
            }
        }
    }
}
