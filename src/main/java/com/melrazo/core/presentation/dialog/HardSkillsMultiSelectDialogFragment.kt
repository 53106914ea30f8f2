/*
 * Presents a searchable multi-select dialog of hard skills and hands the chosen ones back to the
 * fragment that opened it. show() builds the dialog through getInstance, which stores the
 * preselected models as an argument. It then opens the dialog under REQUEST_KEY with a callback
 * that goes through handleResult. Once the view exists, HardSkillsViewModel events switch between
 * progress, error handling and content. Content is turned into SelectItems, and confirmed
 * selections come back as a fragment result bundle.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.HardSkillsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HardSkillsMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<HardSkillsMultiSelectDialogFragment.SelectItem>() {

    override val requiredInternet: Boolean = false

    override val title: String
        get() = getString(R.string.fragment_vacancy_detail_skills_title)
    /**
     * Each search edit goes to the view model, which can then emit a new hardSkills event that
     * refills the list.
     */
    override val searchTextChanged: (CharSequence?) -> Unit = {
        viewModel.changedHardSkillSearchText(it.toString())
    }

    override fun convertItemToString(item: SelectItem): String {
        return item.model.name
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // Only the underlying models are sent; handleResult reads them back from the same key.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_SELECTED_MODELS_KEY to items.map { it.model })
        )
    }

    data class SelectItem(
        override var selected: Boolean = false,
        val model: HardSkillModel
    ) : BaseSelectItem(id = model.id, selected = selected)

    private var modelsArgument: List<HardSkillModel> by argument()

    private val viewModel: HardSkillsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModelEvents()
    }

    private fun subscribeToViewModelEvents() {
        // Observing with viewLifecycleOwner ties the subscription to the dialog's view, so updates
        // stop when the view is destroyed.
        viewModel.hardSkills.observe(viewLifecycleOwner, ::showHardSkillsEvent)
    }

    private fun showHardSkillsEvent(event: ContentEvent<out List<HardSkillModel>>) {
        event.setup(
            showProgressAction = { showProgress(it) },
            errorAction = {
                processThrowable(it)
            },
            successAction = ::setupContent
        )
    }

    private fun setupContent(hardSkills: List<HardSkillModel>) {
        submitItemList(
            hardSkills.map { hardSkill ->
                SelectItem(model = hardSkill, selected = modelsArgument.any { it.id == hardSkill.id })
            }
        )
    }

    companion object {
        private const val RESULT_SELECTED_MODELS_KEY = "result_selected_models"
        /**
         * Both the result sender and show() use this key, so they always agree on the request.
         */
        private val REQUEST_KEY = HardSkillsMultiSelectDialogFragment::class.simpleName.toString()

        fun getInstance(models: List<HardSkillModel>): HardSkillsMultiSelectDialogFragment {
            val dialog = HardSkillsMultiSelectDialogFragment()
            dialog.modelsArgument = models
            return dialog
        }

        fun handleResult(result: Bundle, selectedModelsAction : (List<HardSkillModel>) -> Unit) {
            // A result without the key leaves the callback uninvoked.
            if (result.containsKey(RESULT_SELECTED_MODELS_KEY)) {
                val selectedModels = BundleCompat.getParcelableArrayList(
                    result,
                    RESULT_SELECTED_MODELS_KEY,
                    HardSkillModel::class.java
                )
                selectedModelsAction.invoke(selectedModels!!)
            }
        }

        fun show(
            fragment: Fragment,
            models: List<HardSkillModel> = listOf(),
            onSelectedModels: (List<HardSkillModel>) -> Unit = { }
        ) {
            // Attaching to the caller's child fragment manager scopes the dialog and its result to
            // that fragment.
            getInstance(models)
                .show(
                    fragment.childFragmentManager,
                    fragment, REQUEST_KEY,
                    { result ->
                        handleResult(result, onSelectedModels)
                    }
                )
        }
    }
}
