/*
 * Describes one operation method: icon path, title, processing time and per-currency limits.
 */
package com.dalneza.brokstock.domain.entity.operations.conditions

class OperationsEntity(
    val icoPath: String,
    val id: String,
    val limits: List<LimitEntity>,
    val processingTime: String,
    val title: String
)
