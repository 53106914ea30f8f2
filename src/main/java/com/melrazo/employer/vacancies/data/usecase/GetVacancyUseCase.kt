/*
 * Builds the VacancyParams for a vacancy form, either from an existing model or from empty params.
 * New vacancies are also filled with the local company and user. Both paths then pass through
 * updateMrot, so the result always carries the configured MROT, and any failing lookup fails the
 * whole Single.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.usecase.base.BaseGetModelUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Single

class GetVacancyUseCase(
    private val usersRepo: UsersRepo,
    private val companyRepo: CompanyRepo,
    private val professionsRepo: ProfessionsRepo
) : BaseGetModelUseCase<VacancyModel, VacancyParams>() {

    /**
     * The MROT step runs after the params are built, so both new and existing vacancies receive
     * the current configured value.
     */
    override fun invoke(model: VacancyModel?): Single<VacancyParams> =
        getVacancyParams(model)
            .flatMap { updateMrot(it) }

    // Only a new vacancy (no model) is prefilled with the current company and user
    private fun getVacancyParams(model: VacancyModel?): Single<VacancyParams> =
        model?.let {
            Single.just(it)
                .map { vacancyModel -> VacancyParams(vacancyModel) }
        } ?: Single.just(VacancyParams())
            .flatMap { updateCompanyAndUserInfo(it) }

    private fun updateMrot(params: VacancyParams) =
        professionsRepo.getConfigMROT()
            .map { mrot -> params.withMrot(mrot) }

    /**
     * Zip waits for both sources. Only the first company emission is used, and firstOrError fails
     * if that stream completes without emitting.
     */
    private fun updateCompanyAndUserInfo(params: VacancyParams) =
        Single.zip(
            companyRepo.observeSelfLocalCompany().firstOrError(),
            usersRepo.getSelfLocalUser()
        ) { localCompany, userModel -> params.withCompanyAndUserInfo(localCompany.company, userModel) }
}
