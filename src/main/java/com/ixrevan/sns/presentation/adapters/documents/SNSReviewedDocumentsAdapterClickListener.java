/*
 * Click handler bound to one document row: each click forwards that row's Document to the
 * adapter's listener function.
 */
package com.ixrevan.sns.presentation.adapters.documents;

import android.view.View;

import com.ixrevan.sns.core.data.model.Document;

public final class SNSReviewedDocumentsAdapterClickListener implements View.OnClickListener {
    public final SNSReviewedDocumentsAdapter adapter;
    public final Document document;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read at click time rather than at construction, so a listener
        // replaced later is the one invoked.
        this.adapter.listener.invoke(this.document);
    }

    public SNSReviewedDocumentsAdapterClickListener(SNSReviewedDocumentsAdapter adapter, Document document) {
        this.adapter = adapter;
        this.document = document;
    }
}
