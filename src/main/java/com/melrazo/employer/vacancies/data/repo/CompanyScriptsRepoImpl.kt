/*
 * Implements CompanyScriptsRepo over the Retrofit CompanyScriptsApi, converting between the domain
 * CompanyScriptModel and the wire CompanyScriptDTO. Listing maps the returned DTOs to models,
 * publishing converts the model to a DTO before posting and maps the server's reply back, and
 * delete returns the API's Single unchanged.
 */
package com.melrazo.employer.vacancies.data.repo

import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.repo.CompanyScriptsRepo
import com.melrazo.employer.vacancies.data.api.CompanyScriptsApi
import io.reactivex.Single

class CompanyScriptsRepoImpl(private val api: CompanyScriptsApi) :
    CompanyScriptsRepo {


    override fun getAvailableList(): Single<List<CompanyScriptModel>> {
        return api.getAvailableList()
            .map { CompanyScriptModel.invoke(it) }
    }

    override fun publish(model: CompanyScriptModel): Single<CompanyScriptModel> {
        return Single.just(model)
            .map { it.toCompanyScriptDTO() }
            .flatMap { api.publish(it) }
            .map { CompanyScriptModel.invoke(it) }

    }

    override fun delete(scriptId: String): Single<Boolean> =
        api.delete(scriptId)


}
