/*
 * Describes one slice of a portfolio breakdown, with its share and colour, as a list-adapter item.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter

data class PortfolioAnalysisModel(val title: String,
                                  val proportion: Double,
                                  val color: Int) : UniversalListAdapter.UniversalData
