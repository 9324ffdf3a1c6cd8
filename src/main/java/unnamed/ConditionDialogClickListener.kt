package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ProfileDirections
import com.dalneza.brokstock.presentation.fragment.ConditionDetailDialogFragment
import com.dalneza.brokstock.presentation.viewmodel.ConditionDialogViewModel
import kotlinx.coroutines.launch

/**
 * replenish only affects id 1; id 0 ignores it.
 */
class ConditionDialogClickListener(
    private val id: Int,
    private val fragment: ConditionDetailDialogFragment,
    private val extra: Any?,
    private val replenish: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                // The title is resolved at click time and passed into navToDetails.
                val navTitle = fragment.getString(R.string.condition_detailed_terms)
                // Set loading
                viewModel._uiState.value = ConditionDialogViewModel.UiState.InfoLoading
                // Loading is set synchronously before the coroutine starts, so the UI shows it
                // before navToDetails runs.
                viewModel.viewModelScope.launch {
                    viewModel.navToDetails(navTitle)
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Either to replenishment or to withdrawal details
                if (replenish) {
                    // The replenishment direction is built with a null argument.
                    viewModel.navigate(ProfileDirections.actionGlobalToReplenishmentFragment(null))
                } else {
                    viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_to_WithdrawDetailsFragment))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
