/*
 * A dialog that lets the user change a manager's role by picking one item from a single-select
 * list. The caller passes in a manager relation, which is kept as a fragment argument. That
 * argument supplies the title, the preselected item, and the base for the copy that is returned.
 * When an item is checked, the dialog posts a fragment result under REQUEST_KEY holding the
 * relation with its new role. handleResult then unpacks that result and hands it to the caller's
 * callback.
 */
package com.melrazo.employer.companies.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.domain.models.company.ManagerRelationModel
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class ManagerRoleSelectDialogFragment : BaseSingleSelectDialogFragment<ManagerRoleSelectDialogFragment.SelectItem>() {

    companion object {
        /**
         * The key is derived from the class's simple name, so the dialog posting the result and
         * the listener registered in show() always use the same string.
         */
        private val REQUEST_KEY = ManagerRoleSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_KEY_CHANGED_MODEL = "result_changed_model"

        fun getInstance(managerRelation: ManagerRelationModel): ManagerRoleSelectDialogFragment {
            return ManagerRoleSelectDialogFragment().apply { managerRelationArgument = managerRelation }
        }

        /**
         * Builds the dialog through getInstance and shows it on the given fragment's child
         * fragment manager, with a listener for REQUEST_KEY that forwards each result bundle to
         * handleResult.
         */
        fun show(fragment: Fragment, managerRelation: ManagerRelationModel, onManagerRelationChanged: (ManagerRelationModel) -> Unit) {
            getInstance(managerRelation).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onManagerRelationChanged) },
            )
        }

        /**
         * The callback runs only when the bundle carries the changed model, so a result without
         * that key is ignored silently.
         */
        fun handleResult(result: Bundle, onManagerRelationChanged: (ManagerRelationModel) -> Unit) {
            if (result.containsKey(RESULT_KEY_CHANGED_MODEL)) {
                onManagerRelationChanged(
                    BundleCompat.getParcelable(result, RESULT_KEY_CHANGED_MODEL, ManagerRelationModel::class.java) as ManagerRelationModel
                )
            }
        }
    }

    /**
     * This is set by getInstance before the dialog is shown, and it is read again on every title
     * lookup, list build and result.
     */
    private var managerRelationArgument: ManagerRelationModel by argument()

    /**
     * The title is the manager's first and last name joined by one space, or an empty string when
     * the relation has no manager.
     */
    override val title: String
        get() = managerRelationArgument.manager?.run { "$firstName $lastName" } ?: ""
    override fun getHeaderText(): String = getString(com.melrazo.core.R.string.role)

    override fun configureContent() {
        super.configureContent()
        val role = managerRelationArgument.role
        // Every role except OWNER is listed in enum declaration order, and the item equal to the
        // current role starts selected. If the current role is OWNER, nothing is preselected.
        submitItemList(ManagerRoleType.entries.filter { it != ManagerRoleType.OWNER }.map { SelectItem(selected = it == role, type = it) })
    }

    override fun onCheckedItem(item: SelectItem) {
        // Only the role is replaced; all other fields of the relation come unchanged from the
        // argument.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_CHANGED_MODEL to managerRelationArgument.copy(role = item.type)))
    }

    override fun convertItemToString(item: SelectItem): String = getString(item.type.stringResId)

    override val requiredInternet: Boolean = false
    /**
     * The item id handed to BaseSelectItem is the role's ordinal as text, so the first enum entry
     * gets "0".
     */
    data class SelectItem(override var selected: Boolean = false, val type: ManagerRoleType) : BaseSelectItem(type.ordinal.toString(), selected)
}
