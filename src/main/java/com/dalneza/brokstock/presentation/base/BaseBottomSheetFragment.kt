package com.dalneza.brokstock.presentation.base

/** A bottom sheet whose view model has its own type. */
abstract class BaseBottomSheetFragment<VM : BaseViewModel> : BaseBottomSheetDialogFragment() {
    abstract override val viewModel: VM
}
