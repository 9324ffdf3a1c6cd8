/*
 * Immutable ticket summary: id, name, creation time, count of new comments and numeric status.
 */
package com.dalneza.brokstock.domain.entity

data class TicketEntity(val id: Int,
                        val name: String,
                        val createdAt: Long,
                        val newComments: Int,
                        val status: Int)
