/*
 * Shows a single-choice dialog of professional spheres loaded by ProfessionsViewModel, with the
 * currently chosen sphere marked. A caller opens it either as a child dialog of a fragment or
 * through NavigationManager. Both paths listen under the same request key and pass the returned
 * Bundle to handleResult. The preselected sphere travels as a parcelable Argument and is read back
 * in onAttach. Loading starts in onCreate, and the list is filled from onViewCreated as results
 * arrive.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfSpheresSingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<ProfSpheresSingleSelectDialogFragment.SelectItem>() {

    @Parcelize
    data class Argument(val model: ProfessionalSphereModel?) : Parcelable

    data class SelectItem(
        override var selected: Boolean = false,
        val model: ProfessionalSphereModel
    ) : BaseSelectItem(model.code, selected)

    companion object {
        /**
         * The request key comes from the class's simple name and is shared by both show paths,
         * setFragmentResult and sendResult, so each listener matches its sender.
         */
        private val REQUEST_KEY = ProfSpheresSingleSelectDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * The argument delegate stores the model for this path. getArgumentsBundle puts the same
         * Argument under ARGUMENT_KEY for navigation, and onAttach reads that key.
         */
        fun getInstance(model: ProfessionalSphereModel? = null): ProfSpheresSingleSelectDialogFragment {
            return ProfSpheresSingleSelectDialogFragment().apply {
                argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: ProfessionalSphereModel?): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }

        fun handleResult(
            result: Bundle,
            onUpdatedModel: (ProfessionalSphereModel) -> Unit
        ) {
            // A bundle without the key never invokes the callback. When the key is present, its
            // value must be a ProfessionalSphereModel, or the !! throws.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result,
                    RESULT_UPDATED_MODEL_KEY,
                    ProfessionalSphereModel::class.java
                )!!
                onUpdatedModel(model)
            }
        }

        fun show(
            fragment: Fragment,
            model: ProfessionalSphereModel? = null,
            onUpdatedModel: (ProfessionalSphereModel) -> Unit
        ) {
            getInstance(model).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { handleResult(it, onUpdatedModel) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: ProfessionalSphereModel? = null,
            onUpdatedModel: (ProfessionalSphereModel) -> Unit
        ) {
            // The listener is registered before navigating, so it already exists when the dialog
            // sends its result on dismiss.
            navigationManager.setResultListener(REQUEST_KEY) {
                handleResult(it, onUpdatedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowProfSpheresSingleSelectDialog,
                    getArgumentsBundle(model)
                )
            }
        }
    }

    private var argument: Argument by argument()

    private val viewModel: ProfessionsViewModel by viewModel()

    private val navigationManager: NavigationManager by inject()

    override val requiredInternet: Boolean
        get() = false

    /**
     * Search text changes are forwarded to the view model. The shown list changes only when
     * professionalSpheres emits again and setupContent runs.
     */
    override val searchTextChanged: ((CharSequence) -> Unit)? = {
        viewModel.onProfessionalSphereSearchTextChanged(it)
    }

    override val title: String
        get() = getString(R.string.sphere_of_activity_specialization)

    override fun onCheckedItem(item: SelectItem) {
        // Storing the checked model in argument keeps the selection when setupContent rebuilds the
        // list after a later emission.
        argument = argument.copy(model = item.model)
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to item.model))
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResult(REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to item.model))
    }

    override fun convertItemToString(item: SelectItem) = item.model.name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val requireArguments = requireArguments()
        // Only the navigation path supplies this key. When the key is missing, the value set by
        // getInstance is kept, and a null parcelable also leaves argument unchanged.
        if (requireArguments.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(requireArguments, ARGUMENT_KEY, Argument::class.java)?.let {
                argument = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts once per fragment creation, before any view exists. Its result is
        // observed later in onViewCreated.
        viewModel.processGetProfessionalSpheres()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.professionalSpheres) {
            it.setup(
                showProgressAction = ::showProgress,
                errorAction = ::processThrowable,
                successAction = ::setupContent
            )
        }
    }

    internal fun setupContent(items: List<ProfessionalSphereModel>) {
        // An item is selected when it equals argument.model. With a null model, no item starts
        // selected.
        val selectItems = items.map { SelectItem(it == argument.model, it) }
        submitItemList(selectItems)
    }
}
