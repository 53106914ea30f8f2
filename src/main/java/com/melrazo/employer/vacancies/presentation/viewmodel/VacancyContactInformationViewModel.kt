/*
 * Keeps a vacancy's contact-information form as the dialog model, replacing it with an updated
 * copy on each setter call. Phone and email go through addOrReplace by contact type. The ready
 * button sends the current model back through navigation under a class-name key. With error fields
 * on, model changes are debounced and posted again as error-display actions.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.addOrReplace
import com.melrazo.core.domain.models.vacancy.ContactInformationModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class VacancyContactInformationViewModel(
    model: ContactInformationModel,
    showErrorFields: Boolean,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<ContactInformationModel>() {

    init {
        setModel(model)

        if (showErrorFields) subscribeUntilCleared(observePostErrorFieldIds())
    }

    override fun clickReadyButton() {
        // With no model set, the click does nothing and no result is sent back.
        val resultModel = modelValue ?: return
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, resultModel)
    }

    fun setContactPerson(text: CharSequence?) {
        updateModel { copy(contactPerson = text.toTrimmedStringOrNull()) }
    }

    fun setPhone(text: CharSequence?) {
        val contact = ContactModel(
            type = ContactType.PHONE,
            value = text.toTrimmedStringOrNull().orEmpty()
        )
        updateModel { copy(contacts = contacts.addOrReplace(contact)) }
    }

    fun setEmail(text: CharSequence?) {
        val contact = ContactModel(
            type = ContactType.EMAIL,
            value = text.toTrimmedStringOrNull().orEmpty()
        )
        updateModel { copy(contacts = contacts.addOrReplace(contact)) }
    }

    fun setContactsVisibility(isChecked: Boolean) {
        updateModel { copy(contactAvailableToAll = isChecked) }
    }

    fun setDetailedInfoAgreement(isChecked: Boolean) {
        updateModel { copy(detailedInfoAgreement = isChecked) }
    }

    private fun observePostErrorFieldIds(): Completable = observeModel()
        .debounce(500, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .map { BaseDialogAction.ShowErrorModel(it) }
        .doOnNext(::postAction)
        .ignoreElements()
        .onErrorComplete()

    companion object {

        val NAVIGATION_RESULT_KEY: String = VacancyContactInformationViewModel::class.simpleName.toString()
    }
}
