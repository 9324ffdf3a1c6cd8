/*
 * Turns the AccountScreen reported by the account-creation API into a navigation call on
 * OpenAccountInfoViewModel. It is passed as the willStartOnScreen callback from onAfterDocts, so
 * each next step ends on its screen. Address and questionnaire screens use global graph actions,
 * and the three status-like screens share one status destination.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.OpenAccountInitFragmentDirections
import com.dalneza.brokstock.presentation.fragment.ResourceNavGraphDirections
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.AccountScreen.*

class AfterDocsNavigator(private val viewModel: OpenAccountInfoViewModel): (AccountScreen) -> Unit{
    override fun invoke(screen: AccountScreen) {
        // PROCESSING, INVALID_DOCUMENTS and APPLICATION_DECLINED all lead to the same status destination.
        // Any screen not listed falls into the empty else branch, so no navigation happens.
        when(screen){
            REGISTRATION_ADDRESS -> viewModel.navigate(ResourceNavGraphDirections.actionGlobalAccountAddressFragment())
            QUESTIONNAIRE -> viewModel.navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountApplicantFormFragment())
            // This branch alone takes its action from the init fragment's directions rather than
            // the global graph, so it depends on navigating from that fragment.
            DOCUMENTS_PREPARATION -> viewModel.navigate(OpenAccountInitFragmentDirections.actionInitToOpenAccountDocsFragment())
            PROCESSING -> viewModel.navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment())
            INVALID_DOCUMENTS -> viewModel.navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment())
            APPLICATION_DECLINED -> viewModel.navigate(ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment())
            else -> {}
        }
    }
}
