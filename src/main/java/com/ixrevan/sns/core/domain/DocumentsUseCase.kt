package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.IdentityType

/**
 * The documents accepted for a step (e.g. IDENTITY) from a country, as the flow's configuration
 * lists them (uiConf.documentsByCountries: country, then step, then documents).
 */
class DocumentsUseCase(locator: ServiceLocator) {

    private val commonRepository = locator.commonRepository
    private val gson = locator.gson
    private val flowName = locator.session.flowName

    class Result(val documents: List<IdentityType>, val currentCountryKey: String?)

    suspend operator fun invoke(documentType: String, countryKey: String?): Result {
        val byCountry = countryKey?.let { commonRepository.getConfig(flowName).documentsByCountries(gson)?.get(it) } as? Map<*, *>
        val documents = (byCountry?.get(documentType) as? List<*>).orEmpty().map { IdentityType(it.toString()) }
        return Result(documents, countryKey)
    }
}
