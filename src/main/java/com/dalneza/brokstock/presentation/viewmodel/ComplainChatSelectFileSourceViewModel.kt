/*
 * Stores the attachment source the user picked in the shared complaint-chat state, then navigates
 * back.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.FlowViewModel

class ComplainChatSelectFileSourceViewModel : FlowViewModel<ComplainChatSharedViewModel>() {
    fun selectFileSource(source: ComplainChatSharedViewModel.FileSource) {
        sharedDataViewModel._selectedFileSource.value = source
        navigateUp()
    }

}
