package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-off actions (the values are Events, handled once).
 */
class ActionLiveData<T> : MutableLiveData<T>()
