package com.fennerex.application.ui.dialogs.base.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialogs.DialogManager
import error.ErrorMessage
import app.ui.messages.MessageDisplay
import permissions.PermissionRequester
import ua.`in`.checkbox.R.string as StringResources
import ua.`in`.checkbox.R.id as ViewIds
import app.rx.subscriber.CallbackSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseBottomSheetDialogFragment: BottomSheetDialogFragment(),
  MessageDisplay {
  /**
   * The field is replaced with a fresh container in onCreate, and onDestroy dismisses everything
   * it holds. The private setter keeps subclasses from swapping it.
   */
  protected var disposables = DialogManager()
    private set

  /**
   * This assumes the sheet's parent uses CoordinatorLayout params holding a BottomSheetBehavior.
   * Otherwise the casts throw ClassCastException. It reads measuredHeight, which is only valid
   * after a layout pass.
   */
  private fun applySheetLayout(view: View, bottomSheet: View) {
    val layoutParams = view.parent.let { it as View }.layoutParams
    ((layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>).setPeekHeight(view.measuredHeight)
    (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * This does nothing if there is no dialog yet or the sheet view is not found.
   */
  protected fun resizeBottomSheet() {
    val dialog = dialog
    if (dialog != null) {
      val bottomSheet =
        dialog.findViewById<View>(ViewIds.bottomSheet)
      if (bottomSheet != null) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val view = view
        // The height is set to WRAP_CONTENT first, and the sizing is posted so the view is
        // measured with it. The local val lets the lambda use a non-null view.
        view?.post { applySheetLayout(view, bottomSheet) }
      }
    }
  }

  /**
   * A generic method to ask permissions to the user.
   *
   * In case the permissions are granted, the grantedRunnable is called.
   * Otherwise, the deniedRunnable is called.
   * In case of any of the previous callbacks being null, a default message is shown to the user,
   * telling whether the permission was granted or not.
   *
   * @param grantedRunnable the callback called in case of permission granted
   * @param deniedRunnable the callback called in case of permission denied
   * @param permissions the string variable-length array of the permissions to be queried.
   */
  protected fun askPermissions(
    grantedRunnable: Runnable?,
    deniedRunnable: Runnable?,
    vararg permissions: String?
  ) {
    // Results are observed on the main thread because both the runnables and showInfoResource
    // touch the UI.
    PermissionRequester(requireActivity())
      .request(*permissions)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(PermissionResultObserver(grantedRunnable, this, deniedRunnable))
  }

  /**
   * The same request with the two outcomes as lambdas: onGranted when all permissions are
   * granted, openSettingsActions otherwise.
   */
  protected fun askPermissions(
    onGranted: () -> Unit,
    openSettingsActions: () -> Unit,
    vararg permissions: String?
  ) {
    askPermissions(Runnable(onGranted), Runnable(openSettingsActions), *permissions)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    disposables = DialogManager()
  }

  /**
   * Shows this dialog by adding it to the given fragment manager in a new transaction.
   * @param manager the fragment manager to add the dialog to
   * @param tag the fragment tag, if any
   */
  fun showAllowingStateLost(manager: FragmentManager, tag: String? = null) {
    manager.beginTransaction()
      .add(this, tag)
      .commitAllowingStateLoss()
  }

  /**
   * Shows this dialog in the given fragment manager under the given tag, by default the class
   * name, so a caller can find a shown instance by that tag.
   */
  fun showWithTag(manager: FragmentManager, tag: String? = javaClass.name) {
    show(manager, tag)
  }

  /**
   * Shows this dialog under its class name as the tag.
   */
  fun show(manager: FragmentManager) {
    showWithTag(manager)
  }

  /**
   * Closes the dialog; screens with their own closing steps override it.
   */
  open fun dismissDialog() {
    dismiss()
  }

  open fun showErrorMessage(error: ErrorMessage) {
    showError(error.message)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dismissAll()
  }

  private class PermissionResultObserver(
    private val grantedRunnable: Runnable?,
    private val fragment: BaseBottomSheetDialogFragment,
    private val deniedRunnable: Runnable?
  ): CallbackSubscriber<Boolean>(){

    override fun onNext(newPermissionGranted: Boolean) {
      if (newPermissionGranted) {
        if (grantedRunnable != null)
          grantedRunnable.run()
        else
          fragment.showInfoResource(StringResources.permissionGranted)
      } else {
        if (deniedRunnable != null)
          deniedRunnable.run()
        else
          fragment.showInfoResource(StringResources.permissionDenied)
      }
    }
  }
}
