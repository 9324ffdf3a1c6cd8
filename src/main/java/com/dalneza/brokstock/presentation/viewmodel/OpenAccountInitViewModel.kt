/*
 * First account-opening step; it adds no state or logic to its flow base.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class OpenAccountInitViewModel : FlowViewModel<OpenAccountViewModel>()
