/*
 * Works on each rule as its Gson JSON text: rules whose text contains none of the quoted,
 * parent-prefixed old names are dropped, and the rest get plain string substitution before being
 * parsed back into FJRule objects.
 */
package com.melrazo.compose.forms

import com.google.gson.Gson
import com.melrazo.compose.forms.json.entity.rule.FJRule

/**
 * Keeps only the rules that reference one of the names in [namesMap] (prefixed by [parentName])
 * and rewrites those references to the mapped names.
 */
internal fun List<FJRule>.rulesForTransformation(
    namesMap: Map<String, String>,
    parentName: String,
    gson: Gson
): List<FJRule> {
    val keys = namesMap.keys
    return this
        .map(gson::toJson)
        .filter { canApplyFor(it, keys, parentName) }
        .map { applyForMap(it, namesMap, parentName) }
        .map { gson.fromJson(it, FJRule::class.java) }
}

private fun applyForMap(
    ruleJson: String,
    namesMap: Map<String, String>,
    parentName: String
): String {
    var result = ruleJson
    // For each entry, both an exact quoted value and a dotted prefix are rewritten, and the parent
    // is dropped: with parentName p and a→b, "p.a" becomes "b" and "p.a.x becomes "b.x.
    namesMap.forEach { (from, to) ->
        result = result.replace(from.wrapToCommas(parentName), to.wrapToCommas(null))
        result = result.replace(from.wrapToCommasAndDot(parentName), to.wrapToCommasAndDot(null))
    }
    return result
}

private fun canApplyFor(ruleJson: String, names: Collection<String>, parentName: String): Boolean {
    return names.any { name -> ruleJson.contains(name.wrapToCommas(parentName)) }
}

/**
 * A null or blank parentName adds no prefix, so the name is matched inside quotes on its own.
 */
private fun String.wrapToCommas(parentName: String?): String {
    return if (parentName.isNullOrBlank()) {
        "\"$this\""
    } else {
        "\"$parentName.$this\""
    }
}

private fun String.wrapToCommasAndDot(parentName: String?): String {
    return if (parentName.isNullOrBlank()) {
        "\"$this."
    } else {
        "\"$parentName.$this."
    }
}
