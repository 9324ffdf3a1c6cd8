/*
 * Shares complaint-chat state between screens: the attachment source the user picked, published
 * through a SingleLiveEvent created on first use.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.utility.SingleLiveEvent

class ComplainChatSharedViewModel : SharedDataViewModel() {

    enum class FileSource {
        PHOTO,
        GALLERY,
        FILE
    }

    val _selectedFileSource by lazy {
        SingleLiveEvent<FileSource>()
    }

}
