/*
 * Shows a course's categories as one text block in a delegate-driven list: the companion's
 * `invoke` flattens the category list into a single `CharSequence`, and the `ViewHolder` sets it
 * on one label. The companion's comparison functions let a list differ match rows by `id` and
 * detect changes by the categories text.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.toBulletList
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemCategoriesBinding

class CategoriesDelegate : DelegateListAdapter.Delegate<CategoriesDelegate.Model, CategoriesDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CategoriesDelegate.ViewHolder = ViewHolder(
        parent.getBinding(ItemCategoriesBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    data class Model(
        val id: String = "0",
        val categories: CharSequence? = null,
    ) {

        companion object {
            /**
             * The id is never set by `invoke`, so every built model has id "0" and any two of them
             * count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) = if (oldItem is Model && newItem is Model) {
                oldItem.id == newItem.id
            } else false

            fun areContentsTheSame(oldItem: Any, newItem: Any) = if (oldItem is Model && newItem is Model) { with(oldItem) {
                categories == newItem.categories
            } } else false

            /**
             * Categories are joined one per line before `toBulletList` formats them; for example
             * ["Art", "IT"] becomes "Art\nIT" first. An empty list joins to an empty string.
             */
            operator fun invoke(model: EkpCourseModel, resourcesRepo: ResourcesRepo) = Model(
                categories = model.categories.joinToString("\n").toBulletList(resourcesRepo)
            )
        }
    }

    class ViewHolder(private val binding: ItemCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.run {
                labelCategories.text = model.categories
            }
        }
    }
}
