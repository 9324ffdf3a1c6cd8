/*
 * Keeps an optional base-URL override in the private "debug" SharedPreferences under
 * "override_base_url", using DebugRepoImpl's context, and reads the log from DebugRepoImpl.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context
import android.content.SharedPreferences

import com.dalneza.brokstock.data.repository.DebugRepoImpl
import com.dalneza.brokstock.domain.repository.DebugRepo

class DebugInteractorImpl(
	private val repo: DebugRepo
) : DebugInteractor {

	override var overrideBaseUrl: String?
		get() = (repo as DebugRepoImpl).context
			.getSharedPreferences("debug", Context.MODE_PRIVATE)
			.getString("override_base_url", null)
		set(value) {
			val editor: SharedPreferences.Editor = (repo as DebugRepoImpl).context
				.getSharedPreferences("debug", Context.MODE_PRIVATE)
				.edit()
			editor.putString("override_base_url", value)
			// apply updates the in-memory preferences at once and writes to disk in the
			// background; storing null removes the key, so the getter then returns null.
			editor.apply()
		}

	override suspend fun getLog(): String {
		return (repo as DebugRepoImpl).getLog()
	}
}
