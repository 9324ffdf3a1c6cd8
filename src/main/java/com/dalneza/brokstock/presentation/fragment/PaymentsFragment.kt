/*
 * Shows the payments screen by inflating the fmt_payments layout, and gets its view model from
 * flowViewModels with the nav_graph_payments id and a shared view model type. In onCreate it reads
 * the lazy view model and navigation arguments right away, so both are resolved before any view
 * exists.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment() {

    override val viewModel by flowViewModels<PaymentsViewModel, PaymentsSharedViewModel>(R.id.nav_graph_payments)

    // Arguments
    private val args: PaymentsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        // Resolve the view model and the navigation arguments eagerly
        val paymentsViewModel = viewModel
        // Reading the navArgs delegate parses the arguments bundle now, so missing arguments throw
        // in onCreate instead of on first later use.
        args
        Objects.requireNonNull(paymentsViewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fmt_payments, container, false)

    override fun onDestroyView() = super.onDestroyView().also {

    }
}
