/*
 * Turns loaded country data into a working country autocomplete field on the document selector
 * screen. On each emission it builds a sorted Country list and finds the entry that matches the
 * current country key. It then registers two text watchers, an adapter, and the focus, click,
 * editor-action, item-click and dismiss listeners on the selector's editor. The matched country is
 * shared by the first watcher, the first setCountry call and the dismiss listener, which puts it
 * back later.
 */
package com.ixrevan.sns.camera.photo.presentation

import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.CountryComparator
import com.ixrevan.sns.core.domain.CountryResultData
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.BitapFilterAdapter

internal class CountriesLoadedObserver(private val activity: SNSDocumentSelectorActivity) :
    Observer<CountryResultData> {

    override fun onChanged(data: CountryResultData) {
        with(data) {
            // A null map gives an empty list, so the adapter and listeners are still set up, just
            // with no entries.
            val countriesMap = countriesMap.orEmpty().map {
                Country(it.key, it.value)
            }.sortedWith(CountryComparator())

            // This is null when no entry's code name equals the current key, and setCountry and
            // the dismiss listener then receive null.
            val currentCountry = countriesMap.find { it.countryCodeName == currentCountryKey }
            activity.snsCountrySelector?.editor?.addTextChangedListener(
                CountryTextWatcher1(
                    activity,
                    currentCountry
                )
            )

            activity.snsCountrySelector?.editor?.addTextChangedListener(CountryTextWatcher2(activity, countriesMap))

            val adapter = BitapFilterAdapter(
                activity,
                R.layout.sns_countries_list_item,
                countriesMap
            )

            activity.snsCountrySelector?.editor?.setAdapter(adapter)
            // Runs after the adapter is attached, so the first country is shown with its
            // suggestion list already in place.
            activity.setCountry(currentCountry)

            activity.snsCountrySelector?.editor?.onFocusChangeListener = FocusChangeListener(activity)
            activity.snsCountrySelector?.editor?.setOnClickListener(
                ToggleDropDownClickListener(activity)
            )
            activity.snsCountrySelector?.editor?.setOnEditorActionListener(
                EditorActionListener(activity)
            )
            activity.snsCountrySelector?.editor?.onItemClickListener = ItemClickListener(activity)
            activity.snsCountrySelector?.editor?.setOnDismissListener(
                CountryDismissListener(activity, currentCountry)
            )
        }
    }
}
