/*
 * Serves auto-search filters for CVs and vacancies without any storage. Each get returns a
 * one-element list built from the model's testInstance, and every save, delete, subscribe and
 * unsubscribe completes at once, ignoring its argument.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.domain.models.auto_search.CvAutoSearchFilterModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.repo.AutoSearchRepo
import io.reactivex.Completable
import io.reactivex.Single

class MockAutoSearchRepoImpl : AutoSearchRepo {

    override fun getCvsFilter(): Single<List<CvAutoSearchFilterModel>> {
        return Single.just(listOf(CvAutoSearchFilterModel.testInstance()))
    }

    /**
     * Nothing is kept, so a later getCvsFilter still returns only the test instance, whatever was
     * saved or deleted.
     */
    override fun saveCvsFilter(model: CvAutoSearchFilterModel): Completable {
        return Completable.complete()
    }

    override fun deleteCvsFilter(id: String): Completable {
        return Completable.complete()
    }

    override fun subscribeCvsFilter(id: String): Completable {
        return Completable.complete()
    }

    override fun unsubscribeCvsFilter(id: String): Completable {
        return Completable.complete()
    }

    override fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterModel>> {
        return Single.just(listOf(VacancyAutoSearchFilterModel.testInstance()))
    }

    /**
     * As with the CV methods, vacancy writes change nothing that getVacanciesFilter returns.
     */
    override fun saveVacanciesFilter(model: VacancyAutoSearchFilterModel): Completable {
        return Completable.complete()
    }

    override fun deleteVacanciesFilter(id: String): Completable {
        return Completable.complete()
    }

    override fun subscribeVacanciesFilter(id: String): Completable {
        return Completable.complete()
    }

    override fun unsubscribeVacanciesFilter(id: String): Completable {
        return Completable.complete()
    }
}
