/*
 * Shows a vacancy's name and formatted salary as one list row. The companion `invoke` factories
 * build the `Model` from either `VacancyParams` or a `VacancyModel`, turning the salary into text
 * through a `ResourcesRepo`. `createViewHolder` inflates the layout, and `bind` copies both texts
 * into their labels.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemVacancyNameAndSalaryBinding
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getSalary
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

class VacancyNameAndSalaryDelegate : DelegateListAdapter.Delegate<VacancyNameAndSalaryDelegate.Model,
        VacancyNameAndSalaryDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancyNameAndSalaryBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(val id: Int = 0, val name: CharSequence? = null, val
    salary: CharSequence? = null) {

        companion object {
            /**
             * For params, the salary object comes from the `getSalary` extension and is then
             * formatted, whereas `VacancyModel` already holds a salary to format.
             */
            operator fun invoke(params: VacancyParams, resources: ResourcesRepo): Model {
                return Model(name = params.name, salary = params.getSalary().format(
                        resources))
            }

            operator fun invoke(model: VacancyModel, resources: ResourcesRepo): Model {
                return Model(name = model.name, salary = model.salary.format(resources))
            }

            /**
             * Both factories leave `id` at 0, so any two models from them are treated as the same
             * item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Only the name and salary text are compared, so a rebind happens just when either
             * text changes.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.name == newItem.name && oldItem
                        .salary == newItem.salary
            }
        }
    }

    class ViewHolder(private val binding: ItemVacancyNameAndSalaryBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.labelName.text = model.name
            binding.labelSalary.text = model.salary
        }
    }
}
