/*
 * Backs a screen for editing negotiation results. On creation it loads the negotiation, the list
 * of negotiation states and the employment types together, and exposes them as one Loaded state.
 * Setters rewrite fields of the Loaded state's params through updateLoaded and have no effect
 * until loading finishes. Sending saves the current params, then navigates back and shows a toast,
 * and save errors go to ErrorsProcessor.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams
import com.melrazo.messages.domain.repo.NegotiationsRepo
import com.melrazo.messages.presentation.negotiations.NegotiationCreateState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.sql.Date

class NegotiationCreateViewModel(
    responseId: String,
    private val negotiationsRepo: NegotiationsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {

    /**
     * Holds the latest save subscription so that a new send can dispose the previous one before it
     * starts.
     */
    private var saveNegotiationDisposable: Disposable? = null

    /**
     * Starts as Loading and becomes Loaded only after all three requests in init succeed.
     */
    private val _state = MutableStateFlow<NegotiationCreateState>(NegotiationCreateState.Loading)
    val state: StateFlow<NegotiationCreateState> = _state

    init {
        // zip emits only when all three sources succeed; if any of them fails, doOnSuccess never
        // runs and the state stays Loading.
        val single = Single
            .zip(
                negotiationsRepo.getNegotiationById(responseId),
                negotiationsRepo.getNegotiationStates(),
                negotiationsRepo.getEmploymentTypes())
            { responseModel, negotiationStates, employmentTypes ->
                NegotiationCreateState.Loaded(responseModel, negotiationStates, employmentTypes)
            }
            .doOnSuccess { state -> _state.value = state }
        subscribeUntilCleared(single)
    }

    /**
     * Null while the state is not Loaded, so a send before loading finishes sends nothing.
     */
    private inline val currentLoadedState
        get() = _state.value as? NegotiationCreateState.Loaded

    // Applies block only while the state is Loaded; other states are kept as is.
    private inline fun MutableStateFlow<NegotiationCreateState>.updateLoaded(
        block: NegotiationCreateState.Loaded.() -> NegotiationCreateState.Loaded
    ) {
        // MutableStateFlow.update retries when the value changes concurrently, so the block may
        // run more than once and must not have side effects.
        update { state ->
            if (state is NegotiationCreateState.Loaded) {
                state.block()
            } else {
                state
            }
        }
    }

    fun setNegotiationState(type: TypeModel?) = _state.updateLoaded {
        copy(params = params.copy(negotiationState = type))
    }

    fun setEmploymentType(type: TypeModel) = _state.updateLoaded {
        copy(params = params.copy(employmentType = type))
    }

    /**
     * Choosing a new start clears the end, so an end picked for an earlier start is never kept
     * with the new one.
     */
    fun setContractDateStart(date: Long?) = _state.updateLoaded {
        copy(params = params.copy(contractDateStart = date?.let(::Date), contractDateEnd = null))
    }

    /**
     * Epoch milliseconds become java.sql.Date and null clears the field; for example, (1000, null)
     * sets the start and removes the end.
     */
    fun setContractDateStartAndEnd(dateStart: Long?, dateEnd: Long?) = _state.updateLoaded {
        copy(
            params = params.copy(
                contractDateStart = dateStart?.let(::Date),
                contractDateEnd = dateEnd?.let(::Date)
            )
        )
    }

    fun setNegotiationDate(date: Long?) = _state.updateLoaded {
        copy(params = params.copy(negotiationDate = date?.let(::Date)))
    }

    fun setOrderDate(date: Long?) = _state.updateLoaded {
        copy(params = params.copy(orderDate = date?.let(::Date)))
    }

    fun setOrderNumber(text: CharSequence?) = _state.updateLoaded {
        copy(params = params.copy(orderNumber = text.toTrimmedStringOrNull()))
    }

    fun setContractDate(date: Long?) = _state.updateLoaded {
        copy(params = params.copy(contractDate = date?.let(::Date)))
    }

    fun setContractNumber(text: CharSequence?) = _state.updateLoaded {
        copy(params = params.copy(contractNumber = text.toTrimmedStringOrNull()))
    }

    fun setJobTitle(text: CharSequence?) = _state.updateLoaded {
        copy(params = params.copy(jobTitle = text.toTrimmedStringOrNull()))
    }

    fun setRejectedComment(text: CharSequence?) = _state.updateLoaded {
        copy(params = params.withRejectedComment(text.toTrimmedStringOrNull()))
    }

    /**
     * Navigating back and then showing the toast both happen only after the save completes.
     */
    fun clickSendButton() {
        requestSaveNegotiation(
            onComplete = {
                navigationManager.navigateBack()
                resourcesRepo.showToast("Результаты переговоров успешно обновлены")
            })
    }

    private fun requestSaveNegotiation(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable
    ) {
        // Disposing first means that after repeated taps only the latest save's callbacks can
        // fire; it also runs when the state is not Loaded and no new save follows.
        saveNegotiationDisposable?.dispose()
        currentLoadedState?.params?.let { params ->
            saveNegotiationDisposable =
                subscribeUntilCleared(negotiationsRepo.saveNegotiation(params), onComplete, onError)
        }
    }

    /**
     * Default error handler for saves, which reports through the shared ErrorsProcessor with
     * resourcesRepo.
     */
    private fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }
}
