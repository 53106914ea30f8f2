/*
 * Shows the profile's competitions block, where two rows and a pair of add/edit labels appear or
 * hide according to a Model. The companion factory builds the Model from CompetitionsParams and
 * attaches the click callbacks. createViewHolder inflates the layout, and bind passes each Model
 * to ViewHolder.bind, which applies the visibility flags and listeners. The companion diff
 * functions match items by id and treat contents as equal when the four visibility flags and the
 * volunteers link are equal.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrazo.candidate.profile.databinding.ItemProfileCompetitionsBinding
import com.melrazo.candidate.profile.domain.models.CompetitionsParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * Дополнительная информация в профиле.
 */
class CompetitionsDelegate : DelegateListAdapter.Delegate<CompetitionsDelegate.Model, CompetitionsDelegate.ViewHolder>() {

    /**
     * Holds the inflated binding, and on every bind sets each view's visibility and click handler
     * from the current Model.
     */
    class ViewHolder(private val binding: ItemProfileCompetitionsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.itemAbilympics.visibility = if (model.isAbilympicsVisible) View.VISIBLE else View.GONE
            binding.itemVolunteers.run {
                visibility = if (model.isVolunteersVisible) View.VISIBLE else View.GONE
                // The listener is set again on every bind, so a recycled row always calls the
                // callbacks of the model it is showing now.
                setOnSingleClickListener(model.onVolunteersItemClick)
            }
            binding.labelAddCompetitions.run {
                // When the model comes from the factory, exactly one of the add and edit labels is
                // visible, chosen by params.isEmpty.
                visibility = if (model.isAddButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onAddButtonClick)
            }
            binding.labelEditCompetitions.run {
                visibility = if (model.isEditButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onEditButtonClick)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemProfileCompetitionsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * @property id уникальный ID в адаптере.
     * @property isAbilympicsVisible отображать ли информацию.
     * @property isVolunteersVisible отображать ли информацию.
     * @property isAddButtonVisible отображать ли кнопку добавления.
     * @property isEditButtonVisible отображать ли кнопку редактирования.
     * @property onVolunteersItemClick обработчик нажатия кнопки.
     * @property onAddButtonClick обработчик нажатия кнопки.
     * @property onEditButtonClick обработчик нажатия кнопки.
     */
    data class Model(
        val id: Int = 0,
        val isAbilympicsVisible: Boolean = false,
        val isVolunteersVisible: Boolean = false,
        val isAddButtonVisible: Boolean = false,
        val isEditButtonVisible: Boolean = false,
    ) {

        /**
         * These callbacks are declared in the body rather than the constructor, so the data
         * class's equals, hashCode and copy ignore them. A copy() starts with empty no-op
         * handlers.
         */
        var onVolunteersItemClick: () -> Unit = {}
        var onAddButtonClick: () -> Unit = {}
        var onEditButtonClick: () -> Unit = {}
        private var volunteersLink: String? = null

        companion object {

            /**
             * Lets callers write Model(params, ...). The id keeps its default of 0.
             */
            operator fun invoke(
                params: CompetitionsParams,
                onVolunteersItemClick: (volunteersLink: String) -> Unit,
                onEditButtonClick: () -> Unit,
            ): Model {
                val model = Model(
                    isAbilympicsVisible = params.abilympicsParticipation,
                    isVolunteersVisible = params.volunteersParticipation,
                    isAddButtonVisible = params.isEmpty,
                    isEditButtonVisible = !params.isEmpty,
                )
                // The tap calls the callback only when params.volunteersLink is non-null. With a
                // null link, the tap does nothing.
                model.volunteersLink = params.volunteersLink
                model.onVolunteersItemClick = {
                    params.volunteersLink?.let(onVolunteersItemClick)
                }
                // The add label and the edit label both call the same onEditButtonClick callback.
                model.onAddButtonClick = onEditButtonClick
                model.onEditButtonClick = onEditButtonClick
                return model
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Callbacks are not compared, so two models that differ only in their handlers count
             * as having the same content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && with(oldItem) {
                    isAbilympicsVisible == newItem.isAbilympicsVisible &&
                            isVolunteersVisible == newItem.isVolunteersVisible &&
                            isAddButtonVisible == newItem.isAddButtonVisible &&
                            isEditButtonVisible == newItem.isEditButtonVisible &&
                            volunteersLink == newItem.volunteersLink
                }
        }
    }
}
