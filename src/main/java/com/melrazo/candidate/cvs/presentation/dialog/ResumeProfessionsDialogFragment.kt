/*
 * Shows a searchable list of professions as a dialog and hands the result back to the caller as an
 * optional ProfessionModel. It can be opened on a fragment's child fragment manager or through the
 * NavigationManager. Both paths carry an Argument holding the starting model, which the view model
 * receives when it is created. Once the binding is ready, input events go to the view model, and
 * every state it emits is drawn back onto the toolbar, the list and the empty view.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeProfessionsBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeProfessionsState
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeProfessionsViewModel
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ResumeProfessionsDialogFragment :
    BaseBindingDialogFragment<DialogFragmentResumeProfessionsBinding>() {
    companion object {
        /**
         * Request key used by the fragment-manager show path, so the result listener only gets
         * results from this dialog.
         */
        private val REQUEST_KEY = ResumeProfessionsDialogFragment::class.simpleName.toString()
        const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            model: ProfessionModel? = null,
        ): ResumeProfessionsDialogFragment {
            return ResumeProfessionsDialogFragment().apply {
                argument = Argument(model = model)
            }
        }

        /**
         * Used by the navigation path, where the destination builds the fragment itself, so the
         * Argument travels in a bundle under ARGUMENT_KEY.
         */
        fun getArgumentsBundle(model: ProfessionModel?) =
            bundleOf(ARGUMENT_KEY to Argument(model))

        /**
         * Calls back only when the key is present. If the key is there but holds no parcel, the
         * callback gets null, which differs from getting no callback at all.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (ProfessionModel?) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_UPDATED_MODEL_KEY,
                        ProfessionModel::class.java,
                    )
                )
            }
        }

        /**
         * Ties the result listener to the fragment's view lifecycle, so results reach the caller
         * only while its view exists.
         */
        fun show(
            fragment: Fragment,
            model: ProfessionModel?,
            onUpdatedModel: (ProfessionModel?) -> Unit,
        ) {
            getInstance(model = model).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment.viewLifecycleOwner,
                requestKey = REQUEST_KEY,
                onResult = { result ->
                handleResult(result, onUpdatedModel)
            })
        }

        fun show(
            navigationManager: NavigationManager,
            model: ProfessionModel?,
            onUpdatedModel: (ProfessionModel?) -> Unit,
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener { result -> handleResult(result, onUpdatedModel) }
            navigationManager.navigateTo {
                val bundle = getArgumentsBundle(model)
                FragmentScreen(com.melrazo.candidate.cvs.R.id.actionShowResumeProfessionsDialog, bundle)
            }
        }
    }

    /**
     * Reads and writes the Argument through the fragment's arguments. getInstance sets it before
     * the fragment is attached.
     */
    private var argument by argument<Argument>()
    /**
     * Created lazily on first access, so argument must already be readable when onBindingReady
     * first touches viewModel.
     */
    private val viewModel by viewModel<ResumeProfessionsViewModel> {
        parametersOf(argument)
    }

    override val title: String
        get() = getString(R.string.profession)
    override val toolbarResId: Int
        get() = com.melrazo.candidate.cvs.R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> DialogFragmentResumeProfessionsBinding
        get() = DialogFragmentResumeProfessionsBinding::inflate

    override fun onBindingReady(binding: DialogFragmentResumeProfessionsBinding) = with(binding) {
        // Every text change goes to the view model, including the clear done in the
        // HideSearchInput branch.
        toolbar.inputSearch.addTextChangedListener {
            viewModel.setSearchText(it)
        }
        toolbar.buttonSearch.setOnSingleClickListener(viewModel::clickSearchButton)
        recycler.adapter = viewModel.adapter
        buttonAdd.setOnSingleClickListener(viewModel::clickAddButton)
        buttonReset.setOnSingleClickListener(viewModel::clickResetButton)
        // The visibility flags shared by all states are applied first. The when below then adjusts
        // only what a given state changes.
        viewModel.state.observe {
            empty.isVisible = it.isEmptyVisible
            progress.isVisible = it.isProgressVisible
            recycler.isVisible = it.isListVisible
            buttonReset.isVisible = it.isResetButtonVisible
            when (it) {
                is ResumeProfessionsState.ShowSearchInput -> {
                    toolbar.labelToolbarTitle.isVisible = false
                    toolbar.buttonSearch.isVisible = false
                    toolbar.inputSearch.isVisible = true
                    // context is nullable here, so the keyboard is not requested if the fragment
                    // is detached.
                    context?.showKeyboardPostDelayed(view = toolbar.inputSearch)
                }

                is ResumeProfessionsState.HideSearchInput -> {
                    toolbar.labelToolbarTitle.isVisible = true
                    toolbar.buttonSearch.isVisible = true
                    toolbar.inputSearch.isVisible = false
                    // Clearing the field fires the text listener above, so the view model also
                    // gets an empty search text.
                    toolbar.inputSearch.setText("")
                    hideKeyboard()
                }

                is ResumeProfessionsState.ShowEmpty -> {
                    labelEmptyTitle.text = it.title
                    buttonAdd.setTitle(it.buttonTitle)
                }

                is ResumeProfessionsState.ShowError -> {
                    processThrowable(it.throwable)
                }

                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Parcelable so it can be stored in a Bundle, both by the argument delegate and by
     * getArgumentsBundle.
     */
    @Parcelize
    data class Argument(
        val model: ProfessionModel?,
    ) : Parcelable
}
