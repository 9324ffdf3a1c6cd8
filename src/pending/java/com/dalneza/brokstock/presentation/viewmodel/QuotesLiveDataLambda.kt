/*
 * Builds a quotes LiveData that switches to a new quote source each time the view model's watched
 * symbols change; QuotesSwitchMap builds the source for each list.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.domain.entity.QuoteEntity

class QuotesLiveDataLambda(val model: CollectionsViewModel) : () -> LiveData<QuoteEntity> {

    override fun invoke(): LiveData<QuoteEntity> {
        return Transformations.switchMap(model._watchSymbols, QuotesSwitchMap(this))
    }
}
