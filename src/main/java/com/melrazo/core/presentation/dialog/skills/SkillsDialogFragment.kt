/*
 * Shows a dialog for browsing, searching and adding skills; the fragment only connects views to a
 * SkillsViewModel and draws its states. Callers use show, which registers a result listener on the
 * NavigationManager and then navigates with a bundle that holds an Argument. onAttach reads that
 * Argument back before the lazily built view model first needs it. onBindingReady forwards search
 * input and clicks to the view model and observes its state, button text and ready flag.
 * onUpdatedState resets the shared views and then applies the branch for the concrete SkillsState.
 */
package com.melrazo.core.presentation.dialog.skills

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentSkillsBinding
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.hideKeyboardWhenScrollStateIsDragging
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.SkillsState
import com.melrazo.core.presentation.viewmodel.SkillsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SkillsDialogFragment : BaseBindingDialogFragment<DialogFragmentSkillsBinding>() {

    // region Models

    companion object {

        /**
         * Both getArgumentsBundle and onAttach use this key, so renaming it in only one place
         * leaves onAttach with nothing to read.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            typicalPositionId: String?,
            models: List<SkillUiModel>
        ): SkillsDialogFragment {
            val fragment = SkillsDialogFragment()
            // Assigns through the argument delegate instead of building the ARGUMENT_KEY bundle
            // that show passes through navigation.
            fragment.argument = Argument(typicalPositionId, models)
            return fragment
        }

        fun getArgumentsBundle(
            typicalPositionId: String?,
            models: List<SkillUiModel>
        ): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(typicalPositionId, models))
        }

        fun show(
            navigationManager: NavigationManager,
            typicalPositionId: String? = null,
            models: List<SkillUiModel> = emptyList(),
            onUpdatedModels: (List<SkillUiModel>) -> Unit = { }
        ) {
            // The default onUpdatedModels is an empty lambda, so callers that don't care about the
            // edited list can omit it.
            navigationManager.setResultListener(
                listener = onUpdatedModels
            )

            navigationManager.navigateTo {
                FragmentScreen(
                    id = R.id.actionShowSkillsDialog,
                    arguments = getArgumentsBundle(typicalPositionId, models)
                )
            }
        }
    }

    /**
     * Parcelized so the whole Argument, including its models list, can be stored in the navigation
     * Bundle.
     */
    @Parcelize
    data class Argument(
        val typicalPositionId: String?,
        val models: List<SkillUiModel>
    ) : Parcelable

    // endregion

    // region Private Fields

    private var argument: Argument by argument()

    /**
     * Built lazily on first access, so argument must already be set; onAttach runs before
     * onBindingReady touches viewModel. A null typicalPositionId becomes an empty string, so
     * show() with its defaults passes "" and an empty list.
     */
    private val viewModel: SkillsViewModel by viewModel {
        parametersOf(argument.typicalPositionId ?: "", argument.models)
    }

    // endregion

    // region BaseBindingDialogFragment

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogFragmentSkillsBinding
        get() = DialogFragmentSkillsBinding::inflate

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument from the bundle when it was passed through navigation
        val bundle = requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
        bundle?.let {
            // A null result, such as a value of another type, skips the assignment below.
            BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)
        }?.let {
            argument = it
        }
    }

    override val title: String get() {
        return getString(R.string.fragment_vacancy_detail_skills_title)
    }

    override fun onBindingReady(binding: DialogFragmentSkillsBinding) {
        with(binding) {
            // A null Editable maps to "", so clearing the field also reaches onSearchTextChanged.
            toolbar.inputSearch.addTextChangedListener {
                viewModel.setSearchText(it)
            }
            toolbar.buttonSearch.setOnSingleClickListener {
                viewModel.clickSearchButton()
            }
            // The view model owns the adapter, so the fragment never fills the list itself.
            recycler.adapter = viewModel.adapter
            recycler.hideKeyboardWhenScrollStateIsDragging()
            buttonAddSkill.setOnSingleClickListener {
                viewModel.clickAddSkillButton()
            }
            // The empty-state button and the list button trigger the same add action.
            buttonEmptyAddSkill.setOnSingleClickListener {
                viewModel.clickAddSkillButton()
            }
            buttonAddSkills.setOnSingleClickListener {
                viewModel.clickAddSkillsButton()
            }
            buttonReady.setOnSingleClickListener {
                viewModel.clickReadyButton()
            }
            observe(viewModel.state, ::onUpdatedState)
            observe(viewModel.addSkillButtonText) {
                buttonAddSkill.setTitle(it)
            }
            observe(viewModel.isReadyButtonEnabled) {
                buttonReady.isEnabled = it
            }
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    // endregion

    // region Private Methods

    private fun onUpdatedState(
        state: SkillsState
    ) {
        with(binding) {
            // Both add buttons start hidden on every state, so only a ShowList state can show them
            // again.
            buttonAddSkill.visibility = View.GONE
            empty.isVisible = state.isEmptyVisible
            progress.isVisible = state.isProgressVisible
            recycler.isVisible = state.isListVisible
            buttonAddSkills.visibility = View.GONE
            when (state) {
                is SkillsState.ShowSearchInput -> {
                    toolbar.labelToolbarTitle.visibility = View.GONE
                    toolbar.buttonSearch.visibility = View.GONE
                    toolbar.inputSearch.visibility = View.VISIBLE
                    // context is null once the fragment is detached, in which case the keyboard
                    // request is skipped.
                    context?.showKeyboardPostDelayed(toolbar.inputSearch)
                    buttonReady.visibility = View.GONE
                }
                is SkillsState.HideSearchInput -> {
                    toolbar.labelToolbarTitle.visibility = View.VISIBLE
                    toolbar.buttonSearch.visibility = View.VISIBLE
                    toolbar.inputSearch.visibility = View.GONE
                    // Clearing the text fires the text listener with "", which resets the search
                    // in the view model.
                    toolbar.inputSearch.setText("")
                    hideKeyboard()
                    buttonReady.visibility = View.VISIBLE
                }
                is SkillsState.ShowList -> {
                    buttonAddSkill.isVisible = state.isAddSkillButtonVisible
                    // Both buttons follow the same flag, so they are always visible together.
                    buttonAddSkills.isVisible = state.isAddSkillButtonVisible
                }
                is SkillsState.ShowEmpty -> {
                    labelEmptyTitle.text = state.title
                    buttonEmptyAddSkill.setTitle(state.buttonTitle)
                }
                is SkillsState.ShowError -> {
                    // Error display is left to processThrowable from the base dialog fragment.
                    processThrowable(state.throwable)
                }
                else -> Unit
            }
        }
    }

    // endregion
}
