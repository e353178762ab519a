package app.common.android

import android.view.View

// The static call forms (view as argument) of the view helpers in ViewUtilsKt that some screens
// use.

fun hide(view: View) = view.hide()

fun makeInvisible(view: View) = view.makeInvisible()

fun show(view: View) = view.show()

fun requestFocusAndShowKeyboard(view: View) = view.requestFocusAndShowKeyboard()
