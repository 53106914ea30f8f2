/*
 * Turns lists of professions or education-code entries into selectable rows for a delegate-based
 * RecyclerView list. The companion's invoke overloads map domain models to Model rows, mark the
 * selected entry with an end icon and move it to the top. The diff helpers compare rows by id and
 * by drawn content, and ViewHolder binds text, icon and click action. onClick is set after
 * construction, so it never affects equality or diffing.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumeProfessionBinding
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnSingleClickListener

internal class ResumeProfessionDelegate :
    DelegateListAdapter.Delegate<ResumeProfessionDelegate.Model, ResumeProfessionDelegate.ViewHolder>() {

    data class Model(
        val id: String,
        val text: CharSequence? = null,
        @param:DrawableRes @field:DrawableRes val endDrawableResId: Int = 0
    ) {

        /**
         * Declared in the body rather than the constructor, so data-class equals, hashCode and
         * copy ignore it.
         */
        var onClick: (() -> Unit)? = null

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Row identity is the code alone; anything that is not a Model never matches.
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only drawn fields count, so a changed onClick alone does not cause a rebind.
                return oldItem is Model && newItem is Model && oldItem.text == newItem.text && oldItem.endDrawableResId == newItem.endDrawableResId
            }

            /**
             * A row counts as selected when either its code or its name matches; a null
             * selectedModel selects none. Example: codes A, B, C with B selected give B the icon
             * id and 0 to the others, and sorting descending yields B, A, C. The sort is stable,
             * so unselected rows keep their input order.
             */
            operator fun invoke(
                selectedModel: ProfessionModel?,
                models: List<ProfessionModel>,
                onModelClick: ((ProfessionModel) -> Unit),
            ): List<Model> {
                return models
                    .map {
                        Model(
                            id = it.code,
                            text = it.name,
                            endDrawableResId = R.drawable.ic_ready_to_start
                                .takeIf { _ -> selectedModel?.code == it.code || selectedModel?.name == it.name } ?: 0
                        ).apply {
                            // Captures the source domain model, so the click hands back the
                            // original object, not the row.
                            onClick = {
                                onModelClick(it)
                            }
                        }
                    }
                    .sortedByDescending { it.endDrawableResId }
            }

            /**
             * Same mapping and ordering as the ProfessionModel overload.
             */
            operator fun invoke(
                selectedModel: OksoModel?,
                models: List<OksoModel>,
                onModelClick: ((OksoModel) -> Unit),
            ): List<Model> {
                return models
                    .map {
                        Model(
                            id = it.code,
                            text = it.name,
                            endDrawableResId = R.drawable.ic_ready_to_start
                                .takeIf { _ -> selectedModel?.code == it.code || selectedModel?.name == it.name } ?: 0
                        ).apply {
                            onClick = {
                                onModelClick(it)
                            }
                        }
                    }
                    .sortedByDescending { it.endDrawableResId }
            }

        }

    }

    class ViewHolder(
        private val binding: ItemResumeProfessionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.labelName.apply {
                text = model.text
                // Unselected rows carry 0 here.
                setDrawables(end = model.endDrawableResId)
                // Set on every bind, so a recycled view takes the current row's action.
                setOnSingleClickListener(listener = model.onClick)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemResumeProfessionBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

}
