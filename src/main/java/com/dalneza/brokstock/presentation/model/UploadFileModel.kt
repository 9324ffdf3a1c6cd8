/*
 * Holds a preview URI and a file URI, with a mutable error flag.
 */
package com.dalneza.brokstock.presentation.model

import android.net.Uri

data class UploadFileModel(
    val previewUri: Uri,
    val fileUri: Uri,
    var showError: Boolean = false,
)
