/*
 * Shows a single-choice list of nationalities loaded by NationalitiesViewModel, with the
 * nationality passed in marked as selected, and returns the picked NationalityModel to the caller.
 * One show overload opens the dialog in the given fragment's child fragment manager and listens
 * under REQUEST_KEY. The other registers a NavigationManager result listener, then navigates with
 * a bundle built by getArgumentsBundle. Both paths decode the result with handleResult under
 * RESULT_UPDATED_MODEL_KEY. The argument reaches the dialog through getInstance or the navigation
 * bundle, and list content arrives only after the view is created, through the observed
 * nationalities event.
 */
package com.melrazo.core.presentation.dialog.nationality

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.NationalitiesViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NationalitySingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<NationalitySingleSelectDialogFragment.SelectItem>() {

    override val requiredInternet = false

    @Parcelize
    data class Argument(
        val model: NationalityModel?
    ) : Parcelable

    /**
     * Holds the nationality that starts out selected; setupContent reads it when the list arrives.
     */
    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    private val viewModel by viewModel<NationalitiesViewModel>()

    /**
     * When launched through navigation, the Argument sits under ARGUMENT_KEY in the arguments
     * bundle, so it is copied into argument here; if that key is absent, argument is left as it
     * was.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties list updates to the dialog's view, so none arrive
        // after the view is destroyed.
        viewModel.nationalities
            .observe(viewLifecycleOwner) { showNationalitiesEvent(it) }
    }

    override val title get() = getString(R.string.nationality)

    /**
     * Sends the pick as a fragment result under REQUEST_KEY, the key the Fragment-based show
     * passes to the base show call.
     */
    override fun onCheckedItem(item: SelectItem) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to item.model))
    }

    /**
     * Sends the pick through NavigationManager under REQUEST_KEY, where the listener set by the
     * NavigationManager show overload receives it.
     */
    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResultBundle(
            REQUEST_KEY,
            RESULT_UPDATED_MODEL_KEY to item.model
        )
    }

    override fun convertItemToString(item: SelectItem) =
        item.model.name

    /**
     * Routes each event state to the matching callback: progress, list content or error handling.
     */
    fun showNationalitiesEvent(event: ContentEvent<List<NationalityModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable,
        )
    }

    /**
     * Selection uses data-class equality with argument.model, so a null model selects nothing. If
     * argument.model equals the second list entry, only that item gets selected = true.
     */
    fun setupContent(spheres: List<NationalityModel>) {
        spheres
            .map { SelectItem(it == argument.model, it) }
            .let { submitItemList(it) }
    }

    /**
     * The nationality's code is passed to BaseSelectItem along with the selection flag.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: NationalityModel
    ) : BaseSelectItem(model.code, selected)

    companion object {
        /**
         * Derived from the class name, so both result paths and handleResult share one key.
         */
        private val REQUEST_KEY = NationalitySingleSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: NationalityModel?) = NationalitySingleSelectDialogFragment()
            .apply { argument = Argument(model) }

        fun getArgumentsBundle(model: NationalityModel?) = bundleOf(
            ARGUMENT_KEY to Argument(model),
        )

        /**
         * Bundles without RESULT_UPDATED_MODEL_KEY are ignored, so onUpdatedModel is not called.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (NationalityModel) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val updatedModel = BundleCompat.getParcelable(
                    result,
                    RESULT_UPDATED_MODEL_KEY,
                    NationalityModel::class.java
                ) as NationalityModel
                onUpdatedModel(updatedModel)
            }
        }

        fun show(
            fragment: Fragment,
            model: NationalityModel?,
            onUpdatedModel: (NationalityModel) -> Unit,
        ) {
            getInstance(model)
                .show(
                    fragmentManager = fragment.childFragmentManager,
                    lifecycleOwner = fragment,
                    requestKey = REQUEST_KEY,
                    onResult = { result -> handleResult(result, onUpdatedModel) },
                )
        }

        fun show(
            navigationManager: NavigationManager,
            model: NationalityModel? = null,
            onUpdatedModel: (NationalityModel) -> Unit,
        ) {
            // The listener is registered before navigation starts, so a result sent when the
            // dialog is dismissed already has a receiver.
            navigationManager.setResultListener(
                key = REQUEST_KEY,
                listener = { result -> handleResult(result, onUpdatedModel) },
            )

            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowNationalitySingleSelectDialog,
                    arguments = getArgumentsBundle(model),
                )
            }
        }
    }
}
