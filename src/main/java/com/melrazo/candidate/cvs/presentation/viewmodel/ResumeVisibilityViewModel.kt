/*
 * Keeps a ResumeVisibilityState in LiveData and replaces it through updateState when a radio
 * button is checked or the blacklist dialog returns. The ready button turns the state back into a
 * CvModel with getModel. It then returns that model to the previous screen under
 * NAVIGATION_RESULT_KEY.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.extension.showBlacklistCompaniesDialog
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showHintDialog
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel

class ResumeVisibilityViewModel(
    model: CvModel,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {

    companion object {
        /**
         * The receiving screen must read the result under this same string.
         */
        val NAVIGATION_RESULT_KEY = ResumeVisibilityViewModel::class.simpleName.toString()
    }

    private val _state = MutableLiveData(ResumeVisibilityState(model))
    val state: LiveData<ResumeVisibilityState> = _state

    fun setVisibleToAllChecked(isChecked: Boolean) {
        // Only a newly checked option changes state. Uncheck events are ignored, so the option
        // being unchecked does not undo the one being checked.
        if (!isChecked) return

        updateState { it.copy(visibility = VisibilityType.VISIBLE_TO_ALL, blacklistCompanies = null) }
    }

    fun setHiddenChecked(isChecked: Boolean) {
        if (!isChecked) return

        updateState { it.copy(visibility = VisibilityType.HIDDEN, blacklistCompanies = null) }
    }

    fun setVisibleToAllExceptChecked(isChecked: Boolean) {
        if (!isChecked) return

        // An empty list, not null, switches on except-mode and enables the blacklist button before
        // any company is picked.
        updateState { it.copy(visibility = VisibilityType.VISIBLE_TO_ALL, blacklistCompanies = emptyList()) }
    }

    fun clickVisibleToAllExceptHelpButton() {
        navigationManager.showHintDialog(
            title = resourcesRepo.getString(R.string.dialog_fragment_resume_visibility_visible_to_all_except),
            text = resourcesRepo.getString(R.string.dialog_fragment_resume_visibility_visible_to_all_except_help),
        )
    }

    fun clickBlacklistCompaniesButton() {
        // The dialog starts from the current list, or an empty one if there is none. Its callback
        // then replaces the whole list.
        navigationManager.showBlacklistCompaniesDialog(_state.value?.blacklistCompanies ?: emptyList()) { updatedModels ->
            updateState { it.copy(blacklistCompanies = updatedModels) }
        }
    }

    fun clickReadyButton() {
        // If no state is held, the click does nothing and no result is sent.
        _state.value?.getModel()?.let { model ->
            navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
        }
    }

    private fun updateState(block: (ResumeVisibilityState) -> ResumeVisibilityState) {
        // If no state is held, the update is dropped.
        val oldValue = _state.value ?: return
        val newValue = block(oldValue)
        // postValue delivers the new value later on the main thread, so _state.value still holds
        // the old state until then.
        _state.postValue(newValue)
    }
}
