/*
 * LiveData observer that replaces the documents shown by the fragment's recycler adapter with each
 * newly emitted list.
 */
package com.ixrevan.sns.presentation.screen.documents;

import androidx.lifecycle.Observer;

import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter;

import java.util.List;

public final class SNSBaseListDocumentsFragmentResourcesObserver implements Observer {
    public final SNSBaseListDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        List list = (List) value;
        SNSBaseRecyclerAdapter adapter = this.fragment.getAdapter();
        // Clearing before addAll makes the adapter hold exactly the new list, with no leftover
        // rows; an empty list leaves no rows.
        adapter.resources.clear();
        adapter.resources.addAll(list);
        // Triggers a full refresh, because no per-item change ranges are computed.
        adapter.notifyDataSetChanged();
    }

    public SNSBaseListDocumentsFragmentResourcesObserver(SNSBaseListDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
