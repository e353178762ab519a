/*
 * Ties a bottom sheet dialog to an MVP presenter by forwarding every lifecycle callback to a
 * PreferenceMvpDelegateImpl. The delegate is created lazily, bound to this fragment as both
 * arguments. Each proxy runs super first, so the delegate sees the framework's state for that
 * step. The delegate stores the presenter through setPresenter(MvpPresenterContract) and reads it
 * back through getPresenter. Until then the field is null and getRequirePresenter throws.
 */
package com.fennerex.application.ui.dialogs.base.bottomsheet.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import app.ui.messages.MessageDisplay
import mvp.PreferenceMvpDelegate
import mvp.PreferenceMvpDelegateImpl
import mvp.PreferenceMvpDelegateOwner
import app.mvp.MvpPresenterContract
import app.base.BaseScreenPresenter

abstract class BaseBottomSheetMvpDialogFragment<V : MessageDisplay, P : BaseScreenPresenter>
  : BaseBottomSheetDialogFragment(), PreferenceMvpDelegateOwner {

  /**
   * The delegate to control the lifecycle of the MVP instances
   */
  private val mvpDelegate: PreferenceMvpDelegate by lazy {
    //binding the delegate to this dialog
    PreferenceMvpDelegateImpl(this, this, true, true)
  }

  /**
   * Proxy method
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mvpDelegate.onActivityCreated(savedInstanceState)
  }

  /**
   * Proxy method
   */
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Fragment.onAttach(Context) calls this overload when the fragment has a host activity, so the
    // delegate's onAttach also runs for the callback subclass, which overrides onAttach(Context).
    mvpDelegate.onAttach(activity)
  }

  /**
   * Proxy method
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mvpDelegate.onCreate(savedInstanceState)
  }

  /**
   * The real presenter of the dialog
   */
  private var presenter: P? = null

  /**
   * Nullable: returns null until a presenter has been set.
   */
  override fun getPresenter() = presenter

  override fun onStart() {
    super.onStart()
    mvpDelegate.onStart()
  }

  fun getRequirePresenter(): P {
    // Throws NullPointerException if called before setPresenter.
    return presenter!!
  }

  /** The same presenter in the call form the dialogs use. */
  fun requirePresenter(): P = getRequirePresenter()

  fun setPresenter(p: P) {
    this.presenter = p
  }

  override fun setPresenter(
    p0: MvpPresenterContract
  ) {
    // P is erased at runtime, so this cast checks nothing; a presenter of another type fails only
    // later, where it is used as P.
    @Suppress("UNCHECKED_CAST")
    setPresenter(p0 as P)
  }

  /**
   * Proxy method
   */
  override fun onDestroy() {
    // super.onDestroy first runs the base class's disposables.dismissAll, and only then does the
    // delegate tear down.
    super.onDestroy()
    mvpDelegate.onDestroy()
  }

  /**
   * Proxy method
   */
  override fun onResume() {
    super.onResume()
    mvpDelegate.onResume()
  }

  /**
   * Proxy method
   */
  override fun onPause() {
    super.onPause()
    mvpDelegate.onPause()
  }

  /**
   * Proxy method
   */
  override fun onStop() {
    super.onStop()
    mvpDelegate.onStop()
  }

  /**
   * Proxy method
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The delegate writes its state into the same bundle after the framework has saved the
    // fragment's state.
    mvpDelegate.onSaveInstanceState(outState)
  }

  /**
   * Proxy method
   */
  override fun onDestroyView() {
    super.onDestroyView()
    mvpDelegate.onDestroyView()
  }

  /**
   * Proxy method
   */
  override fun onDetach() {
    super.onDetach()
    mvpDelegate.onDetach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mvpDelegate.onViewCreated(view, savedInstanceState)
  }
}
