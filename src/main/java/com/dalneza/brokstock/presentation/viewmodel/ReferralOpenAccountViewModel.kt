/*
 * View model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.BaseViewModel

class ReferralOpenAccountViewModel() : BaseViewModel()
