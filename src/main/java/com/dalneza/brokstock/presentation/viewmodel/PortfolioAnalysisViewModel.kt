/*
 * Exposes a portfolio's structure and a per-group breakdown to the screen through LiveData. First
 * reading of uiState starts a load of the primary account's structure and publishes Loading, then
 * Empty, Data or Error; tradingInteractorLoad repeats that load. accountInfoFlow follows whichever
 * account is primary. selectMenu turns one chosen group into list rows, each coloured from its
 * title, with a donut summary row placed first.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureEntity
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.PortfolioAnalysisModel
import com.dalneza.brokstock.presentation.model.StructureGroupModel
import com.dalneza.brokstock.presentation.model.StructureModel
import com.dalneza.brokstock.presentation.universalitems.PortfolioAnalysisDonutAdapterItem
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.util.Currency
import java.util.Random

class PortfolioAnalysisViewModel(
        internal val accountInteractor: AccountInteractor,
        internal val analyticsManager: AnalyticsManager,
        private val clientManager: ClientManager,
        private val tradingInteractor: TradingInteractor,
        private val portfolioAnalysisMapper: Mapper<StructureEntity, StructureModel>,
) : BaseViewModel() {

    /**
     * Screen states. Data carries the mapped structure, and Empty means it mapped to no groups.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Data(val data: StructureModel) : UiState()
        object Empty : UiState()
        object Error : UiState()
    }

    /**
     * Starts the load only when uiState is first read, and returns a holder already set to
     * Loading. A primary account that is not yet known passes a null id to getPortfolioStructure.
     */
    internal val _uiState: MutableLiveData<UiState> by lazy {
        viewModelScope.launch {
            val accountId = clientManager.primaryAccount.value?.id
            handleResponse(tradingInteractor.getPortfolioStructure(accountId),
                    onError = { _uiState.value = UiState.Error }
            ) {
                // An empty group list is reported as Empty instead of Data, so the screen never
                // gets a Data state with no groups.
                portfolioAnalysisMapper.map(it).also { structure ->
                    if (structure.groups.isEmpty()) _uiState.value = UiState.Empty
                    else _uiState.value = UiState.Data(structure)
                }
            }
        }
        MutableLiveData(UiState.Loading)
    }
    val uiState: LiveData<UiState> get() = _uiState

    /** Requests the structure again (after an error); the result replaces uiState as on the first load. */
    fun tradingInteractorLoad() {
        viewModelScope.launch {
            handleResponse(tradingInteractor.getPortfolioStructure(clientManager.primaryAccount.value?.id),
                    onError = { _uiState.value = UiState.Error }
            ) {
                portfolioAnalysisMapper.map(it).also { structure ->
                    _uiState.value = if (structure.groups.isEmpty()) UiState.Empty else UiState.Data(structure)
                }
            }
        }
    }

    /**
     * switchMap drops the previous account's info stream and subscribes to the new one each time
     * the primary account changes.
     */
    val accountInfoFlow: LiveData<AccountInfoEntity> = clientManager.primaryAccount.switchMap {
        accountInteractor.accountInfoFlow(it?.id)
            .asLiveData()
    }

    private val _data by lazy { MutableLiveData<ArrayList<UniversalListAdapter.ListAdapterClass>>() }
    val data: LiveData<ArrayList<UniversalListAdapter.ListAdapterClass>> get() = _data

    /**
     * Builds one proportion row per item of the chosen group and stores the rows, headed by a
     * donut row, in data. totalValue and currency pass unchanged into the donut.
     */
    fun selectMenu(totalValue: BigDecimal, currency: Currency?, selected: StructureGroupModel) {
        val segList = ArrayList<PortfolioAnalysisModel>()
        ArrayList<UniversalListAdapter.ListAdapterClass>().apply {
            // Derives a colour from the title: each third of the text gives one RGB channel.
            fun rgbFromTitle(letters: String): IntArray {
                val channelSums = intArrayOf(0, 0, 0)
                val n = letters.length.toDouble()
                // Splits the title into three near-equal parts. For "abcdefg" they are "abc", "de"
                // and "fg".
                val segments = Math.ceil(n / 3).toInt()
                val firstPart = letters.substring(0, segments)
                val middlePart = letters.substring(firstPart.length,
                        firstPart.length + Math.ceil((n - firstPart.length) / 2).toInt())
                val lastPart = letters.substring(firstPart.length + middlePart.length, letters.length)
                val array = arrayOf(firstPart, middlePart, lastPart)
                for (i in 0..2) {
                    // A blank part becomes a single space, which scores 0. This keeps the
                    // divisions below from dividing by zero. An empty title therefore gives black,
                    // and a one-letter title sets only red.
                    if (array[i].isEmpty()) array.set(i, " ")

                    array[i].toCharArray().forEach {
                        // getNumericValue maps 'a' or 'A' to 10 and 'z' to 35, so letters score 0
                        // to 25 whatever their case. Digits and other characters come out negative
                        // and add 0, because nextInt(1) returns 0.
                        val area = Character.getNumericValue(it) - Character.getNumericValue('a')
                        channelSums[i] += if (area < 0) Random().nextInt(1) else area
                    }
                }
                val maxAreaSize = Character.getNumericValue('z') - Character.getNumericValue('a')
                // Each channel is the average letter score scaled to 0..255, using integer
                // division. Tracing "abcdefg": (0+1+2)*255/3/25 = 10, (3+4)*255/2/25 = 35,
                // (5+6)*255/2/25 = 56.
                val r = channelSums[0] * 255 / array[0].length / maxAreaSize
                val g = channelSums[1] * 255 / array[1].length / maxAreaSize
                val b = channelSums[2] * 255 / array[2].length / maxAreaSize
                Timber.d("R G B $r $g $b")
                return intArrayOf(r, g, b)
            }

            selected.items.forEach { item ->
                val rgb = rgbFromTitle(item.title).let {
                    Color.rgb(it[0], it[1], it[2])
                }
                // segList gets its own model with the same title, proportion and colour, so the
                // donut segments match the rows below it.
                val skillsModel = PortfolioAnalysisModel(item.title, item.proportion,
                        rgb)
                segList.add(skillsModel)
                add(UniversalListAdapter.ListAdapterClass(
                        universalData = PortfolioAnalysisModel(item.title, item.proportion,
                                rgb),
                        res = R.layout.proportion_view_item
                ))
            }
            // Copies the rows so that the donut can be inserted at index 0 without shifting the
            // list being built.
            this.let { ArrayList(it) }.also {
                it.add(0, UniversalListAdapter.ListAdapterClass(
                        universalData = PortfolioAnalysisDonutAdapterItem(
                                totalValue,
                                currency,
                                segList
                        ),
                        res = R.layout.proportion_donut_view_item
                ))
                _data.value = it
            }

        }
    }

}
