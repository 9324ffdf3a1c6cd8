/*
 * Pairs an ordinal with a news-sentiment model; generated equality compares both the ordinal and
 * model.
 */
package com.dalneza.brokstock.presentation.universalitems

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.NewsSentimentDataModel

data class NewsSentimentAdapterItem(
    val ordinal: Int,
    val model: NewsSentimentDataModel
): UniversalListAdapter.UniversalData
