/*
 * Turns a dark-mode flag into an about-us URL: nothing is fetched until _isDark receives a value,
 * then each value picks a light or dark theme and fetches that theme's URL from the profile
 * interactor.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.ThemeType
import com.dalneza.brokstock.presentation.base.BaseViewModel

class AboutUsViewModel(
    private val interactor: ProfileInteractor
) : BaseViewModel() {

    internal val _isDark by lazy { MutableLiveData<Boolean>() }
    val url by lazy {
        _isDark.switchMap { isDark ->
            val theme = if (isDark) ThemeType.DARK else ThemeType.LIGHT
            liveData {
                // Emits null when handleResponse yields no entity.
                emit(
                    handleResponse<AboutUsUrlEntity>(interactor.getAboutUsUrl(theme.value))
                        ?.url
                )
            }
        }
    }
}
