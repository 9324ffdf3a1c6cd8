/*
 * Binds a list of ticket files to a group of four preview slots, loading each thumbnail into a
 * Fresco SimpleDraweeView, or hides the whole group when there are no files.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.facebook.drawee.view.SimpleDraweeView

// Shows up to four file previews; when more files remain, the fourth slot becomes a counter button.
fun bindFiles(group: ViewGroup, files: List<TicketFileEntity>) {
    // An empty list hides the group and touches no slot.
    if (files.isEmpty()) {
        group.visibility = View.GONE
    } else {
        group.visibility = View.VISIBLE
        // How many files do not fit into four slots; zero or negative means all fit. With 6 files
        // it is 2.
        val extraCount = files.size - 4
        // Indices from 4 up match no branch and are skipped, so at most four slots are set.
        for (index in files.indices) {
            when (index) {
                0 -> {
                    group.findViewById<SimpleDraweeView>(R.id.previewFirstSimpleDraweeView).visibility = View.VISIBLE
                    group.findViewById<SimpleDraweeView>(R.id.previewFirstSimpleDraweeView)
                        .setImageURI(files[index].thumbnail)
                }
                1 -> {
                    group.findViewById<SimpleDraweeView>(R.id.previewSecondSimpleDraweeView).visibility = View.VISIBLE
                    group.findViewById<SimpleDraweeView>(R.id.previewSecondSimpleDraweeView)
                        .setImageURI(files[index].thumbnail)
                }
                2 -> {
                    group.findViewById<SimpleDraweeView>(R.id.previewThirdSimpleDraweeView).visibility = View.VISIBLE
                    group.findViewById<SimpleDraweeView>(R.id.previewThirdSimpleDraweeView)
                        .setImageURI(files[index].thumbnail)
                }
                3 -> {
                    // The counter takes the fourth slot, so it counts that file too: with 6 files
                    // extraCount is 2 and the button shows 3.
                    if (extraCount > 0) {
                        group.findViewById<Button>(R.id.previewCounterButton).visibility = View.VISIBLE
                        group.findViewById<Button>(R.id.previewCounterButton).text =
                            group.context.getString(R.string.chat_additional_files, extraCount + 1)
                    } else {
                        // With exactly four files, the fourth is shown as a preview like the
                        // others.
                        group.findViewById<SimpleDraweeView>(R.id.previewForthSimpleDraweeView).visibility = View.VISIBLE
                        group.findViewById<SimpleDraweeView>(R.id.previewForthSimpleDraweeView)
                            .setImageURI(files[index].thumbnail)
                    }
                }
            }
        }
    }
}
