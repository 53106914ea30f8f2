/*
 * Shows how complete the profile is, as a tinted progress bar with a percentage label. The
 * companion factory turns a percent value into a Model. It picks a color resource by threshold,
 * resolves it through the supplied getColor and formats the label. ViewHolder.bind then applies
 * the tint, the text and the progress, and the diff functions compare items by id and contents by
 * progress.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.candidate.profile.databinding.ItemProfileCompletenessBinding
import com.melrazo.core.R
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

/**
 * Интерактивный прогресс профиля.
 */
class CompletenessDelegate : DelegateListAdapter.Delegate<CompletenessDelegate.Model, CompletenessDelegate.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemProfileCompletenessBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * mutate() gives this bar its own drawable state, so tinting it leaves other views that
         * use the same resource unchanged. findDrawableByLayerId returns null when there is no
         * android.R.id.progress layer, and the safe call in bind then skips the tint.
         */
        private var progressDrawable: Drawable? = (binding.progressCompleteness.progressDrawable.mutate() as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress)

        fun bind(model: Model) {
            progressDrawable?.setTint(model.progressColor)
            binding.labelPercent.text = model.progressText
            binding.progressCompleteness.progress = model.progress
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemProfileCompletenessBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * @property id уникальный ID в адаптере.
     * @property progress прогресс заполнения профиля.
     * @property progressColor цвет заполнения профиля.
     * @property progressText текст заполнения профиля.
     */
    data class Model(
        val id: Int = 0,
        val progress: Int = 0,
    ) {

        /**
         * Color and text live outside the constructor, so equals and copy ignore them, and a copy
         * starts with 0 and null.
         */
        @ColorInt
        var progressColor: Int = 0
        var progressText: CharSequence? = null

        companion object {

            operator fun invoke(
                completenessInPercent: Int,
                getColor: (resId: Int) -> Int,
            ): Model {
                val model = Model(
                    progress = completenessInPercent,
                )
                model.progressColor = getColor(
                    when {
                        model.progress < 41 -> R.color.colorDanger
                        model.progress < 68 -> R.color.colorNewWarning
                        else -> R.color.colorPositive
                    }
                )
                // A progress of 75 gives "75%". The value is not clamped, so out-of-range input
                // appears as it is.
                model.progressText = "${model.progress}%"
                return model
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Only progress is compared. The factory derives color and text from progress, so
             * models it builds with equal progress also match in color and text.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.progress == newItem.progress
        }
    }
}
