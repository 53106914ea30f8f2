/*
 * Serves profession-related reference data from bundled JSON assets read through ResourcesRepo and
 * parsed with its Gson instance, or from fixed test instances, so no network is involved.
 * Asset-backed lists are re-read and re-parsed on every subscription, because the file read sits
 * inside map rather than in Single.just. Several methods emit only after a Single.timer delay, and
 * one fails at random, so callers see latency and error paths. Name searches reuse the full-list
 * loaders and filter by case-insensitive substring. Legal forms and hard skills are kept in the
 * two mutable lists after their first successful emission.
 */
package com.melrazo.core.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.dto.profstandard.ProfstandardGeneralWorkFunctionEnriched
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.request.Language
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.UnitModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.professions.SalaryParams
import com.melrazo.core.domain.models.profstandard.ProfstandardGeneralWorkFunctionModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Resource reads and JSON parsing both go through resourcesRepo.
 */
class MockProfessionsRepoImpl(
    private val resourcesRepo: ResourcesRepo
) : ProfessionsRepo {

    /**
     * Filled only in getLegalForms doOnSuccess and handed out by reference once non-empty, so a
     * caller that mutates the emitted list also changes what later calls get.
     */
    private val allLegalForms: MutableList<LegalFormModel> = mutableListOf()
    /**
     * Same caching rule as allLegalForms, used by getHardSkills.
     */
    private val allHardSkills: MutableList<HardSkillModel> = mutableListOf()

    /**
     * Single.timer emits on RxJava's computation scheduler by default, so the value 12000 arrives
     * there about one second after subscription.
     */
    override fun getConfigMROT(): Single<Int> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { 12000 }

    /**
     * Получение списка типовых позиций в виде списка.
     */
    override fun getTypicalPositions(): Single<List<TypicalPositionModel>> =
        Single.just("typical_positions.json")
            .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
            .map { resourcesRepo.gson.fromJson<List<TypicalPositionDTO>>(it, object : TypeToken<List<TypicalPositionDTO>>() {}.type) }
            .map { TypicalPositionModel(it) }

    /**
     * Emits the first position whose name contains the query, ignoring case, or fails with
     * NoSuchElementException when none match.
     */
    override fun getTypicalPositionByName(name: String): Single<TypicalPositionModel> =
        getTypicalPositions()
            .map { model -> model.first { it.name.contains(name, ignoreCase = true) } }

    /**
     * Waits two seconds before loading the asset list, so callers observe a delay on both the
     * success and the error path.
     */
    override fun getTypicalPositionsBySkills(skills: List<SkillUiModel>): Single<List<TypicalPositionModel>> =
        Single.timer(2, TimeUnit.SECONDS)
            .flatMap { getTypicalPositions() }
            .map {
                // Random.nextBoolean returning false throws, and map turns that into onError, so
                // about half of subscriptions fail with the not-found server error.
                if (!Random.nextBoolean()) throw ServerException.notFound()
                // When nextBoolean returns true, emits at most the first five positions; a
                // three-item list would pass through whole.
                it.take(5)
            }

    /**
     * Получение списка отраслей в виде списка.
     */
    override fun getProfessionalSpheres(): Single<List<ProfessionalSphereModel>> =
        Single.just("professional_spheres_all.json")
            .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
            .map { resourcesRepo.gson.fromJson<List<ProfessionalSphere>>(it, object : TypeToken<List<ProfessionalSphere>>() {}.type) }
            .map { it.map { sphere -> ProfessionalSphereModel(sphere) } }

    /**
     * Parses the asset into Profession items and wraps the whole list with the ProfessionModel
     * list constructor.
     */
    override fun getProfessions(): Single<List<ProfessionModel>> =
        Single.just("professions_all.json")
            .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
            .map { resourcesRepo.gson.fromJson<List<Profession>>(it, object : TypeToken<List<Profession>>() {}.type) }
            .map { ProfessionModel(it) }

    /**
     * Reloads and reparses the asset on each call, then keeps every profession whose name contains
     * the query, ignoring case.
     */
    override fun getProfessionsByName(name: String): Single<List<ProfessionModel>> =
        getProfessions()
            .map { model -> model.filter { it.name.contains(name, ignoreCase = true) } }

    /**
     * Always a one-element list built from the test instance.
     */
    override fun getProfstandards(): Single<List<ProfstandardModel>> =
        Single.just(listOf(ProfstandardModel.testInstance()))

    /**
     * Returns the same single test instance whatever code is passed.
     */
    override fun getProfstandardsByOkzCode(okzCode: String): Single<List<ProfstandardModel>> =
        Single.just(listOf(ProfstandardModel.testInstance()))

    /**
     * Reads the enriched work-function asset and wraps the parsed list in
     * ProfstandardGeneralWorkFunctionModel.
     */
    override fun getProfstandardsGeneralWorkFunctions(model: ProfstandardModel): Single<List<ProfstandardGeneralWorkFunctionModel>> =
        Single.just("profstandards_general_work_functions.json")
            .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
            .map { resourcesRepo.gson.fromJson<List<ProfstandardGeneralWorkFunctionEnriched>>(it, object : TypeToken<List<ProfstandardGeneralWorkFunctionEnriched>>() {}.type) }
            .map { ProfstandardGeneralWorkFunctionModel(it) }

    /**
     * The cache is checked when the method is called, but it is filled only when the returned
     * Single succeeds, so two calls made before either is subscribed both take the else branch.
     */
    override fun getLegalForms(): Single<List<LegalFormModel>> =
        if (allLegalForms.isNotEmpty()) Single.just(allLegalForms)
        else Single.just(listOf(LegalFormModel.testInstance()))
            .doOnSuccess { legalForms -> allLegalForms.clear(); allLegalForms.addAll(legalForms) }

    /**
     * Получение списка языков.
     */
    override fun getLanguages(): Single<List<LanguageModel>> =
        Single.just("languages_all.json")
            .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
            .map { resourcesRepo.gson.fromJson<List<Language>>(it, object : TypeToken<List<Language>>() {}.type) }
            .map { LanguageModel(it) }

    /**
     * Получение списка хард скилловых навыков.
     */
    override fun getHardSkills(): Single<List<HardSkillModel>> =
        if (allHardSkills.isNotEmpty()) Single.just(allHardSkills)
        else Single.just(listOf(HardSkillModel.testInstance()))
            .doOnSuccess { hardSkills -> allHardSkills.clear(); allHardSkills.addAll(hardSkills) }

    /**
     * Получение списка навыков.
     */
    override fun getSkills(): Single<List<SkillUiModel>> =
        Single.just(SkillUiModel.testInstances())

    /**
     * Filters the test skills by case-insensitive substring match on skillName.
     */
    override fun getSkillsByName(name: String): Single<List<SkillUiModel>> =
        getSkills()
            .map { model -> model.filter { it.skillName.contains(name, ignoreCase = true) } }

    /**
     * Returns at most the first six test skills for any position id.
     */
    override fun getRecommendedSkills(typicalPositionId: String): Single<List<SkillUiModel>> =
        getSkills()
            .map { it.take(6) }

    /**
     * Получение списка ОКСО.
     */
    override fun getOkso(): Single<List<OksoModel>> =
        Single.just(OksoModel.testInstances())

    /**
     * Filters the test OKSO entries by case-insensitive substring match on name.
     */
    override fun getOksoByName(name: String): Single<List<OksoModel>> =
        getOkso()
            .map { model -> model.filter { it.name.contains(name, ignoreCase = true) } }

    /**
     * This method and the two TypeModel-based methods below all return the same TypeModel test
     * instances.
     */
    override fun getShortJobCategories(): Single<List<TypeModel>> =
        Single.just(TypeModel.testInstances())

    override fun getShortJobBusyKinds(): Single<List<TypeModel>> =
        Single.just(TypeModel.testInstances())

    override fun getShortJobUnits(): Single<List<UnitModel>> =
        Single.just(UnitModel.testInstances())

    override fun getPaymentMethods(): Single<List<TypeModel>> =
        Single.just(TypeModel.testInstances())

    /**
     * After a one-second delay the params are converted to a request, so an exception thrown by
     * that conversion surfaces as onError; on success the emitted value is always the test
     * instance.
     */
    override fun getMedianSalary(params: MedianSalaryParams): Single<MedianSalaryUiModel> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { params.toMedianSalaryRequest() }
            .map { MedianSalaryUiModel.testInstance() }

    /**
     * Same shape as getMedianSalary: a one-second delay, then toSalaryRequest, whose failure would
     * error the Single, then the SalaryModel test instance.
     */
    override fun getSalaryBySkills(params: SalaryParams): Single<SalaryModel> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { params.toSalaryRequest() }
            .map { SalaryModel.testInstance() }
}
