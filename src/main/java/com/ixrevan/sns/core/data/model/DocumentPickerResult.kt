package com.ixrevan.sns.core.data.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** What a document picker hands back: the picture taken or chosen, none when the user gave none. */
@Parcelize
data class DocumentPickerResult(val uri: Uri? = null) : Parcelable
