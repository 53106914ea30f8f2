/*
 * Manages company tests: it lists them split by the archived flag, creates, deletes and restores
 * them, and submits a pass attempt.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.PassCompanyTestModel
import io.reactivex.Completable
import io.reactivex.Single

interface CompanyTestsRepo {
    fun getCompanyTests(archived: Boolean): Single<List<CompanyTestModel>>
    fun createCompanyTest(model: CompanyTestModel): Completable
    fun deleteCompanyTest(model: CompanyTestModel): Completable
    fun restoreCompanyTest(model: CompanyTestModel): Completable
    /**
     * Both passing and the result lookup answer with a Boolean, and the result is keyed by test id
     * together with company code.
     */
    fun passCompanyTest(model: PassCompanyTestModel): Single<Boolean>
    fun getCompanyTestResult(companyTestId: String, companyCode: String): Single<Boolean>
}
