/*
 * Loads the data for a new-bank-account form and submits the values the user enters. The `data`
 * LiveData lazily runs getData. getData fetches the initial data, takes its first currency,
 * fetches the banks for that currency, and builds up to three bank forms with compileBank.
 * onNextButtonClicked merges each present bank's entered values with its country id and currency
 * code and sends them. The result goes to handleResponse, whose callback posts a refresh flag to
 * the shared view model and navigates up. _isLoading is posted true before each request and false
 * after it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.NewBankAccountBankDataEntity
import com.dalneza.brokstock.domain.entity.NewBankAccountFieldEntity
import com.dalneza.brokstock.domain.entity.NewBankAccountInitialDataEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.NewBankAccountBankCountyModel
import com.dalneza.brokstock.presentation.model.NewBankAccountBankFieldModel
import com.dalneza.brokstock.presentation.model.NewBankAccountBankModel
import com.dalneza.brokstock.presentation.model.NewBankAccountModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.Utils
import java.util.Currency
import kotlinx.coroutines.launch

class AddBankAccountViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    private val currencyMapper: Mapper<String, Currency>,
    private val bankFieldMapper: Mapper<NewBankAccountFieldEntity, NewBankAccountBankFieldModel>,
) : FlowViewModel<PaymentsSharedViewModel>() {

    /**
     * Starts true; getData also posts true before loading and false once it finishes.
     */
    internal val _isLoading by lazy { MutableLiveData(true) }

    internal val data by lazyLiveData {
        getData()
    }

    private fun addBankData(
        bankData: MutableMap<String, Map<String, String>>,
        bank: NewBankAccountBankModel,
        values: Map<String, String>,
        currency: Currency,
    ) {
        // Copies the entered values and adds countryId and currency keys, overwriting any entered
        // value under either key. Entries are keyed by bank id, so two banks with the same id
        // would leave only the last one.
        bankData[bank.id] = values.toMutableMap().apply {
            put("countryId", bank.country.id.toString())
            put("currency", currency.currencyCode)
        }
    }

    // A bank form is built only for the first bank or when the previous bank's first country asks for a next form.
    private fun compileBank(
        index: Int,
        initialData: NewBankAccountInitialDataEntity,
        bankList: List<NewBankAccountBankDataEntity>,
    ): NewBankAccountBankModel? {
        // A missing previous bank, missing first country or null nextForm all count as false. For
        // example, index 2 yields a form only if bankList[1]'s first country has nextForm set to
        // true.
        val previousBank = if (index == 0) true else bankList.getOrNull(index - 1)
            ?.countries?.firstOrNull()?.nextForm ?: false
        if (previousBank) {
            val bank = bankList.getOrNull(index) ?: return null
            val country =
                bank.countries.firstOrNull() ?: return null
            val fieldGroup = initialData.fieldGroups.firstOrNull {
                it.id == country.fieldGroupId
            } ?: return null

            // Field ids with no match in initialData.fields are dropped, and the remaining fields
            // keep the group's id order.
            val fields = fieldGroup.fieldIds.mapNotNull { fieldId ->
                initialData.fields.firstOrNull { it.id == fieldId }
            }.map {
                bankFieldMapper.map(it)
            }

            return NewBankAccountBankModel(
                bank.id,
                bank.title,
                NewBankAccountBankCountyModel(
                    country.id,
                    country.title
                ),
                fields
            )
        } else {
            return null
        }
    }

    private suspend fun getData(): NewBankAccountModel? {
        _isLoading.postValue(true)
        val initialData =
            handleResponse(paymentsInteractor.getNewBankAccountInitialData())
        // Only the first currency is used. If initialData is null or has no currencies, the banks
        // request is skipped and banksData stays null.
        val currency = initialData?.currencies?.firstOrNull()?.let { currencyMapper.map(it) }
        val banksData = currency?.let {
            handleResponse(paymentsInteractor.getNewBankAccountBanksData(it.currencyCode))
        }
        // compileBank is called for indexes 0 to 2, so at most three bank forms exist, and any of
        // them may be null.
        return Utils.executeIfNotNull(
            currency,
            initialData,
            banksData
        ) { c: Currency, i: NewBankAccountInitialDataEntity, b: List<NewBankAccountBankDataEntity> ->
            NewBankAccountModel(
                c,
                compileBank(0, i, b),
                compileBank(1, i, b),
                compileBank(2, i, b),
            )
        }.also {
            // also runs on whatever the call returned, so the loading flag is cleared even when no
            // model was built.
            _isLoading.postValue(false)
        }
    }

    fun onNextButtonClicked(
        bankAValues: Map<String, String>,
        bankBValues: Map<String, String>,
        bankCValues: Map<String, String>,
    ) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            // If data holds no model, the loading flag is reset and nothing is sent.
            val data = data.value ?: return@launch _isLoading.postValue(false)

            val bankData = mutableMapOf<String, Map<String, String>>()

            // Only banks that got a form add entries; the values passed for a null bank are
            // ignored.
            data.bankA?.also {
                addBankData(bankData, it, bankAValues, data.currency)
            }
            data.bankB?.also {
                addBankData(bankData, it, bankBValues, data.currency)
            }
            data.bankC?.also {
                addBankData(bankData, it, bankCValues, data.currency)
            }

            // The callback's value becomes the shared bank-accounts refresh flag before the screen
            // navigates back.
            handleResponse(paymentsInteractor.addNewBankAccount(bankData)) {
                sharedDataViewModel._bankAccountsNeedRefresh.postValue(it)
                navigateUp()
            }
            // Posted after handleResponse returns, whether or not its callback ran.
            _isLoading.postValue(false)
        }
    }
}
