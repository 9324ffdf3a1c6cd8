package com.dalneza.brokstock.presentation.viewmodel

/*
 * Scopes of the withdraw view model's split-out observers and mappers: each holds the view model
 * whose values the helper reads and writes.
 */

class AdditionChipListOwner(val viewModel: WithdrawViewModel)

class MethodsAndLimitsOwner(val viewModel: WithdrawViewModel)

class NextStepAvailableOwner(val viewModel: WithdrawViewModel)

class PaymentAmount2(val viewModel: WithdrawViewModel)

class PaymentsUiState2(val viewModel: WithdrawViewModel)
