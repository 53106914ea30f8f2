/*
 * Serves dictionaries bundled as raw JSON resources and lists the dictionaries it knows about. A
 * lookup checks the in-memory map first, then opens the raw resource mapped to that key and parses
 * it with Gson. An Android Context must be assigned before anything can load. One map says which
 * dictionaries exist and the other says which have a bundled file, and their keys differ.
 */
package com.melrazo.dictionary.api.local

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.dictionary.FJDictionaryType
import com.melrazo.dictionary.R
import com.melrazo.dictionary.cznDictionary
import com.melrazo.dictionary.defaultDictionary
import com.melrazo.dictionary.mdmFullDictionary
import com.melrazo.dictionary.prrDictionary
import com.melrazo.dictionary.gson.registerDictionaryTypes
import kotlin.text.Charsets

class LocalDataStorage {
    /**
     * While null, every lookup that reaches loadDictionary yields null.
     */
    var context: Context? = null

    /**
     * Built once per storage from a builder passed through registerDictionaryTypes, and used for
     * every resource parse.
     */
    private val gson = GsonBuilder().registerDictionaryTypes().create()

    /**
     * Maps each dictionary that has a bundled file to its raw resource id; keys absent here, such
     * as "User" or "czn", can never be loaded from a resource.
     */
    private val rawDictionary: Map<FJDictionaryInfo, Int> = mapOf(
        defaultDictionary("educationForm") to R.raw.education_form,
        defaultDictionary("Languages") to R.raw.languages,
        defaultDictionary("okfs") to R.raw.okfs,
        defaultDictionary("okpf") to R.raw.okpf,
        defaultDictionary("okved") to R.raw.okved,
        defaultDictionary("region") to R.raw.region,
        defaultDictionary("region_fias") to R.raw.region_fias,
        defaultDictionary("specialCatInfoEmployeesToDismissal") to R.raw.employees_to_dismissal,
        defaultDictionary("vnii_dict_professional_activity_area") to R.raw.vnii_dict_professional_activity_area,
        mdmFullDictionary("bank_reestr") to R.raw.bank_reestr,
        defaultDictionary("fias") to R.raw.fias,
        defaultDictionary("okpdtr") to R.raw.okpdtr,
        defaultDictionary("sozags") to R.raw.sozags,
        defaultDictionary("sozags_view") to R.raw.sozags_view,
        prrDictionary("cv") to R.raw.cv
    )

    /**
     * Lists the known dictionaries with their in-memory values, all starting as null; it drives
     * dictionaryGroups, so prrDictionary("cv"), which has only a raw file, can be loaded but is
     * not listed.
     */
    private val _dictionaries: MutableMap<FJDictionaryInfo, FJDictionary?> = mutableMapOf(
        defaultDictionary("educationForm") to null,
        defaultDictionary("okpf") to null,
        defaultDictionary("okfs") to null,
        defaultDictionary("okved") to null,
        defaultDictionary("region") to null,
        defaultDictionary("vnii_dict_professional_activity_area") to null,
        defaultDictionary("Languages") to null,
        defaultDictionary("region_fias") to null,
        defaultDictionary("specialCatInfoEmployeesToDismissal") to null,
        defaultDictionary("User") to null,
        defaultDictionary("CitizenPersonalCase") to null,
        mdmFullDictionary("bank_reestr") to null,
        defaultDictionary("fias") to null,
        defaultDictionary("okpdtr") to null,
        defaultDictionary("sozags") to null,
        defaultDictionary("sozags_view") to null,
        defaultDictionary("city_fias") to null,
        defaultDictionary("city_with_hierarchy_fias") to null,
        defaultDictionary("streets_only_fias") to null,
        defaultDictionary("city_with_hierarchy_cladr") to null,
        defaultDictionary("czn") to null,
        defaultDictionary("vnii_dict_demanded_profession") to null,
        cznDictionary("czn",
            "EKPVocationTraining",
            "7700000000000",
            mapOf("filterByAction" to "dynamicMode")
        ) to null
    )

    /**
     * Returns a fresh copy on each read, so callers cannot change the backing map.
     */
    val dictionaries: Map<FJDictionaryInfo, FJDictionary?> get() = _dictionaries.toMap()

    /**
     * Computed once, on first access, from the keys present at that moment; sorting by name before
     * groupBy keeps each type's list in name order.
     */
    val dictionaryGroups: Map<FJDictionaryType, List<FJDictionaryInfo>> by lazy {
        dictionaries
            .keys
            .sortedBy { it.name }
            .groupBy { it.type }
    }

    /**
     * A non-null stored value wins; a missing key or a null value falls through to parsing the raw
     * resource, which gives null when there is no context or no bundled file.
     */
    fun getDictionary(dictionaryInfo: FJDictionaryInfo): FJDictionary? {
        return dictionaries[dictionaryInfo] ?: loadDictionary(dictionaryInfo)
    }

    private fun loadDictionary(dictionaryInfo: FJDictionaryInfo): FJDictionary? {
        return context?.let { context ->
            rawDictionary[dictionaryInfo]?.let { rawId ->
                val resources = context.resources
                loadDictionary(resources, rawId, gson)
            }
        }
    }

    private fun loadDictionary(resources: Resources, rawId: Int, gson: Gson): FJDictionary {
        // use closes the stream even when parsing throws; Gson errors are not caught here and
        // reach the caller.
        return resources.openRawResource(rawId).use { stream ->
            val reader = stream.reader(Charsets.UTF_8)
            val json = JsonReader(reader)
            gson.fromJson<FJDictionary>(json, FJDictionary::class.java)
        }
    }

    /**
     * Fixed sample values whose keys appear in neither map, so they never come from a resource.
     */
    companion object {
        val mockDictionaryInfo = defaultDictionary("Mock Dictionary Info")

        /**
         * Mock dictionary with sample items.
         */
        val mockDictionary: FJDictionary = FJDictionary(listOf(
            FJDictionaryItem("one", "one", mapOf()),
            FJDictionaryItem("two", "two", mapOf("Name" to "test")),
            FJDictionaryItem("three", "three", mapOf()),
            FJDictionaryItem("four", "four", mapOf("Description" to "some other test")),
            FJDictionaryItem("five", "five", mapOf()),
            FJDictionaryItem("six", "six", mapOf()),
            FJDictionaryItem("seven", "seven", mapOf()),
            FJDictionaryItem("eight", "eight", mapOf()),
            FJDictionaryItem("nine", "nine", mapOf()),
            FJDictionaryItem("ten", "ten", mapOf())
        ))
    }
}
