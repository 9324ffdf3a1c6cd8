package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.widget.SNSCountrySelectorView

/**
 * Picks the document to photograph for a step (EXTRA_DOCUMENT_TYPE, e.g. IDENTITY): the country
 * (the applicant's own first), then one of the documents accepted from it. The result carries
 * both ("result_selected_country", "result_selected_id_doc_type").
 */
internal class SNSDocumentSelectorActivity : AppCompatActivity() {

    private val serviceLocator by lazy {
        ServiceLocator(applicationContext, requireNotNull(SNSMobileSDK._sdk) { "The SDK was not launched" })
    }

    internal val viewModel: SNSDocumentSelectorViewModel by viewModels {
        SNSDocumentSelectorViewModel.Factory(serviceLocator, getDocumentType())
    }

    val snsCountrySelector: SNSCountrySelectorView? get() = findViewById(R.id.sns_country_selector)
    val vgDocuments: ViewGroup? get() = findViewById(R.id.sns_documents)
    val tvDocumentsTitle: TextView? get() = findViewById(R.id.sns_documents_title)
    val tvDocumentsEmpty: TextView? get() = findViewById(R.id.sns_documents_empty)

    fun getDocumentType(): String = intent.getStringExtra("EXTRA_DOCUMENT_TYPE") ?: "IDENTITY"

    /** Shows the country in the selector (its documents follow); none leaves the selector empty. */
    fun setCountry(country: Country?) {
        if (country == null) {
            snsCountrySelector?.editor?.text = null
        } else {
            snsCountrySelector?.editor?.post(CountrySelectedRunnable(this, country))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_document_selector)
        findViewById<View>(R.id.sns_button_close)?.setOnClickListener(BackClickListener(this))
        viewModel.countries.observe(this, CountriesLoadedObserver(this))
        viewModel.documents.observe(this, DocumentsObserver(this))
        viewModel.selectionFlow.asLiveData().observe(this, SelectionResultObserver(this))
    }
}
