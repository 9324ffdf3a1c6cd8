/*
 * Shows a confirmation dialog for deleting one card. In onCreate, the card id from the navigation
 * arguments goes into CardDeleteViewModel. The view model's card LiveData then fills the title,
 * and the two buttons pass delete or cancel back to the view model, which is linked to a
 * PaymentsSharedViewModel the first time it is used.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.CardDeleteViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CardDeleteDialogFragment : Hilt_CardDeleteDialogFragment() {
    // Attaches the payments graph's shared view model; falls back to a fragment-scoped one
    // when the payments graph can't be found on the back stack.
    override val viewModel: CardDeleteViewModel by lazy {
        val flowViewModel by viewModels<CardDeleteViewModel>()
        // Linking happens only when isInitialized() is false, so a view model that is kept keeps
        // the shared model it first received.
        if (!flowViewModel.isInitialized()) {
            try {
                // Scoping to the current NavController's graph id lets other screens in the same
                // graph get the same PaymentsSharedViewModel instance.
                val paymentsSharedViewModel by navGraphViewModels<PaymentsSharedViewModel>(NavHostFragment.findNavController(this).graph.id) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = paymentsSharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val paymentsSharedViewModel by viewModels<PaymentsSharedViewModel>()
                flowViewModel.sharedViewModel = paymentsSharedViewModel
            }
        }
        flowViewModel
    }

    private val argsDelegate = navArgs<CardDeleteDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the card id is set before onActivityCreated starts observing card.
        viewModel._cardId.value = argsDelegate.value.cardId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_card_delete_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            findViewById<Button>(R.id.deleteButton).setOnClickListener {
                viewModel.deleteCard()
            }
            findViewById<Button>(R.id.cancelButton).setOnClickListener {
                viewModel.navigateUp()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // what keeps view!! below from being null.
        with(viewModel.card) {
            observe(viewLifecycleOwner, Observer {
                // A card already gone from the list leaves the title as it is.
                it ?: return@Observer
                // A named card gives the name and pan on two lines, such as Salary then **** 1234;
                // an unnamed card leaves the builder empty.
                val titleString = StringBuilder().apply {
                    if (it.name.isNotEmpty()) {
                        append(it.name)
                        append("\n")
                        append(it.pan)
                    }
                }
                view!!.findViewById<TextView>(R.id.titleTextView).text = getString(
                    R.string.card_delete_title,
                    titleString.toString()
                )
            })
        }
    }
}
