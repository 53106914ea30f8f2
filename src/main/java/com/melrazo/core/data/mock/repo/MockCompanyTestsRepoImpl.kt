/*
 * Implements CompanyTestsRepo with fixed results and no state. Listing returns one test instance
 * whatever the archived flag. Create, delete and restore complete at once. Passing a test or
 * checking a result always reports true. With nothing stored, the calls can come in any order.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.PassCompanyTestModel
import com.melrazo.core.domain.repo.CompanyTestsRepo
import io.reactivex.Completable
import io.reactivex.Single

class MockCompanyTestsRepoImpl : CompanyTestsRepo {

  override fun getCompanyTests(archived: Boolean): Single<List<CompanyTestModel>> =
    Single.just(listOf(CompanyTestModel.testInstance()))

  override fun createCompanyTest(model: CompanyTestModel): Completable =
    Completable.complete()

  override fun deleteCompanyTest(model: CompanyTestModel): Completable =
    Completable.complete()

  override fun restoreCompanyTest(model: CompanyTestModel): Completable =
    Completable.complete()

  override fun passCompanyTest(model: PassCompanyTestModel): Single<Boolean> =
    Single.just(true)

  override fun getCompanyTestResult(companyTestId: String, companyCode: String): Single<Boolean> =
    Single.just(true)

}
