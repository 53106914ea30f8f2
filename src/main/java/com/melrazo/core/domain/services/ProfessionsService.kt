/*
 * Contract for reference lists, each emitted as a single value and fetched through plain arguments
 * only. Several lists come in pairs: a full fetch and a variant narrowed by a name, a code or a
 * list of ids. Nothing here writes data; every call only reads.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.data.network.request.DictHardSkill
import com.melrazo.core.data.network.request.Language
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.domain.models.dto.OksoDTO
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.dto.UnitDTO
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO

import io.reactivex.Single

interface ProfessionsService {

    fun getProfessions(): Single<List<Profession>>

    fun getHardSkills(): Single<List<DictHardSkill>>

    fun getLanguages(): Single<List<Language>>

    /**
     * Payment methods, short-job busy kinds and short-job categories all share TypeDTO, so one
     * item handler can serve them.
     */
    fun getPaymentMethods(): Single<List<TypeDTO>>

    fun getOkso(): Single<List<OksoDTO>>

    fun getOksoByName(name: String): Single<List<OksoDTO>>

    fun getProfstandards(): Single<List<Profstandard>>

    fun getProfstandardsByOkzCode(okzCode: String): Single<List<Profstandard>>

    fun getProfessionalSpheres(): Single<List<ProfessionalSphere>>

    fun getShortJobBusyKinds(): Single<List<TypeDTO>>

    fun getShortJobCategories(): Single<List<TypeDTO>>

    fun getShortJobUnits(): Single<List<UnitDTO>>

    /**
     * Unlike the other name lookups, this one emits a single position rather than a list.
     */
    fun getTypicalPositionByName(name: String): Single<TypicalPositionDTO>

    fun getTypicalPositions(): Single<List<TypicalPositionDTO>>

    /**
     * Takes a list of skill ids and emits the positions that match them as a list.
     */
    fun getTypicalPositionsBySkills(skillIds: List<String>): Single<List<TypicalPositionDTO>>

    fun getProfessionsByName(name: String): Single<List<Profession>>

    fun getLegalForms(): Single<List<LegalFormResponse>>

    fun getSkills(): Single<List<ExternalSkillViewDTO>>

    fun getSkillsByName(name: String): Single<List<ExternalSkillViewDTO>>
}
