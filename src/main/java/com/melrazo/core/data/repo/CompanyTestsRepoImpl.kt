/*
 * Adapts CompanyTestsService to the domain CompanyTestsRepo. Service results are wrapped in
 * CompanyTestModel, and domain models are turned into request or DTO objects before each write,
 * with results passed back as RxJava Single or Completable values.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.PassCompanyTestModel
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.domain.services.CompanyTestsService
import io.reactivex.Completable
import io.reactivex.Single

class CompanyTestsRepoImpl(private val companyTestsService: CompanyTestsService) :
    CompanyTestsRepo {
    /**
     * Each item from the service is wrapped one by one, so an empty list stays empty.
     */
    override fun getCompanyTests(archived: Boolean): Single<List<CompanyTestModel>> =
        companyTestsService.getCompanyTests(archived).map { list -> list.map { CompanyTestModel(it) } }

    /**
     * The request is built when this method is called, not on subscribe, so a conversion error is
     * thrown here, while the service call itself waits for subscription.
     */
    override fun createCompanyTest(model: CompanyTestModel): Completable =
        Single.just(model.toCreateCompanyTestRequest())
            .flatMapCompletable { companyTestsService.createCompanyTest(it) }

    override fun deleteCompanyTest(model: CompanyTestModel): Completable =
        Single.just(model.toCompanyTestDTO())
            .flatMapCompletable { companyTestsService.deleteCompanyTest(it) }

    override fun restoreCompanyTest(model: CompanyTestModel): Completable =
        Single.just(model.toCompanyTestDTO())
            .flatMapCompletable { companyTestsService.restoreCompanyTest(it) }

    /**
     * Unlike the write methods, conversion runs inside map on subscribe, so its errors arrive
     * through the Single.
     */
    override fun passCompanyTest(model: PassCompanyTestModel): Single<Boolean> =
        Single.just(model)
            .map { it.toPassCompanyTestRequest() }
            .flatMap { companyTestsService.passCompanyTest(it) }

    override fun getCompanyTestResult(companyTestId: String, companyCode: String): Single<Boolean> =
        companyTestsService.getCompanyTestResult(companyTestId, companyCode)
}
