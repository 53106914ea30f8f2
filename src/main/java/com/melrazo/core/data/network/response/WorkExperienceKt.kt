/*
 * Lets callers read and write WorkExperience text fields as plain strings instead of
 * StringModerableAttr wrappers. JvmName fixes the name of the Java class that holds these
 * accessors.
 */
@file:JvmName("WorkExperienceKt")

package com.melrazo.core.data.network.response

import com.melrazo.core.data.network.request.toStringModerableAttr

/**
 * The getter gives null when the attribute is null. Assigning null clears the attribute outright
 * instead of wrapping a null.
 */
var WorkExperience.companyName: String?
    get() = companyNameAttr?.toStringOrNull()
    set(value) {
        companyNameAttr = value?.toStringModerableAttr()
    }

var WorkExperience.position: String?
    get() = positionAttr?.toStringOrNull()
    set(value) {
        positionAttr = value?.toStringModerableAttr()
    }

var WorkExperience.demands: String?
    get() = demandsAttr?.toStringOrNull()
    set(value) {
        demandsAttr = value?.toStringModerableAttr()
    }

var WorkExperience.achievements: String?
    get() = achievementsAttr?.toStringOrNull()
    set(value) {
        achievementsAttr = value?.toStringModerableAttr()
    }

var WorkExperience.trademarkName: String?
    get() = trademarkNameAttr?.toStringOrNull()
    set(value) {
        trademarkNameAttr = value?.toStringModerableAttr()
    }
