/*
 * Backs the dialog for editing one résumé certificate, holding a CertificateModel in the base
 * dialog state and replacing it with a modified copy on every field change. Text setters trim
 * input and store null for blank text. The date buttons open a picker bounded by the user's
 * birthday, today and the issue date, and their callbacks write the chosen date back through
 * updateModel. When showErrorFields is set, model changes are watched and the model's error field
 * ids are posted back to the dialog.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.candidate.cvs.extension.showResumeCertificateHintDialog
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.normalize
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ResumeCertificateViewModel(
    model: CertificateModel,
    showErrorFields: Boolean,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseDialogViewModel<CertificateModel>() {
    /**
     * Read from the local user store on first access and then cached, so the first date picker
     * blocks the calling thread on that read.
     */
    private val userBirthday by lazy {
        val user = usersRepo.getSelfLocalUser().blockingGet()
        user.userRvr?.birthday
    }

    init {
        setModel(model)

        // The watch is only started when the dialog was opened asking for error fields to be
        // shown.
        if (showErrorFields) {
            observePostErrorFieldIds()
                .subscribeUntilCleared()
        }
    }

    fun clickNavigationBackButton() {
        val model = modelValue ?: return
        // A certificate with no type chosen is treated as unfilled, so going back removes it
        // rather than saving it.
        if (model.certificateType == null) {
            clickRemoveButton()
        } else {
            clickReadyButton()
        }
    }

    fun clickHelpButton() {
        navigationManager.showResumeCertificateHintDialog()
    }

    fun setCertificateType(type: CertificateType?) {
        updateModel {
            it.copy(
                certificateType = type,
            )
        }
    }

    fun setDocumentName(text: CharSequence?) {
        updateModel {
            it.copy(
                documentName = text.toTrimmedStringOrNull(),
            )
        }
    }

    fun setRegistrationNumber(text: CharSequence?) {
        updateModel {
            it.copy(
                registrationNumber = text.toTrimmedStringOrNull(),
            )
        }
    }

    /**
     * Issue dates run from the user's birthday up to the current time, and the chosen date is
     * normalized against the same bounds before it is stored.
     */
    fun clickDateOfIssueButton() {
        val model = modelValue
        resourcesRepo.showDatePickerDialog(
            minDate = userBirthday,
            maxDate = Date(),
            date = model?.dateOfIssue,
            onSelectedDate = { selectedDate ->
                val normalizedDate = selectedDate.normalize(
                    minDate = userBirthday,
                    maxDate = Date(),
                )
                updateModel {
                    // The existing expiration date is normalized again with the new issue date as
                    // its lower bound, so it is rechecked against it whenever the issue date
                    // changes.
                    it.copy(
                        dateOfIssue = normalizedDate,
                        dateOfExpiration = it.dateOfExpiration.normalize(
                            minDate = normalizedDate,
                            maxDate = maxOf(it.dateOfExpiration, normalizedDate),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Only the issue date bounds this picker from below, and no upper bound is passed; a null
     * issue date leaves minDate null.
     */
    fun clickDateOfExpirationButton() {
        val model = modelValue
        resourcesRepo.showDatePickerDialog(
            minDate = model?.dateOfIssue,
            date = model?.dateOfExpiration,
            onSelectedDate = { selectedDate ->
                updateModel {
                    it.copy(
                        dateOfExpiration = selectedDate,
                    )
                }
            },
        )
    }

    fun setCertifyingOrganization(text: CharSequence?) {
        updateModel {
            it.copy(
                certifyingOrganization = text.toTrimmedStringOrNull(),
            )
        }
    }

    /**
     * The 500 ms debounce waits for edits to pause, and distinctUntilChanged skips models equal to
     * the last one, so a burst of keystrokes draws the error fields once. Stream errors are turned
     * into completion so a failure ends the watch quietly.
     */
    private fun observePostErrorFieldIds(): Completable {
        return observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { it.errorFieldIds }
            .doOnNext { ids ->
                postAction(BaseDialogAction.DrawErrorFields(ids))
            }
            .ignoreElements()
            .onErrorComplete()
    }
}
