/*
 * Serves job-related reference lists (positions, spheres, professions, standards, legal forms,
 * languages, skills, OKSO, short-job types) by combining the remote API with a local DAO cache.
 * Most lists are network-first: the API answer is written to its table, and on an API error the
 * cached rows are returned instead. Skills and the short-job lists are cache-first: rows are read
 * from the DAO, and only an error, an empty table or an expired skills timestamp switches to the
 * API, whose answer is then stored. Three generic helpers do the shared work: reading a table with
 * an empty-means-error rule, checking expiry first, and replacing a whole table.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.data.network.request.DictHardSkill
import com.melrazo.core.data.network.request.Language
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.data.network.service.api.ProfessionsApi
import com.melrazo.core.data.prefs.ProfessionsPrefs
import com.melrazo.core.domain.models.dto.OksoDTO
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.dto.UnitDTO
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO
import com.melrazo.core.domain.services.ProfessionsService
import io.reactivex.Single

/**
 * The prefs dependency is used only to store and check the skills cache timestamp. All other lists
 * have no expiry.
 */
class ProfessionsServiceImpl(
    private val api: ProfessionsApi,
    private val dao: ProfessionsDao,
    private val prefs: ProfessionsPrefs,
) : ProfessionsService {

    /**
     * When the API fails, the cached rows come back through the fallback, and doOnSuccess still
     * runs after it. So the table is deleted and refilled with the same rows. If both sources
     * fail, the API's original error reaches the subscriber.
     */
    override fun getTypicalPositions(): Single<List<TypicalPositionDTO>> = api.getTypicalPositions()
        .onErrorResumeNext { getTypicalPositionsFromDataBase(it) }
        .doOnSuccess(::updateTypicalPositionsInDataBase)

    /**
     * This lookup and the next one have no cache. Any API error reaches the caller unchanged.
     */
    override fun getTypicalPositionByName(name: String): Single<TypicalPositionDTO> = api.getTypicalPositionByName(name)

    override fun getTypicalPositionsBySkills(skillIds: List<String>): Single<List<TypicalPositionDTO>> = api.getTypicalPositionsBySkills(skillIds)

    override fun getProfessionalSpheres(): Single<List<ProfessionalSphere>> = api.getProfessionalSpheres()
        .onErrorResumeNext { getProfessionalSpheresFromDataBase(it) }
        .doOnSuccess(::updateProfessionalSpheresInDataBase)

    override fun getProfessions(): Single<List<Profession>> = api.getProfessions()
        .onErrorResumeNext { getProfessionsFromDataBase(it) }
        .doOnSuccess(::updateProfessionsInDataBase)

    /**
     * Nothing is saved on success. Because updateEntitiesInDataBase replaces a whole table, saving
     * a name-filtered answer would shrink the cached professions to that subset. The offline
     * filter is a case-sensitive substring match.
     */
    override fun getProfessionsByName(name: String): Single<List<Profession>> = api.getProfessions(name)
        .onErrorResumeNext { throwable ->
            getProfessionsFromDataBase(throwable)
                .map { it.filter { model -> model.name.contains(name) } }
        }

    override fun getProfstandards(): Single<List<Profstandard>> = api.getProfstandards()
        .onErrorResumeNext { getProfstandardsFromDataBase(it) }
        .doOnSuccess(::updateProfstandardsInDataBase)

    /**
     * The offline fallback keeps standards whose okz contains the code. As with professions, the
     * filtered answer is never written back.
     */
    override fun getProfstandardsByOkzCode(okzCode: String): Single<List<Profstandard>> = api.getProfstandards(okzCode)
        .onErrorResumeNext { throwable ->
            getProfstandardsFromDataBase(throwable)
                .map { it.filter { model -> model.okz.contains(okzCode) } }
        }

    override fun getLegalForms(): Single<List<LegalFormResponse>> = api.getLegalForms()
        .onErrorResumeNext { getLegalFormsFromDataBase(it) }
        .doOnSuccess(::updateLegalFormsInDataBase)

    override fun getLanguages(): Single<List<Language>> = api.getLanguages()
        .onErrorResumeNext { getLanguagesFromDataBase(it) }
        .doOnSuccess(::updateLanguagesInDataBase)

    override fun getHardSkills(): Single<List<DictHardSkill>> = api.getHardSkills()
        .onErrorResumeNext { getHardSkillsFromDataBase(it) }
        .doOnSuccess(::updateHardSkillsInDataBase)

    /**
     * The API Single is built when this method runs, but it is subscribed to only if the cache
     * path errors. That happens when the table is empty or the skills timestamp has expired.
     */
    override fun getSkills(): Single<List<ExternalSkillViewDTO>> = getSkillsFromDataBase()
        .onErrorResumeNext(
            api.getSkills().doOnSuccess(::updateSkillsInDataBase)
        )

    /**
     * The emptiness check runs on the whole cache before filtering. For example, 50 cached skills
     * with no match for "xyz" give an empty list, not an API call. The API answer here is never
     * stored.
     */
    override fun getSkillsByName(name: String): Single<List<ExternalSkillViewDTO>> = getSkillsFromDataBase()
        .map { skills -> skills.filter { it.skillName.contains(name, ignoreCase = true) } }
        .onErrorResumeNext(api.getSkillsByName(name))

    override fun getOkso(): Single<List<OksoDTO>> = api.getOksoByName()
        .onErrorResumeNext { getOksoFromDataBase(it) }
        .doOnSuccess(::updateOksoInDataBase)

    /**
     * OKSO entries with a null name never match the offline filter, because the comparison is with
     * true.
     */
    override fun getOksoByName(name: String): Single<List<OksoDTO>> = api.getOksoByName(name)
        .onErrorResumeNext { error -> getOksoFromDataBase(error).map { it.filter { oksoDTO -> oksoDTO.name?.contains(name) == true } } }

    /**
     * The short-job lists use the default isTimeOver of false. Once their table has rows they are
     * always served from the DAO, and the API is reached again only while the table is empty.
     */
    override fun getShortJobCategories(): Single<List<TypeDTO>> = getModelsFromDataBaseOrThrow(
        getEntities = dao::getShortJobCategories,
        transform = ShortJobCategoryEntity::model,
    ).onErrorResumeNext(
        api.getShortJobCategories()
            .doOnSuccess(::updateJobCategoriesInDataBase)
    )

    override fun getShortJobBusyKinds(): Single<List<TypeDTO>> = getModelsFromDataBaseOrThrow(
        getEntities = dao::getShortJobBusyKinds,
        transform = ShortJobBusyKindEntity::model,
    ).onErrorResumeNext(
        api.getShortJobBusyKinds()
            .doOnSuccess(::updateShortJobBusyKindsInDataBase)
    )

    override fun getShortJobUnits(): Single<List<UnitDTO>> = getModelsFromDataBaseOrThrow(
        getEntities = dao::getShortJobUnits,
        transform = ShortJobUnitEntity::model,
    ).onErrorResumeNext(
        api.getShortJobUnits()
            .doOnSuccess(::updateShortJobUnitsInDataBase)
    )

    override fun getPaymentMethods(): Single<List<TypeDTO>> = getModelsFromDataBaseOrThrow(
        getEntities = dao::getPaymentMethods,
        transform = PaymentMethodEntity::model,
    ).onErrorResumeNext(
        api.getPaymentMethods()
            .doOnSuccess(::updatePaymentMethodsInDataBase)
    )

    /**
     * The throwable is the API error. An empty cache re-emits it, so the subscriber sees the
     * network failure rather than a cache error.
     */
    internal fun getTypicalPositionsFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getTypicalPositions, TypicalPositionEntity::model, throwable)

    internal fun updateTypicalPositionsInDataBase(response: List<TypicalPositionDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::TypicalPositionEntity,
            deleteEntities = dao::deleteTypicalPositions,
            insertEntities = dao::insertTypicalPositions,
        )
    }

    internal fun getProfessionalSpheresFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getProfessionalSpheres, ProfessionalSphereEntity::model, throwable)

    internal fun updateProfessionalSpheresInDataBase(response: List<ProfessionalSphere>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ProfessionalSphereEntity,
            deleteEntities = dao::deleteProfessionalSpheres,
            insertEntities = dao::insertProfessionalSpheres,
        )
    }

    internal fun getProfessionsFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getProfessions, ProfessionEntity::model, throwable)

    internal fun updateProfessionsInDataBase(response: List<Profession>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ProfessionEntity,
            deleteEntities = dao::deleteProfessions,
            insertEntities = dao::insertProfessions,
        )
    }

    internal fun getProfstandardsFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getProfstandards, ProfstandardEntity::model, throwable)

    internal fun updateProfstandardsInDataBase(response: List<Profstandard>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ProfstandardEntity,
            deleteEntities = dao::deleteProfstandards,
            insertEntities = dao::insertProfstandards,
        )
    }

    internal fun getLegalFormsFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getLegalForms, LegalFormEntity::model, throwable)

    internal fun updateLegalFormsInDataBase(response: List<LegalFormResponse>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::LegalFormEntity,
            deleteEntities = dao::deleteLegalForms,
            insertEntities = dao::insertLegalForms,
        )
    }

    internal fun getLanguagesFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getLanguages, LanguageEntity::model, throwable)

    internal fun updateLanguagesInDataBase(response: List<Language>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::LanguageEntity,
            deleteEntities = dao::deleteLanguages,
            insertEntities = dao::insertLanguages,
        )
    }

    internal fun getHardSkillsFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getHardSkills, HardSkillEntity::model, throwable)

    internal fun updateHardSkillsInDataBase(response: List<DictHardSkill>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::HardSkillEntity,
            deleteEntities = dao::deleteHardSkills,
            insertEntities = dao::insertHardSkills,
        )
    }

    /**
     * Unlike the other cache-first reads, this one also errors once prefs reports the skills data
     * as out of date. The API then refreshes it.
     */
    private fun getSkillsFromDataBase() = getModelsFromDataBaseOrThrow(
        isTimeOver = prefs::isSkillsTimeOver,
        getEntities = dao::getSkills,
        transform = SkillEntity::model,
    )

    /**
     * The timestamp is written only after a non-empty API answer. An empty answer leaves both the
     * rows and the old timestamp unchanged, so the cache stays expired and the API is tried again
     * on the next call.
     */
    internal fun updateSkillsInDataBase(response: List<ExternalSkillViewDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = SkillEntity.Companion::invoke,
            deleteEntities = dao::deleteSkills,
            insertEntities = { entities ->
                // The cache timestamp is refreshed only when every skill was stored
                dao.insertSkills(entities).also { rowIds ->
                    if (rowIds.size == entities.size) {
                        prefs.saveSkillsCurrentTime()
                    }
                }
            },
        )
    }

    internal fun getOksoFromDataBase(throwable: Throwable) =
        getModelsFromDataBase(dao::getOkso, OksoEntity::model, throwable)

    internal fun updateOksoInDataBase(response: List<OksoDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::OksoEntity,
            deleteEntities = dao::deleteOkso,
            insertEntities = dao::insertOkso,
        )
    }

    /**
     * This writer and the three below it run only on the API fallback of their cache-first
     * getters. They refill the table the next DAO read will use.
     */
    internal fun updateJobCategoriesInDataBase(response: List<TypeDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ShortJobCategoryEntity,
            deleteEntities = dao::deleteShortJobCategories,
            insertEntities = dao::insertShortJobCategories,
        )
    }

    internal fun updateShortJobBusyKindsInDataBase(response: List<TypeDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ShortJobBusyKindEntity,
            deleteEntities = dao::deleteShortJobBusyKinds,
            insertEntities = dao::insertShortJobBusyKinds,
        )
    }

    internal fun updateShortJobUnitsInDataBase(response: List<UnitDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::ShortJobUnitEntity,
            deleteEntities = dao::deleteShortJobUnits,
            insertEntities = dao::insertShortJobUnits,
        )
    }

    internal fun updatePaymentMethodsInDataBase(response: List<TypeDTO>) {
        updateEntitiesInDataBase(
            response = response,
            transform = ::PaymentMethodEntity,
            deleteEntities = dao::deletePaymentMethods,
            insertEntities = dao::insertPaymentMethods,
        )
    }

    /**
     * isTimeOver is evaluated when the method is called, not when the Single is subscribed, so the
     * expiry decision is fixed at assembly time. Expiry produces an IllegalStateException. An
     * empty table produces the given throwable, a bare Throwable by default. Either one triggers
     * the caller's onErrorResumeNext.
     */
    private fun <Entity: BaseEntity, Model> getModelsFromDataBaseOrThrow(
        isTimeOver: () -> Boolean = { false },
        getEntities: () -> Single<List<Entity>>,
        transform: (Entity) -> Model?,
        throwable: Throwable = Throwable(),
    ): Single<List<Model>> {
        return if (isTimeOver()) {
            Single.error(IllegalStateException("Дата последнего обновления устарела"))
        } else getModelsFromDataBase(getEntities, transform, throwable)
    }

    // An empty cache is reported as the given error so callers can fall back
    private fun <Entity: BaseEntity, Model> getModelsFromDataBase(
        getEntities: () -> Single<List<Entity>>,
        transform: (Entity) -> Model?,
        throwable: Throwable,
    ): Single<List<Model>> {
        // Transforms that return null are dropped. For example, three rows with one unconvertible
        // give two models. If all three fail to convert, the list is empty and the error path is
        // taken as if the table were empty.
        return getEntities()
            .map { it.mapNotNull(transform) }
            .flatMap {
                // Emptiness is checked after conversion, so a table with only unconvertible rows
                // counts as empty.
                if (it.isEmpty()) Single.error(throwable) else Single.just(it)
            }
    }

    private fun <Entity: BaseEntity, Model> updateEntitiesInDataBase(
        response: List<Model>,
        transform: (Model) -> Entity?,
        deleteEntities: () -> Unit,
        insertEntities: (List<Entity>) -> List<Long>,
    ) {
        // An empty API answer leaves the stored rows in place, so an empty response never wipes a
        // previously filled cache.
        if (response.isNotEmpty()) {
            // The old rows are deleted before the new ones are inserted, so the table holds only
            // the latest answer and never a mix of two answers. Elements whose transform returns
            // null are not stored.
            deleteEntities()
            val entities = response.mapNotNull(transform)
            // The returned row ids are ignored here. Only the skills inserter uses them, to decide
            // whether to save the timestamp.
            insertEntities(entities)
        }
    }
}
