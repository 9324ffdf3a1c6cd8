package com.dalneza.brokstock.presentation.auth

import androidx.fragment.app.Fragment

import com.dalneza.brokstock.domain.entity.AuthResultEntity

typealias onAuth = (result: AuthResultEntity) -> Unit

/**
 * Call init before either dialog method, which need its prompt.
 */
interface BioAuth {
    fun init(fragment: Fragment, function: onAuth)
    fun authFingerprintDialog()
    fun createFingerprintDialog()
}
