package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewmodel.R
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.AccountScreen.*

class InfoNextNavigator(private val viewModel: OpenAccountInfoViewModel): (AccountScreen) -> Unit{
    override fun invoke(screen: AccountScreen) {
        // WAITING_FOR_VERIFICATION, VERIFIED and REFUSED all lead to the same status destination.
        // Any screen not listed falls into the empty else branch, so no navigation happens.
        when(screen){
            ADDRESS -> viewModel.navigate(R.id.actionGlobalAccountAddressFragment())
            USERFORM -> viewModel.navigate(R.id.actionGlobalToOpenAccountApplicantFormFragment())
            DOCS -> viewModel.navigate(R.id.actionInitToOpenAccountDocsFragment())
            WAITING_FOR_VERIFICATION -> viewModel.navigate(R.id.actionGlobalToOpenAccountStatusFragment())
            VERIFIED -> viewModel.navigate(R.id.actionGlobalToOpenAccountStatusFragment())
            REFUSED -> viewModel.navigate(R.id.actionGlobalToOpenAccountStatusFragment())
            else -> {}
        }
    }
}
