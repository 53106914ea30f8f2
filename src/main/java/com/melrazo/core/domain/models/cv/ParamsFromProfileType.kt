/*
 * Lists CV section kinds in a fixed order that defines each constant's ordinal.
 */
package com.melrazo.core.domain.models.cv

enum class ParamsFromProfileType {
    PlaceOfResidence,
    Contacts,
    WorkExperience,
    Skills,
    Educations,
    Languages,
    AdditionalEducations,
    Certificates,
    OtherDocuments,
    SocialStatus,
    AdditionalInformation
}
