/*
 * Shows a single-select dialog of typical positions loaded through ProfessionsViewModel, with a
 * leading "nothing selected" entry, and hands the chosen TypicalPositionModel, or null, back to
 * the caller. Callers open it either as a child dialog of a fragment or through NavigationManager.
 * Both paths register a listener under REQUEST_KEY and decode replies with handleResult. The
 * initial model comes in the arguments, is restored in onAttach and marks which loaded row starts
 * selected.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentBaseSingleSelectBinding
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TypicalPositionsDialogFragment : BaseSingleSelectDialogFragment<TypicalPositionsDialogFragment.SelectItem>() {

    companion object {

        fun getInstance(model: TypicalPositionModel?) = TypicalPositionsDialogFragment()
            .apply { argument = Argument(model) }

        /**
         * Builds the arguments for the navigation route directly under ARGUMENT_KEY, the same key
         * onAttach reads back.
         */
        fun getArgumentsBundle(model: TypicalPositionModel?) = bundleOf(
            ARGUMENT_KEY to Argument(model)
        )

        fun show(fragment: Fragment, model: TypicalPositionModel?, onUpdatedModel: (model: TypicalPositionModel?) -> Unit) {
            getInstance(model)
                .show(fragment.childFragmentManager, fragment, REQUEST_KEY, { handleResult(it, onUpdatedModel) })
        }

        fun show(navigationManager: NavigationManager, model: TypicalPositionModel?, onUpdatedModel: (model: TypicalPositionModel?) -> Unit) {
            navigationManager.setResultListener(REQUEST_KEY) { handleResult(it, onUpdatedModel) }
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowTypicalPositionsDialog, getArgumentsBundle(model))
            }
        }

        /**
         * The callback runs only when the result key exists. Choosing the default item stores a
         * null value, so the key is still present and onUpdatedModel receives null.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (model: TypicalPositionModel?) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY))
                onUpdatedModel(BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, TypicalPositionModel::class.java))
        }

        /**
         * One key shared by both listener registrations and both result senders, so they must stay
         * identical.
         */
        private val REQUEST_KEY = TypicalPositionsDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val ARGUMENT_KEY = "argument"
    }

    override val title: String
        get() = getString(R.string.fragment_new_vacancy_typical_position_hint)
    /**
     * Each edit of the search text is forwarded to the view model.
     */
    override val searchTextChanged: (Editable) -> Unit = {
        professionsViewModel.onTypicalPositionSearchTextChanged(it)
    }

    override fun convertItemToString(item: SelectItem) = item.name

    override fun onCheckedItem(item: SelectItem) {
        // Posts the choice as a fragment result under REQUEST_KEY, the key the show(fragment, …)
        // overload listens on.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to item.model))
    }

    private var argument: Argument by argument()
    private val professionsViewModel by viewModel<ProfessionsViewModel>()
    private val navigationManager: NavigationManager by inject()

    // Entry shown first in the list for "nothing selected"
    private val defaultItem = SelectItem(
        id = "-1",
        name = "Не выбрано",
        model = null
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val arguments = requireArguments()

        // Replaces argument only when the bundle actually holds an Argument under ARGUMENT_KEY, as
        // built by getArgumentsBundle for the navigation path.
        if (arguments.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(arguments, ARGUMENT_KEY, Argument::class.java)?.let { argument = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading is requested once per fragment creation, before onBindingReady starts observing
        // typicalPositions.
        professionsViewModel.processGetTypicalPositions()
    }

    override fun onBindingReady(binding: DialogFragmentBaseSingleSelectBinding) {
        // Loading, content and error states of the list go to the base class's progress, list and
        // error handlers.
        professionsViewModel.typicalPositions.observe { it.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )}
    }

    /**
     * On dismissal the checked item's model goes back through NavigationManager, matching the
     * listener set in show(navigationManager, …).
     */
    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResultBundle(REQUEST_KEY, RESULT_UPDATED_MODEL_KEY to item.model)
    }

    private fun setupContent(items: List<TypicalPositionModel>) {
        submitItemList(
            (listOf(defaultItem) + items.map { SelectItem(it) }).map {
                // Rows are marked by equals against the initial model. With argument.model ==
                // null, only the default row's null model matches, so "nothing selected" starts
                // checked.
                val usingCheckedModel = it.model == argument.model
                it.copy(selected = usingCheckedModel)
            }
        )
    }

    /**
     * Row type for the list. model is null only for the default entry.
     */
    data class SelectItem(
        override val id: String,
        override var selected: Boolean = false,
        val name: String,
        val model: TypicalPositionModel?
    ) :
        BaseSelectItem(id, selected) {
        /**
         * Builds a row from a loaded position, taking its id and name.
         */
        constructor(model: TypicalPositionModel) : this(
            id = model.id,
            name = model.name,
            model = model
        )
    }

    /**
     * Wraps the nullable model so that even a null choice can be passed as a Parcelable argument.
     */
    @Parcelize
    data class Argument(
        val model: TypicalPositionModel?
    ) : Parcelable
}
