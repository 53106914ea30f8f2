/*
 * Shows a multi-select dialog of courses loaded by ObplCoursesViewModel, with the caller's earlier
 * choices checked, and returns the final choice through NavigationManager. A caller uses show,
 * which registers a result listener under the class-name key and then navigates with a bundle
 * holding the starting selection. onAttach copies that bundle into argument, the view model's
 * models event fills the list, onSelectedItems replaces argument, and the ready button sends
 * argument's list back under the same key.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentBaseMultiSelectBinding
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ObplCoursesViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObplCourseMultiSelectDialogFragment : BaseMultiSelectDialogFragment<
        ObplCourseMultiSelectDialogFragment.SelectItem>() {

    /**
     * Holds both the starting selection and the current one, so the same list that came in is what
     * goes out.
     */
    private var argument by argument<Argument>()
    private val viewModel by viewModel<ObplCoursesViewModel>()
    private val navigationManager by inject<NavigationManager>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().run {
            // Without the key or with a null parcel, argument keeps whatever getInstance already
            // set.
            if (containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let { argument = it }
            }
        }
    }

    override fun onBindingReady(binding: DialogFragmentBaseMultiSelectBinding) {
        setupEmpty(
            R.drawable.empty_list,
            R.string.dialog_fragment_obpl_course_multi_select_empty_title,
            R.string.dialog_fragment_obpl_course_multi_select_empty_description,
        )
        observe(viewModel.models) { event ->
            event.setup(::showProgress, errorAction = ::processThrowable, successAction = ::setupContent)
        }
    }

    override fun onReadyButtonClick() {
        // Returns the list from the last onSelectedItems call, or the starting selection if no
        // selection change ever arrived.
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, argument.selectedItems)
    }

    // Models whose id is among the already selected ones start out checked
    private fun setupContent(models: List<ObplCourseModel>) {
        val selectedItems = argument.selectedItems
        // Matching is by id alone, so a chosen course with id "7" checks a loaded course with id
        // "7" even if its other fields differ. Two null ids also match.
        submitItemList(models.map { SelectItem(selectedItems.any { selectedItem -> selectedItem.id == it.id }, it) })
        showEmpty(models.isEmpty())
    }

    override val title: String get() = getString(R.string.educational_programs)

    override fun onSelectedItems(items: List<SelectItem>) {
        // Replaces the stored list entirely with the models of the given items.
        argument = argument.copy(selectedItems = items.map { it.model })
    }

    override fun convertItemToString(item: SelectItem) = item.model.courseName

    @Parcelize
    data class Argument(val selectedItems: List<ObplCourseModel>) : Parcelable

    data class SelectItem(
        override var selected: Boolean = false,
        val model: ObplCourseModel,
    ) : BaseSelectItem(model.id.orEmpty(), selected)

    companion object {

        fun getInstance(selectedItems: List<ObplCourseModel> = emptyList()): ObplCourseMultiSelectDialogFragment {
            return ObplCourseMultiSelectDialogFragment().apply {
                argument = Argument(selectedItems)
            }
        }

        fun getArgumentsBundle(selectedItems: List<ObplCourseModel>): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(selectedItems),
        )

        fun show(
            navigationManager: NavigationManager,
            models: List<ObplCourseModel>,
            onSelectedModels: (List<ObplCourseModel>) -> Unit,
        ) {
            // The listener is registered before navigating, so it is in place before the dialog
            // can post a result.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onSelectedModels)
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowObplCourseMultiSelectDialog, getArgumentsBundle(models))
            }
        }

        private const val ARGUMENT_KEY = "argument"
        private val NAVIGATION_RESULT_KEY = ObplCourseMultiSelectDialogFragment::class.simpleName.toString()
    }

}
