/*
 * Describes which dictionary to load: its type, name, optional parent and filter prefix, and, for
 * some types, a service code and extra parameters, and the region that a form's "regionP" parameter sets in
 * place of the parent. Each top-level factory fixes the type and
 * leaves filterKeyPrefix unset. Only cznDictionary requires a service code and passes params
 * through.
 */
package com.melrazo.dictionary

data class FJDictionaryInfo(
    val type: FJDictionaryType,
    val name : String,
    val parent : String?,
    val filterKeyPrefix: String? = null,
    val serviceCode: String?,
    val params: Map<String, String>? = null,
    val region: String? = null,
) {
    companion object {
        /**
         * Shared DEFAULT instance with an empty name and every nullable field null.
         */
        val EMPTY = FJDictionaryInfo(
            type = FJDictionaryType.DEFAULT,
            name = "",
            parent = null,
            serviceCode = null,
        )
    }
}

fun defaultDictionary(
    name: String,
    parent: String? = null,
): FJDictionaryInfo {
    return FJDictionaryInfo(
        type = FJDictionaryType.DEFAULT,
        name = name,
        parent = parent,
        serviceCode = null,
    )
}

fun mdmFullDictionary(
    name: String,
    parent: String? = null,
): FJDictionaryInfo {
    return FJDictionaryInfo(
        type = FJDictionaryType.MDM_FULL,
        name = name,
        parent = parent,
        serviceCode = null,
    )
}

fun prrDictionary(
    name: String,
    parent: String? = null,
    serviceCode: String? = null,
): FJDictionaryInfo {
    return FJDictionaryInfo(
        type = FJDictionaryType.PRR,
        name = name,
        parent = parent,
        serviceCode = serviceCode,
        params = null
    )
}

/**
 * Because serviceCode sits before the optional parent and params has no default, callers must
 * always pass params explicitly, even as null.
 */
fun cznDictionary(
    name: String,
    serviceCode: String,
    parent: String? = null,
    params: Map<String, String>?
): FJDictionaryInfo {
    return FJDictionaryInfo(
        type = FJDictionaryType.CZN,
        name = name,
        parent = parent,
        serviceCode = serviceCode,
        params = params,
    )
}
