/*
 * Supplies the welcome screen with three fixed pages as LiveData. Each page is a drawable, a title
 * string and a list of text string resources.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.WelcomePageModel

class WelcomeViewModel(val analyticsManager: AnalyticsManager) : BaseViewModel() {
    /**
     * lazy builds the list on first access, so the resource ids are only read when a screen asks
     * for the pages.
     */
    val pages by lazy {
        // The list order is the page order: rates, solutions, then safety. The safety page has two
        // text lines, and the others have three.
        MutableLiveData(
            listOf(
                WelcomePageModel(
                    R.drawable.ic_welcome_rates,
                    R.string.welcome_rates_title,
                    listOf(
                        R.string.welcome_rates_minutes,
                        R.string.welcome_rates_r1,
                        R.string.welcome_rates_commission
                    )
                ),
                WelcomePageModel(
                    R.drawable.ic_welcome_solutions,
                    R.string.welcome_solutions_title,
                    listOf(
                        R.string.welcome_solutions_instruments,
                        R.string.welcome_solutions_shares,
                        R.string.welcome_solutions_dividend
                    )
                ),
                WelcomePageModel(
                    R.drawable.ic_welcome_safety,
                    R.string.welcome_safety_title,
                    listOf(
                        R.string.welcome_safety_bank,
                        R.string.welcome_safety_fsp
                    )
                )
            )
        )
    }
}
