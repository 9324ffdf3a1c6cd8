/*
 * Publishes the tapped document type, paired with the current country key, as the screen's
 * selection.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View
import com.ixrevan.sns.core.data.model.IdentityType
import kotlin.Pair

internal class DocumentClickListener(
    private val activity: SNSDocumentSelectorActivity,
    private val documentType: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        // If no documents are loaded or no country key is set, the tap is ignored and nothing is
        // published.
        val countryCode = viewModel.documents.value?.currentCountryKey ?: return
        viewModel.selectionFlow.value = Pair(countryCode, IdentityType(documentType))
    }
}
