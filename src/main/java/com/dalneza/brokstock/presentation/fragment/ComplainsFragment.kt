/*
 * Runs a complaint form where the user picks a ticket type, types a description, attaches camera
 * photos, gallery images or the first page of a PDF rendered to an image, and submits. UI events
 * write into ComplainsViewModel: the description LiveData, the preview file list and photoURI.
 * LiveData observers then draw the form state, the previews and the file errors back onto the
 * screen. The camera flow depends on call order: dispatchTakePictureIntent stores photoURI before
 * launching, and onActivityResult reads and clears it. On slow devices photoURI and a service
 * token pass through the saved-instance bundle between onSaveInstanceState and onCreate.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.toByteArray

import com.dalneza.brokstock.utility.setupToolbar

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UploadPreviewAdapter
import com.dalneza.brokstock.presentation.viewmodel.ComplainsSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ComplainsViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.fmt_complains.*

import timber.log.Timber

@AndroidEntryPoint
class ComplainsFragment : Hilt_ComplainsFragment() {
    // The shared view model is scoped to the navigation graph when possible, otherwise to this fragment
    override val viewModel: ComplainsViewModel by lazy {
        // The fragment-scoped view model gets a shared view model attached only while
        // isInitialized() returns false; otherwise it is returned as it is.
        val flowViewModel by viewModels<ComplainsViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate is lazy, so it resolves when setSharedViewModel reads it.
                // navGraphViewModels throws IllegalArgumentException when the for_you graph is not
                // on the back stack, which sends control to the catch block.
                val sharedViewModel by navGraphViewModels<ComplainsSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // In the fallback the shared view model is scoped to this fragment, so its data
                // lasts only as long as the fragment does.
                val sharedViewModel by viewModels<ComplainsSharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }
    private val previewAdapter: UploadPreviewAdapter = UploadPreviewAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        viewModel.complainFormUiState.observe(
            viewLifecycleOwner,
        ) {
            // Data hides both progress views, while Loading shows them again. When
            // selectedTicketType is null, the type button keeps whatever text it had before.
            when (it) {
                is ComplainsViewModel.ComplainFormUiState.Data -> {
                    progressBar.visibility = View.GONE
                    progressBarBg.visibility = View.GONE
                    val ticketType = it.selectedTicketType
                    if (ticketType != null) {
                        complainTypeButton.text = ticketType
                    }
                    submitButton.isEnabled = it.canSend
                }
                ComplainsViewModel.ComplainFormUiState.Loading -> {
                    progressBar.visibility = View.VISIBLE
                    progressBarBg.visibility = View.VISIBLE
                }
            }
        }
        viewModel._previewFiles.observe(
            viewLifecycleOwner,
        ) {
            // Each new preview list hides any file error shown earlier.
            filesUploadErrorTextView.visibility = View.GONE
            previewAdapter.submitList(it)
        }
        viewModel._filesError.observe(
            viewLifecycleOwner,
        ) {
            // A plain text message wins over a string resource. If both are null, nothing changes
            // and the error view stays as it was.
            val filesErrorText = it.files
                ?: it.filesStringResId?.let { errorResId ->
                    getString(errorResId)
                }
            if (filesErrorText != null) {
                previewAdapter.showError()
                filesUploadErrorTextView.visibility = View.VISIBLE
                filesUploadErrorTextView.text = filesErrorText
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the camera launch in dispatchTakePictureIntent. The photo goes to the
        // EXTRA_OUTPUT location, so its URI comes from the stored photoURI, which is then cleared
        // so a later result cannot reuse it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val imageUri = viewModel.photoURI ?: return
            viewModel.processNewFileUri(imageUri, imageUri)
            viewModel.photoURI = null
        } else if (requestCode == REQUEST_FILE_CHOOSER && resultCode == Activity.RESULT_OK) {
            data ?: return
            val imageUri = data.data as Uri
            viewModel.processNewFileUri(imageUri, imageUri)
        } else if (requestCode == REQUEST_PDF_CHOOSER && resultCode == Activity.RESULT_OK && data != null) {
            // Get the file from the data and read it as PDF
            val fileUri = data.data as Uri
            // The page is saved as an image, hence the .jpg temp file in the cache directory.
            val outputFile: File = File.createTempFile(
                "COMPLAIN_",
                ".jpg",
                requireActivity().cacheDir,
            )
            try {
                // If the resolver returns no descriptor, the method returns without adding a file
                // or showing an error.
                val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(
                    fileUri,
                    "r",
                ) ?: return
                // This is the PdfRenderer we use to render the PDF.
                val bitmap: Bitmap? = PdfRenderer(parcelFileDescriptor).use { renderer ->
                    renderer.openPage(0).use { page -> // Create a new bitmap and render the page contents into it.
                        val pageBitmap = Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888,
                        )
                        page.render(
                            pageBitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                        )
                        pageBitmap
                    }
                }
                if (bitmap != null) {
                    outputFile.writeBytes(bitmap.toByteArray())
                    // The rendered image file is passed first and the original PDF URI second.
                    viewModel.processNewFileUri(outputFile.toUri(), fileUri)
                }
            } catch (e: Exception) {
                // Any failure while opening, rendering or writing shows the same PDF error
                // message.
                viewModel.showError(R.string.complains_error_pdf_file_error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This mirrors onSaveInstanceState, which writes to the bundle only on slow devices. A
        // photoURI still held by a surviving view model is kept rather than overwritten.
        if (savedInstanceState != null && viewModel.deviceIsSlowProvider.isSlow()) {
            viewModel.serviceInterceptor.restoreTokenFromBundle(savedInstanceState, false)
            if (viewModel.photoURI == null) {
                viewModel.photoURI = savedInstanceState.getString(KEY_PHOTO_URI)?.let { Uri.parse(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fmt_complains, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Each returned permission is checked, and the camera launches only when CAMERA is among
        // the granted ones; requestCode is not compared.
        permissions.forEachIndexed { index, s ->
            if (s == Manifest.permission.CAMERA &&
                grantResults[index] == PackageManager.PERMISSION_GRANTED
            ) {
                dispatchTakePictureIntent()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving photoURI lets a camera result that arrives after the activity is recreated still
        // find its output file.
        if (viewModel.deviceIsSlowProvider.isSlow()) {
            viewModel.serviceInterceptor.addTokenToBundle(outState)
            outState.putString(KEY_PHOTO_URI, viewModel.photoURI?.toString())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        complainTypeButton.setOnClickListener {
            viewModel.onSelectTypeClicked()
        }
        complainDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The description is stored on every edit; a null Editable stores null, which
                // submit turns into an empty string.
                viewModel._descriptionText.value = editable?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        submitButton.setOnClickListener {
            val name = supportContactNameEditText.text.toString()
            // Submit does nothing until a ticket type is set in the shared view model. send(name)
            // returns a function that is then called with the type and the description.
            val type = viewModel.sharedDataViewModel.selectedTicketType.value ?: return@setOnClickListener
            viewModel.send(name)(type, viewModel._descriptionText.value ?: "")
        }
        addPhotoButton.setOnClickListener {
            // The device is checked for a camera first, then the permission; when permission is
            // missing, onRequestPermissionsResult starts the camera once it is granted.
            if (!requireContext().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                viewModel.showError(R.string.complains_error_camera_not_available)
                return@setOnClickListener
            }
            if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST_CODE,
                )
            } else {
                dispatchTakePictureIntent()
            }
        }
        addFromGalleryButton.setOnClickListener {
            // Asks for a single image; the result returns under REQUEST_FILE_CHOOSER.
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)
            getIntent.type = "image/*"
            getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            startActivityForResult(getIntent, REQUEST_FILE_CHOOSER)
        }
        addFileButton.setOnClickListener {
            val getIntent = Intent(Intent.ACTION_GET_CONTENT)
            getIntent.type = "application/pdf"
            getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            startActivityForResult(getIntent, REQUEST_PDF_CHOOSER)
        }
        // Opens the tapped attachment in an outside viewer with read access granted; if no app can
        // handle it, the error is only logged.
        previewAdapter.onItemClick = {
            val uri = it.fileUri
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, requireContext().contentResolver.getType(uri))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The default category is added only for URIs under the FileProvider authority
                // that dispatchTakePictureIntent uses.
                if (uri.authority == "com.dalneza.bcstrade.fileprovider") {
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
        previewAdapter.onDeleteItemClick = {
            viewModel._previewFiles.value =
                viewModel._previewFiles.value?.filter { file -> file != it } ?: emptyList()
        }
        previewsRecyclerView.adapter = previewAdapter
        // Adds vertical spacing only, with horizontal spacing 0; index -1 appends the decoration
        // after any existing ones.
        previewsRecyclerView.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical_small),
                0
            ),
            -1
        )
    }

    /**
     * Creates an empty cache file and wraps it in a FileProvider content URI that the camera app
     * can write to. The URI is stored in the view model before launch because onActivityResult
     * reads it back under request code 1.
     */
    fun dispatchTakePictureIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val outputFile = File.createTempFile(
                "COMPLAIN_",
                ".jpg",
                requireActivity().cacheDir,
            )
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "com.dalneza.bcstrade.fileprovider",
                outputFile,
            )
            viewModel.photoURI = photoUri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, 1)
        } catch (e: ActivityNotFoundException) {
            // A missing camera app and a failed temp file creation both show the same photo error.
            viewModel.showError(R.string.complains_error_taking_photo)
        } catch (e: IOException) {
            viewModel.showError(R.string.complains_error_taking_photo)
        }
    }

    companion object {
        /**
         * onActivityResult tells the two chooser results apart by these codes.
         */
        private const val REQUEST_FILE_CHOOSER = 2
        private const val REQUEST_PDF_CHOOSER = 3
        /**
         * This code belongs to the permission request only; the camera activity itself is started
         * with code 1.
         */
        private const val CAMERA_REQUEST_CODE = 200
        /**
         * Bundle key for photoURI in its string form; a null URI is stored as null and restores as
         * null.
         */
        private const val KEY_PHOTO_URI = "photo_uri"
    }
}
