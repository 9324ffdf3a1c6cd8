/*
 * Shows an order-state event as a dialog. onCreate writes the navigation argument into the view
 * model's _event, and onActivityCreated observes it to fill in the texts, icon and field list.
 * Each of the three click handlers asks to close the dialog by setting _dismissEvent to Unit. A
 * coroutine collecting dismissEvent then dismisses the dialog and resets the value to null. The
 * action button first navigates to the event's target screen.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.EventFieldAdapter
import com.dalneza.brokstock.presentation.viewmodel.OrderStateChangedViewModel
import com.facebook.drawee.view.SimpleDraweeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@AndroidEntryPoint
class OrderStateChangedFragment: Hilt_OrderStateChangedFragment() {

    override val viewModel: OrderStateChangedViewModel by viewModels()
    private val args by navArgs<OrderStateChangedFragmentArgs>()

    val eventFieldsAdapter = EventFieldAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any view exists, so the observer added in onActivityCreated receives this
        // value.
        viewModel._event.value = args.orderState
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here while requireView still
        // returns the view.
        requireView().findViewById<RecyclerView>(R.id.eventsFieldsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_order_state_changed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            viewModel._dismissEvent.value = Unit
        }

        view.findViewById<TextView>(R.id.buttonTitleTextView).setOnClickListener {
            // Navigate to the event's target screen, then close the dialog
            val target = viewModel._event.value?.data?.target
            // With no target, the button only closes the dialog.
            if (target != null) {
                Timber.d("OrderStateChangedViewModel screen: ${target.screen}")
                viewModel.navigate(target.screen)
            }
            viewModel._dismissEvent.value = Unit
        }

        view.findViewById<Button>(R.id.closeActionButton).setOnClickListener {
            viewModel._dismissEvent.value = Unit
        }

        view.findViewById<RecyclerView>(R.id.eventsFieldsRecyclerView).adapter = eventFieldsAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered after onViewCreated, so the views looked up here exist on the first emission.
        viewModel._event.observe(viewLifecycleOwner) {

            view?.findViewById<TextView>(R.id.eventTitleTextView)?.text = it.data.eventTitle

            // When fullTitle is null, both title views show displayTitle.
            view?.findViewById<TextView>(R.id.instrumentFullTitleTextView)?.text = it.data.instrument.fullTitle ?: it.data.instrument.displayTitle

            view?.findViewById<TextView>(R.id.instrumentDisplayTitleTextView)?.text = it.data.instrument.displayTitle

            view?.findViewById<TextView>(R.id.buttonTitleTextView)?.text = it.data.target.buttonTitle

            view?.findViewById<SimpleDraweeView>(R.id.instrumentDraweeView)?.setImageURI(it.data.instrument.icoPath)

            eventFieldsAdapter.submitList(it.data.eventFields)
        }

        // Collection pauses while the view lifecycle is below STARTED, so dismiss runs only while
        // the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dismissEvent.collect {
                if (it != null) {
                    dismiss()
                    // Resetting to null clears the request so that it is handled once.
                    viewModel._dismissEvent.value = null
                }
            }
        }
    }

    /**
     * Gives the dialog the DialogThemeClear style.
     */
    override fun getTheme(): Int {
        return R.style.DialogThemeClear
    }
}
