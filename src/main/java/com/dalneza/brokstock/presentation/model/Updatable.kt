/*
 * Contract for items that expose an update time and an update flag.
 */
package com.dalneza.brokstock.presentation.model

interface Updatable {
    val timeToUpdate: Long

    val isUpdate: Boolean
}
