/*
 * Shows a single-choice dialog of hard skills loaded by HardSkillsViewModel and returns the picked
 * skill to the caller as a fragment result. The caller creates it through getInstance, optionally
 * passing the current skill, which is kept in the fragment arguments and used to pre-check the
 * matching row. Typed search text goes to the view model, whose ContentEvent stream drives the
 * progress, content and error states. The caller then reads the returned Bundle through
 * handleResult, listening under REQUEST_KEY.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.HardSkillsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HardSkillsSingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<HardSkillsSingleSelectDialogFragment.SelectItem>() {

    companion object {

        /**
         * The key is the class's simple name, so callers must register their result listener with
         * this same value.
         */
        val REQUEST_KEY = HardSkillsSingleSelectDialogFragment::class.simpleName.toString()

        private const val RESULT_SELECTED_MODEL_KEY = "result_selected_model"

        fun getInstance(model: HardSkillModel?) = HardSkillsSingleSelectDialogFragment()
            .also { it.modelArgument = model }

        fun handleResult(result: Bundle, onSelectedModel: (model: HardSkillModel) -> Unit) {
            // Bundles without the selection key are ignored, so the callback runs only when a
            // skill was actually checked.
            if (result.containsKey(RESULT_SELECTED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result,
                    RESULT_SELECTED_MODEL_KEY,
                    HardSkillModel::class.java
                ) as HardSkillModel
                onSelectedModel.invoke(model)
            }
        }
    }

    //region modelArgument

    private var modelArgument by argumentNullable<HardSkillModel>()

    //endregion

    // region viewModel

    private val viewModel: HardSkillsViewModel by viewModel()

    // endregion viewModel

    override val requiredInternet = false

    override val searchTextChanged: (Editable) -> Unit = {
        viewModel.changedHardSkillSearchText(it.toString())
    }

    override val title get() = getString(R.string.fragment_vacancy_detail_skills_title)

    /**
     * Writes the checked model under the key that handleResult reads, so both sides must keep
     * using RESULT_SELECTED_MODEL_KEY.
     */
    override fun onCheckedItem(item: SelectItem) = setFragmentResult(
        requestKey = REQUEST_KEY,
        bundleOf(RESULT_SELECTED_MODEL_KEY to item.model)
    )

    override fun convertItemToString(item: SelectItem) = item.model.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModelEvents()
    }

    private fun subscribeToViewModelEvents() {
        // Observing with viewLifecycleOwner stops updates when the dialog's view is destroyed.
        viewModel.hardSkills.observe(viewLifecycleOwner) {
            showHardSkillsEvent(it)
        }
    }

    private fun showHardSkillsEvent(event: ContentEvent<List<HardSkillModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    private fun setupContent(hardSkills: List<HardSkillModel>) {
        // A row is pre-checked only when it equals modelArgument, so with a null argument no row
        // starts selected.
        val list = hardSkills.map { SelectItem(it == modelArgument, it) }
        submitItemList(list)
    }

    /**
     * The base item's id comes from model.id.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: HardSkillModel
    ) : BaseSelectItem(id = model.id, selected = selected)
}
