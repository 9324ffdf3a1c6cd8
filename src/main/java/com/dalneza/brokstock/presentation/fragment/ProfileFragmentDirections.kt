/*
 * Builds the navigation actions that leave the profile screen, and links a yes/no dialog's view
 * model to the screen that hosts it. Most helpers wrap a fixed action id in
 * ActionOnlyNavDirections, which carries no arguments. Only the customer-info action carries one:
 * a CustomerInfoModel that is kept under the key customer_info_model and written into a Bundle
 * when navigation asks for the arguments. handleDialogEvents runs two collectors on the fragment's
 * view lifecycle. Clicks flow from the dialog model to the connectable, commands flow from the
 * connectable back into the dialog model's state, and each side clears or acknowledges an event
 * after acting on it.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.CustomerInfoModel
import com.dalneza.brokstock.presentation.viewmodel.IYesNoDialogConnectable
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import kotlinx.coroutines.flow.collect
import java.io.Serializable

object ProfileFragmentDirections {

    @JvmStatic
    fun handleDialogEvents(fragment: BaseFragment, model: YesNoDialogViewModel, connectable: IYesNoDialogConnectable) {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Null values are skipped, so setting the click back to null below never reaches
            // either callback.
            model.clickEvent.collect { event ->
                if (event != null) {
                    when (event) {
                        YesNoDialogViewModel.ClickEvent.Negative -> connectable.onNegativeDialogClick()
                        YesNoDialogViewModel.ClickEvent.Positive -> connectable.onPositiveDialogClick()
                    }
                    // Consume the click so it is not handled again
                    model._clickEvent.value = null
                }
            }
        }

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Close becomes the Dismiss state and Loading becomes the Loading state; a null event
            // changes nothing, but dialogEventHandled still runs for it, as it does after every
            // emission.
            connectable.dialogEvent.collect { event ->
                when (event) {
                    YesNoDialogViewModel.IncomingEvent.Close -> model._state.value = YesNoDialogViewModel.UIState.Dismiss
                    YesNoDialogViewModel.IncomingEvent.Loading -> model._state.value = YesNoDialogViewModel.UIState.Loading
                    null -> Unit
                }
                connectable.dialogEventHandled()
            }
        }
    }

    @JvmStatic
    fun profileFragmentToCustomerInfoFragment(customerInfoModel: CustomerInfoModel?): NavDirections =
        ProfileFragmentToCustomerInfoFragment(customerInfoModel)

    @JvmStatic
    fun profileFragmentToAboutFragment(): NavDirections = ActionOnlyNavDirections(R.id.profileFragment_to_aboutFragment)

    @JvmStatic
    fun profileFragmentToAboutUsFragment(): NavDirections = ActionOnlyNavDirections(R.id.profileFragment_to_aboutUsFragment)

    @JvmStatic
    fun actionProfileFragmentToComplainsHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_complainsHistoryFragment)

    @JvmStatic
    fun actionProfileFragmentToPromoListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_promoListFragment)

    @JvmStatic
    fun actionGlobalToComplainsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_complainsFragment)

    @JvmStatic
    fun actionGlobalToWithdrawFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_withdrawFragment)

    @JvmStatic
    fun actionGlobalToWithdrawDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_withdrawDetailsFragment)

    @JvmStatic
    fun actionGlobalToReferralProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_referralProgramFragment)

    @JvmStatic
    fun actionGlobalHistoryOperationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_historyOperationsFragment)

    @JvmStatic
    fun actionGlobalToConditions(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_conditions)

    @JvmStatic
    fun actionGlobalHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_helpFragment)

    class ProfileFragmentToCustomerInfoFragment(
        customerInfoModel: CustomerInfoModel?
    ) : NavDirections {
        // Holds the single argument by its Bundle key, so the getter, getArguments and equals all
        // read it through that same key.
        private val argumentMap = HashMap<String, Any?>()

        init {
            // The parameter type admits null but a null value is rejected here, so every
            // constructed instance has the key set.
            if (customerInfoModel == null) {
                throw IllegalArgumentException("Argument \"customer_info_model\" is marked as non-null but was passed a null value.")
            }
            argumentMap["customer_info_model"] = customerInfoModel
        }

        val customerInfoModel: CustomerInfoModel?
            get() = argumentMap["customer_info_model"] as CustomerInfoModel?

        override fun getActionId(): Int {
            return R.id.profileFragment_to_customerInfoFragment
        }

        override fun getArguments(): Bundle {
            // The model is written as a Parcelable when its declared class implements Parcelable
            // or the value is null, otherwise as a Serializable; a class implementing neither
            // makes this method throw UnsupportedOperationException.
            val __result = Bundle()
            if (argumentMap.containsKey("customer_info_model")) {
                val data =
                    argumentMap["customer_info_model"] as CustomerInfoModel?
                if (Parcelable::class.java.isAssignableFrom(CustomerInfoModel::class.java) || data == null) {
                    __result.putParcelable("customer_info_model",
                        Parcelable::class.java.cast(data))
                } else if (Serializable::class.java.isAssignableFrom(CustomerInfoModel::class.java)) {
                    __result.putSerializable("customer_info_model",
                        Serializable::class.java.cast(data))
                } else {
                    throw UnsupportedOperationException(CustomerInfoModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return __result
        }

        override fun hashCode(): Int {
            // Example: with a model hash of 5 and an action id of A, the result is 31 * (31 * 1 +
            // 5) + A, which is 1116 + A.
            var result = 1
            result = 31 * result + (if (customerInfoModel != null) customerInfoModel.hashCode() else 0)
            result = 31 * result + actionId
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as ProfileFragmentToCustomerInfoFragment
            // Two instances are equal when both hold or both lack the argument and their models
            // are equal; the action id needs no check because it is the same constant for every
            // instance of this class.
            if (argumentMap.containsKey("customer_info_model") != that.argumentMap.containsKey("customer_info_model")) {
                return false
            }
            return customerInfoModel == that.customerInfoModel
        }

        override fun toString(): String {
            return "ProfileFragmentToCustomerInfoFragment(actionId=" + actionId + "){"
                .plus("customerInfoModel=" + customerInfoModel) + "}"
        }
    }
}

/** Links [model]'s clicks to [connectable] for as long as this fragment's view is resumed. */
fun BaseFragment.handleDialogEvents(model: YesNoDialogViewModel, connectable: IYesNoDialogConnectable) =
    ProfileFragmentDirections.handleDialogEvents(this, model, connectable)
