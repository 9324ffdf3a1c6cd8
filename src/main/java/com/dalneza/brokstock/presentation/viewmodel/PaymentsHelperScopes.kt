package com.dalneza.brokstock.presentation.viewmodel

/*
 * Scopes of the payments view models' split-out observers and mappers: each holds the view model
 * whose values the helper reads and writes.
 */

class AccountsSource(val viewModel: ReplenishmentViewModel)

class DepositMethodsSource(val viewModel: ReplenishmentViewModel)

class IsNextStepAvailableSource(val viewModel: ReplenishmentViewModel)

class SelectedAccountOwner(val viewModel: ReplenishmentViewModel)
