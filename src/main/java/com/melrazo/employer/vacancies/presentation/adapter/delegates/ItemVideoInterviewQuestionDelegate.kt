/*
 * Shows an editable, numbered list of video-interview questions in a delegate-based RecyclerView
 * list. The companion's invoke functions turn domain question models into Model items, number each
 * one by its position and wrap index-taking callbacks into per-item callbacks. The delegate
 * inflates a ViewHolder, binds a Model into it and clears its listeners when the view is recycled.
 * Edits and remove clicks go back to the caller as the item's index, plus the new text for edits.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.domain.models.company_script.ScriptQuestionModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.employer.vacancies.databinding.ItemVideoInterviewQuestionBinding
import androidx.recyclerview.widget.RecyclerView

class ItemVideoInterviewQuestionDelegate : DelegateListAdapter.Delegate<ItemVideoInterviewQuestionDelegate.Model, ItemVideoInterviewQuestionDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemVideoInterviewQuestionBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onRecycled()
    }


    data class Model(
        val index: Int = 0,
        val hint: CharSequence? = null,
        val text: CharSequence? = null
    ) {
        /**
         * Kept outside the constructor, so data-class equality and copy ignore the callbacks.
         */
        var onTextChanged: ((CharSequence) -> Unit)? = null
        var onRemoveButtonClick: (() -> Unit)? = null


        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Items match by list position alone, so a shifted list treats whatever now sits
                // at an index as the same item.
                return oldItem is Model && newItem is Model && oldItem.index == newItem.index
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.hint == newItem.hint &&
                    oldItem.text?.toString() == newItem.text?.toString()
            }

            operator fun invoke(
                models: List<ScriptQuestionModel>,
                getString: (Int) -> String,
                onTextChanged: ((Int, CharSequence) -> Unit)?,
                onRemoveButtonClick: ((Int) -> Unit)?
            ): List<Model> {
                // Maps each question to its list position, so the first question gets index 0.
                return models.mapIndexed { index, model ->
                    invoke(
                        index = index,
                        model = model,
                        isAddButtonVisible = index == models.lastIndex,
                        getString = getString,
                        onTextChanged = onTextChanged,
                        onRemoveButtonClick = onRemoveButtonClick
                    )
                }
            }

            /**
             * The add-button flag is taken but not stored in the Model.
             */
            operator fun invoke(
                index: Int,
                model: ScriptQuestionModel,
                isAddButtonVisible: Boolean,
                getString: (Int) -> String,
                onTextChanged: ((Int, CharSequence) -> Unit)?,
                onRemoveButtonClick: ((Int) -> Unit)?
            ): Model {
                return Model(
                    index = index,
                    hint =  String.format(getString(R.string.question_number), index + 1),
                    text = model.text
                ).apply {
                    // Inside apply, this is the new Model, so the callback reports that item's own
                    // index, for example (2, text) for the third question.
                    this.onTextChanged = { onTextChanged?.invoke(this.index, it) }
                    this.onRemoveButtonClick = { onRemoveButtonClick?.invoke(this.index) }
                }
            }
        }
    }


    class ViewHolder(private val binding: ItemVideoInterviewQuestionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            with(binding) {
                inputText.hint = model.hint
                // Text is assigned before the new listener is attached, so the newly bound
                // callback is not given the text it was bound with. Text that the input already
                // shows, as after the user's own edit, is not set again, so typing keeps its cursor.
                if (inputText.text.toTrimmedStringOrNull() != model.text?.toString()) inputText.text = model.text
                inputText.setOnTextChanged(model.onTextChanged)

                buttonRemove.setOnSingleClickListener(model.onRemoveButtonClick)
            }
        }

        /**
         * Detaches both listeners so a recycled view no longer reports to the callbacks of the
         * model it last showed.
         */
        fun onRecycled() {
            with(binding) {
                inputText.setOnTextChanged(null)
                buttonRemove.setOnClickListener(null)
            }
        }
    }

}
