/*
 * Shows a title and a list in a dialog. onCreate hands the navigation argument to the view model,
 * and onViewCreated binds the list adapter and observes the view model's state, filling in the
 * title and list when data arrives.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.viewmodel.OperationsInfoDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OperationsInfoDialogFragment: Hilt_OperationsInfoDialogFragment() {

    private val args by navArgs<OperationsInfoDialogFragmentArgs>()
    override val viewModel: OperationsInfoDialogViewModel by viewModels()

    /**
     * Created with the fragment and reattached to each new view, so it outlives individual views.
     */
    val universalListAdapter = UniversalListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, and again whenever a new fragment instance is created.
        viewModel.setArgs(args.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_operations_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.itemsRecyclerView).adapter = universalListAdapter

        // Tied to the view lifecycle, so a recreated view does not add a duplicate observer.
        viewModel._data.observe(viewLifecycleOwner) {
            when(it) {
                // Loading and Error leave the title and list as they were.
                OperationsInfoDialogViewModel.UiState.Loading -> {}
                is OperationsInfoDialogViewModel.UiState.Data -> {
                    view.findViewById<TextView>(R.id.titleTextView).text = it.title
                    universalListAdapter.submitList(it.data)
                }
                OperationsInfoDialogViewModel.UiState.Error -> {}
            }
        }
    }
}
