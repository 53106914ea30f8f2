/*
 * Builds auto-search filter models by combining the server's saved filters with the reference
 * lists from the region, profession and nationality repositories. Saving a filter creates or
 * updates it first, then brings its subscription state in line with the user's choice. CV and
 * vacancy filters follow the same paths with different request types.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.domain.models.auto_search.CvAutoSearchFilterModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.repo.AutoSearchRepo
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.services.AutoSearchService

import io.reactivex.Completable
import io.reactivex.Single

class AutoSearchRepoImpl(
    private val resourcesRepo: ResourcesRepo,
    private val regionsRepo: RegionsRepo,
    private val professionsRepo: ProfessionsRepo,
    private val nationalitiesRepo: NationalitiesRepo,
    private val autoSearchService: AutoSearchService
) : AutoSearchRepo {

    override fun getCvsFilter(): Single<List<CvAutoSearchFilterModel>> {
        // Single.zip emits once all six sources succeed, and fails if any one fails. An error
        // loading a reference list therefore also hides the filters.
        return Single.zip(
            autoSearchService.getCvsFilter(),
            regionsRepo.getRegions(),
            professionsRepo.getHardSkills(),
            professionsRepo.getProfessionalSpheres(),
            nationalitiesRepo.getNationalities(),
            professionsRepo.getLanguages()
        ) { autoSearchFilterResponses, regions, hardSkills, professionalSpheres, nationalities, languages ->
            CvAutoSearchFilterModel(resourcesRepo, autoSearchFilterResponses, regions, hardSkills, professionalSpheres, nationalities, languages)
        }
    }

    /**
     * A missing subscribed flag in the response counts as subscribed. A new filter the user left
     * unsubscribed therefore gets an extra unsubscribe call.
     */
    override fun saveCvsFilter(model: CvAutoSearchFilterModel): Completable {
        // Wrapping the model in Single.just and flatMap defers building the request, and choosing
        // between create and update, until subscription.
        return Single.just(model)
            .flatMap {
                // An empty id marks a filter the server has not stored yet, so it is created;
                // otherwise it is updated.
                if (model.id.isEmpty()) {
                    autoSearchService.createCvsFilter(model.toCvCreateAutoSearchRequest())
                } else {
                    autoSearchService.updateCvsFilter(model.toCvUpdateAutoSearchRequest())
                }
            }.flatMapCompletable { response ->
                updateSubscriptionCvsFilter(response.id, response.subscribed ?: true, model.subscribed)
            }
    }

    /**
     * Delete, subscribe and unsubscribe pass straight to the service, and no local state is kept
     * to update.
     */
    override fun deleteCvsFilter(id: String): Completable {
        return autoSearchService.deleteCvsFilter(id)
    }

    override fun subscribeCvsFilter(id: String): Completable {
        return autoSearchService.subscribeCvsFilter(id)
    }

    override fun unsubscribeCvsFilter(id: String): Completable {
        return autoSearchService.unsubscribeCvsFilter(id)
    }

    override fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterModel>> {
        // Vacancy filters need only regions and professional spheres, so three sources are zipped.
        return Single.zip(
            autoSearchService.getVacanciesFilter(),
            regionsRepo.getRegions(),
            professionsRepo.getProfessionalSpheres()
        ) { autoSearchFilterResponses, regions, professionalSpheres ->
            VacancyAutoSearchFilterModel(resourcesRepo, autoSearchFilterResponses, regions, professionalSpheres)
        }
    }

    /**
     * Same flow as saveCvsFilter. A failed create or update skips the subscription step and fails
     * the Completable.
     */
    override fun saveVacanciesFilter(model: VacancyAutoSearchFilterModel): Completable {
        return Single.just(model)
            .flatMap {
                if (model.id.isEmpty()) {
                    autoSearchService.createVacanciesFilter(model.toVacancyCreateAutoSearchRequest())
                } else {
                    autoSearchService.updateVacanciesFilter(model.toVacancyUpdateAutoSearchRequest())
                }
            }.flatMapCompletable { response ->
                updateSubscriptionVacanciesFilter(response.id, response.subscribed ?: true, model.subscribed)
            }
    }

    override fun deleteVacanciesFilter(id: String): Completable {
        return autoSearchService.deleteVacanciesFilter(id)
    }

    override fun subscribeVacanciesFilter(id: String): Completable {
        return autoSearchService.subscribeVacanciesFilter(id)
    }

    override fun unsubscribeVacanciesFilter(id: String): Completable {
        return autoSearchService.unsubscribeVacanciesFilter(id)
    }

    /**
     * Calls the service only when the states differ. For example, subscribed=true with
     * needToSubscribe=false gives an unsubscribe call, while equal values complete at once with no
     * request.
     */
    private fun updateSubscriptionCvsFilter(id: String, subscribed: Boolean, needToSubscribe: Boolean): Completable {
        return if (subscribed != needToSubscribe) {
            if (needToSubscribe) {
                autoSearchService.subscribeCvsFilter(id)
            } else {
                autoSearchService.unsubscribeCvsFilter(id)
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Vacancy counterpart of updateSubscriptionCvsFilter, with the same decision rule.
     */
    private fun updateSubscriptionVacanciesFilter(id: String, subscribed: Boolean, needToSubscribe: Boolean): Completable {
        return if (subscribed != needToSubscribe) {
            if (needToSubscribe) {
                autoSearchService.subscribeVacanciesFilter(id)
            } else {
                autoSearchService.unsubscribeVacanciesFilter(id)
            }
        } else {
            Completable.complete()
        }
    }
}
