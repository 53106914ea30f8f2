/*
 * Adds helpers to ResourcesRepo: a toast for missing required fields and parsing an asset file's
 * JSON with gson.
 */
package com.melrazo.core.extension

import com.google.gson.reflect.TypeToken
import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo

fun ResourcesRepo.showRequiredFieldsErrorToast() {
    showToast(getString(R.string.required_fields_error))
}

/**
 * The anonymous TypeToken keeps the reified T's full generic type, such as List<Item>.
 */
inline fun <reified T> ResourcesRepo.getModelFromAssetsFile(fileName: String): T =
    gson.fromJson(
        getStringFromAssetsFile(fileName).toString(),
        object : TypeToken<T>() {}.type
    )
