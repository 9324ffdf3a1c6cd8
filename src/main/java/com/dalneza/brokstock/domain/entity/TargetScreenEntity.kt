/*
 * Parcelable screen target, passed through Android bundles by way of @Parcelize.
 */
package com.dalneza.brokstock.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetScreenEntity(
    val screen: String,
    val buttonTitle: String?,
    val profileSection: String?,
    val closeKey: String?
) : Parcelable
