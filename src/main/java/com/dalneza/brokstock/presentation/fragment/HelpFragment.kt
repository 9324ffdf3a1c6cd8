/*
 * Shows a help screen whose list items, dial requests and email requests come from HelpViewModel
 * LiveData observed against the view lifecycle. onActivityCreated wires up the RecyclerView and
 * the three observers. onDestroyView detaches the adapter, which is a fragment field that outlives
 * each view and is reattached to the next one.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.viewmodel.HelpViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_help.*

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment() {

    override val viewModel: HelpViewModel by viewModels()

    val universalListAdapter = UniversalListAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        itemsRecyclerView.run {
            adapter = universalListAdapter
            // Adds only vertical spacing; index -1 appends this decoration after any already
            // present.
            addItemDecoration(
                MarginItemDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.recycler_item_margin_vertical)
                ),
                -1
            )
        }

        viewModel._stateUI.observe(viewLifecycleOwner) { stateUI ->
            when (stateUI) {
                is HelpViewModel.StateUI.Data -> {
                    // Only the Data state changes the screen; Error and Loading leave the current
                    // list as it is.
                    universalListAdapter.submitList(stateUI.items)
                }
                HelpViewModel.StateUI.Error -> {
                }
                HelpViewModel.StateUI.Loading -> {
                }
            }
        }

        // Each phone value opens the dialer prefilled through a tel: URI rather than placing a
        // call. If no app can handle it, the exception is swallowed and nothing happens.
        viewModel._dialPhoneEvent.observe(viewLifecycleOwner) { phone ->
            try {
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    setData(Uri.parse("tel:$phone"))
                })
            } catch (e: android.content.ActivityNotFoundException) {
            }
        }

        // ACTION_SENDTO with a mailto: URI targets email apps; as with dialing, a missing handler
        // is ignored.
        viewModel._openEmailEvent.observe(viewLifecycleOwner) { email ->
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$email")
            try {
                startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fmt_help,
            container,
            /* attachToRoot: */ false
        )
        return view
    }

    override fun onDestroyView() {
        // Detaching the adapter before super unregisters the destroyed RecyclerView from the
        // fragment-held adapter, which outlives the view.
        itemsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
