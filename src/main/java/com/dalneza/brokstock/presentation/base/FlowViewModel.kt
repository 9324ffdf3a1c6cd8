package com.dalneza.brokstock.presentation.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

/**
 * View model of one screen of a flow (a nested navigation graph): [sharedDataViewModel] is the
 * flow's data, shared by all its screens.
 */
abstract class FlowViewModel<S : SharedDataViewModel> : BaseViewModel() {
    lateinit var sharedDataViewModel: S

    /** [sharedDataViewModel] under the names the screens set and test it by. */
    var sharedViewModel: S
        get() = sharedDataViewModel
        set(value) {
            sharedDataViewModel = value
        }

    @JvmName("assignSharedViewModel")
    fun setSharedViewModel(sharedViewModel: S) {
        sharedDataViewModel = sharedViewModel
    }

    @get:JvmName("isSharedViewModelSet")
    val isInitialized: Boolean
        get() = this::sharedDataViewModel.isInitialized

    fun isInitialized(): Boolean = isInitialized
}

/** Data shared by the screens of one flow, kept while the flow's graph is on the back stack. */
abstract class SharedDataViewModel : BaseViewModel()

/** A screen of a flow. */
interface FlowView<VM : BaseViewModel> {
    val viewModel: VM
}

/**
 * The fragment's own [VM], bound on first access to the [S] of the graph [navGraphId] on the back
 * stack.
 */
inline fun <reified VM : FlowViewModel<S>, reified S : SharedDataViewModel> Fragment.flowViewModels(
    @IdRes navGraphId: Int
): Lazy<VM> = flowViewModels(navGraphId, VM::class.java, S::class.java)

@PublishedApi
internal fun <VM : FlowViewModel<*>> Fragment.flowViewModels(
    navGraphId: Int,
    viewModelClass: Class<VM>,
    sharedClass: Class<out SharedDataViewModel>
): Lazy<VM> {
    return lazy {
        val viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(viewModelClass)
        val entry = findNavController().getBackStackEntry(navGraphId)
        val shared = ViewModelProvider(entry, defaultViewModelProviderFactory).get(sharedClass)
        @Suppress("UNCHECKED_CAST")
        (viewModel as FlowViewModel<SharedDataViewModel>).sharedDataViewModel = shared
        viewModel
    }
}
