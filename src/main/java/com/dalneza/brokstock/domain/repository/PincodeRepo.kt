/*
 * Saves, reads and deletes a PIN and keeps a fingerprint-button preference.
 */
package com.dalneza.brokstock.domain.repository

interface PincodeRepo {

    fun savePin(pin: String)

    fun getPin(): String?

    fun deletePin()

    fun useFingerprintButton(useFingerprint: Boolean)

    fun useFingerprintButton(): Boolean
}
