/*
 * Source of profession reference data: typical positions, skills, professions, Okso entries,
 * profstandards, languages, spheres, payment methods, legal forms, and short-job kinds, categories
 * and units. Several lists come in pairs, a full list and a search by name. Salary figures come
 * from three calls: an estimate from skill params, a median salary from params, and the MROT
 * config as an Int.
 */
package com.melrazo.core.domain.repo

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
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import io.reactivex.Single

interface ProfessionsRepo {
    fun getTypicalPositions(): Single<List<TypicalPositionModel>>

    /**
     * Returns one position rather than a list, and name has a default, so callers may omit it.
     */
    fun getTypicalPositionByName(name: String = ""): Single<TypicalPositionModel>
    /**
     * Positions can also be derived from a list of SkillUiModel, the type that getSkills and
     * getSkillsByName return.
     */
    fun getTypicalPositionsBySkills(skills: List<SkillUiModel>): Single<List<TypicalPositionModel>>

    fun getSkills(): Single<List<SkillUiModel>>

    fun getSkillsByName(name: String): Single<List<SkillUiModel>>

    fun getSalaryBySkills(params: SalaryParams): Single<SalaryModel>

    fun getProfessions(): Single<List<ProfessionModel>>

    /**
     * Name has a default, so callers may omit it, as with getTypicalPositionByName.
     */
    fun getProfessionsByName(name: String = ""): Single<List<ProfessionModel>>

    fun getOkso(): Single<List<OksoModel>>

    fun getOksoByName(name: String): Single<List<OksoModel>>

    fun getProfstandards(): Single<List<ProfstandardModel>>

    /**
     * Profstandards can be narrowed by an Okz code, and a chosen ProfstandardModel then feeds
     * getProfstandardsGeneralWorkFunctions below.
     */
    fun getProfstandardsByOkzCode(okzCode: String): Single<List<ProfstandardModel>>

    fun getProfstandardsGeneralWorkFunctions(model: ProfstandardModel): Single<List<ProfstandardGeneralWorkFunctionModel>>

    fun getLanguages(): Single<List<LanguageModel>>

    fun getProfessionalSpheres(): Single<List<ProfessionalSphereModel>>

    fun getMedianSalary(params: MedianSalaryParams): Single<MedianSalaryUiModel>

    fun getPaymentMethods(): Single<List<TypeModel>>

    /**
     * Takes a typical position id, which ties the recommended skills to a position obtained from
     * the methods above.
     */
    fun getRecommendedSkills(typicalPositionId: String): Single<List<SkillUiModel>>

    fun getConfigMROT(): Single<Int>

    fun getHardSkills(): Single<List<HardSkillModel>>

    fun getLegalForms(): Single<List<LegalFormModel>>

    /**
     * Busy kinds and categories share TypeModel with payment methods, while units use UnitModel.
     */
    fun getShortJobBusyKinds(): Single<List<TypeModel>>

    fun getShortJobCategories(): Single<List<TypeModel>>

    fun getShortJobUnits(): Single<List<UnitModel>>
}
