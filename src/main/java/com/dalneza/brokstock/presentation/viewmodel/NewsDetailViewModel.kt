package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.NewsModel

class NewsDetailViewModel : BaseViewModel() {

    val _news by lazy { MutableLiveData<NewsModel>() }

    /**
     * Read-only view of _news; it is empty until the screen sets _news.
     */
    val news: LiveData<NewsModel>
        get() = _news
}
