/*
 * Ends the selector screen with RESULT_OK once a country and document type pair is published, and
 * returns both values as intent extras.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.lifecycle.Observer
import com.ixrevan.sns.core.data.model.IdentityType
import kotlin.Pair

internal class SelectionResultObserver(private val activity: SNSDocumentSelectorActivity) :
    Observer<Pair<String, IdentityType>?> {

    override fun onChanged(selected: Pair<String, IdentityType>?) {
        // A null value gives no result and does not finish the activity.
        selected ?: return

        val (countryCode, documentType) = selected
        activity.setResult(
            RESULT_OK,
            Intent().putExtra("result_selected_country", countryCode)
                .putExtra("result_selected_id_doc_type", documentType.value)
        )

        activity.finish()
    }
}
