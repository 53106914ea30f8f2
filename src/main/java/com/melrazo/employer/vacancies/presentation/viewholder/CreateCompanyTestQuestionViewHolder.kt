/*
 * A RecyclerView row for editing one question of a company test: it shows the numbered title, the
 * question text, one row per answer and three switches. Every edit goes through updateQuestion,
 * which replaces the held QuestionModel with a copy and reports it with the row's index through
 * onUpdateQuestion. bind fills the views and sets the click listeners. The text watchers are added
 * in onAttached and removed in onDetached, so the setText calls in bind only send updates when
 * bind runs between those two calls.
 */
package com.melrazo.employer.vacancies.presentation.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.company_tests.AnswerModel
import com.melrazo.core.domain.models.company_tests.QuestionModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.ItemCreateCompanyTestAnswerBinding
import com.melrazo.employer.vacancies.databinding.ItemCreateCompanyTestQuestionBinding

/**
 * The constructor is private, so rows are built only through create.
 */
class CreateCompanyTestQuestionViewHolder private constructor(
    private val binding: ItemCreateCompanyTestQuestionBinding
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Each callback receives questionIndex as stored by the latest bind, not a position read at
     * click time.
     */
    var onAddAnswerButtonClick: ((Int) -> Unit)? = null
    var onDeleteAnswerButtonClick: ((Int, AnswerModel) -> Unit)? = null
    var onMenuButtonClick: ((Int) -> Unit)? = null
    var onUpdateQuestion: ((Int, QuestionModel) -> Unit)? = null
    private val inflater = getInflater()
    private val questionTitle = getString(R.string.fragment_create_company_test_question_title)
    private val answerTitle = getString(R.string.fragment_create_company_test_answer_title)
    /**
     * Stays NO_POSITION until the first bind.
     */
    private var questionIndex = RecyclerView.NO_POSITION
    private var model = QuestionModel()
    /**
     * A single watcher instance is reused, so onDetached removes exactly the one that onAttached
     * added.
     */
    private val nameTextWatcher = TextWatcherWrapper(
        onTextChanged = { charSequence, _, _, _ ->
            updateQuestion { it.copy(text = charSequence.toString()) }
        }
    )

    fun bind(index: Int, model: QuestionModel) {
        this.questionIndex = index
        this.model = model

        // The first question (index 0) never shows the menu button.
        binding.itemCreateCompanyTestQuestionMenuButton.isVisible = index != 0

        // The number shown is 1-based: index 2 is shown as question 3.
        binding.itemCreateCompanyTestQuestionTitle.text = questionTitle.format(index + 1)
        binding.itemCreateCompanyTestQuestionName.setText(model.text)

        val answersLayout = binding.itemCreateCompanyTestQuestionAnswers
        // A recycled row would otherwise keep the answer views of the question it showed before.
        answersLayout.removeAllViews()
        // The switch's checked state is set from model.useOwnAnswer and then read from the view.
        binding.itemCreateCompanyTestQuestionSwitch1.isChecked = model.useOwnAnswer
        if (!binding.itemCreateCompanyTestQuestionSwitch1.isChecked) {
            model.answers.forEachIndexed { answerIndex, answerModel ->
                addAnswerView(answersLayout, answerIndex, answerModel)
            }
        }
        binding.itemCreateCompanyTestQuestionAddAnswerButton.isVisible = !binding.itemCreateCompanyTestQuestionSwitch1.isChecked

        binding.itemCreateCompanyTestQuestionMenuButton.setOnRippleClickListener {
            onMenuButtonClick?.invoke(this.questionIndex)
        }

        val switch1 = binding.itemCreateCompanyTestQuestionSwitch1
        // The listener reads the switch state after the click has toggled it.
        switch1.setOnRippleClickListener {
            if (switch1.isChecked) {
                binding.itemCreateCompanyTestQuestionAnswers.removeAllViews()
            }
            binding.itemCreateCompanyTestQuestionAddAnswerButton.isVisible = !switch1.isChecked
            // Both checking and unchecking store an empty answer list.
            updateQuestion { it.copy(useOwnAnswer = switch1.isChecked, answers = listOf()) }
        }
        binding.itemCreateCompanyTestQuestionSwitch2.isChecked = model.choiseOfAllRightAnswers
        binding.itemCreateCompanyTestQuestionSwitch3.isChecked = model.critical
        binding.itemCreateCompanyTestQuestionSwitch2.setOnRippleClickListener {
            updateQuestion { it.copy(choiseOfAllRightAnswers = binding.itemCreateCompanyTestQuestionSwitch2.isChecked) }
        }
        binding.itemCreateCompanyTestQuestionSwitch3.setOnRippleClickListener {
            updateQuestion { it.copy(critical = binding.itemCreateCompanyTestQuestionSwitch3.isChecked) }
        }

        binding.itemCreateCompanyTestQuestionAddAnswerButton.setOnRippleClickListener {
            onAddAnswerButtonClick?.invoke(this.questionIndex)
        }
    }

    fun onAttached() {
        binding.itemCreateCompanyTestQuestionName.editText.addTextChangedListener(nameTextWatcher)
        binding.itemCreateCompanyTestQuestionAnswers.children.forEachIndexed { index, view ->
            addTextChangedListener(index, view)
        }
    }

    fun onDetached() {
        binding.itemCreateCompanyTestQuestionName.editText.removeTextChangedListener(nameTextWatcher)
        binding.itemCreateCompanyTestQuestionAnswers.children.forEach { view ->
            removeTextChangedListener(view)
        }
    }

    /**
     * The local model is replaced before reporting, so the next edit builds on this one rather
     * than on the bound model.
     */
    private fun updateQuestion(action: (QuestionModel) -> QuestionModel) {
        model = action(model)
        onUpdateQuestion?.invoke(questionIndex, model)
    }

    private fun addAnswerView(container: ViewGroup, index: Int, answerModel: AnswerModel) {
        // Inflating with attach set to true appends each row in order, so an answer's list index
        // equals its child position, which onAttached relies on.
        val answerBinding = ItemCreateCompanyTestAnswerBinding.inflate(inflater, container, true)
        // Gives every answer row its own id, because all rows are inflated from the same layout.
        answerBinding.root.id = View.generateViewId()
        val textField = answerBinding.itemCreateCompanyTestAnswerText
        textField.setHint(answerTitle.format(index + 1))
        textField.setText(answerModel.text)
        textField.showError(answerModel.textErrorResId?.let { getString(it) })
        // Reports the answerModel captured here at bind time, without any later text or checkbox
        // edits.
        answerBinding.itemCreateCompanyTestAnswerDelete.setOnRippleClickListener {
            onDeleteAnswerButtonClick?.invoke(questionIndex, answerModel)
        }
        val checkbox = answerBinding.itemCreateCompanyTestAnswerRight
        checkbox.isChecked = answerModel.right
        // Only the answer at this row's fixed index is changed; if the list is shorter, mapIndexed
        // finds no match and nothing changes.
        checkbox.setOnRippleClickListener {
            updateQuestion {
                it.copy(
                    answers = it.answers.mapIndexed { i, answer ->
                        if (i == index) answer.copy(right = checkbox.isChecked) else answer
                    }
                )
            }
        }
    }

    /**
     * The index is the child position: the third answer view gets index 2 and writes to
     * answers[2].
     */
    private fun addTextChangedListener(index: Int, answerView: View) {
        val answerBinding = ItemCreateCompanyTestAnswerBinding.bind(answerView)
        val textField = answerBinding.itemCreateCompanyTestAnswerText
        val textWatcher = TextWatcherWrapper(
            onTextChanged = { charSequence, _, _, _ ->
                updateQuestion {
                    it.copy(
                        answers = it.answers.mapIndexed { i, answer ->
                            if (i == index) answer.copy(text = charSequence.toString()) else answer
                        }
                    )
                }
            }
        )
        // The watcher is kept in the tag so that it can be removed on detach
        textField.tag = textWatcher
        textField.addTextChangedListener(textWatcher)
    }

    private fun removeTextChangedListener(answerView: View) {
        val answerBinding = ItemCreateCompanyTestAnswerBinding.bind(answerView)
        val textField = answerBinding.itemCreateCompanyTestAnswerText
        // as? gives null for a field that has no watcher tag, and then no removal is attempted.
        val textWatcher = textField.tag as? TextWatcherWrapper
        if (textWatcher != null) textField.removeTextChangedListener(textWatcher)
    }

    companion object {
        /**
         * Inflates the question layout for the given parent and wraps it in a new holder.
         */
        fun create(parent: ViewGroup): CreateCompanyTestQuestionViewHolder {
            val binding = parent.getBinding(ItemCreateCompanyTestQuestionBinding::inflate)
            return CreateCompanyTestQuestionViewHolder(binding)
        }
    }
}
