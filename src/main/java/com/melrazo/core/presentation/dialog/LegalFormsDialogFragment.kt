/*
 * Shows a single-choice dialog of legal forms that are loaded through ProfessionsViewModel.
 * onCreate starts the request. configureContent subscribes to the result, and each event then
 * toggles progress, reports an error or builds the rows. An optional Listener works both ways: it
 * supplies the model that is already checked, so the matching row starts selected, and it receives
 * the model the user picks.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalFormsDialogFragment: BaseSingleSelectDialogFragment<LegalFormsDialogFragment.SelectItem>() {

    interface Listener : BaseSingleSelectDialogFragment.Listener<LegalFormModel>

    companion object {
        const val DIALOG_TAG = "legal_forms_dialog_tag"

        fun getInstance() =
            LegalFormsDialogFragment()
    }

    override val requiredInternet = false

    private val viewModel: ProfessionsViewModel by viewModel()

    private var listener: Listener? = null


    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts once per fragment creation, before any view exists, so a result may
        // already be waiting when the subscription begins.
        viewModel.requestGetLegalForms()
    }

    // Presentation

    override val title get() =
        getString(R.string.dialog_fragment_legal_form_title)

    override fun configureContent() {
        super.configureContent()
        subscribeToViewModelEvents()
    }

    private fun subscribeToViewModelEvents() {
        viewModel.legalForms
            .observe(viewLifecycleOwner) {
                handleFormsContentEvent(it)
            }
    }

    private fun handleFormsContentEvent(event: ContentEvent<List<LegalFormModel>>) {
        // The progress indicator is visible only while Loading. Every other event, including
        // Complete, hides it.
        val inProgress = event is ContentEvent.Loading
        showProgress(inProgress)
        when (event) {
            is ContentEvent.Complete -> return
            is ContentEvent.Error -> {
                processThrowable(event.throwable)
            }
            is ContentEvent.Loading -> return
            is ContentEvent.Success -> {
                setupForms(event.data)
            }
        }
    }

    private fun setupForms(forms: List<LegalFormModel>) {
        // Without a listener this is null, and because the forms are non-null, no row comes out
        // selected.
        val checkedLegalForm = listener?.getCheckedItemModel()
        // This builds one row per form, in input order, and marks a row when it equals the checked
        // model under LegalFormModel's equals.
        val selectItems = forms.fold(mutableListOf<SelectItem>()) { list, legalForm ->
            list.add(LegalFormsDialogFragment.SelectItem(checkedLegalForm == legalForm, legalForm))
            list
        }
        submitItemList(selectItems)
    }

    /**
     * The base item gets model.code as its identifier.
     */
    class SelectItem(
        override var selected: Boolean = false,
        val model: LegalFormModel
    ) : BaseSelectItem(model.code, selected)

    override fun onCheckedItem(item: SelectItem) {
        /**
         * If setListener was never called, the pick is dropped.
         */
        listener?.onCheckedItemModel(item.model)
    }

    override fun convertItemToString(item: SelectItem) =
        item.model.name

}
