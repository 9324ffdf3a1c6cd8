package com.dalneza.brokstock.presentation.viewmodel

/**
 * The chart tab's data holder that TabSymbolChartViewModel keeps in a MediatorLiveData; no member
 * of it is read.
 */
class SymbolTabData
