/*
 * Gson maps the JSON values "string" and "integer" to TEXT and NUMBER.
 */
package com.dalneza.brokstock.presentation.model

import com.google.gson.annotations.SerializedName

enum class AddressFieldModelType {
	@SerializedName("string")
	TEXT,
	@SerializedName("integer")
	NUMBER;

}
