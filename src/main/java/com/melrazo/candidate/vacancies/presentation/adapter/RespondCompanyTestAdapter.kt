/*
 * Shows a company test as a RecyclerView list with one row per question and a single footer row
 * holding a send button. Question rows report answer input through callbacks into the adapter. The
 * adapter keeps the chosen answers in one shared list, rechecks whether every question has an
 * answer, and refreshes the footer at position questions.size. A send click packs the test id,
 * company id and selected answers into a PassCompanyTestModel for onSendButtonClick. Text watchers
 * are added when a question row is attached to the window and removed when it is detached.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.ItemCompanyTestAnswerCheckBoxBinding
import com.melrazo.candidate.vacancies.databinding.ItemCompanyTestAnswerRadioButtonBinding
import com.melrazo.candidate.vacancies.databinding.ItemCompanyTestFooterBinding
import com.melrazo.candidate.vacancies.databinding.ItemCompanyTestQuestionBinding
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.company_tests.PassAnswerModel
import com.melrazo.core.domain.models.company_tests.PassCompanyTestModel
import com.melrazo.core.domain.models.company_tests.QuestionModel
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.inflater as holderInflater
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.input.TextWatcherWrapper

internal class RespondCompanyTestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * One footer row is appended after the questions, and the same count caps how many footer
         * views the recycled pool keeps.
         */
        private const val FOOTER_COUNT = 1
        private const val TYPE_QUESTION = 0
        private const val TYPE_FOOTER = 1
    }

    /**
     * Receives the packed answers when the send button is clicked; while null, clicks have no
     * effect.
     */
    var onSendButtonClick: ((PassCompanyTestModel) -> Unit)? = null

    private var isSendButtonEnabled = false
    private var isSendButtonInProgress = false

    /**
     * Holds testInstance until setCompanyTest replaces it.
     */
    private var companyTest = CompanyTestModel.testInstance()

    /**
     * Shared answer state. Text and radio answers keep at most one entry per questionId, while
     * checkbox answers keep one entry per answer id.
     */
    private val selectedAnswers = mutableListOf<PassAnswerModel>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        // Only one footer ever exists, so the pool never needs to hold more than one footer view.
        recyclerView.recycledViewPool.setMaxRecycledViews(TYPE_FOOTER, FOOTER_COUNT)
    }

    /**
     * Questions come first and everything after them is the footer. For example, with 3 questions,
     * positions 0 to 2 are questions and position 3 is the footer.
     */
    override fun getItemViewType(position: Int) = when {
        position < companyTest.questions.size -> TYPE_QUESTION
        else -> TYPE_FOOTER
    }

    override fun getItemCount() = companyTest.questions.size + FOOTER_COUNT

    /**
     * The method references route each holder's events into this adapter's private handlers, which
     * update selectedAnswers and the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_QUESTION -> QuestionViewHolder(
            binding = ItemCompanyTestQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            updateAnswerTextAction = ::onAnswerTextUpdate,
            clickAnswerRadioButtonAction = ::onAnswerRadioButtonClick,
            clickAnswerCheckBoxAction = ::onAnswerCheckBoxClick
        )
        TYPE_FOOTER -> FooterViewHolder(
            binding = ItemCompanyTestFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickSendButtonAction = ::onSendButtonClick
        )
        else -> throw IllegalStateException("Unknown view type $viewType")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The text watcher is registered only while the row is on screen, so off-screen recycled
        // rows do not report text.
        if (holder is QuestionViewHolder) holder.onAttached()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The position indexes questions directly, because footer rows never reach this
            // branch.
            holder is QuestionViewHolder -> holder.bind(position, companyTest.questions[position])
            holder is FooterViewHolder -> {
                holder.bind(isSendButtonEnabled, isSendButtonInProgress)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is QuestionViewHolder) holder.onDetached()
    }

    /**
     * Only the test is replaced here. Entries already in selectedAnswers and the current send
     * button state stay as they are.
     */
    fun setCompanyTest(model: CompanyTestModel) {
        companyTest = model
        notifyDataSetChanged()
    }

    fun showSendButtonProgress(show: Boolean) {
        isSendButtonInProgress = show
        // The footer always sits at index questions.size.
        notifyItemChanged(companyTest.questions.size)
    }

    private fun onAnswerTextUpdate(answer: PassAnswerModel) {
        // Any earlier entry for this question is dropped first. The new text is added only if it
        // is non-empty, so clearing the field unmarks the question.
        selectedAnswers.removeAll { it.answer.questionId == answer.answer.questionId }
        if ((answer.answerText?.length ?: 0) > 0) selectedAnswers.add(answer)
        updateSendButtonEnabled()
        notifyItemChanged(companyTest.questions.size)
    }

    private fun onAnswerRadioButtonClick(answer: PassAnswerModel) {
        // A radio choice replaces whatever was selected for the same question.
        selectedAnswers.removeAll { it.answer.questionId == answer.answer.questionId }
        selectedAnswers.add(answer)
        updateSendButtonEnabled()
        notifyItemChanged(companyTest.questions.size)
    }

    private fun onAnswerCheckBoxClick(answer: PassAnswerModel, isChecked: Boolean) {
        when {
            isChecked -> {
                // Duplicates are detected by answer id. If the answer is already present, the
                // footer is only refreshed and the list is left unchanged.
                if (!selectedAnswers.any { it.answer.id == answer.answer.id }) {
                    selectedAnswers.add(answer)
                } else {
                    updateSendButtonEnabled()
                    notifyItemChanged(companyTest.questions.size)
                    return
                }
            }
            else -> selectedAnswers.removeAll { it.answer.id == answer.answer.id }
        }
        updateSendButtonEnabled()
        notifyItemChanged(companyTest.questions.size)
    }

    private fun updateSendButtonEnabled() {
        // Counts the distinct questions that have at least one answer. For example, with 3
        // questions and answers for questions 1, 1 and 2, there are 2 groups, which is not 3, so
        // the button stays disabled.
        val selectedByQuestion = selectedAnswers.groupBy { it.answer.questionId }
        isSendButtonEnabled = selectedByQuestion.size == companyTest.questions.size
    }

    private fun onSendButtonClick() {
        // The adapter's own selectedAnswers list is passed in.
        val passModel = PassCompanyTestModel(companyTest.id, companyTest.company.id, selectedAnswers)
        onSendButtonClick?.invoke(passModel)
    }

    private inner class QuestionViewHolder(
        private val binding: ItemCompanyTestQuestionBinding,
        private val updateAnswerTextAction: (PassAnswerModel) -> Unit,
        private val clickAnswerRadioButtonAction: (PassAnswerModel) -> Unit,
        private val clickAnswerCheckBoxAction: (PassAnswerModel, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val inflater = holderInflater
        /**
         * Format pattern that receives the 1-based question number in bind.
         */
        private val questionTitle = getString(R.string.fragment_respond_company_test_question_title)
        /**
         * Keeps the currently bound question, so the text watcher can build its answer from it.
         */
        private var question = QuestionModel()

        /**
         * Runs on every text change and sends the full current text.
         */
        private val answerTextWatcher = TextWatcherWrapper { s, _, _, _ ->
            handleAnswerText(s.toString())
        }

        fun onAttached() {
            binding.itemCompanyTestQuestionAnswerText.addTextChangedListener(answerTextWatcher)
        }

        fun onDetached() {
            binding.itemCompanyTestQuestionAnswerText.removeTextChangedListener(answerTextWatcher)
        }

        fun bind(position: Int, question: QuestionModel) {

            // The question is stored before the views are rebuilt, so text events after this point
            // refer to the new question.
            this.question = question

            binding.run {

                itemCompanyTestQuestionTitle.text = questionTitle.format(position + 1)
                itemCompanyTestQuestionText.text = question.text.fromHtml()

                bindRadioButtonAnswers(question)
                bindCheckBoxAnswers(question)

                itemCompanyTestQuestionAnswerText.visibility =
                    if (question.useOwnAnswer) View.VISIBLE else View.GONE
                if (question.useOwnAnswer) itemCompanyTestQuestionAnswerText.setText(
                    selectedAnswers.firstOrNull { it.answer.id == question.answers.firstOrNull()?.id }?.answerText ?: ""
                )
            }
        }

        private fun bindRadioButtonAnswers(question: QuestionModel) {
            // Radio buttons are used when the question has neither its own text answer nor
            // multiple right answers.
            val visible = !question.useOwnAnswer && !question.choiseOfAllRightAnswers
            with (binding.itemCompanyTestQuestionRadioButtonAnswers) {
                visibility = if (visible) View.VISIBLE else View.GONE
                // Recycled holders keep the old answer views, so the container is emptied before
                // it is refilled.
                removeAllViews()
                if (visible) question.answers.forEach { model ->
                    ItemCompanyTestAnswerRadioButtonBinding.inflate(inflater, this, true).run {
                        root.text = model.text
                        root.tag = model
                        root.isChecked = selectedAnswers.any { it.answer.id == model.id }
                        root.setOnRippleClickListener {
                            clickAnswerRadioButtonAction.invoke(PassAnswerModel(model))
                        }
                    }
                }
            }
        }

        private fun bindCheckBoxAnswers(question: QuestionModel) {
            // Checkboxes are used for questions whose choiseOfAllRightAnswers flag is set and that
            // have no own text answer.
            val visible = !question.useOwnAnswer && question.choiseOfAllRightAnswers
            with (binding.itemCompanyTestQuestionCheckBoxAnswers) {
                visibility = if (visible) View.VISIBLE else View.GONE
                removeAllViews()
                if (visible) question.answers.forEach { model ->
                    ItemCompanyTestAnswerCheckBoxBinding.inflate(inflater, this, true).run {
                        root.text = model.text
                        root.tag = model
                        root.isChecked = selectedAnswers.any { it.answer.id == model.id }
                        root.setOnRippleClickListener {
                            // Passes the checkbox's checked state as read at click time, which
                            // tells the adapter whether to add or remove the answer.
                            clickAnswerCheckBoxAction.invoke(PassAnswerModel(model), root.isChecked)
                        }
                    }
                }
            }
        }

        private fun handleAnswerText(text: String) {
            // The typed text is attached to the question's first answer model. Questions with no
            // answers ignore typed text.
            if (question.answers.isEmpty()) return
            updateAnswerTextAction.invoke(PassAnswerModel(question.answers.first(), text))
        }
    }

    private class FooterViewHolder(
        private val binding: ItemCompanyTestFooterBinding,
        private val clickSendButtonAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once, because the footer action never changes across binds.
            binding.itemCompanyTestFooterSendButton.setOnRippleClickListener(clickSendButtonAction)
        }

        /**
         * Applies the enabled and progress flags the adapter tracks.
         */
        fun bind(sendButtonEnabled: Boolean, sendButtonInProgress: Boolean) = with (binding) {
            itemCompanyTestFooterSendButton.run {
                isEnabled = sendButtonEnabled
                showProgress(sendButtonInProgress)
            }
        }
    }
}
