/*
 * Wraps an ordered list of field descriptions, compared element by element.
 */
package com.dalneza.brokstock.domain.entity

data class FieldsEntity(val fields: List<FieldEntity>)
