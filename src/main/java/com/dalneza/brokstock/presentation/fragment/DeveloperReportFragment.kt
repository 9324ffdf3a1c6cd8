/*
 * Shows a form where the user writes a description and attaches files, feeding the text, the
 * attachments and the submit action into DeveloperReportViewModel and rendering its loading,
 * preview and file-error LiveData. Attachments come back through onActivityResult: request code 1
 * uses the view model's photoURI, 2 a picked image's content Uri, and 3 a PDF whose first page is
 * drawn into a .jpg temp file in the cache directory. photoURI and a service token go into the
 * saved-state bundle only when deviceIsSlowProvider reports a slow device. Clicks on a preview
 * open the file in another app or remove it from _previewFiles.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity
import com.dalneza.brokstock.presentation.adapter.UploadPreviewAdapter
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.DeveloperReportViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.toByteArray
import com.dalneza.brokstock.utility.view.MarginItemDecoration

import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.fmt_developer_report.*

import timber.log.Timber

@AndroidEntryPoint
class DeveloperReportFragment : Hilt_DeveloperReportFragment() {

    // The shared view model is scoped to the R.id.for_you nav graph when it is on the back stack,
    // otherwise it falls back to the fragment itself.
    override val viewModel: DeveloperReportViewModel by lazy {
        // The lazy block runs once, on first access; sharedViewModel is attached only while
        // flowViewModel.isInitialized() is false, so a view model kept across recreation keeps the
        // one it already has.
        val flowViewModel by viewModels<DeveloperReportViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel by navGraphViewModels<ComplainsSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<ComplainsSharedViewModel>()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    /**
     * The adapter lives as long as the fragment, longer than its views, which is why onDestroyView
     * detaches it.
     */
    private val previewAdapter = UploadPreviewAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Loading only shows the progress views; submitButton keeps whatever enabled state the
        // last Data value gave it.
        viewModel.complainFormUiState.observe(viewLifecycleOwner) { uiState ->
            when(uiState) {
                is DeveloperReportViewModel.ComplainFormUiState.Data -> {
                    progressBar.isVisible = false
                    progressBarBg.isVisible = false
                    submitButton.isEnabled = uiState.canSend
                }
                DeveloperReportViewModel.ComplainFormUiState.Loading -> {
                    progressBar.isVisible = true
                    progressBarBg.isVisible = true
                }
            }
        }
        // A new preview list hides any file error shown earlier.
        viewModel._previewFiles.observe(viewLifecycleOwner) { previews ->
            filesUploadErrorTextView.isVisible = false
            previewAdapter.submitList(previews)
        }
        viewModel._filesError.observe(viewLifecycleOwner) { error: CreateTicketErrorParamsEntity ->
            (error.files ?: error.filesStringResId?.let { getString(it) })?.let {
                previewAdapter.showError()
                filesUploadErrorTextView.isVisible = true
                filesUploadErrorTextView.text = it
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 ignores the returned Intent and relies on photoURI being set beforehand; clearing
        // it afterwards stops a later result from reusing the same photo.
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
        ) {
            viewModel.photoURI?.let {
                viewModel.processNewFileUri(
                    uri = it,
                    previewUri = it
                )
                viewModel.photoURI = null
            }
        } else if (requestCode == 2
            && resultCode == Activity.RESULT_OK
        ) {
            data?.let {
                val uri = it.data as Uri
                viewModel.processNewFileUri(
                    uri = uri,
                    previewUri = uri
                )
            }
        }  else if (requestCode == 3
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val uri = data.data as Uri
            // The temp file is created before the try, so it exists even when rendering fails.
            val file = File.createTempFile(
                "COMPLAIN_",
                ".jpg",
                requireActivity().cacheDir
            )
            try {
                // If openFileDescriptor returns null, nothing is added and no error is shown.
                requireContext()
                    .contentResolver
                    .openFileDescriptor(uri, "r")
                    ?.let { fileDescriptor ->
                        val bitmap: Bitmap? = PdfRenderer(fileDescriptor).use { renderer ->
                            renderer.openPage(0).use { page ->
                                val pageBitmap = Bitmap.createBitmap(
                                    page.width,
                                    page.height,
                                    Bitmap.Config.ARGB_8888
                                )
                                // Only page 0 is drawn, at the page's own width and height in
                                // ARGB_8888; an A4 page of 595 by 842 gives 595 × 842 × 4 =
                                // 2,003,960 bytes of pixels.
                                page.render(
                                    pageBitmap,
                                    null,
                                    null,
                                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                )
                                pageBitmap
                            }
                        }

                        if (bitmap != null) {
                            file.writeBytes(bitmap.toByteArray())
                            // The rendered file comes first and the original PDF uri second, in
                            // that order.
                            viewModel.processNewFileUri(Uri.fromFile(file), uri)
                        }
                    }
            } catch (error: IOException) {
                viewModel.showError(R.string.complains_error_pdf_file_error)
            } catch (error: RuntimeException) {
                // PdfRenderer reports protected or broken PDFs with runtime exceptions, so both
                // branches show the same message.
                viewModel.showError(R.string.complains_error_pdf_file_error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar)
        complainDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the full text; a null Editable stores null.
                viewModel._descriptionText.value = s?.toString()
            }
        })
        submitButton.setOnClickListener {
            val descriptionText = complainDescriptionEditText.text.toString()
            // The loading flag is set before send is called, on each click.
            viewModel._isLoading.setValue(true)
            viewModel.send(descriptionText)
        }
        addFromGalleryButton.setOnClickListener {
            Intent(Intent.ACTION_GET_CONTENT).also { pictureIntent ->
                pictureIntent.type = "image/*"
                // Only one image may be picked; the result comes back under request code 2.
                pictureIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                startActivityForResult(pictureIntent, 2)
            }
        }
        previewAdapter.onItemClick = { item ->
            val uri = item.fileUri
            val intent = Intent(Intent.ACTION_VIEW)
            val mime = requireContext().contentResolver.getType(uri)
            intent.setDataAndType(uri, mime)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (uri.authority == "com.dalneza.bcstrade.fileprovider") {
                intent.addCategory(Intent.CATEGORY_DEFAULT)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing viewer is only logged; the user sees nothing.
                Timber.e(e)
            }
        }
        previewAdapter.onDeleteItemClick = { item ->
            viewModel._previewFiles.value = viewModel._previewFiles.value?.filter {
                it != item
            } ?: listOf()
        }
        previewsRecyclerView.adapter = previewAdapter
        previewsRecyclerView.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical_small)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring happens only on slow devices, and photoURI is read back only when the view
            // model no longer holds one.
            if (viewModel.deviceIsSlowProvider.isSlow()) {
                viewModel.serviceInterceptor.restoreTokenFromBundle(savedInstanceState, false)
                if (viewModel.photoURI == null) {
                    viewModel.photoURI = savedInstanceState.getString("photo_uri")?.let { Uri.parse(it) }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (viewModel.deviceIsSlowProvider.isSlow()) {
            viewModel.serviceInterceptor.addTokenToBundle(outState)
            // The "photo_uri" key must match the one read in onCreate; a null photoURI stores
            // null.
            outState.putString("photo_uri", viewModel.photoURI?.toString())
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter keeps the fragment-held adapter from pointing at a destroyed
        // RecyclerView.
        previewsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The synthetic view accessors used in the other callbacks refer to this layout and work
        // only between here and onDestroyView.
        return inflater.inflate(R.layout.fmt_developer_report, container, false)
    }
}
