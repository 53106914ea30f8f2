/*
 * Edits a company script (name, description and a list of questions) inside a dialog, then
 * publishes it. The script is held by the base view model through setModel, updateModel and
 * observeModel. Each model change, combined with the error-visibility flag, becomes a new
 * three-row list for the delegate adapter. Question text passes through a debounced subject before
 * it is written into the model. The ready button checks the required fields, publishes through the
 * repository and navigates back with the published script, and a failed check switches on the
 * field errors.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.company_script.ScriptQuestionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CompanyScriptsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.doOnProgress
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.dialog.contacts.delegates.ItemAddButtonDelegate
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVideoInterviewDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.ItemVideoInterviewQuestionDelegate
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VacancyCreateVideoInterviewViewModel(
  model: CompanyScriptModel,
  private val companyScriptsRepo: CompanyScriptsRepo,
  private val resourcesRepo: ResourcesRepo,
  private val navigationManager: NavigationManager
) : BaseDialogViewModel<CompanyScriptModel>() {

  companion object {

    /**
     * Key under which the published script is handed back to the previous screen; it is the
     * class's simple name.
     */
    val NAVIGATION_RESULT_KEY = VacancyCreateVideoInterviewViewModel::class.simpleName.toString()

    /**
     * Two items count as the same, or as having the same content, when any of the three row
     * models' checks says so; only the header delegate computes a change payload.
     */
    private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
      compareItems = { o, n ->
        CreateVideoInterviewDelegate.Model.areItemsTheSame(o, n) ||
          ItemVideoInterviewQuestionDelegate.Model.areItemsTheSame(o, n) ||
          ItemAddButtonDelegate.Model.areItemsTheSame(o, n)
      },
      compareContents = { o, n ->
        CreateVideoInterviewDelegate.Model.areContentsTheSame(o, n) ||
          ItemVideoInterviewQuestionDelegate.Model.areContentsTheSame(o, n) ||
          ItemAddButtonDelegate.Model.areContentsTheSame(o, n)
      },
      changePayload = { o, n -> CreateVideoInterviewDelegate.Model.changePayload(o, n) }
    )
  }

  /**
   * Kept so that a second ready press disposes the earlier publish chain before it starts a new
   * one.
   */
  private var publishCompanyScriptDisposable: Disposable? = null

  val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
    .addDelegate(CreateVideoInterviewDelegate.Model::class.java, CreateVideoInterviewDelegate())
    .addDelegate(ItemVideoInterviewQuestionDelegate.Model::class.java, ItemVideoInterviewQuestionDelegate())
    .addDelegate(ItemAddButtonDelegate.Model::class.java, ItemAddButtonDelegate())
    .build()

  private val _isReadyButtonProgress = MutableLiveData(false)
  val isReadyButtonProgress: LiveData<Boolean> = _isReadyButtonProgress

  /**
   * Carries each question edit as a position plus raw text until typing pauses.
   */
  private val questionSubject = BehaviorSubject.create<QuestionItem>()

  /**
   * Applies pending question edits at once, before positions change.
   */
  private val flushQuestionsSubject = PublishSubject.create<Long>()

  /**
   * Starts at false so combineLatest can emit as soon as the model does; only processThrowable
   * sets it, and only to true.
   */
  private val isErrorVisibleSubject = BehaviorSubject.createDefault(false)

  /**
   * Lazy, so the string is first looked up when the list is first built.
   */
  private val requiredError by lazy { resourcesRepo.getString(R.string.field_is_required_error) }

  init {
    setModel(model)

    val mergedObservable = Observable
      .combineLatest(
        observeModel(),
        isErrorVisibleSubject,
        { viewModel, isErrorVisible -> getAdapterItems(viewModel, isErrorVisible) }
      )
    // The whole list is rebuilt on every emission, and the diff callback decides which rows
    // actually rebind.
    subscribeUntilCleared(mergedObservable, { adapter.submitList(it) })

    // Question text edits are applied to the model once typing pauses on that question
    val questionObservable = questionSubject
      .groupBy { it.index }
      .flatMap { group ->
        group.debounce { Observable.timer(500, TimeUnit.MILLISECONDS).mergeWith(flushQuestionsSubject) }
      }
      .doOnNext { updateQuestion(it) }
    subscribeUntilCleared(questionObservable)
  }

  override fun clickReadyButton() {
    requestPublishCompanyScript(
      onProgress = { _isReadyButtonProgress.postValue(it) },
      onSuccess = {
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it)
      }
    )
  }

  fun setName(text: CharSequence) {
    updateModel { it.copy(name = text.toTrimmedString()) }
  }

  fun setDescription(text: CharSequence) {
    updateModel { it.copy(publicDescription = text.toTrimmedString()) }
  }

  fun clickAddQuestionButton() {
    updateModel { it.copy(questions = it.questions + ScriptQuestionModel()) }
  }

  /**
   * Removes by position, for example questions [a, b, c] with itemIndex 1 become [a, c]; an index
   * outside the list leaves it unchanged.
   */
  fun clickRemoveQuestionButton(itemIndex: Int) {
    flushQuestionsSubject.onNext(0L)
    updateModel { viewModel ->
      viewModel.copy(questions = viewModel.questions
        .filterIndexed { index, _ -> index != itemIndex })
    }
  }

  /**
   * Because of the 500 ms debounce, only the last QuestionItem for each position sent before a
   * pause or a removal reaches updateQuestion.
   */
  fun setQuestionText(index: Int, text: CharSequence) {
    questionSubject.onNext(QuestionItem(index, text))
  }

  private fun updateQuestion(item: QuestionItem) {
    // Only the question at item.index gets the trimmed new text, and every other question keeps
    // its current text.
    updateModel { viewModel ->
      viewModel.copy(questions = viewModel.questions.mapIndexed { index, question ->
        val newText = if (index == item.index) {
          item.text.toTrimmedStringOrNull()
        } else {
          question.text
        }
        question.copy(text = newText)
      })
    }
  }

  /**
   * Always returns three rows: the header with name, description and error state, one row holding
   * all questions, and the add button.
   */
  private fun getAdapterItems(
    model: CompanyScriptModel,
    isErrorVisible: Boolean
  ): List<Any> {
    return listOf(
      CreateVideoInterviewDelegate.Model(
        model = model,
        requiredError = requiredError,
        isErrorVisible = isErrorVisible,
        onNameTextChanged = { setName(it) },
        onDescriptionTextChanged = { setDescription(it) }
      )
    ) + ItemVideoInterviewQuestionDelegate.Model(
      models = model.questions,
      getString = { resourcesRepo.getString(it) },
      onTextChanged = { index, question -> setQuestionText(index, question) },
      onRemoveButtonClick = { clickRemoveQuestionButton(it) }
    ) + ItemAddButtonDelegate.Model(
      startDrawableResId = R.drawable.ic_plus_blue,
      textResId = com.melrazo.employer.vacancies.R.string.dialog_fragment_vacancy_create_video_interview_add_button,
      onClick = { clickAddQuestionButton() }
    )
  }

  private fun requestPublishCompanyScript(
    onProgress: (Boolean) -> Unit,
    onSuccess: (CompanyScriptModel) -> Unit,
    onError: (Throwable) -> Unit = {}
  ) {
    // When there is no model yet, nothing is requested and progress is not reported.
    getModelValue()?.let { scenarioModel ->
      publishCompanyScriptDisposable?.dispose()
      // The chain checks the fields, publishes, reports progress, then navigates on success; any
      // failure also reaches processThrowable through the subscription's onError.
      publishCompanyScriptDisposable = subscribeUntilCleared(
        checkingRequiredFields(scenarioModel)
          .flatMap { companyScriptsRepo.publish(it) }
          .doOnProgress(onProgress)
          .doOnSuccess(onSuccess)
          .doOnError(onError),
        onError = { processThrowable(it) }
      )
    }
  }

  private fun checkingRequiredFields(
    model: CompanyScriptModel
  ): Single<CompanyScriptModel> {
    // A non-empty list fails the chain before the repository is called.
    val fieldIds = model.errorFieldIds
    return if (fieldIds.isEmpty()) {
      Single.just(model)
    } else {
      Single.error(ValidationFieldsException(fieldIds))
    }
  }

  private fun processThrowable(throwable: Throwable) {
    if (throwable is ValidationFieldsException) {
      // Nothing in this class sets the flag back to false, so field errors stay shown after a
      // failed check.
      isErrorVisibleSubject.onNext(throwable.fieldIds.isNotEmpty())
      resourcesRepo.showRequiredFieldsErrorToast()
    } else {
      // Errors other than a validation failure, such as a failed publish, go to the shared
      // ErrorsProcessor.
      ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }
  }

  /**
   * Pairs a question's position with its untrimmed text.
   */
  private data class QuestionItem(val index: Int, val text: CharSequence)
}
