/*
 * Sets up the identity-document preview on the shared photo preview screen. The view model is
 * built from the Document argument with gallery picking on. The primary button uploads the picked
 * pictures, and the secondary one reopens the front-side picker as a retake. A finished upload
 * passes its reload flag to the host activity.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import kotlinx.coroutines.launch

/**
 * The photo preview of a document that is pictures (ARGS_DOCUMENT): the primary button sends the
 * pictures, the secondary one takes the front side again.
 */
internal class SNSPreviewIdentityDocumentFragment : SNSPreviewPhotoDocumentFragment<SNSPreviewIdentityDocumentViewModel>() {

    /**
     * A missing Document argument makes the !! throw the first time viewModel is read.
     */
    override val viewModel: SNSPreviewIdentityDocumentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSPreviewIdentityDocumentViewModel(
                serviceLocator, requireArguments().getParcelable<Document>(ARGS_DOCUMENT)!!, true,
            ) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnReadableDocument?.setOnClickListener {
            // Running on the view's lifecycle scope means leaving the screen cancels the upload,
            // and uploadPhotos rethrows that cancellation instead of reporting it as an error.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.uploadPhotos(requireContext().contentResolver) }
        }
        btnTakeAnotherPhoto?.setOnClickListener { viewModel.showPicker(IdentitySide.Front, retake = true) }
        viewModel.moveToVerificationActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { reload -> (activity as? SNSAppActivity)?.viewModel?.onMoveToVerification(reload) }
        }
    }

    companion object {
        const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
    }
}
