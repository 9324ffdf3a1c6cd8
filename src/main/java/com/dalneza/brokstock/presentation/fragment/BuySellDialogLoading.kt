package com.dalneza.brokstock.presentation.fragment

import android.view.View
import androidx.core.view.isVisible
import com.dalneza.bcstrade.R

/** Shows the main button's progress bar while the view model is loading. */
internal fun BuySellDialogFragment.setLoadingVisibility(isLoading: Boolean?) {
    view?.findViewById<View>(R.id.buttonProgressBar)?.isVisible = isLoading == true
}
