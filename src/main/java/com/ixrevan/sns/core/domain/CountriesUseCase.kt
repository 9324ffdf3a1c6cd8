/*
 * Builds the country choices for the current flow from the config's countries, keeping only those
 * with a documents entry when a documents map exists. It picks a default country key from the
 * applicant's info or, failing that, from the integration settings. The default is returned only
 * if it is a key in the filtered map.
 */
package com.ixrevan.sns.core.domain

import com.google.gson.Gson
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.BaseDirectUseCase

class CountriesUseCase(locator: ServiceLocator) : BaseDirectUseCase<CountryResultData, Unit>() {

    private val commonRepository: CommonRepository = locator.commonRepository
    private val gson: Gson = locator.gson
    private val flowName: String? = locator.session.flowName

    override suspend fun run(): CountryResultData {
        val config = commonRepository.getConfig(flowName)
        val documentsByCountry = config.documentsByCountries(gson)
        val allCountries = config.countries
        val countries = allCountries?.filter {
            // A null or empty documents map keeps every country.
            documentsByCountry.isNullOrEmpty() || documentsByCountry?.containsKey(it.key) == true
        }
        var defaultCountry = commonRepository.getApplicantById(config.applicantId).info?.country
        if (defaultCountry == null) {
            // Walk the '/'-separated path through nested maps of the integration settings
            var settings: Map<*, *>? = commonRepository.getClientIntegrationSettings()
            // With no '/', the path is just "geoIpCountry", so the loop runs zero times and that
            // key is read from the top-level map.
            val path = "geoIpCountry".split('/')
            for (i in 0 until path.size - 1) {
                settings = settings?.get(path[i]) as? Map<*, *>
                if (settings == null) break
            }
            defaultCountry = settings?.get(path.lastOrNull()) as? String
        }
        return CountryResultData(countries, defaultCountry?.takeIf { countries?.containsKey(it) == true })
    }
}
