/*
 * Shows an editable company test as a list with a header row, one row per question, and a footer
 * row. The whole form lives in the immutable `model`. View holder callbacks swap in an edited copy
 * through `updateCompanyTest`, then notify only the rows whose display changed. Adapter position 0
 * is the header, question i sits at position i + 1, and the footer follows the last question.
 * Saving checks the required fields and writes error ids into the model. If any field fails, every
 * row is rebound and the save stops; otherwise the model goes to `onCompanyTestSaveClick`.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.company_tests.AnswerModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.QuestionModel
import com.melrazo.employer.vacancies.presentation.viewholder.CreateCompanyTestFooterViewHolder
import com.melrazo.employer.vacancies.presentation.viewholder.CreateCompanyTestHeaderViewHolder
import com.melrazo.employer.vacancies.presentation.viewholder.CreateCompanyTestQuestionViewHolder

class CreateCompanyTestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Host callbacks, all invoked with safe calls, so a null callback is simply skipped. The save
     * callback only receives a model that passed validation.
     */
    var onCompanyTestSaveClick: ((CompanyTestModel) -> Unit)? = null
    var onCompanyTestHideKeyboard: (() -> Unit)? = null
    /**
     * Copied into each question holder when that holder is created, so it must be assigned before
     * the list first lays out. Assigning it later does not reach holders that already exist.
     */
    var onCompanyTestQuestionMenuClick: ((Int) -> Unit)? = null
    /**
     * The initial model has one empty question, so the list starts with three items: header,
     * question and footer.
     */
    var model: CompanyTestModel = CompanyTestModel.createWithOneEmptyQuestion()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val recycledViewPool = recyclerView.recycledViewPool
        // Only one header and one footer ever exist, so the pool keeps at most one spare of each.
        recycledViewPool.setMaxRecycledViews(TYPE_HEADER, 1)
        recycledViewPool.setMaxRecycledViews(TYPE_FOOTER, 1)
    }

    /**
     * With 2 questions, position 0 is the header, positions 1 and 2 are questions, and position 3
     * is greater than 2, so it is the footer.
     */
    override fun getItemViewType(position: Int) = when {
        position < HEADER_COUNT -> TYPE_HEADER
        position > model.questions.size -> TYPE_FOOTER
        else -> TYPE_QUESTION
    }

    override fun getItemCount() = model.questions.size + HEADER_COUNT + FOOTER_COUNT

    /**
     * Callbacks are wired once per holder. They call adapter methods that read the current
     * `model`, so they stay valid when the holder is rebound to another position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Header edits update the model without any notify call, so the row is not rebound while
        // the user types.
        TYPE_HEADER -> CreateCompanyTestHeaderViewHolder.create(parent).also { vh ->
            vh.onUpdateName = { name ->
                updateCompanyTest { it.copy(name = name) }
            }
            vh.onUpdatePublicDescription = { description ->
                updateCompanyTest { it.copy(publicDescription = description) }
            }
            vh.onUpdatePrivateDescription = { description ->
                updateCompanyTest { it.copy(privateDescription = description) }
            }
        }
        TYPE_QUESTION -> CreateCompanyTestQuestionViewHolder.create(parent).also { vh ->
            vh.onMenuButtonClick = onCompanyTestQuestionMenuClick
            vh.onAddAnswerButtonClick = ::addAnswerItem
            vh.onDeleteAnswerButtonClick = ::deleteAnswerItem
            // Question edits are likewise stored silently, with no rebind.
            vh.onUpdateQuestion = ::updateQuestionItem
        }
        TYPE_FOOTER -> CreateCompanyTestFooterViewHolder.create(parent).also { vh ->
            vh.onAddQuestionButtonClick = ::addQuestionItem
            vh.onSaveButtonClick = ::saveItems
        }
        else -> throw IllegalStateException("Unknown view type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is CreateCompanyTestHeaderViewHolder -> holder.bind(model)
            // The question index is the position minus the header, so position 2 binds
            // `questions[1]`.
            holder is CreateCompanyTestQuestionViewHolder -> holder.bind(position - HEADER_COUNT, model.questions[position - HEADER_COUNT])
            holder is CreateCompanyTestFooterViewHolder -> holder.bind()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        when {
            // The footer holder has no attach or detach hooks, so only header and question holders
            // are forwarded.
            holder is CreateCompanyTestHeaderViewHolder -> holder.onAttached()
            holder is CreateCompanyTestQuestionViewHolder -> holder.onAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        when {
            holder is CreateCompanyTestHeaderViewHolder -> holder.onDetached()
            holder is CreateCompanyTestQuestionViewHolder -> holder.onDetached()
        }
    }

    /**
     * Replaces the whole model and redraws the whole list, as the number of questions may differ.
     */
    fun submitItems(model: CompanyTestModel) {
        this.model = model
        notifyDataSetChanged()
    }

    /**
     * The question is removed by its index, and every later question shifts down by one.
     */
    fun removeQuestionItem(questionIndex: Int) {
        updateCompanyTest { company ->
            company.copy(
                questions = company.questions
                    .filterIndexed { index, _ -> index != questionIndex }
            )
        }

        // A question's adapter position is its index plus the header count, so index 0 is row 1.
        notifyItemRemoved(questionIndex + HEADER_COUNT)

        // Rebind all questions so their indices stay in sync
        notifyItemRangeChanged(HEADER_COUNT, model.questions.size)
    }

    /**
     * The only place `model` is replaced. Callers choose which rows to notify afterwards.
     */
    private fun updateCompanyTest(block: (CompanyTestModel) -> CompanyTestModel) {
        model = block(model)
    }

    private fun addQuestionItem() {
        updateCompanyTest { company ->
            company.copy(
                questions = company.questions + QuestionModel()
            )
        }

        // The new question takes index oldSize, at position oldSize + 1, which equals the new
        // size. For example, with 2 questions the new row is inserted at position 3 and the footer
        // moves to 4.
        notifyItemInserted(model.questions.size)
    }

    private fun updateQuestionItem(index: Int, question: QuestionModel) {
        updateCompanyTest { company ->
            company.copy(
                questions = company.questions
                    .mapIndexed { questionIndex, q ->
                        if (questionIndex == index) question
                        else q
                    }
            )
        }
    }

    private fun addAnswerItem(questionIndex: Int) {
        updateCompanyTest { company ->
            company.copy(
                questions = company.questions
                    .mapIndexed { mappedQuestionIndex, question ->
                        if (mappedQuestionIndex == questionIndex) {
                            // Appends an empty answer, then rebinds that question row so it shows
                            // the extra answer.
                            question.copy(answers = question.answers + AnswerModel.EMPTY)
                        } else question
                    }
            )
        }

        notifyItemChanged(questionIndex + HEADER_COUNT)
    }

    private fun deleteAnswerItem(questionIndex: Int, answer: AnswerModel) {
        updateCompanyTest { company ->
            company.copy(
                questions = company.questions
                    .mapIndexed { mappedQuestionIndex, question ->
                        if (mappedQuestionIndex == questionIndex) {
                            // List minus drops only the first answer equal to `answer`, so of two
                            // equal answers only one is removed.
                            question.copy(answers = question.answers - answer)
                        } else question
                    }
            )
        }

        notifyItemChanged(questionIndex + HEADER_COUNT)
    }

    private fun saveItems() {
        // The keyboard is hidden first, before the fields are read.
        onCompanyTestHideKeyboard?.invoke()

        // Set inside the lambda. `updateCompanyTest` runs the lambda at once, so the flag is final
        // by the time it is checked below.
        var hasError = false

        // Validate
        updateCompanyTest { company ->
            val nameError = if (company.name.isEmpty()) {
                hasError = true
                R.string.field_is_required_error
            } else null

            val publicDescriptionError = if (company.publicDescription.isEmpty()) {
                hasError = true
                R.string.field_is_required_error
            } else null

            // Every error field is recomputed, so fields fixed since the last save get their error
            // cleared to null. Only the name, the public description and the answer texts are
            // checked.
            company.copy(
                nameErrorResId = nameError,
                publicDescriptionErrorResId = publicDescriptionError,
                questions = company.questions.map { question ->
                    question.copy(
                        answers = question.answers.map { answer ->
                            val textError = if (answer.text.isEmpty()) {
                                hasError = true
                                R.string.field_is_required_error
                            } else null
                            answer.copy(textErrorResId = textError)
                        }
                    )
                }
            )
        }

        // Show validation error
        if (hasError) {
            // Rebinds every row so the error messages show, and the save callback is not called.
            notifyItemRangeChanged(0, itemCount)
            return
        }

        // When this runs, every error field in `model` is null.
        onCompanyTestSaveClick?.invoke(model)
    }

    companion object {
        private const val HEADER_COUNT = 1
        private const val FOOTER_COUNT = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_QUESTION = 1
        private const val TYPE_FOOTER = 2
    }
}
