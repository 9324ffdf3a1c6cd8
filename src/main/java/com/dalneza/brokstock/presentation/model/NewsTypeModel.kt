/*
 * Marker sealed interface; only types in this module and package can implement it.
 */
package com.dalneza.brokstock.presentation.model

sealed interface NewsTypeModel
