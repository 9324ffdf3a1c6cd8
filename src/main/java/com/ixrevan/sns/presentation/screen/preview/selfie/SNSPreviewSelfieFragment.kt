/*
 * Runs the video selfie screen. The view model is built from the Document argument and the phrase
 * string, and the buttons and observers are wired once the view exists. A picker event opens the
 * system video capture, and the returned video is copied to a fixed cache file and handed to the
 * view model's LiveData for the video observer. Finishing passes the reload flag to the host
 * activity, and the player is released along with the view.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalneza.bcstrade.R
import com.google.android.exoplayer2.ui.PlayerView
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.io.File

/**
 * The video selfie of a document (ARGS_DOCUMENT): the phrase to say, the recording (made by the
 * device's camera app) played back, and the buttons to record again and to send it.
 */
internal class SNSPreviewSelfieFragment : SNSBaseFragment<SNSPreviewSelfieViewModel>() {

    /**
     * A missing Document argument makes the !! throw the first time viewModel is read.
     */
    override val viewModel: SNSPreviewSelfieViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSPreviewSelfieViewModel(
                serviceLocator,
                requireArguments().getParcelable<Document>(ARGS_DOCUMENT)!!,
                getStringResource(R.string.sns_preview_videoSelfie_phrase),
            ) as T
        }
    }

    override fun getLayoutId(): Int = R.layout.sns_fragment_preview_selfie

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sns_phrase)?.text = viewModel.phrase
        view.findViewById<View>(R.id.sns_secondary_button)?.setOnClickListener(SNSPreviewSelfiePickerClickListener(this))
        view.findViewById<View>(R.id.sns_primary_button)?.setOnClickListener(SNSPreviewSelfieUploadClickListener(this))
        viewModel.showContentLiveData.observe(viewLifecycleOwner, SNSPreviewSelfieContentVisibilityObserver(this))
        viewModel._showProgressLiveData.observe(viewLifecycleOwner, SNSPreviewSelfieProgressObserver(this))
        viewModel._videoSelfieLiveData.observe(viewLifecycleOwner, SNSPreviewSelfieVideoObserver(this))
        viewModel.showPickerActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO)
            }
        }
        viewModel.moveToVerificationActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { reload -> (activity as? SNSAppActivity)?.viewModel?.onMoveToVerification(reload) }
        }
    }

    override fun onDestroyView() {
        // The player is released before the view is torn down, while findViewById can still reach
        // it.
        view?.findViewById<PlayerView>(R.id.sns_player)?.player?.release()
        super.onDestroyView()
    }

    /** The camera app's recording is copied into the SDK's cache folder. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled capture and a result without a URI are ignored, so any
        // earlier video stays in place.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || uri == null) return
        // The name is fixed, so each new recording overwrites the previous copy.
        val file = File(serviceLocator.cacheRepository.directory, "video_selfie.mp4")
        // The content URI is read through the resolver, and the copy leaves a plain File for the
        // view model to upload.
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        viewModel._videoSelfieLiveData.value = file
    }

    companion object {
        const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
        /**
         * This request code is matched in onActivityResult to tell this capture's result apart
         * from others.
         */
        private const val REQUEST_VIDEO = 2
    }
}
