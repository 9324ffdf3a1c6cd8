package com.dalneza.brokstock.utility

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

private fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A listener that focuses this view and shows the keyboard once its window gets focus (a dialog
 * can show the keyboard only then), and then removes itself.
 */
fun View.showKeyboardOnDialogWindowFocus(): ViewTreeObserver.OnWindowFocusChangeListener =
    object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                requestFocusAndShowKeyboard()
                viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    }

/** Focuses this view and shows the keyboard after its next layout. */
fun View.showKeyboardOnViewLayout() {
    post { requestFocusAndShowKeyboard() }
}
