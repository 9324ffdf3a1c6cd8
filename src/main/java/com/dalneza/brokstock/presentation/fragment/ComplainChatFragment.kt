/*
 * Drives one complaint ticket's chat screen: it renders the ticket and its comments, edits and
 * sends a new message, and attaches photos, gallery images or PDFs as upload previews. Nearly all
 * state lives in ComplainChatViewModel, which the fragment observes in onActivityCreated and
 * writes to from its click and text listeners. Attachments start when the shared view model's file
 * source changes, go out through startActivityForResult or a camera permission request, and come
 * back through onActivityResult, which hands each URI to processNewFileUri. On slow devices the
 * token and pending camera URI are saved to the Bundle and read back in onCreate.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.hideKeyboard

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ProfileDirections
import com.dalneza.brokstock.domain.entity.TicketFileEntityList
import com.dalneza.brokstock.presentation.adapter.ChatMessageItem
import com.dalneza.brokstock.presentation.adapter.ChatMessagesAdapter
import com.dalneza.brokstock.presentation.adapter.UploadPreviewAdapter
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.ComplainChatViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException

import timber.log.Timber

@AndroidEntryPoint
class ComplainChatFragment : Hilt_ComplainChatFragment() {

    /**
     * Built lazily on first access, so the fragment must be attached by then. The shared view
     * model is set only when isInitialized() reports false, so a retained ComplainChatViewModel
     * keeps the one it already has.
     */
    override val viewModel: ComplainChatViewModel by lazy {
        val flowViewModel by viewModels<ComplainChatViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // Share the view model with the whole navigation graph when it is available
                val sharedViewModel by navGraphViewModels<ComplainChatSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<ComplainChatSharedViewModel>()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    private val args: ComplainChatFragmentArgs by navArgs()

    private val adapter = ChatMessagesAdapter()
    private val previewAdapter = UploadPreviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same "photo_uri" key and condition that onSaveInstanceState writes. A URI
        // still held by the view model wins over the saved one, so only a recreated view model
        // takes the Bundle value.
        if (savedInstanceState != null && viewModel.deviceIsSlowProvider.isSlow()) {
            viewModel.serviceInterceptor.restoreTokenFromBundle(savedInstanceState, false)
            if (viewModel.photoURI == null) {
                viewModel.photoURI = savedInstanceState.getString("photo_uri")?.let { Uri.parse(it) }
            }
        }
        // Runs after the restore step, so arguments are applied on every creation, including
        // recreations.
        viewModel.setArgs(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fmt_complain_chat, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        viewModel._isLoading.observe(viewLifecycleOwner) { loading ->
            requireView().findViewById<View>(R.id.progressBarBg).isVisible = loading
            requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = loading
        }

        // Rebuilds the whole list on each ticket emission: one header first, then each comment in
        // order. A comment with no employee becomes a local item, and any other becomes a remote
        // item. A ticket with three comments yields four items, and the scroll targets index 3.
        viewModel._ticket.observe(viewLifecycleOwner) { ticket ->
            requireView().findViewById<Toolbar>(R.id.toolbar).title = ticket.name

            val list = mutableListOf<ChatMessageItem>()
            list += ChatMessageItem.TicketHeader(ticket)
            list += ticket.comments.map {
                if (it.employee == null) {
                    ChatMessageItem.MessageLocalItem(it)
                } else {
                    ChatMessageItem.MessageRemoteItem(it)
                }
            }

            // The callback runs after the diff is applied, so scrolling to the last index happens
            // only once the new items exist.
            adapter.submitList(list) {
                if (list.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.messagesRecyclerView)
                        .smoothScrollToPosition(list.size - 1)
                }
            }
        }

        viewModel._message.observe(
            viewLifecycleOwner
        ) { message ->
            requireView().findViewById<EditText>(R.id.inputEditText)
                .apply {
                    // The TextWatcher below writes every edit back into _message, so this echo
                    // arrives with the same text. Skipping equal text stops setText from resetting
                    // the cursor and firing the watcher again.
                    if (text.toString() != message) {
                        setText(message)
                    }
                }
        }

        viewModel.sendButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            requireView().findViewById<ImageView>(R.id.sendMessageImageView).isEnabled = isEnabled
        }

        viewModel._isMessageSending.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.messageProgressBar)
                .isVisible = it
        }

        viewModel.sharedDataViewModel._selectedFileSource.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                // A device with no camera gets an error and no permission prompt. Without the
                // permission, request code 200 asks for it, and onRequestPermissionsResult starts
                // the capture. With it, the capture starts at once.
                ComplainChatSharedViewModel.FileSource.PHOTO -> {
                    // Warn when the device has no camera

                    if (!requireContext().packageManager
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                    ) {
                        viewModel.showError(R.string.complains_error_camera_not_available)
                        return@observe
                    }

                    if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            200
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                }

                ComplainChatSharedViewModel.FileSource.GALLERY -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    }
                    // Request code 2: image picked from the gallery
                    startActivityForResult(
                        intent,
                        2
                    )
                }

                ComplainChatSharedViewModel.FileSource.FILE -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    }
                    // Request code 3: PDF document picked
                    startActivityForResult(
                        intent,
                        3
                    )
                }
            }
        }

        // Each new list hides any earlier upload error before submitting.
        viewModel._previewFiles.observe(
            viewLifecycleOwner
        ) { list ->
            requireView().findViewById<TextView>(R.id.filesUploadErrorTextView).isVisible = false

            previewAdapter.submitList(list) {
                // Scrolls only when there are at least two previews, so a single preview stays
                // where it is.
                if (list.isNotEmpty() && list.size > 1) {
                    requireView().findViewById<RecyclerView>(R.id.previewsRecyclerView)
                        .smoothScrollToPosition(list.size - 1)
                }
            }
        }

        viewModel._filesError.observe(viewLifecycleOwner) {
            // A literal message takes priority over the string resource. When both are null,
            // nothing is shown and the error view keeps its current state.
            val msg = it.files ?: it.filesStringResId?.let { res -> getString(res) }
            if (msg != null) {
                previewAdapter.showError()
                requireView().findViewById<TextView>(R.id.filesUploadErrorTextView).isVisible = true
                requireView().findViewById<TextView>(R.id.filesUploadErrorTextView).text = msg
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                requireView().findViewById<EditText>(R.id.inputEditText).hideKeyboard()

                viewModel.navigateUp()
            }

        // Opens the preview screen with the clicked file plus the full file list from the adapter,
        // wrapped in TicketFileEntityList for the navigation arguments.
        adapter.fileClickListener = { file, files ->
            viewModel.navigate(
                ProfileDirections.actionComplainChatFragmentToComplainFilesPreviewFragment(
                    file,
                    TicketFileEntityList(
                        files
                    )
                )
            )
        }

        requireView().findViewById<RecyclerView>(R.id.messagesRecyclerView).adapter = adapter

        requireView().findViewById<EditText>(R.id.inputEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, so _message never receives
                    // null from here.
                    viewModel._message.value = s?.toString() ?: ""
                }
            })

        requireView().findViewById<ImageView>(R.id.sendMessageImageView)
            .setOnClickListener {
                // The sending flag is set before sendMessage, so the progress bar shows at once.
                // When no ticket is loaded yet, no send call is made.
                viewModel._isMessageSending.value = true

                viewModel._ticket.value?.let { ticket ->
                    viewModel.sendMessage(ticketId = ticket.id)
                }

                requireView().findViewById<EditText>(R.id.inputEditText).hideKeyboard()
            }

        requireView().findViewById<ImageView>(R.id.attachActionImageView)
            .setOnClickListener {
                viewModel.navigate(
                    ActionOnlyNavDirections(R.id.action_complainChatFragment_to_complainChatSelectFileSourceFragment)
                )
            }

        previewAdapter.onItemClick = { file ->
            val fileUri = file.fileUri
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                // The MIME type comes from the content resolver for this URI. The read-permission
                // flag lets the viewer app open content URIs it cannot otherwise reach.
                setDataAndType(fileUri, requireContext().contentResolver.getType(fileUri))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The default category is added only for URIs from the app's own FileProvider
                // authority, the same one dispatchTakePictureIntent uses.
                if (fileUri.authority == "com.dalneza.bcstrade.fileprovider") {
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
            }
            try {
                // When no app can view the file, the failure is only logged and the user sees
                // nothing.
                startActivity(viewIntent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }

        // Removes every preview equal to the clicked one and treats a missing list as empty.
        // Reassigning the value then re-triggers the _previewFiles observer, which resubmits the
        // list.
        previewAdapter.onDeleteItemClick = {
            viewModel._previewFiles.value =
                (viewModel._previewFiles.value ?: emptyList()).filter { item -> item != it }
        }

        requireView().findViewById<RecyclerView>(R.id.previewsRecyclerView).adapter =
            previewAdapter
        // Index -1 appends the decoration after any existing ones.
        requireView().findViewById<RecyclerView>(R.id.previewsRecyclerView).addItemDecoration(
            MarginItemDecoration(
                marginVertical = resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical_small)
            ),
            -1
        )
    }

    override fun onDestroyView() {
        // Both adapters are fields that outlive the view. Detaching them before super lets the old
        // RecyclerViews go with the destroyed view.
        requireView().findViewById<RecyclerView>(R.id.messagesRecyclerView).adapter = null
        requireView().findViewById<RecyclerView>(R.id.previewsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes match the launches: 1 is the camera, 2 the gallery image, 3 the PDF. Any
        // other code, or a result other than RESULT_OK, is ignored.
        when {
            // Photo taken with the camera
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                // The camera writes to the EXTRA_OUTPUT location and returns no data URI, so the
                // URI stored before launch is used here. Clearing it afterwards stops a repeated
                // result from adding the same photo twice.
                viewModel.photoURI?.let {
                    viewModel.processNewFileUri(it, it)
                    viewModel.photoURI = null
                }
            }

            // Image picked from the gallery
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // The picked image is both the preview and the upload source, so it is passed
                    // twice.
                    val uri = it.data as Uri
                    viewModel.processNewFileUri(uri, uri)
                }
            }

            // PDF document picked: its first page is rendered into a JPEG preview file
            requestCode == 3 && resultCode == Activity.RESULT_OK && data != null -> {
                val uri = data.data as Uri
                // The temp file is created in the cache dir before rendering starts. It is written
                // only if the first page renders.
                val imageFile = File.createTempFile(
                    "COMPLAIN_",
                    ".jpg",
                    requireActivity().cacheDir
                )

                try {
                    // A null descriptor skips everything silently. PdfRenderer takes over the
                    // descriptor, and use closes the renderer and the page after drawing.
                    requireContext().contentResolver.openFileDescriptor(uri, "r")
                        ?.apply {
                            PdfRenderer(this)
                                .use { renderer ->
                                    renderer.openPage(0).use { page ->
                                        Bitmap.createBitmap(
                                            page.width,
                                            page.height,
                                            Bitmap.Config.ARGB_8888
                                        ).apply {
                                            // The bitmap size equals the page's width and height
                                            // in points. A page of 612 by 792 therefore gives a
                                            // 612x792 ARGB_8888 bitmap.
                                            page.render(
                                                this,
                                                null,
                                                null,
                                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                            )
                                        }
                                    }
                                }
                                ?.let { bitmap ->
                                    imageFile.writeBytes(bitmap.toByteArray())
                                    // The rendered JPEG file is the preview, and the original PDF
                                    // URI is the second argument, so the PDF itself is what gets
                                    // attached.
                                    viewModel.processNewFileUri(Uri.fromFile(imageFile), uri)
                                }
                        }
                } catch (ex: IOException) {
                    // Unreadable or corrupt files raise IOException. Protected PDFs and a missing
                    // first page raise runtime exceptions, which the next catch reports with the
                    // same message.
                    viewModel.showError(R.string.complains_error_pdf_file_error)
                } catch (ex: RuntimeException) {
                    viewModel.showError(R.string.complains_error_pdf_file_error)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is saved only on slow devices, the same condition onCreate checks before
        // restoring. With no pending photo, the key holds null.
        if (viewModel.deviceIsSlowProvider.isSlow()) {
            viewModel.serviceInterceptor.addTokenToBundle(outState)
            outState.putString("photo_uri", viewModel.photoURI?.toString())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Walks the parallel permission and result arrays. The capture starts only when CAMERA
        // itself was granted, whatever the request code.
        for (i in permissions.indices) {
            if (Manifest.permission.CAMERA == permissions[i] && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            }
        }
    }

    /**
     * Public, and called both from the file-source observer and after the camera permission is
     * granted.
     */
    fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // Create the File where the photo should go
            val photoFile = File.createTempFile(
                "COMPLAIN_",
                ".jpg",
                requireActivity().cacheDir
            )
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // cannot map the cache file to a content URI.
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                "com.dalneza.bcstrade.fileprovider",
                photoFile
            )
            // Stored before launching, so onActivityResult for code 1 can find the photo even
            // after the fragment is recreated.
            viewModel.photoURI = photoURI
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, 1)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app handles image capture. The next catch covers failure to create
            // the temp file, and both show the same error.
            viewModel.showError(R.string.complains_error_taking_photo)
        } catch (e: IOException) {
            viewModel.showError(R.string.complains_error_taking_photo)
        }
    }
}
