/*
 * Shows a company's manager settings as a list: one header row with two switches, followed by one
 * row for each manager relation. submitItems builds the header item and the employee list from a
 * CompanyModel and then redraws every position. Positions map by offset, so position 0 is the
 * header and position n is employee n-1. onCreateViewHolder copies the adapter's click lambdas
 * into each holder when it is made, so they must be set before the list first lays out. Owner rows
 * show no arrow and ignore clicks.
 */
package com.melrazo.employer.companies.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.ManagerRelationModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.employer.companies.databinding.ItemCompanyManagersEmployeeBinding
import com.melrazo.employer.companies.databinding.ItemCompanyManagersHeaderBinding

class CompanyManagersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region variables

    private val itemEmployees = arrayListOf<Item.Employee>()

    /**
     * Stays null until submitItems runs. Until then the header bind returns early, so the switches
     * keep the states from their layout.
     */
    private var itemHeader: Item.Header? = null

    /**
     * Gets the join switch's checked state, read when it is clicked.
     */
    var onJoinManagerEnabledClick: ((Boolean) -> Unit)? = null

    var onVacanciesRestrictionsForManagersClick: ((Boolean) -> Unit)? = null

    var onEmployeeClick: ((ManagerRelationModel) -> Unit)? = null

    //endregion
    //region RecyclerView Overrides
    //----------------------------------------------------------------------------------------------

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only HEADER_COUNT header rows can exist at once, so the pool keeps no more header
        // holders than that.
        recyclerView.recycledViewPool.setMaxRecycledViews(HEADER_VIEW_TYPE, HEADER_COUNT)
    }

    //endregion
    //region RecyclerView Overrides
    //----------------------------------------------------------------------------------------------

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Holders take the lambda values current at creation. Assigning the adapter's
            // properties later does not reach holders that already exist.
            HEADER_VIEW_TYPE -> HeaderViewHolder.create(parent).apply {
                onJoinManagerEnabledClick = this@CompanyManagersAdapter.onJoinManagerEnabledClick
                onVacanciesRestrictionsForManagersClick =
                    this@CompanyManagersAdapter.onVacanciesRestrictionsForManagersClick
            }

            EMPLOYEE_VIEW_TYPE -> EmployeeViewHolder.create(parent).apply {
                // Takes a copy of onEmployeeClick, the same as the header callbacks.
                onItemClick = onEmployeeClick
            }

            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    /**
     * Employee rows subtract one to skip the header. getOrNull gives null for an index past the
     * list, and bind then leaves the row as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(itemHeader)
            is EmployeeViewHolder -> holder.bind(itemEmployees.getOrNull(position - 1))
        }
    }

    override fun getItemCount(): Int {
        // For example, a company with 3 manager relations gives 4 rows: the header plus three
        // employees.
        return itemEmployees.size + HEADER_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With HEADER_COUNT of 1, only position 0 is the header. Every later position is an
            // employee row.
            position < HEADER_COUNT -> HEADER_VIEW_TYPE
            else -> EMPLOYEE_VIEW_TYPE
        }
    }

    //endregion
    //region internal
    //----------------------------------------------------------------------------------------------

    fun submitItems(companyModel: CompanyModel) {
        // A new Header is built on each submit, so the switches show the model's flags and not the
        // last toggle the user made.
        itemHeader = Item.Header(companyModel.joinManagerEnabled, companyModel.vacanciesRestrictionForManagers)

        // The list is cleared before refilling, so a manager relation from an earlier submit never
        // stays behind.
        itemEmployees.clear()
        itemEmployees.addAll(companyModel.managerRelations.map { Item.Employee(it) })

        // The number of employees may differ from the last submit, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    //endregion
    //region inner classes
    //----------------------------------------------------------------------------------------------

    private sealed class Item {

        data class Header(val joinManagerEnabled: Boolean, val vacanciesRestrictionForManagers: Boolean) : Item()

        data class Employee(val managerRelation: ManagerRelationModel) : Item()
    }

    private class HeaderViewHolder private constructor(
        private val binding: ItemCompanyManagersHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var onJoinManagerEnabledClick: ((Boolean) -> Unit)? = null

        var onVacanciesRestrictionsForManagersClick: ((Boolean) -> Unit)? = null

        fun bind(item: Item.Header?) = with(binding) {
            if (item == null) return

            itemCompanyManagersJoinToCompanySwitch.isChecked = item.joinManagerEnabled
            // The callback receives the switch's isChecked value at the moment of the click, not
            // the value it was bound with.
            itemCompanyManagersJoinToCompanySwitch.setOnRippleClickListener {
                onJoinManagerEnabledClick?.invoke(itemCompanyManagersJoinToCompanySwitch.isChecked)
            }

            itemCompanyManagersVacanciesRestrictionsSwitch.isChecked = item.vacanciesRestrictionForManagers
            itemCompanyManagersVacanciesRestrictionsSwitch.setOnRippleClickListener {
                onVacanciesRestrictionsForManagersClick?.invoke(
                    itemCompanyManagersVacanciesRestrictionsSwitch.isChecked
                )
            }
        }

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                return HeaderViewHolder(parent.getBinding(ItemCompanyManagersHeaderBinding::inflate))
            }
        }
    }

    private class EmployeeViewHolder private constructor(
        private val binding: ItemCompanyManagersEmployeeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var onItemClick: ((ManagerRelationModel) -> Unit)? = null

        fun bind(item: Item.Employee?): Unit = with(binding) {
            // A missing item returns before any listener or text is set on the row.
            val managerRelation = item?.managerRelation ?: return
            // The listener checks the role on each click, so owner rows ignore taps even though
            // they are still clickable.
            root.setOnRippleClickListener {
                // Owners can't be opened for editing
                if (item.managerRelation.role != ManagerRoleType.OWNER) {
                    onItemClick?.invoke(item.managerRelation)
                }
            }

            // If manager is null, the name text is set to null and the field shows nothing.
            itemCompanyManagersEmployeeName.text = managerRelation.manager?.let {
                "${it.firstName} ${it.lastName}"
            }

            itemCompanyManagersEmployeeRole.apply {
                setText(managerRelation.role.stringResId)

                val drawable = when (managerRelation.role) {
                    // Owners get 0 instead of the arrow icon, which matches the click rule that
                    // owners cannot be opened.
                    ManagerRoleType.OWNER -> 0
                    else -> R.drawable.ic_angle_right
                }
                setDrawables(end = drawable)
            }
        }

        companion object {
            fun create(parent: ViewGroup): EmployeeViewHolder {
                return EmployeeViewHolder(parent.getBinding(ItemCompanyManagersEmployeeBinding::inflate))
            }
        }
    }

    //endregion
    //region companion
    //----------------------------------------------------------------------------------------------

    companion object {
        /**
         * This value sets the item count, the position where employees start and the header pool
         * size together.
         */
        private const val HEADER_COUNT = 1
        private const val HEADER_VIEW_TYPE = 0
        private const val EMPLOYEE_VIEW_TYPE = 1
    }

    //endregion
}
