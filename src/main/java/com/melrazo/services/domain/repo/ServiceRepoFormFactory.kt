/*
 * Maps a dynamic form descriptor to the ServicesRepo call that returns its JSON form object.
 * Person-plan forms dispatch on their sub-type and pass the plan id, while configurable forms pass
 * their BFF request straight through.
 */
package com.melrazo.services.domain.repo

import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.PersonPlanForm
import com.melrazo.core.domain.models.services.dto.PersonPlanFormType

suspend fun ServicesRepo.loadForm(formInfo: DynamicFormDTO): FJObject {
    return when (formInfo) {
        is PersonPlanForm -> {
            // This when is used as a value and has no else branch, so adding a PersonPlanFormType
            // value stops compilation until a branch is added here.
            when (formInfo.personPlanFormType) {
                PersonPlanFormType.UserInfo -> getPlanPersonInfo(formInfo.planId)
                PersonPlanFormType.SuitableWork -> getPlanSuitableWork(formInfo.planId)
                PersonPlanFormType.Visits -> getPlanPersonVisits(formInfo.planId)
                PersonPlanFormType.PaymentTimeline -> getPlanPaymentsTimeline(formInfo.planId)
                PersonPlanFormType.Rights -> getPlanRights(formInfo.planId)
                PersonPlanFormType.Contacts -> getPlanContacts(formInfo.planId)
            }
        }
        is ConfigurableForm -> {
            getEkpCourseStatement(formInfo.formBffTdo)
        }
    }
}
