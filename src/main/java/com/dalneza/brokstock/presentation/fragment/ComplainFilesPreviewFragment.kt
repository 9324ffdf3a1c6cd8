/*
 * Shows a swipeable preview of complaint attachment files taken from the navigation arguments, and
 * keeps the current page and the toolbar counter in step with a shared view model. onCreate seeds
 * the view model's file list, page and first Data state. onViewCreated wires the pager and the
 * download menu item. onActivityCreated observes the UI state and the download requests. Swiping
 * writes Position states, tapping a file with a url asks the view model for metadata, and the
 * FileMetadata result is pushed to the matching pager rows as a payload bundle.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar

import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.FilePreviewAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel.UiState
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel.UiState.Data
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel.UiState.FileMetadata
import com.dalneza.brokstock.presentation.viewmodel.ComplainFilesPreviewViewModel.UiState.Position

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComplainFilesPreviewFragment : Hilt_ComplainFilesPreviewFragment() {
    override val viewModel by viewModels<ComplainFilesPreviewViewModel>()
    private val args by navArgs<ComplainFilesPreviewFragmentArgs>()

    /**
     * Files without a url are ignored here, so no metadata load and no Loading state start for
     * them.
     */
    private val adapter = FilePreviewAdapter { file ->
        if (file.url != null) {
            viewModel.loadFileMetadata(file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments seed the view model on every fragment creation; a page chosen earlier
        // is restored from the saved state instead of the argument position.
        val page = savedInstanceState?.getInt("position", args.position) ?: args.position
        viewModel.files = args.files.list
        viewModel.position = page
        // Data is set before any observer exists; the observer registered in onActivityCreated
        // then receives it as the latest value, fills the adapter and jumps the pager to the
        // restored page.
        viewModel._uiState.value = Data(
            viewModel.files,
            Position(page, viewModel.files.size)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onPageSelected keeps viewModel.position current, so this saves the page last shown for
        // onCreate to restore.
        outState.putInt("position", viewModel.position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_complain_files_preview, container, false)


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request code 0 matches the requestPermissions call in the menu handler, and only one
        // permission is asked, so only the first result is checked. An empty result, such as a
        // cancelled dialog, or a denial does nothing.
        if (requestCode == 0) {
            val permsIndex =
                if (grantResults.isEmpty())
                    null
                else
                    grantResults[0]

            permsIndex?.let {
                if (it == PackageManager.PERMISSION_GRANTED) {
                    viewModel.downloadFile()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_dowbload -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // When permission is missing, the download is deferred to
                        // onRequestPermissionsResult and runs only if the permission is granted.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            0
                        )
                    } else {
                        viewModel.downloadFile()
                    }
                    // The click counts as handled whether the download starts now, waits for
                    // permission or is denied.
                    true
                }
                else -> false
            }
        }
        val pager = view.findViewById<ViewPager2>(R.id.previewPager)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position replaces Data as the current state. The observer then only retitles the
                // toolbar and does not resubmit the list. For example, selecting index 2 of 5
                // files shows page 3 of 5.
                viewModel._uiState.value =
                    Position(page = position, count = viewModel.files.size)
                viewModel.position = position
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel._uiState.observe(viewLifecycleOwner) {
            if (it is Data) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = false
                adapter.submitList(it.items)
                requireView().findViewById<Toolbar>(R.id.toolbar).title =
                    getString(R.string.complains_chart_files_position, it.position.page + 1, it.position.count)
                // Passing false jumps to the page without a scroll animation.
                requireView().findViewById<ViewPager2>(R.id.previewPager)
                    .setCurrentItem(it.position.page, false)
            } else if (it is FileMetadata) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = false
                // Every row whose url equals the metadata url gets the update, so duplicate urls
                // are all refreshed. The bundle goes as a change payload for the holder to read by
                // these keys.
                adapter.currentList.forEachIndexed { index, file ->
                    if (file.url == it.url) {
                        val bundle = Bundle().apply {
                            putBoolean(FilePreviewAdapter.Holder.PAYLOAD_IS_IMAGE, it.isImage)
                            putString(FilePreviewAdapter.Holder.PAYLOAD_URL, it.url)
                            putString(FilePreviewAdapter.Holder.PAYLOAD_NAME, it.name)
                            putLong(FilePreviewAdapter.Holder.PAYLOAD_SIZE, it.size)
                        }
                        adapter.notifyItemChanged(index, bundle)
                    }
                }
            } else if (it is Position) {
                requireView().findViewById<Toolbar>(R.id.toolbar).title =
                    getString(R.string.complains_chart_files_position, it.page + 1, it.count)
            } else if (it == UiState.Loading) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = true
            }
        }

        viewModel._downloadFileRequest.observe(viewLifecycleOwner) {
            // If the system gives no DownloadManager, the request is dropped without notice.
            val dm = requireContext().getSystemService<DownloadManager>()
            dm?.enqueue(it)
        }
    }
}
