/*
 * Loads a course's rating into a shared RatingBlockModel and sends the user's grades back,
 * exposing progress, rating, error and success states through a StateFlow. refresh calls
 * loadRating, which cancels any earlier load before launching a new one, so only the latest fetch
 * can emit a state. sendRating builds its grades from the same ratingBlockModel that a load fills,
 * so a load has to succeed before grades can be sent. onCleared cancels a load that is still
 * running.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.services.domain.models.rating.RatingBlockModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramState.ShowError
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramState.ShowProgress
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramState.ShowSuccessRating

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RatingEducationProgramViewModel(
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val courseId: String
) : ViewModel() {
    /**
     * Holds only the current load coroutine; sendRating's coroutines are not kept here, so refresh
     * does not cancel them.
     */
    private var job: Job? = null

    /**
     * Starts at ShowProgress, so collectors see progress before the first refresh emits anything.
     */
    private val _stateFlow = MutableStateFlow<RatingEducationProgramState>(ShowProgress)
    val stateFlow: StateFlow<RatingEducationProgramState> get() = _stateFlow.asStateFlow()

    val ratingBlockModel = RatingBlockModel()

    private fun loadRating() {
        // Cancelling first keeps two loads from racing to emit their states and refill
        // ratingBlockModel.
        cancelLoadRating()
        job = viewModelScope.launch(Dispatchers.IO) {
            _stateFlow.emit(ShowProgress)
            // runCatching turns a repository failure into a Result, so the branch below picks
            // ShowError or ShowRating instead of throwing.
            val result = runCatching {
                servicesRepo.getRatingForCourse(courseId = courseId)
            }
            ensureActive()
            _stateFlow.emit(
                result.exceptionOrNull()?.let { error ->
                    ErrorsProcessor.processThrowable(resources = resourcesRepo, throwable = error)
                    // The error goes to ErrorsProcessor first, then ShowError carries it to the
                    // screen.
                    ShowError(error = error)
                } ?: result.getOrThrow().also { ratingDTO ->
                    ratingBlockModel.refreshWith(
                        ratingDTO = ratingDTO,
                        criteriaMaxGrade = CRITERIA_MAX_RATE,
                        blockMaxGrade = BLOCK_MAX_RATE
                    )
                }.let(RatingEducationProgramState::ShowRating)
            )
        }
    }

    fun onBackPressed() = navigationManager.navigateBack()

    fun refresh() = loadRating()

    override fun onCleared() {
        super.onCleared()
        cancelLoadRating()
    }

    private fun cancelLoadRating() {
        job?.cancel()
        job = null
    }

    fun sendRating() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val ratingCriteriaList = ratingBlockModel.createGradeDTO()
                servicesRepo.setRatingForCourse(
                    courseId = courseId,
                    gradeDTOs = ratingCriteriaList
                )
            }
            // Switches to Main before emitting success or passing the error to ErrorsProcessor.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    _stateFlow.emit(ShowSuccessRating)
                } else {
                    ErrorsProcessor.processThrowable(
                        resources = resourcesRepo,
                        throwable = result.exceptionOrNull()
                            ?: IOException("Не получилось сохранить оценку")
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Scale limits passed to refreshWith: each criterion is rated out of 10 and the block out
         * of 5.
         */
        const val CRITERIA_MAX_RATE = 10.0
        const val BLOCK_MAX_RATE = 5.0
    }
}
