/*
 * Shows a dialog for editing a skill list. It reads SkillsParams from its arguments and passes
 * them to a Koin view model. It binds the search field and the add, clear and save buttons to that
 * model, then redraws its views from the model's SkillsState stream. The companion builds the
 * argument bundle. In show, it registers the caller's result callback on the NavigationManager and
 * then navigates to the dialog.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileSkillsBinding
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileSkillsViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.hideKeyboardWhenScrollStateIsDragging
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.SkillsState
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileSkillsDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileSkillsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileSkillsBinding =
        DialogFragmentProfileSkillsBinding::inflate

    override val title: String
        get() = getString(R.string.fragment_profile_preview_skills_header)

    override val toolbarResId =
        R.id.toolbar

    override val navigationIconResId =
        com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * The Koin delegate resolves lazily, so argument.params is read on the first access in
     * onBindingReady. argument must already be set by then, either by getInstance or by onAttach.
     */
    private val viewModel by viewModel<ProfileSkillsViewModel> {
        parametersOf(argument.params)
    }

    /**
     * getInstance writes this directly. When the dialog is opened through navigation, onAttach
     * copies it from the ARGUMENT_KEY entry of the bundle.
     */
    private var argument: Argument by argument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Picks up the argument passed through the navigation bundle, if any
        val bundle = requireArguments()
        // If the key is absent or the parcel reads back as null, the value already held in
        // argument is kept.
        if (bundle.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java)
                ?.let { argument = it }
        }
    }

    override fun onBindingReady(binding: DialogFragmentProfileSkillsBinding) {
        // The typed text goes to the shared skills search of the view model.
        binding.toolbar.inputSearch.addTextChangedListener(afterTextChanged = { text ->
            viewModel.setSearchText(text)
        })
        binding.toolbar.buttonSearch.setOnSingleClickListener(viewModel::clickSearchButton)
        binding.recycler.adapter = viewModel.adapter
        binding.recycler.hideKeyboardWhenScrollStateIsDragging()
        binding.buttonAddSkill.setOnSingleClickListener(viewModel::clickAddSkillButton)
        binding.buttonEmptyAddSkill.setOnSingleClickListener(viewModel::clickAddSkillButton)
        binding.buttonAddSkills.setOnSingleClickListener(viewModel::clickAddSkillsButton)
        binding.buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        binding.buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)
        // Skill state drives visibility and mode. The add-button title and the save progress are
        // observed as separate streams and are applied straight to their views.
        observe(viewModel.state, ::onUpdatedState)
        observe(viewModel.addSkillButtonText, binding.buttonAddSkill::setTitle)
        observe(viewModel.isSaveButtonProgress, binding.buttonSave::showProgress)
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    private fun onUpdatedState(state: SkillsState) = with(binding) {
        // Both add buttons are hidden first and shown again only for ShowList. Every other state
        // leaves them gone. For example, a ShowList with isAddSkillButtonVisible false keeps both
        // hidden.
        buttonAddSkill.isGone = true
        empty.isVisible = state.isEmptyVisible
        progress.isVisible = state.isProgressVisible
        recycler.isVisible = state.isListVisible
        buttonAddSkills.isGone = true

        // Entering search swaps the toolbar title and search button for the input field, opens the
        // keyboard, and hides the bottom button row.
        if (state is SkillsState.ShowSearchInput) {
            toolbar.labelToolbarTitle.isGone = true
            toolbar.buttonSearch.isGone = true
            toolbar.inputSearch.isVisible = true
            context?.let { it.showKeyboardPostDelayed(toolbar.inputSearch) }
            layoutButtons.isGone = true
        } else if (state is SkillsState.HideSearchInput) {
            toolbar.labelToolbarTitle.isVisible = true
            toolbar.buttonSearch.isVisible = true
            toolbar.inputSearch.isGone = true
            // setText("") fires the afterTextChanged listener above, so the model receives an
            // empty query when search closes.
            toolbar.inputSearch.setText("")
            this@ProfileSkillsDialogFragment.hideKeyboard()
            layoutButtons.isVisible = true
        } else if (state is SkillsState.ShowList) {
            buttonAddSkill.isVisible = state.isAddSkillButtonVisible
            buttonAddSkills.isVisible = state.isAddSkillButtonVisible
        } else if (state is SkillsState.ShowEmpty) {
            labelEmptyTitle.text = state.title
            buttonEmptyAddSkill.setTitle(state.buttonTitle)
        } else if (state is SkillsState.ShowError) {
            // Errors are passed to the base class's processThrowable.
            processThrowable(state.throwable)
        }
    }

    /**
     * Wraps params in a Parcelable so they can travel in an argument bundle.
     */
    @Parcelize
    data class Argument(
        val params: SkillsParams
    ) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"
        /**
         * Sets argument on a new instance directly, without going through the navigation bundle.
         */
        fun getInstance(params: SkillsParams) =
            ProfileSkillsDialogFragment().apply {
                argument = Argument(params = params)
            }

        fun getArgumentsBundle(params: SkillsParams): Bundle =
            bundleOf(ARGUMENT_KEY to Argument(params))

        fun show(
            navigationManager: NavigationManager,
            params: SkillsParams,
            onUpdatedParams: (SkillsParams) -> Unit
        ) {
            // The result listener is registered before navigation starts, so onUpdatedParams is
            // already in place when the dialog returns new params.
            navigationManager.setResultListener(
                listener = onUpdatedParams
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    actionResId = R.id.actionShowProfileSkillsDialog,
                    args = getArgumentsBundle(params)
                )
            }
        }
    }
}
