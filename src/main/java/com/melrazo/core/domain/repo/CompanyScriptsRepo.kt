/*
 * Lists available company scripts, publishes one and returns the resulting model, and deletes a
 * script by id with a Boolean outcome.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import io.reactivex.Single

interface CompanyScriptsRepo {
    fun getAvailableList(): Single<List<CompanyScriptModel>>
    fun publish(model: CompanyScriptModel): Single<CompanyScriptModel>
    fun delete(scriptId: String): Single<Boolean>
}
