/*
 * A flow step tied to the open-account shared view model, adding no members.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class AccountLeverageSelectViewModel : FlowViewModel<OpenAccountViewModel>()
