package com.ixrevan.sns.core.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A field of the applicant's data the flow asks for: one the SDK knows by [Field.name] (its input
 * follows from the name), or one the host made up ([CustomField], shown under its display name).
 */
sealed class ApplicantDataField {

    abstract val isRequired: Boolean

    data class Field(val name: Name, override val isRequired: Boolean) : ApplicantDataField() {

        /** The fields the SDK knows, by the name the server uses. */
        enum class Name(val value: String) {
            FirstName("firstName"),
            LastName("lastName"),
            MiddleName("middleName"),
            Email("email"),
            Phone("phone"),
            Country("country"),
            PlaceOfBirth("placeOfBirth"),
            Dob("dob"),
            LegalName("legalName"),
            StateOfBirth("stateOfBirth"),
            Gender("gender"),
            CountryOfBirth("countryOfBirth"),
            Nationality("nationality"),
            Street("street"),
            Town("town"),
            PostCode("postCode"),
            Tin("tin"),
            State("state"),
            FlatNumber("flatNumber"),
            BuildingNumber("buildingNumber"),
        }
    }

    data class CustomField(val name: String, val displayName: String?, override val isRequired: Boolean) : ApplicantDataField()

    /** A field as the flow's configuration lists it. */
    private class Remote(
        @SerializedName("name") val name: String,
        @SerializedName("required") val required: Boolean?,
        @SerializedName("displayName") val displayName: String?,
    )

    companion object {
        /** The fields the configuration asks for (uiConf.applicantDataFields), in its order. */
        fun of(config: AppConfig, gson: Gson): List<ApplicantDataField> =
            config.uiConf?.getAsJsonArray("applicantDataFields")?.map { gson.fromJson(it, Remote::class.java) }.orEmpty().map { remote ->
                val name = Field.Name.values().firstOrNull { it.value == remote.name }
                if (name != null) Field(name, remote.required == true) else CustomField(remote.name, remote.displayName, remote.required == true)
            }
    }
}
