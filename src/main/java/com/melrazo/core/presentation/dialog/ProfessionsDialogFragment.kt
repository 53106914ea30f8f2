/*
 * Shows a single-choice dialog of professions loaded through ProfessionsViewModel, with the
 * previously chosen profession pre-checked. A caller uses show, which registers a result listener
 * under the class-name key and navigates with a bundle holding an Argument. onAttach reads that
 * Argument back, onCreate requests the list, and each emitted event becomes progress, a checked
 * list or an error. Checking an item replaces the stored model, and dismissing with a checked item
 * sends that model back through NavigationManager under the same key.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfessionsDialogFragment : BaseSingleSelectDialogFragment<ProfessionsDialogFragment.SelectItem>() {

    companion object {

        /**
         * Shared by setResultListener in show and sendResult in onDismissWithCheckedItem, so both
         * must use this exact value.
         */
        private val NAVIGATION_RESULT_KEY = ProfessionsDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: ProfessionModel? = null) =
            ProfessionsDialogFragment().apply {
                argument = Argument(model)
            }

        fun getArgumentsBundle(model: ProfessionModel?) =
            bundleOf(
                ARGUMENT_KEY to Argument(model)
            )

        /**
         * The listener is set before navigating, so a result sent by the dialog has a receiver,
         * and onUpdatedModel gets the model passed to sendResult.
         */
        fun show(navigationManager: NavigationManager, model: ProfessionModel? = null, onUpdatedModel: (ProfessionModel?) -> Unit) {
            navigationManager.setResultListener(key = NAVIGATION_RESULT_KEY, onUpdatedModel)
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowProfessionsDialog, getArgumentsBundle(model))
            }
        }
    }

    override val requiredInternet: Boolean = false

    override val title: String
        get() = getString(R.string.fragment_new_vacancy_prof_name_hint)

    private var argument: Argument by argument()

    override val searchTextChanged: (text: CharSequence) -> Unit = { professionsViewModel.onProfessionSearchTextChanged(it) }

    private val professionsViewModel by viewModel<ProfessionsViewModel>()

    private val navigationManager by inject<NavigationManager>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only overrides argument when the bundle carries ARGUMENT_KEY, as the bundle from
        // getArgumentsBundle does; otherwise the delegate's value stays.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.also {
                argument = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before the view exists; onViewCreated then observes professions to render the
        // results.
        professionsViewModel.processGetProfessions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(professionsViewModel.professions) { event ->
            event.setup(
                ::showProgress,
                successAction = ::setupContent,
                errorAction = ::processThrowable
            )
        }
    }

    fun setupContent(items: List<ProfessionModel>) {
        // Items are marked selected by == against this model, so with a null model none is
        // selected.
        val selectedModel = argument.model
        submitItemList(
            items.map { ProfessionsDialogFragment.SelectItem(selected = it == selectedModel, model = it) }
        )
    }

    override fun convertItemToString(item: SelectItem) = item.model.name

    override fun onCheckedItem(item: SelectItem) {
        // Keeps the latest check in argument, so setupContent marks this item if the list is
        // submitted again.
        argument = argument.copy(model = item.model)
    }

    override fun onDismissWithCheckedItem(item: ProfessionsDialogFragment.SelectItem) {
        // Delivers the checked item's model to the listener registered in show.
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, item.model)
    }

    /**
     * The profession code becomes the base item's id.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: ProfessionModel
    ) : BaseSelectItem(id = model.code, selected = selected)

    @Parcelize
    data class Argument(
        val model: ProfessionModel?
    ) : Parcelable
}
