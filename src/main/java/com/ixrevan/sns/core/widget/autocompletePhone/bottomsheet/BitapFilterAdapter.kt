/*
 * Shows a list of countries, each row a name with a flag, and narrows it with a fuzzy filter. The
 * adapter starts empty, and rows appear only when the filter publishes a result, which replaces
 * all current items. Filtering keeps the names that contain the query or match it with one error
 * in a bit-parallel search. It then sorts them by the SDK locale's collation, maps them back to
 * Country objects and moves prefix matches to the top.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.Bitap
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.getFlagDrawable

import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * countries is the full source list; the adapter's own items hold only the last published filter
 * result.
 */
internal class BitapFilterAdapter(context: Context, resource: Int, val countries: List<Country>) :
    ArrayAdapter<Country>(context, resource) {

    /**
     * A new Filter is built on every call, so no matching state carries over between calls.
     */
    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint skips matching and keeps every name.
                val list = constraint?.let { query ->
                    val bitap = Bitap(query.trim().toString())
                    val countryNames = getCountryNameList()
                    return@let countryNames.filter { countryName ->
                        // Bitap fuzzy search that tolerates a single error
                        val bitShift = { value: Int -> (value ushr 1) or (1 shl (bitap.pattern.length - 1)) }
                        val maxErrors = 1
                        val states = Array(maxErrors + 1) { 0 }
                        // Names shorter than the pattern are dropped before either test, so a
                        // query longer than a name never matches it.
                        arrayOf(countryName)
                            .filter { it.length >= bitap.pattern.length }
                            .map { it.toLowerCase(Locale.ROOT) }
                            .any { text ->
                                if (text.contains(bitap.pattern, ignoreCase = true)) {
                                    return@any true
                                }
                                // Single-character patterns rely on the substring test alone;
                                // states are zeroed per name so nothing carries over from the
                                // previous one.
                                if (bitap.pattern.length > 1) {
                                    states.fill(0)
                                    for (char in text) {
                                        // Each step shifts the state right, sets the pattern's top
                                        // bit and keeps only the bits bitap.alphabet gives for
                                        // this character. For a three-letter pattern whose bits
                                        // all pass, the state goes 100, 110, 111, so bit 0 appears
                                        // at the third character.
                                        states[0] = bitap.alphabet[char] and bitShift(states[0])
                                        // Each level reads the lower level's state of this
                                        // character: the error tolerated is one extra letter typed.
                                        for (errors in maxErrors downTo 1) {
                                            states[errors] = (bitap.alphabet[char] and bitShift(states[errors])) or
                                                bitShift(states[errors - 1])
                                        }
                                        // Bit 0 at the one-error level means the whole pattern has
                                        // matched up to this character, so the scan of this name
                                        // stops as a match.
                                        if (states[maxErrors] and 1 > 0) {
                                            return@any true
                                        }
                                    }
                                }
                                false
                            }
                    }
                } ?: getCountryNameList()

                // Collation follows the SDK locale's ordering rules instead of raw character
                // codes.
                val sorter = Collator.getInstance(SNSMobileSDK.locale)
                val sortedNames = list.toMutableList().also { Collections.sort(it, sorter) }

                // find takes the first country with that name, so duplicate names resolve to the
                // same object; names with no country are dropped.
                val sortedList = sortedNames.map { countryName ->
                    return@map countries.find { countryName == it.countryName }
                }.filterNotNull().toMutableList()

                // Countries whose code or any word of the name starts with the query
                val frontList = sortedList.filter { country ->
                    val query = constraint?.trim().toString()
                    // With an empty query nothing is promoted, and the order stays purely
                    // collated.
                    if (query.isEmpty()) {
                        return@filter false
                    }
                    val lowerQuery = query.toLowerCase(Locale.ROOT)
                    country.countryCodeName.toLowerCase(Locale.ROOT).startsWith(lowerQuery) ||
                        country.countryName.split(" ").any { it.toLowerCase(Locale.ROOT).startsWith(lowerQuery) }
                }

                // Each promoted country is moved to index 0 in turn, so the group ends up
                // reversed: front [A, B] yields [B, A, ...].
                frontList.forEach { country ->
                    sortedList.add(0, sortedList.removeAt(sortedList.indexOf(country)))
                }

                filterResults.values = sortedList
                filterResults.count = sortedList.size
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                (results?.values as? List<Country>)?.let {
                    // The current items are replaced only when the result is a List; any other
                    // value leaves the adapter unchanged.
                    this@BitapFilterAdapter.clear()
                    this@BitapFilterAdapter.addAll(it)
                    this@BitapFilterAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds a fresh list in the order of countries on each call.
     */
    fun getCountryNameList(): List<String> = countries.map { it.countryName }.toList()

    /**
     * List rows and drop-down rows share the same binding below.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = getView(
        convertView, position, parent
    )

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = getView(
        convertView, position, parent
    )

    /**
     * Reuses convertView when one is given, else inflates a row. A missing text1 or icon view is
     * skipped, and a null item clears both the text and the image.
     */
    fun getView(convertView: View?, position: Int, parent: ViewGroup): View {
        val view = (convertView ?: LayoutInflater.from(context).inflate(
            R.layout.sns_countries_list_item,
            parent,
            false
        )).apply {
            val country = getItem(position)

            findViewById<TextView>(android.R.id.text1)?.let {
                it.text = country?.countryName
            }

            findViewById<AppCompatImageView>(android.R.id.icon)?.let {
                it.setImageDrawable(country?.getFlagDrawable(context))
            }
        }

        return view
    }
}
