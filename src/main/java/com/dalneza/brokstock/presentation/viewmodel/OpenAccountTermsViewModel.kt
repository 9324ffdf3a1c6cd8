/*
 * Holds the terms screen's language choice and document index, and derives the shown document from
 * the shared view model's docs list. selectLang writes the choice both here and to
 * sharedDataViewModel. termsDoc emits only when both the list and the index exist and is
 * recomputed when either one changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.TermsDocEntity
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel

class OpenAccountTermsViewModel(val analyticsManager: AnalyticsManager): FlowViewModel<OpenAccountViewModel>() {

    internal val _isLoading by lazy { MutableLiveData<Boolean>(false) }

    internal val _selectedLang by lazy { MutableLiveData<LangVariant>(LangVariant.LOCAL) }


    fun selectLang(variant: LangVariant) {
        // postValue applies the change later on the main thread, so a read right after this call
        // can still see the old variant.
        _selectedLang.postValue(variant)
        // EN maps to true and LOCAL to false.
        sharedDataViewModel._isSelectedEnLocale.postValue(when(variant) {
            LangVariant.LOCAL -> false
            LangVariant.EN -> true
        })
    }

    internal val _termsIndex by lazy { MutableLiveData<Int>() }

    // Emits the document at the selected index whenever the docs or the index change
    val termsDoc by lazy {
        MediatorLiveData<TermsDocEntity>().apply {
            addSource(sharedDataViewModel.docs) { list ->
                _termsIndex.value?.let {
                    // Uses the index to pick from the new list, so the index must be within its
                    // bounds; for example, index 1 with three docs gives the second doc.
                    postValue(list[it])
                }
            }
            addSource(_termsIndex) { index ->
                sharedDataViewModel.docs.value?.let {
                    // When the index changes, the value is set at once, while the docs source
                    // above posts its value.
                    value = it[index]
                }
            }
        }
    }

    enum class LangVariant {
        LOCAL, EN
    }
}
