/*
 * Holds the user's resume-visibility choice and derives the three radio-button flags from the
 * visibility and a nullable blacklist. A null list means plain visible to all. A non-null list,
 * even an empty one, means visible to all except those companies. getModel writes the choice back
 * into a copy of the CvModel.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.cv.CvModel

data class ResumeVisibilityState(
    private val model: CvModel,
    val visibility: VisibilityType = VisibilityType.VISIBLE_TO_ALL,
    val blacklistCompanies: List<CompanyBlackListModel>? = null,
) {

    constructor(model: CvModel) : this(model, model.visibility, model.blacklistCompanies)

    /**
     * Checking for null rather than for emptiness keeps this flag and isVisibleToAllExceptChecked
     * mutually exclusive.
     */
    val isVisibleToAllChecked = visibility == VisibilityType.VISIBLE_TO_ALL && blacklistCompanies == null
    val isHiddenChecked = visibility == VisibilityType.HIDDEN
    val isVisibleToAllExceptChecked = visibility == VisibilityType.VISIBLE_TO_ALL
            && blacklistCompanies != null
    val isBlacklistCompaniesEnabled = blacklistCompanies != null
    val blacklistCompaniesText: CharSequence? = blacklistCompanies?.joinToString { it.name }

    fun getModel(): CvModel {
        // The blacklist survives only with VISIBLE_TO_ALL, so HIDDEN with a list still yields
        // null.
        val blacklistCompanies = if (blacklistCompanies != null
            && visibility == VisibilityType.VISIBLE_TO_ALL
        ) {
            blacklistCompanies
        } else {
            null
        }

        return model.copy(
            visibility = visibility,
            blacklistCompanies = blacklistCompanies,
        )
    }
}
