/*
 * Implements CompanyScriptsRepo in memory, holding the scripts in a BehaviorSubject that starts
 * with an empty list, and starts every operation only after a one-second timer. Publishing appends
 * a copy of the model, deleting filters scripts out by id, and listing reads the latest snapshot
 * of the subject.
 */
package com.melrazo.employer.vacancies.data.mock.repo

import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.repo.CompanyScriptsRepo
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MockCompanyScriptsRepoImpl : CompanyScriptsRepo {


    private val companyScriptsSubject = BehaviorSubject.createDefault<List<CompanyScriptModel>>(listOf())

    private var nextScriptId = 0


    // mock -----------------------------------------------------------------------------------------------------------

    private fun getCompanyScripts() = companyScriptsSubject.value ?: listOf()

    /**
     * The stored copy takes the number of scripts added before it as its id, so after two
     * additions the new one gets "2".
     */
    internal fun addCompanyScript(model: CompanyScriptModel) {
        companyScriptsSubject.onNext(
            getCompanyScripts() + model.copy(
                id = (nextScriptId++).toString()
            )
        )
    }

    private fun removeCompanyScript(scriptId: String) {
        val newList = getCompanyScripts().filter { it.id != scriptId }
        companyScriptsSubject.onNext(newList)
    }


    override fun getAvailableList(): Single<List<CompanyScriptModel>> {
        // firstOrError reads the list once, after the delay, and does not follow later changes.
        return Single.timer(1, TimeUnit.SECONDS)
            .flatMap { companyScriptsSubject.firstOrError() }
    }

    /**
     * Emits the model exactly as passed in, without the id that the stored copy receives.
     */
    override fun publish(model: CompanyScriptModel): Single<CompanyScriptModel> {
        return Single.timer(1, TimeUnit.SECONDS)
            .map { model }
            .doOnSuccess { addCompanyScript(it) }
    }

    override fun delete(scriptId: String): Single<Boolean> {
        return Single.timer(1, TimeUnit.SECONDS)
            .map {
                removeCompanyScript(scriptId)
                Random.nextBoolean()
            }
    }

}
