/*
 * Adds a Fragment extension that opens the manager role dialog from the calling fragment and
 * delivers the changed relation to the given callback.
 */
package com.melrazo.employer.companies.presentation.extension

import androidx.fragment.app.Fragment
import com.melrazo.core.domain.models.company.ManagerRelationModel
import com.melrazo.employer.companies.presentation.dialog.ManagerRoleSelectDialogFragment

fun Fragment.showManagerRoleSelectDialogFragment(managerRelation: ManagerRelationModel, onManagerRelationChanged: (ManagerRelationModel) -> Unit) {
    ManagerRoleSelectDialogFragment.show(this, managerRelation, onManagerRelationChanged)
}
