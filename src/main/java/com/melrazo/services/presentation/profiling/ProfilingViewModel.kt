/*
 * Drives a branching profiling questionnaire screen. The questionnaire is loaded once from
 * ServicesRepo when the view model is built. Its questions are cached, and the first one is
 * published as a Loaded state on the state flow. Answer, text and nested-list clicks rebuild that
 * Loaded state by copying it and recompute whether Next is enabled. Next and Finish fold the
 * current answers into the result flow, while a stack of visited question ids drives Back and the
 * progress figure. Finish sends the collected result with the region code, then navigates back
 * with it under NAVIGATION_RESULT_KEY.
 */
package com.melrazo.services.presentation.profiling

import androidx.compose.ui.text.LinkInteractionListener
import androidx.lifecycle.viewModelScope
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.services.domain.models.questionnaire.ProfilingResultModel
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewAnswerParams
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel
import com.melrazo.services.domain.models.questionnaire.QuestionnaireQuestionModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.extension.getServicesLinkInteractionListener
import io.reactivex.disposables.Disposable
import java.util.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfilingViewModel(
    private val regionCode: Optional<String>,
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {
    companion object {
        // Sentinel id meaning there is no question after the current one
        private const val LAST_QUESTION_ID = "00000000-0000-1000-0000-000000000000"
        private const val MIN_TEXT_LENGTH = 3

        /**
         * Key under which Finish hands the result back. It is the simple class name, so the
         * receiving screen has to read the same key.
         */
        val NAVIGATION_RESULT_KEY = ProfilingViewModel::class.simpleName.toString()
    }

    /**
     * Set only when loading succeeds. While it is null, Finish updates the result but never sends
     * it.
     */
    private var questionnaireId: String? = null

    private var profilingQuestionnaireDisposable: Disposable? = null
    private var saveProfilingQuestionnaireDisposable: Disposable? = null
    val linkInteractionListener = getServicesLinkInteractionListener(navigationManager, resourcesRepo)

    private val _state = MutableStateFlow<ProfilingState>(ProfilingState.Loading)
    val state: StateFlow<ProfilingState> = _state

    /**
     * Every question of the loaded questionnaire in server order. This order is the fallback route
     * and the base of the progress figure.
     */
    private val allQuestions = ArrayList<QuestionnaireQuestionModel>()
    /**
     * Ids of questions already passed with Next, most recent on top. Its size counts the steps
     * behind, and when it is empty Back is hidden.
     */
    private val questionsStack = Stack<String>()
    /**
     * Answers collected so far, changed only through addOrUpdate and remove. It starts as EMPTY.
     */
    private val _result = MutableStateFlow(ProfilingResultModel.EMPTY)

    init {
        // The first question of the list is shown first with no selection, and first() needs the
        // list to hold at least one question. Failures are emitted as an Error state from a
        // coroutine.
        requestGetProfilingQuestionnaire(
            onSuccess = { model ->
                questionnaireId = model.id
                allQuestions.clear()
                allQuestions.addAll(model.questions)
                updateStateByQuestion(model.questions.first())
            },
            onError = { throwable ->
                viewModelScope.launch {
                    _state.emit(ProfilingState.Error(throwable))
                }
            },
        )
    }

    /**
     * Returns null in Loading or Error, which makes every click handler below do nothing until a
     * question is shown.
     */
    private fun getCurrentLoadedState(): ProfilingState.Loaded? {
        return _state.value as? ProfilingState.Loaded
    }

    fun clickAnswerItem(answerId: String) {
        val currentState = getCurrentLoadedState() ?: return
        val currentQuestion = currentState.question
        val currentSelection = currentState.selectedAnswerIds

        // Multi-answer questions toggle the id and ignore additions past maxNumberOfResponses. For
        // example, with a limit of 2 and {a, b} selected, clicking c leaves {a, b}. Single-answer
        // questions replace the selection.
        val newAnswerIds = if (currentQuestion.multiAnswer) {
            val answersIds = currentSelection.toMutableSet()
            if (answersIds.contains(answerId)) {
                answersIds.remove(answerId)
            } else {
                if (answersIds.size < currentQuestion.maxNumberOfResponses) {
                    answersIds.add(answerId)
                }
            }
            answersIds
        } else {
            setOf(answerId)
        }


        // Only the first id of the set decides the branch. In multi-answer questions the earliest
        // kept selection picks the next question, the last-question flag and the progress.
        val selectedId = newAnswerIds.firstOrNull()
        val nextId = getNextQuestionId(currentQuestion, selectedId)
        val isLast = nextId == LAST_QUESTION_ID

        updateState { currentState ->
            currentState.copy(
                selectedAnswerIds = newAnswerIds,
                isNextButtonVisible = !isLast,
                isNextButtonEnabled = getNextButtonEnabled(currentState.question, newAnswerIds, currentState.textAnswers, currentState.nestedSelections),
                isFinishButtonVisible = isLast,
                progress = calculateProgress(currentState.question, selectedId)
            )
        }
    }

    fun setTextAnswer(answerId: String, text: String) {
        val currentState = getCurrentLoadedState() ?: return
        val newTextAnswers = currentState.textAnswers.toMutableMap()
        // An empty text drops the entry rather than storing it, so the map only holds typed
        // answers.
        if (text.isEmpty()) {
            newTextAnswers.remove(answerId)
        } else {
            newTextAnswers[answerId] = text
        }
        val isEnabled = getNextButtonEnabled(currentState.question, currentState.selectedAnswerIds, newTextAnswers, currentState.nestedSelections)

        updateState { state ->
            state.copy(
                textAnswers = newTextAnswers,
                isNextButtonEnabled = isEnabled
            )
        }
    }


    fun clickAnswerNestedItem(answerId: String, item: String) {
        val currentState = getCurrentLoadedState() ?: return

        val question = currentState.question
        // An answer without a list limit gets 0, so no nested item can be added to it.
        val maxLimit = question.getAnswerOrNull(answerId)?.maxAnswersFromList ?: 0

        val newNestedMap = currentState.nestedSelections.toMutableMap()
        val currentSet = newNestedMap[answerId].orEmpty().toMutableSet()

        if (currentSet.contains(item)) {
            currentSet.remove(item)
        } else {
            if (currentSet.size < maxLimit) {
                currentSet.add(item)
            }
        }

        // Removing the key when nothing is left makes getNextButtonEnabled treat that answer as
        // having no nested choice.
        if (currentSet.isEmpty()) {
            newNestedMap.remove(answerId)
        } else {
            newNestedMap[answerId] = currentSet
        }

        updateState {
            it.copy(
                nestedSelections = newNestedMap,
                isNextButtonEnabled = getNextButtonEnabled(
                    it.question,
                    it.selectedAnswerIds,
                    it.textAnswers,
                    newNestedMap
                )
            )
        }
    }

    fun clickBackButton() {
        // Returns the user to the question they came from. Its id is popped, its stored answers
        // are dropped from the result, and it is shown again with an empty selection, so earlier
        // choices must be made again.
        if (questionsStack.isEmpty()) return
        val previousQuestionId = questionsStack.pop()
        val previousQuestion = getQuestionOrNull(previousQuestionId) ?: return

        updateResult { it.remove(previousQuestion) }
        updateStateByQuestion(previousQuestion)
    }

    fun clickNextButton() {
        val currentState = getCurrentLoadedState() ?: return

        val currentQuestion = currentState.question
        val selectedAnswerModels = currentQuestion.getAnswers(currentState.selectedAnswerIds)

        // The result is updated before the route is checked, so the current answers are stored
        // even when no move follows.
        updateResult {
            it.addOrUpdate(
                question = currentQuestion,
                answers = selectedAnswerModels,
                textAnswers = currentState.textAnswers,
                nestedAnswers = currentState.nestedSelections
            )
        }

        // The first selected answer picks the route, with the list-order fallback of
        // getNextQuestionId when it has no explicit nextQuestion.
        val firstSelectedId = currentState.selectedAnswerIds.firstOrNull() ?: return
        val nextQuestionId = getNextQuestionId(currentQuestion, firstSelectedId)

        // Pushed before the new question is shown, so updateStateByQuestion sees a non-empty stack
        // and shows Back.
        questionsStack.push(currentQuestion.id)

        getQuestionOrNull(nextQuestionId)?.let { updateStateByQuestion(it) }
    }

    fun clickFinishButton() {
        val currentState = getCurrentLoadedState() ?: return
        val currentQuestion = currentState.question
        val finalAnswerModels = currentQuestion.getAnswers(currentState.selectedAnswerIds)
        updateResult {
            it.addOrUpdate(
                question = currentQuestion,
                answers = finalAnswerModels,
                textAnswers = currentState.textAnswers,
                nestedAnswers = currentState.nestedSelections
            )
        }

        // Navigation happens only after the save completes. Failures go to the default error
        // handler, and the screen stays.
        requestSaveProfilingQuestionnaire(
            onComplete = {
                navigationManager.navigateBackWithResult(
                    NAVIGATION_RESULT_KEY,
                    _result.value.toFormResult()
                )
            }
        )
    }

    private fun getNextButtonEnabled(
        question: QuestionnaireQuestionModel,
        selectedIds: Set<String>,
        textAnswers: Map<String, String>,
        nestedSelections: Map<String, Set<String>>,
    ): Boolean {
        if (selectedIds.isEmpty()) return false
        // Every selected answer must exist, have enough own text if required and a nested choice if it has a list
        return selectedIds.all { id ->
            val answer = question.getAnswerOrNull(id) ?: return@all false
            // A missing text counts as empty, so length 0 fails. "ab" fails with 2 characters and
            // "abc" passes with 3.
            val textOk = if (answer.ownAnswer) (textAnswers[id] ?: "").length >= MIN_TEXT_LENGTH else true
            val nestedOk = if (answer.dropDownList) !nestedSelections[id].isNullOrEmpty() else true
            textOk && nestedOk
        }
    }

    private fun updateStateByQuestion(question: QuestionnaireQuestionModel, selectedAnswerIds: Set<String> = emptySet()) {
        val selectedId = selectedAnswerIds.firstOrNull()
        val nextId = getNextQuestionId(question, selectedId)
        val isLast = nextId == LAST_QUESTION_ID

        // Text answers and nested selections take their defaults here, so switching questions
        // clears them. Next starts enabled only if a selection is passed in, which no caller here
        // does.
        _state.value = ProfilingState.Loaded(
            question = question,
            isBackButtonVisible = questionsStack.isNotEmpty(),
            isNextButtonVisible = !isLast,
            isNextButtonEnabled = selectedAnswerIds.isNotEmpty(),
            isFinishButtonVisible = isLast,
            progress = calculateProgress(question, selectedId),
            selectedAnswerIds = selectedAnswerIds
        )
    }

    /**
     * Ignored unless a question is loaded, so these updates cannot overwrite Loading or Error.
     */
    private fun updateState(block: (ProfilingState.Loaded) -> ProfilingState.Loaded) {
        val currentState = getCurrentLoadedState() ?: return
        _state.value = block(currentState)
    }

    private fun getQuestionOrNull(questionId: String): QuestionnaireQuestionModel? {
        return allQuestions.firstOrNull { it.id == questionId }
    }

    private fun getNextQuestionId(question: QuestionnaireQuestionModel, selectedAnswerId: String?): String {
        val nextIdFromAnswer = question.getAnswerOrNull(selectedAnswerId)?.nextQuestion
        if (nextIdFromAnswer != null) return nextIdFromAnswer

        // Without an explicit jump from the answer, fall back to the next question in the list
        val index = allQuestions.indexOfFirst { it.id == question.id }
        // For example, with four questions, the one at index 2 leads to index 3, while the one at
        // index 3, or a question not in the list, yields the sentinel.
        return if (index != -1 && index < allQuestions.lastIndex) {
            allQuestions[index + 1].id
        } else {
            LAST_QUESTION_ID
        }
    }

    /**
     * Counts the steps taken, including the current one, against the questions from the next one
     * to the end of the list. With two ids on the stack and a next question at index 5 of 8,
     * stepsBehind is 3, stepsAhead is 3 and the result is 50. When the next id is the sentinel,
     * the result is 100.
     */
    private fun calculateProgress(currentQuestion: QuestionnaireQuestionModel, selectedAnswerId: String?): Int {
        val stepsBehind = questionsStack.size + 1
        val nextQuestionId = getNextQuestionId(currentQuestion, selectedAnswerId)

        val stepsAhead = when {
            nextQuestionId == LAST_QUESTION_ID -> 0

            else -> {
                val index = allQuestions.indexOfFirst { it.id == nextQuestionId }
                if (index != -1) allQuestions.size - index else 0
            }
        }

        val total = stepsBehind + stepsAhead
        return if (total > 0) {
            ((stepsBehind.toFloat() / total) * 100f).toInt()
        } else {
            100
        }
    }

    private fun updateResult(block: (ProfilingResultModel) -> ProfilingResultModel) {
        _result.value = block(_result.value)
    }

    private fun requestGetProfilingQuestionnaire(
        onSuccess: (QuestionnaireInterviewModel) -> Unit,
        onError: (Throwable) -> Unit = { processThrowable(it) },
    ) {
        // Disposing any earlier request keeps only one load in flight.
        profilingQuestionnaireDisposable?.dispose()

        val observable = servicesRepo.getProfilingQuestionnaire()
            .doOnSuccess { onSuccess(it) }
            .doOnError { onError(it) }

        // The callbacks run through doOnSuccess and doOnError, so the subscriber's own error
        // handler only logs at debug level.
        profilingQuestionnaireDisposable = subscribeUntilCleared(
            observable,
            onError = { Timber.d(it) },
        )
    }

    private fun requestSaveProfilingQuestionnaire(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = { processThrowable(it) },
    ) {
        val id = questionnaireId ?: return

        val params = QuestionnaireInterviewAnswerParams(
            id,
            regionCode.value,
            _result.value
        )

        // Disposing the previous save means repeated Finish clicks keep only the newest request.
        saveProfilingQuestionnaireDisposable?.dispose()

        val observable = servicesRepo.saveProfilingQuestionnaire(params)
        saveProfilingQuestionnaireDisposable = subscribeUntilCleared(observable, onComplete, onError)
    }

    private fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }
}
