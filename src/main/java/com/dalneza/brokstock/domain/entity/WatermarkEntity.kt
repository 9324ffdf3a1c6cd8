/*
 * Holds an optional icon path for a watermark.
 */
package com.dalneza.brokstock.domain.entity

data class WatermarkEntity(

    val iconPath: String?
)
