/*
 * Adapts profession, skill, salary and reference-data lookups from ProfessionsService,
 * ProfessionsApi and ConfigService into domain models for callers of ProfessionsRepo. Most methods
 * map a service response straight into a model. Requests that need a parameter conversion wrap the
 * input in Single.just, so the conversion runs only on subscription. Four lists (spheres, legal
 * forms, languages, hard skills) go through getModels, which keeps the first non-empty result in a
 * per-instance list and reuses it for the life of this repository.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.network.enums.ConfigKey
import com.melrazo.core.data.network.service.api.ProfessionsApi
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.UnitModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.professions.SalaryParams
import com.melrazo.core.domain.models.profstandard.ProfstandardGeneralWorkFunctionModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.services.ConfigService
import com.melrazo.core.domain.services.ProfessionsService
import io.reactivex.Single

/**
 * The cache lists below belong to this instance, so cached reference data lives exactly as long as
 * the repository object does.
 */
internal class ProfessionsRepoImpl(
    private val appRepo: AppRepo,
    private val configService: ConfigService,
    private val professionsService: ProfessionsService,
    private val professionsApi: ProfessionsApi
) : ProfessionsRepo {

    /**
     * Each list is filled only by getModels and is treated as empty until a fetch succeeds with at
     * least one item.
     */
    private val cachedProfessionalSpheres = mutableListOf<ProfessionalSphereModel>()
    private val cachedLegalForms = mutableListOf<LegalFormModel>()
    private val cachedLanguages = mutableListOf<LanguageModel>()
    private val cachedHardSkills = mutableListOf<HardSkillModel>()

    /**
     * Any config failure becomes 0 rather than an error. cache() applies to the Single built by
     * this call, so each call to this method builds and caches a separate chain.
     */
    override fun getConfigMROT(): Single<Int> {
        return configService.getConfigInt(ConfigKey.MROT)
            .onErrorReturnItem(0)
            .cache()
    }

    override fun getTypicalPositions(): Single<List<TypicalPositionModel>> {
        return professionsService.getTypicalPositions()
            .map { TypicalPositionModel(it) }
    }

    override fun getTypicalPositionByName(name: String): Single<TypicalPositionModel> {
        return professionsService.getTypicalPositionByName(name)
            .map { TypicalPositionModel(it) }
    }

    /**
     * Only skillId is sent to the service. For two skills with ids "a" and "b", the request
     * carries ["a", "b"].
     */
    override fun getTypicalPositionsBySkills(
        skills: List<SkillUiModel>
    ): Single<List<TypicalPositionModel>> {
        // Starting from Single.just defers the id extraction until subscription. Exceptions thrown
        // while mapping then arrive as onError instead of being thrown from this method.
        return Single.just(skills)
            .map { list -> list.map { it.skillId } }
            .flatMap { professionsService.getTypicalPositionsBySkills(it) }
            .map { TypicalPositionModel(it) }
    }

    /**
     * Served from cachedProfessionalSpheres after the first non-empty successful load.
     */
    override fun getProfessionalSpheres(): Single<List<ProfessionalSphereModel>> {
        return getModels(
            cachedModels = cachedProfessionalSpheres,
            modelTransformer = ::ProfessionalSphereModel,
            getResponseModels = professionsService::getProfessionalSpheres
        )
    }

    override fun getProfessions(): Single<List<ProfessionModel>> {
        return professionsService.getProfessions()
            .map { ProfessionModel(it) }
    }

    override fun getProfessionsByName(name: String): Single<List<ProfessionModel>> {
        return professionsService.getProfessionsByName(name)
            .map { ProfessionModel(it) }
    }

    override fun getProfstandards(): Single<List<ProfstandardModel>> {
        return professionsService.getProfstandards()
            .map { list -> list.map { ProfstandardModel(it) } }
    }

    override fun getProfstandardsByOkzCode(okzCode: String): Single<List<ProfstandardModel>> {
        return professionsService.getProfstandardsByOkzCode(okzCode)
            .map { list -> list.map { ProfstandardModel(it) } }
    }

    /**
     * The model is converted back with toProfstandard before the call, so the API receives its own
     * profstandard form rather than the domain model.
     */
    override fun getProfstandardsGeneralWorkFunctions(
        model: ProfstandardModel
    ): Single<List<ProfstandardGeneralWorkFunctionModel>> {
        return Single.just(model)
            .map { it.toProfstandard() }
            .flatMap { professionsApi.getProfstandardsGeneralWorkFunctions(it) }
            .map { ProfstandardGeneralWorkFunctionModel(it) }
    }

    override fun getLegalForms(): Single<List<LegalFormModel>> {
        return getModels(
            cachedModels = cachedLegalForms,
            modelTransformer = ::LegalFormModel,
            getResponseModels = professionsService::getLegalForms
        )
    }

    override fun getLanguages(): Single<List<LanguageModel>> {
        return getModels(
            cachedModels = cachedLanguages,
            modelTransformer = ::LanguageModel,
            getResponseModels = professionsService::getLanguages
        )
    }

    override fun getHardSkills(): Single<List<HardSkillModel>> {
        return getModels(
            cachedModels = cachedHardSkills,
            modelTransformer = ::HardSkillModel,
            getResponseModels = professionsService::getHardSkills
        )
    }

    override fun getSkills(): Single<List<SkillUiModel>> {
        return professionsService.getSkills().map { it.toSkillUiModel() }
    }

    override fun getSkillsByName(name: String): Single<List<SkillUiModel>> {
        return professionsService.getSkillsByName(name).map { it.toSkillUiModel() }
    }

    override fun getRecommendedSkills(typicalPositionId: String): Single<List<SkillUiModel>> {
        return professionsApi.getRecommendedSkills(typicalPositionId)
            .map { it.toSkillUiModel() }
    }

    override fun getOkso(): Single<List<OksoModel>> {
        return professionsService.getOkso().map { OksoModel(it) }
    }

    override fun getOksoByName(name: String): Single<List<OksoModel>> {
        return professionsService.getOksoByName(name).map { OksoModel(it) }
    }

    override fun getShortJobCategories(): Single<List<TypeModel>> {
        return professionsService.getShortJobCategories().map { TypeModel(it) }
    }

    override fun getShortJobBusyKinds(): Single<List<TypeModel>> {
        return professionsService.getShortJobBusyKinds().map { TypeModel(it) }
    }

    override fun getShortJobUnits(): Single<List<UnitModel>> {
        return professionsService.getShortJobUnits().map { UnitModel(it) }
    }

    override fun getPaymentMethods(): Single<List<TypeModel>> {
        return professionsService.getPaymentMethods().map { TypeModel(it) }
    }

    /**
     * Same deferred pattern as the skills lookup: the request is built from params at
     * subscription, and a conversion failure becomes a Single error.
     */
    override fun getMedianSalary(params: MedianSalaryParams): Single<MedianSalaryUiModel> {
        return Single.just(params)
            .map { it.toMedianSalaryRequest() }
            .flatMap { professionsApi.getMedianSalary(it) }
            .map { MedianSalaryUiModel(it) }
    }

    override fun getSalaryBySkills(params: SalaryParams): Single<SalaryModel> {
        return Single.just(params)
            .map { it.toSalaryRequest() }
            .flatMap { professionsApi.getSalaryBySkills(it) }
            .map { SalaryModel(it) }
    }

    /**
     * The result depends on appRepo.getAppType() at the moment of mapping, so the same DTO list
     * can produce different UI models for different app types.
     */
    private fun List<ExternalSkillViewDTO>.toSkillUiModel(): List<SkillUiModel> {
        return SkillUiModel(appRepo.getAppType(), this)
    }

    /**
     * Generic cache-or-fetch helper. Response is the service item type and Model is the domain
     * type produced by modelTransformer.
     */
    private fun <Response, Model> getModels(
        cachedModels: MutableList<Model>,
        modelTransformer: (Response) -> Model,
        getResponseModels: () -> Single<List<Response>>
    ): Single<List<Model>> {
        // Emptiness doubles as the "not loaded" flag. If the service legitimately returns an empty
        // list, nothing is cached and every call refetches.
        val snapshot = synchronized(cachedModels) { cachedModels.toList() }
        return if (snapshot.isNotEmpty()) {
            // Emits a snapshot of the cached list, not the live list object itself.
            Single.just(snapshot)
        } else {
            // On a cache miss the fetch is returned unsubscribed. The list is stored only if a
            // subscriber runs it and it succeeds, and errors pass through without touching the
            // cache.
            getResponseModels().map { list ->
                list.map { modelTransformer(it) }
            }.doOnSuccess { list ->
                synchronized(cachedModels) {
                    cachedModels.clear()
                    // Clearing first means that when two fetches overlap and both succeed, the later
                    // success replaces the earlier list instead of appending to it. For example, two
                    // successes of 3 items each leave 3 items, not 6.
                    cachedModels += list
                }
            }
        }
    }
}
