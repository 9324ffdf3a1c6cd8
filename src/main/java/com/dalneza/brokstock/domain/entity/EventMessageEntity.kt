/*
 * Event message data; the private icoPath still affects equality and toString.
 */
package com.dalneza.brokstock.domain.entity

data class EventMessageEntity(
        val title: String,
        val subtitle: String,
        private val icoPath: String? = null,
        val target: EventMessageTargetEntity? = null
)
