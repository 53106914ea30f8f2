/*
 * Fixed keys for plan-level appeal comments. Each entry's code is the string stored as the key in
 * the AppealComments section and sent as that comment's identifier in the request.
 */
package com.melrazo.services.domain.models.appeal

/**
 * Codes must stay distinct, because two entries sharing a code would share one flow and collapse
 * into one request item.
 */
enum class AppealCommentsSection(val code: String) {
    ProfileGroup("profileGroup"),
    EducationSuitableText("educationSuitableText"),
    AddEducationDetailsSuitableText("addEducationDetailsSuitableText"),
    EducationDetailsText("educationDetailsText"),
    AddEducationDetailsText("addEducationDetailsText"),
    WorkExperienceSuitableText("workExperienceSuitableText"),
    ScheduleTypeSuitableText("scheduleTypeSuitableText"),
    ScheduleKindSuitableText("scheduleKindSuitableText"),
    WorkplaceLocationSuitableText("workplaceLocationSuitableText"),
    SalaryAmountSuitable("salaryAmountSuitable"),
    EducationDetailsDesiredText("educationDetailsDesiredText"),
    AddEducationDetailsDesiredText("addEducationDetailsDesiredText"),
    WorkExperienceDesiredText("workExperienceDesiredText"),
    WorkplaceLocationDesiredText("workplaceLocationDesiredText"),
    ScheduleTypeDesiredText("scheduleTypeDesiredText"),
    ScheduleKindDesiredText("scheduleKindDesiredText"),
    SalaryAmountDesired("salaryAmountDesired"),
    ProfessionalSphereName("professionalSphereName"),
}
