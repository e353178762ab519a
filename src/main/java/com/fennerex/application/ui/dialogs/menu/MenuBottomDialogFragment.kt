/*
 * Bottom-sheet menu that lists DialogMenuItem entries and reports the chosen one to a callback.
 * The factory packs an id, an optional title and the item list into the arguments. onViewCreated
 * reads them back and builds the list adapter. A click passes the dialog id, the item and its
 * position to the callback, then dismisses the sheet. The dialog id lets a single callback tell
 * several menus apart, and getTagName gives each id its own fragment tag.
 */
package com.fennerex.application.ui.dialogs.menu

import app.ui.adapters.ItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import app.bundle.getParcelableArrayListCompat
import app.ui.menu.MenuItemAdapter as BottomDialogMenuAdapter
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import app.ui.binding2.ReceiptListItemBinding as DialogBottomSheetMenuBinding
import c7.MenuItemClickListener
import ua.`in`.checkbox.R.style as ResourceIds
import app.common.android.setTextOrHide

class MenuBottomDialogFragment :
    BaseBottomSheetDialogFragmentWithCallback<MenuItemClickListener>() {

    companion object Factory {
        /**
         * For example, id 3 gives the class name followed by _3.
         */
        fun getTagName(id: Int): String = "${MenuBottomDialogFragment::class.java.name}_$id"

        fun newInstance(
            dialogId: Int,
            title: String?,
            menuItems: List<DialogMenuItem>
        ): MenuBottomDialogFragment {

            return MenuBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_KEY_DIALOG_ID, dialogId)
                    putString(EXTRA_KEY_TITLE, title)
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type.
                    putParcelableArrayList(EXTRA_KEY_MENU, ArrayList(menuItems))
                }
            }
        }

        private const val EXTRA_KEY_DIALOG_ID: String = "DIALOG_ID"
        private const val EXTRA_KEY_TITLE: String = "TITLE"
        private const val EXTRA_KEY_MENU: String = "MENU"
    }

    private val viewBindingDelegate = createBinding<DialogBottomSheetMenuBinding>()

    private var ui: DialogBottomSheetMenuBinding by viewBindingDelegate

    private val bottomDialogMenuAdapterDelegate = createBinding<BottomDialogMenuAdapter>()
    private var bottomDialogMenuAdapter: BottomDialogMenuAdapter by bottomDialogMenuAdapterDelegate

    /**
     * Stays 0 until readArguments assigns it.
     */
    private var dialogId: Int = 0
    private var title: String? = null
    private lateinit var menuItems: List<DialogMenuItem>

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog itself is created.
        setStyle(STYLE_NORMAL, ResourceIds.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        ui = DialogBottomSheetMenuBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        readArguments()

        bindViews()
    }

    private fun readArguments() {

        // Only the id and menu keys are passed as required; the title may be absent, and getString
        // then yields null.
        requireFragmentExtras(EXTRA_KEY_DIALOG_ID, EXTRA_KEY_MENU) {

            dialogId = it.getInt(EXTRA_KEY_DIALOG_ID)

            title = it.getString(EXTRA_KEY_TITLE)

            menuItems = it.getParcelableArrayListCompat(EXTRA_KEY_MENU, DialogMenuItem::class.java)!!
        }
    }

    private fun bindViews() {

        ui.title.setTextOrHide(title)

        // The adapter reports clicks by position; onItemClicked maps the position back to an item.
        bottomDialogMenuAdapter = BottomDialogMenuAdapter(menuItems, ItemClickListener { view, position ->
            onItemClicked(view, position)
        })

        ui.recyclerView.adapter = bottomDialogMenuAdapter
    }

    private fun onItemClicked(view: View, position: Int) {

        // A position the adapter cannot map to an item is ignored: there is no callback and no
        // dismissal.
        val item = bottomDialogMenuAdapter.getItemOrNull(position) ?: return

        callback.onItemClick(dialogId, item, position)

        // Dismissed only after the callback returns, so the listener handles the choice while the
        // dialog is still attached.
        dismiss()
    }
}
