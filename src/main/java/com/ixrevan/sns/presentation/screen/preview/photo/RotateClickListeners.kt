/*
 * Click listeners turn the shown picture a quarter either way through one helper, which stores the
 * angle in the view model before applying it to the image.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.view.View

/** Turns the picture a quarter clockwise. */
class RotateClockwiseClickListener(private val fragment: SNSPreviewPhotoDocumentFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) = rotate(fragment, 90)
}

/** Turns the picture a quarter counter-clockwise. */
class RotateCounterClockwiseClickListener(private val fragment: SNSPreviewPhotoDocumentFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) = rotate(fragment, 270)
}

private fun rotate(fragment: SNSPreviewPhotoDocumentFragment<*>, degrees: Int) {
    val viewModel = fragment.viewModel
    // Counter-clockwise is +270 modulo 360, so 90 + 270 gives 0; the setter also records the angle
    // for the shown side.
    viewModel.rotation = (viewModel.rotation + degrees) % 360
    fragment.ivPhoto?.imageRotation = viewModel.rotation
}
