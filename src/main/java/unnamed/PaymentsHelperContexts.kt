package unnamed

import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.viewmodel.AddCardViewModel

/*
 * Scopes of the payments screens' split-out observers: each holds the view model the observer
 * reads.
 */

class IsAccountChangeableContext(val viewModel: FlowViewModel<*>)

class NextButtonAvailableContext(val viewModel: AddCardViewModel)

class PaymentsUiStateCapture(val owner: com.dalneza.brokstock.presentation.viewmodel.WithdrawViewModel)
