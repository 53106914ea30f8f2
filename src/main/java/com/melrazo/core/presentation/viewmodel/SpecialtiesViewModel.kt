/*
 * Backs the diploma specialties dialog: it searches the OKSO specialties by the typed text, shows
 * them as selectable rows with the current specialty marked and first, and sends the picked
 * specialty back to the screen that opened the dialog. When nothing is found, the typed text can be
 * added as a name-only specialty; the reset button sends back no specialty.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import android.text.Editable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ResumeProfessionDelegate
import com.melrazo.core.presentation.dialog.SpecialtiesDialogFragment
import com.melrazo.core.presentation.util.Constants
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SpecialtiesViewModel(
    argument: SpecialtiesDialogFragment.Argument?,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val selectedModel: OksoModel? = argument?.model

    private val _state = MutableLiveData<ResumeSpecialityState>(ResumeSpecialityState.ShowProgress)
    val state: LiveData<ResumeSpecialityState> = _state

    val adapter = DelegateListAdapter.Builder(
        SimpleItemDiffCallback(
            ResumeProfessionDelegate.Model::areItemsTheSame,
            ResumeProfessionDelegate.Model::areContentsTheSame
        )
    )
        .addDelegate(ResumeProfessionDelegate.Model::class.java, ResumeProfessionDelegate())
        .build()

    /**
     * The empty default makes the first search, with every specialty, run at start.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    init {
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .doOnNext { _state.postValue(ResumeSpecialityState.ShowProgress) }
            .switchMapMaybe { text ->
                professionsRepo.getOksoByName(text)
                    .map { text to it }
                    .completeOnError { _state.postValue(ResumeSpecialityState.ShowError(it)) }
            }
            .subscribeUntilCleared(
                onNext = { (text, models) -> showSpecialties(text, models) },
                onError = { _state.postValue(ResumeSpecialityState.ShowError(it)) }
            )
    }

    fun setSearchText(text: Editable?) {
        searchTextSubject.onNext(text?.toString().orEmpty())
    }

    fun clickSearchButton() {
        _state.value = ResumeSpecialityState.ShowSearchInput
    }

    /**
     * A specialty that is not in the list is kept by its name alone, with an empty code.
     */
    fun clickAddButton() {
        val text = searchTextSubject.value.orEmpty().trim()
        if (text.isEmpty()) return
        sendResult(OksoModel(name = text))
    }

    fun clickResetButton() {
        sendResult(null)
    }

    private fun showSpecialties(text: String, models: List<OksoModel>) {
        adapter.submitList(ResumeProfessionDelegate.Model(selectedModel, models, ::sendResult))
        _state.postValue(
            if (models.isEmpty() && text.isNotEmpty()) {
                ResumeSpecialityState.ShowEmpty(
                    title = resourcesRepo.getString(R.string.dialog_fragment_resume_specialties_empty_title, text),
                    buttonTitle = resourcesRepo.getString(R.string.dialog_fragment_resume_specialties_empty_button_title, text)
                )
            } else {
                ResumeSpecialityState.ShowList(
                    isResetButtonVisible = selectedModel != null,
                    isAddButtonVisible = text.isNotEmpty()
                )
            }
        )
    }

    private fun sendResult(model: OksoModel?) {
        navigationManager.sendResult(
            NAVIGATION_RESULT_KEY,
            bundleOf(SpecialtiesDialogFragment.RESULT_UPDATED_MODEL_KEY to model)
        )
        navigationManager.navigateBack()
    }

    companion object {
        const val NAVIGATION_RESULT_KEY = "specialties_result"
    }
}
