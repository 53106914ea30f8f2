/*
 * Decides whether a dictionary counts as large by checking its name against a fixed list or its
 * parent.
 */
package com.melrazo.dictionary

private val largeDictionaries = listOf(
    "fias",
    "okpdtr",
    "sozags",
    "sozags_view",
    "okved",
    "city_fias",
    "bank_reestr",
    "city_with_hierarchy_fias",
    "streets_only_fias",
    "city_with_hierarchy_cladr",
    "czn",
    "vnii_dict_demanded_profession"
)

fun String.isLargeDictionary(): Boolean = largeDictionaries.contains(this)

fun FJDictionaryInfo.isLargeDictionary(): Boolean =
    name.isLargeDictionary() || parent.let { it != null && it.isNotBlank() }
