/*
 * Shows a form for the details of up to three bank accounts, A, B and C, and passes the entered
 * values to the view model. When the view model publishes data, each bank that is present gets its
 * title, country and one input view per field from the model, and each bank that is absent has its
 * group hidden. Every input view is stored in that bank's map under its field id, so the Next
 * click can read the texts back as id-to-value maps. The values are sent only when no field is
 * empty; otherwise an error message is shown. A loading flag shows or hides a progress overlay.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.dalneza.brokstock.presentation.model.NewBankAccountBankFieldModel
import com.dalneza.brokstock.presentation.model.NewBankAccountBankFieldModel.Type as NewBankAccountBankFieldTypeModel
import com.dalneza.brokstock.presentation.model.NewBankAccountModel
import com.dalneza.brokstock.presentation.viewmodel.AddBankAccountViewModel
import com.dalneza.brokstock.presentation.viewmodel.PaymentsSharedViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.bcstrade.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_add_bank_account.*
import kotlinx.android.synthetic.main.layout_add_bank_account_field.view.*
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AddBankAccountFragment : Hilt_AddBankAccountFragment() {

    // The shared view model lives on the current navigation graph; if that graph's
    // back stack entry can't be found, it falls back to the fragment's own scope.
    override val viewModel: AddBankAccountViewModel by lazy {
        // The graph id of this fragment's nav controller selects the back stack entry that scopes
        // the shared view model.
        val navGraphId = NavHostFragment.findNavController(this).graph.id
        val flowViewModel by viewModels<AddBankAccountViewModel>()
        // A shared view model is attached only while isInitialized() reports false; otherwise the
        // one already attached is kept.
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate is lazy, so the lookup, and any IllegalArgumentException from it,
                // happens on the read in the next statement, inside this try.
                val sharedViewModel by navGraphViewModels<PaymentsSharedViewModel>(navGraphId) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // This fallback instance is scoped to this fragment alone, so it is not shared
                // with other screens of the graph.
                val sharedViewModel by viewModels<PaymentsSharedViewModel>()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    /**
     * Field id to input view for bank A; configureFields fills it, and the Next click reads it.
     */
    private val bankAFields: MutableMap<String, TextView> = mutableMapOf()
    private val bankBFields: MutableMap<String, TextView> = mutableMapOf()
    private val bankCFields: MutableMap<String, TextView> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fmt_add_bank_account, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)
        nextButton.setOnClickListener {
            // Texts are read at click time, e.g. {"acc" to "123", "bic" to ""} when the second
            // field was left blank.
            val bankAData = bankAFields.mapValues { it.value.text.toString() }
            val bankBData = bankBFields.mapValues { it.value.text.toString() }
            val bankCData = bankCFields.mapValues { it.value.text.toString() }
            Timber.d("onNextButtonClicked - %s; %s; %s", bankAData, bankBData, bankCData)
            // In that example "bic" is empty, so the error branch runs. An empty map, as for a
            // bank with no fields, passes because none() on no values is true.
            if (bankAData.values.none { it.isEmpty() }
                && bankBData.values.none { it.isEmpty() }
                && bankCData.values.none { it.isEmpty() }
            ) {
                // The call is a suspend function, so it runs in the view model's own scope rather
                // than on the click.
                viewModel.viewModelScope.launch { viewModel.onNextButtonClicked(bankAData, bankBData, bankCData) }
            } else {
                viewModel.showError(R.string.msg_bank_accounts_required_field_not_filled)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel._isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                progressBarBg.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBarBg.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }
        viewModel.data.observe(viewLifecycleOwner) { data: NewBankAccountModel? ->
            // A failed load gives no model and leaves the form empty.
            data ?: return@observe
            Timber.d("viewModel.data - $data")
            currencyValueTextView.text = data.currency.currencyCode
            val inflater = LayoutInflater.from(requireContext())
            // The three banks are handled alike: a present bank fills its texts and fields and
            // shows its group, and a null bank hides the group.
            bankAGroup.let { group ->
                data.bankA?.let { bank ->
                    bankATitleTextView.text = bank.title
                    bankACountryValueTextView.text = bank.country.title
                    configureFields(bank.fields, inflater, bankAFieldsBlockLayout, bankAFields)
                    group.visibility = View.VISIBLE
                } ?: kotlin.run { group.visibility = View.GONE }
            }
            bankBGroup.let { group ->
                data.bankB?.let { bank ->
                    bankBTitleTextView.text = bank.title
                    bankBCountryValueTextView.text = bank.country.title
                    configureFields(bank.fields, inflater, bankBFieldsBlockLayout, bankBFields)
                    group.visibility = View.VISIBLE
                } ?: kotlin.run { group.visibility = View.GONE }
            }
            bankCGroup.let { group ->
                data.bankC?.let { bank ->
                    bankCTitleTextView.text = bank.title
                    bankCCountryValueTextView.text = bank.country.title
                    configureFields(bank.fields, inflater, bankCFieldsBlockLayout, bankCFields)
                    group.visibility = View.VISIBLE
                } ?: kotlin.run { group.visibility = View.GONE }
            }
        }
    }

    private fun configureFields(
        fields: List<NewBankAccountBankFieldModel>,
        inflater: LayoutInflater,
        parent: ViewGroup,
        resultMap: MutableMap<String, TextView>,
    ) {
        // Clearing first makes each new data emission replace the previous fields instead of
        // appending to them.
        resultMap.clear()
        parent.removeAllViews()
        fields.forEach { field: NewBankAccountBankFieldModel ->
            inflater.inflate(R.layout.layout_add_bank_account_field, parent, false).let { view: View ->
                view.inputLayout.hint = field.title
                view.inputLayout.error
                // The when covers both Type values, TEXT and NUMBER, to set the keyboard kind.
                view.editText.inputType = when (field.type) {
                    NewBankAccountBankFieldTypeModel.TEXT -> {
                        InputType.TYPE_CLASS_TEXT
                    }
                    NewBankAccountBankFieldTypeModel.NUMBER -> {
                        InputType.TYPE_CLASS_NUMBER
                    }
                }
                // If two fields share an id, both views are shown, but only the later one stays in
                // the map and is read on submit.
                resultMap[field.id] = view.editText
                // The view is inflated with attachToRoot false, so it is added here, after it is
                // configured and stored.
                parent.addView(view)
            }
        }
    }
}
