package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.NewsModel

class NewsDetailViewModel : BaseViewModel() {

    private val _news by lazy { MutableLiveData<NewsModel>() }

    /**
     * Read-only view of _news; only this class can set it, and it is empty until then.
     */
    val news: LiveData<NewsModel>
        get() = _news
}
