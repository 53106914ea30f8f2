/*
 * Shows a single-choice dialog of profstandards loaded for an okzCode and returns the chosen model
 * to the caller. `show` registers a result listener and then navigates with a bundle built by
 * `getArgumentsBundle`. `onAttach` reads the `Argument` back from that bundle, `onCreate` requests
 * the list, and `onViewCreated` renders each load state. Checking an item replaces the argument's
 * model. Dismissing with a checked item sends that model under the class-name key to the listener.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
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

class ProfstandardDialogFragment : BaseSingleSelectDialogFragment<ProfstandardDialogFragment.SelectItem>() {

    @Parcelize
    data class Argument(
        val okzCode: String,
        val model: ProfstandardModel?
    ) : Parcelable

    private var argument: Argument by argument()

    private val professionsViewModel: ProfessionsViewModel by viewModel()
    private val navigationManager by inject<NavigationManager>()

    override val title: String
        get() = getString(com.melrazo.core.R.string.fragment_new_vacancy_standard_hint)

    override fun onCheckedItem(item: SelectItem) {
        // `setupContent` reads `argument.model`, so any list delivered after this call marks this
        // item as selected.
        argument = argument.copy(model = item.model)
    }

    override fun convertItemToString(item: SelectItem): String = item.model.name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the key is absent or the parcel cannot be read, the chain stops at null and the
        // current argument is left as it was.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { bundle -> BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after `onAttach`, so `okzCode` comes from the bundle read there.
        professionsViewModel.requestGetProfstandards(argument.okzCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading, content and error states of the same request are routed to progress, list
        // building and error handling respectively.
        observe(professionsViewModel.profstandards) { event ->
            event.setup(
                showProgressAction = ::showProgress,
                successAction = ::setupContent,
                errorAction = ::processThrowable
            )
        }
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, item.model)
    }

    private fun setupContent(profstandards: List<ProfstandardModel>) {
        val selectedModel = argument.model
        // Items are marked by `equals` against the previously chosen model. When that model is
        // null, no item starts checked.
        val selectItems = profstandards.map { model ->
            SelectItem(
                selected = model == selectedModel,
                model = model
            )
        }
        submitItemList(selectItems)
    }

    /**
     * The base item gets the model's id as its id, alongside the selection flag.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: ProfstandardModel
    ) : BaseSelectItem(
        id = model.id,
        selected = selected
    )

    companion object {

        private const val ARGUMENT_KEY = "argument"
        /**
         * `show` listens on this key and `onDismissWithCheckedItem` sends on it, so the result
         * reaches the callback passed to `show`.
         */
        private val NAVIGATION_RESULT_KEY = ProfstandardDialogFragment::class.simpleName.toString()

        fun getInstance(okzCode: String, model: ProfstandardModel?): ProfstandardDialogFragment {
            return ProfstandardDialogFragment().apply {
                argument = Argument(okzCode = okzCode, model = model)
            }
        }

        /**
         * The bundle holds the `Argument` under `ARGUMENT_KEY`, the same key that `onAttach`
         * reads.
         */
        fun getArgumentsBundle(okzCode: String, model: ProfstandardModel?): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(
                okzCode = okzCode,
                model = model
            )
        )

        fun show(
            navigationManager: NavigationManager,
            okzCode: String,
            model: ProfstandardModel?,
            onUpdatedModel: (ProfstandardModel) -> Unit
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onUpdatedModel)
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = com.melrazo.core.R.id.actionShowProfstandardDialog,
                    bundle = getArgumentsBundle(
                        okzCode = okzCode,
                        model = model
                    )
                )
            }
        }
    }
}
