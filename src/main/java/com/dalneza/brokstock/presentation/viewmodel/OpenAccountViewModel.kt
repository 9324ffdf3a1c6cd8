/*
 * Holds the account-opening screen's state as LiveData on top of SharedDataViewModel. A chosen
 * account type yields a leverage list, and selectedLeverage merges that list with explicit
 * leverage picks. Separately, docs combines raw terms locales with the English-locale flag.
 * Backing holders are internal or public so other code can write them while observers read the
 * LiveData views. Every holder is lazy and is built on first access.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.domain.entity.TermsDocEntity
import com.dalneza.brokstock.domain.entity.TermsLocalesEntity
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.AccountTypeModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow

class OpenAccountViewModel :
    SharedDataViewModel() {

    /**
     * Starts as true, so observers see a loading state before any data arrives.
     */
    val isLoadingInitial by lazy { MutableLiveData(true) }

    private val _selectedAccountType by lazy { MutableLiveData<AccountTypeModel?>() }

    internal val _isSelectedEnLocale by lazy {
        MutableLiveData(false)
    }

    internal val _employmentStatus by lazy {
        MutableLiveData<SetApplicantFormRequestEntity.EmploymentStatus?>(
            null
        )
    }

    val employmentStatus: LiveData<SetApplicantFormRequestEntity.EmploymentStatus?> get() = _employmentStatus

    internal val _openAccountFlow by lazy { MutableLiveData<OpenAccountFlow?>() }
    val openAccountFlow: LiveData<OpenAccountFlow?> get() = _openAccountFlow

    /**
     * A null account type maps to a null list.
     */
    private val _leverageList by lazy {
        Transformations.map(_selectedAccountType) {
            it?.leverages
        }
    }

    private val _selectedLeverage by lazy { MutableLiveData<Int?>() }
    /**
     * As a MediatorLiveData, it only tracks its sources while it has an active observer. An
     * explicit pick overwrites the value, but each new leverage list replaces it with the type's
     * default.
     */
    val selectedLeverage: MediatorLiveData<Int> by lazy {
        object : MediatorLiveData<Int>() {
            init {
                addSource(_selectedLeverage) {
                    value = it
                }
                // A selected account type dictates its default leverage; otherwise fall back to the last one in the list
                addSource(_leverageList) {
                    // Captured before any write, so the last-entry fallback applies only when
                    // nothing was set yet. For example, list [1, 10, 50] with no value gives 50.
                    val current = value
                    _selectedAccountType.value?.also {
                        value = it.defaultLeverages
                    } ?: it?.also {
                        if (current == null) {
                            value = it.last()
                        }
                    }
                }
            }
        }
    }

    val _docs by lazy { MutableLiveData<List<TermsLocalesEntity>>() }
    val docs: MediatorLiveData<List<TermsDocEntity>> by lazy {

        return@lazy object : MediatorLiveData<List<TermsDocEntity>>() {

            init {

                // Uses the local document unless English is selected or the local entry is null.
                addSource(_docs) { list ->
                    val isEn = _isSelectedEnLocale.value ?: false
                    value = list.map {
                        if (isEn) it.en else it.local ?: it.en
                    }
                }

                // Re-maps the already loaded list when the locale flag changes. Nothing is emitted
                // before the first docs arrive.
                addSource(_isSelectedEnLocale) { isEn ->
                    _docs.value?.also { list ->
                        value = list.map {
                            if (isEn) it.en else it.local ?: it.en
                        }
                    }
                }

            }

        }

    }

    /**
     * Has no read-only LiveData view, so access goes through this internal holder.
     */
    internal val _accountCreateStatus by lazy { MutableLiveData<AccountCreateStatus>() }
}
