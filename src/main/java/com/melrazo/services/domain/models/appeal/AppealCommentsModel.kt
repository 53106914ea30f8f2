/*
 * Keeps editable appeal comments as one nullable-string state flow per key, split into four
 * sections, and builds the request object from them. Getters return the live flow so a caller can
 * observe it, and setters push a new value into that same flow. Both getters and setters create
 * the entry on first use. updateComments seeds service comments from planned services.
 * convertToApi reads the current value of every entry created so far, so a key that was only read
 * is still sent, with a null comment.
 */
package com.melrazo.services.domain.models.appeal

import com.melrazo.core.domain.models.services.appeal.AppealCategory
import com.melrazo.core.domain.models.services.appeal.AppealComment
import com.melrazo.core.domain.models.services.appeal.AppealService
import com.melrazo.core.domain.models.services.appeal.AppealVisit
import com.melrazo.core.domain.models.services.appeal.IndividualPlanAppealDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AppealCommentsModel {
    /**
     * Built eagerly with one map per section. Each map is keyed by a category code, service id,
     * visit id or AppealCommentsSection code.
     */
    private val _statesMap = AppealModelSection.entries.associateWith { mutableMapOf<String, MutableStateFlow<String?>>() }

    /**
     * Only the ids in the list are overwritten; services seeded earlier or set by hand keep their
     * entries and values.
     */
    fun updateComments(services: List<IndividualPlanPlannedServiceDTO>) {
        services.forEach { setComment(AppealModelSection.Services, it.id, it.commentAppeal) }
    }

    /**
     * The !! cannot fail, because _statesMap was built with every AppealModelSection entry as a
     * key.
     */
    private fun getStateMap(section: AppealModelSection)
        = _statesMap[section]!!

    /**
     * getOrPut stores a new flow holding null when the key is missing, so even a read adds the key
     * to what convertToApi sends.
     */
    private fun getState(section: AppealModelSection, code: String)
        = getStateMap(section).getOrPut(code) { MutableStateFlow(null) }

    fun getProfileComment() = getAppealComment(AppealCommentsSection.ProfileGroup)
    fun setProfileComment(comment: String?) =
        setAppealComment(AppealCommentsSection.ProfileGroup, comment)

    fun getAppealComment(section: AppealCommentsSection)
        = getComment(AppealModelSection.AppealComments, section.code)
    fun setAppealComment(section: AppealCommentsSection, comment: String?)
        = setComment(AppealModelSection.AppealComments, section.code, comment)

    fun getCategoryComment(code: String) = getComment(AppealModelSection.Categories, code)
    fun setCategoryComment(code: String, comment: String?)
        = setComment(AppealModelSection.Categories, code, comment)

    fun getServiceComment(id: String) = getComment(AppealModelSection.Services, id)
    fun setServiceComment(id: String, comment: String?)
        = setComment(AppealModelSection.Services, id, comment)

    fun getVisitComment(id: String) = getComment(AppealModelSection.Visits, id)
    fun setVisitComment(id: String, comment: String?)
        = setComment(AppealModelSection.Visits, id, comment)

    /**
     * update with a constant simply replaces the value; setting null keeps the key, with a null
     * comment.
     */
    private fun setComment(section: AppealModelSection, code: String, comment: String?) {
        getState(section, code).update { comment }
    }

    private fun getComment(section: AppealModelSection, code: String)
        = getState(section, code)

    /**
     * Each list holds every key touched so far in that section. For example, after only
     * getVisitComment("7"), the visits list is AppealVisit("7", null).
     */
    fun convertToApi(planId: String): IndividualPlanAppealDTO {
        return IndividualPlanAppealDTO(
            planId,
            getAppealComments(),
            getCategories(),
            getServices(),
            getVisits(),
        )
    }

    /**
     * mutableMapOf keeps insertion order, so items come out in first-access order; value.value
     * reads the flow's current snapshot.
     */
    private fun getAppealComments()
        = getStateMap(AppealModelSection.AppealComments).map { AppealComment(it.key, it.value.value) }
    private fun getCategories()
        = getStateMap(AppealModelSection.Categories).map { AppealCategory(it.key, it.value.value) }
    private fun getServices()
        = getStateMap(AppealModelSection.Services).map { AppealService(it.key, it.value.value) }
    private fun getVisits()
        = getStateMap(AppealModelSection.Visits).map { AppealVisit(it.key, it.value.value) }
}
