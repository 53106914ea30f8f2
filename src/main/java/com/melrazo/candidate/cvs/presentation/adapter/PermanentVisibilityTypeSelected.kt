/*
 * Wraps the adapter listener as a function value that reports a chosen visibility type along with
 * an optional list of blacklisted companies.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel

internal class PermanentVisibilityTypeSelected(
    private val listener: ResumePreviewAdapter.Listener,
) : (VisibilityType, List<CompanyBlackListModel>?) -> Unit {

    /**
     * The company list goes to the listener as received, null included.
     */
    override fun invoke(visibility: VisibilityType, blackListCompanies: List<CompanyBlackListModel>?) =
        listener.onVisibilityTypeSelected(visibility, blackListCompanies)

}
