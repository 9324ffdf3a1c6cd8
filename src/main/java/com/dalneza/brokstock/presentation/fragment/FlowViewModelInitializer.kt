/*
 * Returns the fragment-scoped BuySellViewModel, first attaching a BuySellSharedViewModel when the
 * model is not yet initialized. The shared model is preferably kept in the back stack entry of the
 * buy/sell navigation graph, so screens in that graph share it. If looking up that entry throws
 * IllegalArgumentException, the shared model is kept in the fragment's own store instead. Each
 * Lazy built here is read right away.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.viewmodel.BuySellSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel
import com.dalneza.bcstrade.R
import timber.log.Timber

internal class FlowViewModelInitializer(private val fragment: Fragment, private val subGraphId: Int) : Function0<BuySellViewModel> {
    override fun invoke(): BuySellViewModel {
        //First step: create the owner

        val owner = FragmentOwnerFunction(fragment)

        // Second step: create the view model with its default factory
        val model = fragment.createViewModelLazy(BuySellViewModel::class,
                ViewModelStoreOwnerFunction(owner),
                null)

        // Skips setup when isInitialized is true, so later calls keep the shared model already
        // set.
        if (model.value.isInitialized()) return model.value

        try {

            //Third step: create the subGraph viewModel
            //Take it's factory
            val factory = FragmentFactoryFunction(fragment)
            val backStackEntry = lazy(BackStackEntryFunction(fragment, R.id.nav_graph_buy_sell))
            // Reading its value resolves the back stack entry, which is where the
            // IllegalArgumentException can arise.
            val buySellSharedViewModel = fragment.createViewModelLazy(BuySellSharedViewModel::class,
                    BackStackEntryStoreFunction(backStackEntry, null),
                    BackStackEntryFactoryFunction(factory, backStackEntry, null))

            //Fourth step: initialize the FlowViewModel
            model.value.setSharedViewModel(buySellSharedViewModel.value)
        } catch (e: IllegalArgumentException) {
            // Here the shared model lives in the fragment's own store.
            Timber.e(e)

            //Third step: create the SharedViewModel
            val ownerProducer = DetachedFragmentOwnerFunction(fragment)
            val buySellSharedViewModel = fragment.createViewModelLazy(BuySellSharedViewModel::class,
                    FallbackViewModelStoreOwnerFunction(ownerProducer),
                    null)

            // Fourth step: initialize the FlowViewModel
            model.value.setSharedViewModel(buySellSharedViewModel.value)

        }
        return model.value


    }


}
