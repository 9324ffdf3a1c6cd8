/*
 * Shows a dialog whose three buttons let the user pick photo, gallery or file as the source for a
 * complaint chat attachment, and sends the choice to the screen's view model. That view model is
 * built lazily on first access and is given the chat's shared view model before it is returned.
 * The layout is inflated first, and the button listeners are attached after that.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatSelectFileSourceViewModel
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatSharedViewModel
import timber.log.Timber

class ComplainChatSelectFileSourceDialogFragment :
    Hilt_ComplainChatSelectFileSourceDialogFragment() {

    // The screen's view model gets the chat's shared view model from the nav graph back stack entry,
    // or from this fragment when that entry is not available.
    override val viewModel: ComplainChatSelectFileSourceViewModel by lazy {
        val viewModelLazy = viewModels<ComplainChatSelectFileSourceViewModel>()
        // The shared view model is attached only while isInitialized is false, so a view model
        // that reports itself already set up is returned unchanged.
        if (!viewModelLazy.value.isInitialized) {
            try {
                val sharedViewModelLazy = navGraphViewModels<ComplainChatSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                viewModelLazy.value.sharedViewModel = sharedViewModelLazy.value
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModelLazy = viewModels<ComplainChatSharedViewModel>()
                viewModelLazy.value.sharedViewModel = sharedViewModelLazy.value
            }
        }
        viewModelLazy.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_complain_chat_select_file_source_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button sends one FileSource value, and the buttons are looked up by id in the
        // inflated layout.
        view.findViewById<Button>(R.id.takePhotoButton).setOnClickListener {
            viewModel.selectFileSource(ComplainChatSharedViewModel.FileSource.PHOTO)
        }
        view.findViewById<Button>(R.id.pickFromGalleryButton).setOnClickListener {
            viewModel.selectFileSource(ComplainChatSharedViewModel.FileSource.GALLERY)
        }
        view.findViewById<Button>(R.id.pickFileButton).setOnClickListener {
            viewModel.selectFileSource(ComplainChatSharedViewModel.FileSource.FILE)
        }
    }
}
