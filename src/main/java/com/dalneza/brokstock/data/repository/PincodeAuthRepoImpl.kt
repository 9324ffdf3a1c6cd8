/*
 * Stores the PIN and the fingerprint-button flag in EncryptedSharedPreferences, with names and
 * values encrypted under a master key from MasterKeys.getOrCreate. Every read and write reopens
 * the encrypted file through getEditor.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.dalneza.brokstock.domain.repository.PincodeRepo

class PincodeAuthRepoImpl(
  val context: Context,
) : PincodeRepo {

  override fun deletePin() {
    getEditor().edit()?.let { editor ->
      editor.remove(KEY_PIN)
      // commit writes synchronously, so the removal is on disk by the time deletePin returns.
      editor.commit()
    }
  }

  fun getEditor(): SharedPreferences {
    // Names use deterministic AES256_SIV, so the same key string finds the same entry, and values
    // use AES256_GCM.
    return EncryptedSharedPreferences.create(
      SHARED_PRIVATE_NAME,
      MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
      context,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
  }

  override fun getPin(): String? {
    // Returns null when no PIN has been saved.
    return getEditor().getString(KEY_PIN, null)
  }

  override fun savePin(pin: String) {
    getEditor().edit()?.let { editor ->
      editor.putString(KEY_PIN, pin)
      editor.commit()
    }
  }

  override fun useFingerprintButton(): Boolean {
    // Returns false until a value has been written.
    return getEditor().getBoolean(KEY_USE_FINGERPRINT_SETTINGS, false)
  }

  override fun useFingerprintButton(use: Boolean) {
    getEditor().edit()?.let { editor ->
      editor.putBoolean(KEY_USE_FINGERPRINT_SETTINGS, use)
      editor.commit()
    }
  }

  companion object {
    private const val SHARED_PRIVATE_NAME = "brokstock_private_settings"
    private const val KEY_PIN = "PIN"
    private const val KEY_USE_FINGERPRINT_SETTINGS = "USE_FINGERPRINT_SETTINGS"
  }
}
