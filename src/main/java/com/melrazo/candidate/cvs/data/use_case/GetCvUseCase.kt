/*
 * Builds the CvParams for a CV screen. The regions load first, then the params come from an
 * existing model or from the default region. User and region data are added when no candidate is
 * set, and the configured MROT is always applied last.
 */
package com.melrazo.candidate.cvs.data.use_case

import com.melrazo.core.data.usecase.base.BaseGetModelUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetCvUseCase(private val usersRepo: UsersRepo,
                   private val regionsRepo: RegionsRepo,
                   private val professionsRepo: ProfessionsRepo) : BaseGetModelUseCase<CvModel, CvParams>() {

    /**
     * The first getRegions result is discarded. It acts as a gate, so params building starts only
     * after regions load, and a failure there stops the chain.
     */
    override fun invoke(model: CvModel?): Single<CvParams> = regionsRepo.getRegions().flatMap { getCvParams(model) }.flatMap(this::updateMrot)

    /**
     * Builds the CV parameters from the model, or from the default region when there is no model.
     */
    private fun getCvParams(model: CvModel?): Single<CvParams> {
        // An existing model with a candidate keeps its own data; only a null candidate triggers
        // the user lookup.
        return model?.let {
            Single.just(model)
                    .map { CvParams(it) }
                    .flatMap { cvParams: CvParams -> if (cvParams.candidate == null) updateUserInfo(cvParams) else Single.just(cvParams) }
        } ?: run {
            // Single.just takes the value eagerly. The default region is therefore read when
            // getCvParams runs, which happens after the first getRegions has emitted.
            Single.just(regionsRepo.getDefaultRegionAndSubRegion())
                    .map { CvParams(it) }
                    .flatMap { updateUserInfo(it) }
        }
    }

    /**
     * Fills the parameters with the local user and the regions.
     */
    private fun updateUserInfo(cvParams: CvParams): Single<CvParams> {
        // zipWith waits for both the local user and a second getRegions call. If either one fails,
        // the result fails.
        return usersRepo.getSelfLocalUser().zipWith(regionsRepo.getRegions(), BiFunction<CommonUserModel, List<RegionModel>, CvParams> { user: CommonUserModel, regionsModel: List<RegionModel> -> cvParams.withUserInfo(user, regionsModel) })
    }

    /**
     * Applies the configured MROT to the parameters.
     */
    private fun updateMrot(cvParams: CvParams): Single<CvParams> {
        // Returns a fresh params object from withMrot; the MROT value comes from the professions
        // config.
        return professionsRepo.getConfigMROT().map { cvParams.withMrot(it) }
    }
}
