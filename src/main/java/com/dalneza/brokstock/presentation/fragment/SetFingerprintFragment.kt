/*
 * Lets the user either go straight to the home screen or start fingerprint confirmation, using the
 * PIN received through the navigation arguments. The PIN is handed to the view model first, and
 * both choices are then delegated to it.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.SetFingerprintViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_fingerprint.*

@AndroidEntryPoint
class SetFingerprintFragment : Hilt_SetFingerprintFragment() {

    override val viewModel: SetFingerprintViewModel by viewModels()

    private val args: SetFingerprintFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in onCreate so the PIN is already in the view model before any click handler set
        // in onViewCreated can run.
        viewModel._pin = args.pin
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fmt_fingerprint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        usePinTextView.setOnClickListener {
            viewModel.openHomeScreen()
        }
        useFingerprintButton.setOnClickListener {
            // The view model receives this fragment as the argument of the dialog call.
            viewModel.showFingerprintConfirmDialog(this@SetFingerprintFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
