package com.ixrevan.sns.core.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.common.getTextResource
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.presentation.screen.SNSAppActivity

/**
 * Base of the SDK's screens: the layout, the view model, Back, and the SDK's texts.
 */
abstract class BaseFragment<VM : SNSBaseViewModel> : Fragment() {

    internal abstract val viewModel: VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** The services of the SDK's launch, held by its activity. */
    internal val serviceLocator: ServiceLocator
        get() = (requireActivity() as SNSAppActivity).serviceLocator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = this@BaseFragment.onBackPressed()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** Back leaves this screen: to the one under it, or, with none, out of the SDK with [onCancelResult]. */
    open fun onBackPressed() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else (requireActivity() as SNSAppActivity).viewModel.onCancel(onCancelResult())
    }

    /** The result the flow ends with when it is cancelled on this screen. */
    open fun onCancelResult(): SNSCompletionResult = SNSCompletionResult.SuccessTermination

    fun getStringResource(@StringRes id: Int): String = requireContext().getStringResource(id)

    fun getTextResource(@StringRes id: Int): CharSequence = requireContext().getTextResource(id)
}
