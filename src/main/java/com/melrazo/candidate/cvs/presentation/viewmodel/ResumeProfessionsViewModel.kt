/*
 * Backs the resume professions dialog: it searches professions by the typed text, shows them as
 * selectable rows with the current profession marked and first, and sends the picked profession
 * back to the screen that opened the dialog. When nothing is found, the typed text can be added as
 * a name-only profession; the reset button sends back no profession.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application
import android.text.Editable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.presentation.dialog.ResumeProfessionsDialogFragment
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ResumeProfessionDelegate
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal class ResumeProfessionsViewModel(
    argument: ResumeProfessionsDialogFragment.Argument,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val selectedModel: ProfessionModel? = argument.model

    private val _state = MutableLiveData<ResumeProfessionsState>(ResumeProfessionsState.ShowProgress)
    val state: LiveData<ResumeProfessionsState> = _state

    val adapter = DelegateListAdapter.Builder(
        SimpleItemDiffCallback(
            ResumeProfessionDelegate.Model::areItemsTheSame,
            ResumeProfessionDelegate.Model::areContentsTheSame
        )
    )
        .addDelegate(ResumeProfessionDelegate.Model::class.java, ResumeProfessionDelegate())
        .build()

    /**
     * The empty default makes the first search, with every profession, run at start.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    init {
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .doOnNext { _state.postValue(ResumeProfessionsState.ShowProgress) }
            .switchMapMaybe { text ->
                professionsRepo.getProfessionsByName(text).map { text to it }
                    .completeOnError { _state.postValue(ResumeProfessionsState.ShowError(it)) }
            }
            .subscribeUntilCleared(
                onNext = { (text, models) -> showProfessions(text, models) },
                onError = { _state.postValue(ResumeProfessionsState.ShowError(it)) }
            )
    }

    fun setSearchText(text: Editable?) {
        searchTextSubject.onNext(text?.toString().orEmpty())
    }

    fun clickSearchButton() {
        _state.value = ResumeProfessionsState.ShowSearchInput
    }

    /**
     * A profession that is not in the list is kept by its name alone, with an empty code.
     */
    fun clickAddButton() {
        val text = searchTextSubject.value.orEmpty().trim()
        if (text.isEmpty()) return
        sendResult(ProfessionModel(name = text))
    }

    fun clickResetButton() {
        sendResult(null)
    }

    private fun showProfessions(text: String, models: List<ProfessionModel>) {
        adapter.submitList(ResumeProfessionDelegate.Model(selectedModel, models, ::sendResult))
        _state.postValue(
            if (models.isEmpty() && text.isNotEmpty()) {
                ResumeProfessionsState.ShowEmpty(
                    title = resourcesRepo.getString(R.string.dialog_fragment_resume_professions_empty_title).format(text),
                    buttonTitle = resourcesRepo.getString(R.string.dialog_fragment_resume_professions_empty_button_title).format(text)
                )
            } else {
                ResumeProfessionsState.ShowList(
                    isResetButtonVisible = selectedModel != null,
                    isAddButtonVisible = text.isNotEmpty()
                )
            }
        )
    }

    private fun sendResult(model: ProfessionModel?) {
        navigationManager.sendResult(result = bundleOf(ResumeProfessionsDialogFragment.RESULT_UPDATED_MODEL_KEY to model))
        navigationManager.navigateBack()
    }
}
