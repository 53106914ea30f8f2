/*
 * Shows a dialog for picking one language from a spinner and a proficiency level from radio
 * buttons, editing a single LanguageLevelModel within LanguagesParams. All inputs travel as one
 * Parcelable Argument in the fragment's arguments bundle. onAttach restores that Argument before
 * the lazily created view model reads it. User input is forwarded to ProfileLanguageViewModel, and
 * its observed streams (action, model, languages, levelTypes, save progress) drive the views back.
 * Level buttons are built at runtime and tagged with their LanguageLevelType, so checked state is
 * mapped by tag rather than by a fixed view id.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileLanguageViewModel
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentLanguageBinding
import com.melrazo.core.databinding.ItemRadioButtonBinding
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileLanguageDialogFragment(
): BaseBindingDialogFragment<DialogFragmentLanguageBinding>() {

    // ---------- STATIC ----------
    companion object {
        /**
         * getArgumentsBundle writes under this key and onAttach reads under it, so both must use
         * the same key.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the Argument straight through the delegate, while show passes it inside a
         * navigation arguments bundle instead.
         */
        fun getInstance(
            params: LanguagesParams,
            model: LanguageLevelModel,
            exclusionLanguageCodes: List<String>
        ) = ProfileLanguageDialogFragment().apply {
            argument = Argument(
                params = params,
                model = model,
                exclusionLanguageCodes = exclusionLanguageCodes
            )
        }

        fun show(
            navigationManager: NavigationManager,
            params: LanguagesParams,
            model: LanguageLevelModel,
            exclusionLanguageCodes: List<String>,
            onUpdatedParams: (LanguagesParams) -> Unit
        ) {
            // The result callback is registered before navigating, so it is already in place by
            // the time the dialog can report updated params.
            navigationManager.setResultListener(listener = onUpdatedParams)
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = com.melrazo.candidate.profile.R.id.actionShowProfileLanguageDialog,
                    arguments = getArgumentsBundle(
                        params = params,
                        model = model,
                        exclusionLanguageCodes = exclusionLanguageCodes
                    )
                )
            }
        }

        fun getArgumentsBundle(
            params: LanguagesParams,
            model: LanguageLevelModel,
            exclusionLanguageCodes: List<String>
        ): Bundle {
            val argument = Argument(
                params = params,
                model = model,
                exclusionLanguageCodes = exclusionLanguageCodes
            )
            return bundleOf(ARGUMENT_KEY to argument)
        }
    }

    // ---------- ARGS ----------
    private var argument by argument<Argument>()

    // ---------- VIEW MODEL ----------
    private val viewModel: ProfileLanguageViewModel by viewModel {
        // The view model is created on first access, so argument must already be set by then;
        // onAttach sets it before onBindingReady first touches viewModel.
        parametersOf(
            argument.params,
            argument.model,
            argument.exclusionLanguageCodes
        )
    }

    // ---------- ADAPTER ----------
    private val languagesSpinnerAdapter by baseSpinnerAdapter { model: LanguageModel? ->
        model?.name
    }

    private var currentLevel: LanguageLevelType? = null

    // region BASE OVERRIDE

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentLanguageBinding
        get() = DialogFragmentLanguageBinding::inflate

    override val title: String get() {
        return getString(R.string.dialog_fragment_language_title)
    }

    override val toolbarResId: Int
        get() = com.melrazo.candidate.profile.R.id.toolbar

    override val toolbarButtonIconResId: Int?
        get() = R.drawable.ic_delete

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The stored argument is replaced only when the bundle holds the key and the parcelable
        // reads back; otherwise the delegate keeps its current value.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    // endregion

    override fun onBindingReady(binding: DialogFragmentLanguageBinding) = with(binding) {
        spinnerLanguage.adapter = languagesSpinnerAdapter
        // The initial position comes from the view model and is applied after the adapter is
        // attached, so the spinner can resolve it.
        spinnerLanguage.setSelection(viewModel.languagePosition)
        spinnerLanguage.setOnItemSelected(viewModel::setLanguage)

        // The single ready button is hidden in favour of the clear and save pair, whose clicks go
        // straight to the view model.
        buttonReady.isGone = true
        layoutButtons.isVisible = true
        buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)

        // Only ClearModel and DrawErrorFields are handled here; every other dialog action is
        // ignored by this fragment.
        viewModel.action.observe { action ->
            when (action) {
                is BaseDialogAction.ClearModel<LanguageLevelModel> -> clearData(action)
                is BaseDialogAction.DrawErrorFields<LanguageLevelModel> -> drawErrorField(action)
                else -> {}
            }
        }

        // Each model update re-syncs both inputs. The radio check does nothing if no button
        // carries that level yet, for example before levelTypes has built the buttons.
        viewModel.model.observe { model: LanguageLevelModel ->
            currentLevel = model.level
            spinnerLanguage.setSelection(viewModel.languagePosition)
            radioGroupLevel.check(model.level)
        }

        viewModel.languages.observe { event ->
            event.setup(
                successAction = languagesSpinnerAdapter::submitList,
                showProgressAction = ::showProgress,
                errorAction = ::processThrowable
            )
        }

        viewModel.levelTypes.observe { types: List<LanguageLevelType> ->
            radioGroupLevel.setup(types)
            currentLevel?.let { radioGroupLevel.check(it) }
        }

        viewModel.isSaveButtonProgress.observe(buttonSave::showProgress)
    }

    // ---------- SETUP ----------
    private fun showProgress(visible: Boolean) = with(binding) {
        // While languages load, the progress indicator replaces the inputs; the radio group uses
        // isGone, so it is hidden in the same way.
        progress.isVisible = visible
        spinnerLanguage.isVisible = !visible
        labelLevelHint.isVisible = !visible
        radioGroupLevel.isGone = visible
    }

    private fun clearData(action: BaseDialogAction.ClearModel<LanguageLevelModel>) {
        val model: LanguageLevelModel = action.model
        // Resets the level selection to the cleared model's level; the spinner is left unchanged
        // here.
        binding.radioGroupLevel.check(model.level)
    }

    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<LanguageLevelModel>) {
        // The selected state marks the spinner as an error field. For example, fieldIds containing
        // "language" sets it to true, and any set without that id resets it to false.
        binding.spinnerLanguage.isSelected = "language" in action.fieldIds
    }

    private fun RadioButton.setup(type: LanguageLevelType) {
        // Each button gets a unique generated id, because RadioGroup tracks exclusivity by id and
        // the buttons are inflated without fixed ids.
        id = View.generateViewId()
        tag = type
        setText(type.stringResId)
    }

    private fun RadioGroup.setup(types: List<LanguageLevelType>) {
        val inflater = context.layoutInflater
        // The listener is detached while buttons are removed and re-inflated, so rebuilding does
        // not report level changes to the view model; it is reattached at the end.
        setOnCheckedChangeListener(null)
        removeAllViews()
        for (type in types) {
            ItemRadioButtonBinding.inflate(inflater, this, true).root.setup(type)
        }
        setOnCheckedChangeListener(viewModel::setLevel)
    }

    private fun RadioGroup.setOnCheckedChangeListener(onCheckedChanged: (LanguageLevelType) -> Unit) {
        setOnCheckedChangeListener { group, checkedId ->
            val checkedButton = group.findViewById<View>(checkedId)
            // The checked button's LanguageLevelType is recovered from the tag set in
            // RadioButton.setup, not from its id.
            val type = checkedButton?.tag as LanguageLevelType
            onCheckedChanged(type)
        }
    }

    private fun RadioGroup.check(type: LanguageLevelType) {
        // Looks up the button by its tag. For example, level X finds the button tagged X and
        // checks its id, which also fires the listener and so calls viewModel.setLevel.
        children
            .map { it as RadioButton }
            .firstOrNull { it.tag as LanguageLevelType == type }
            ?.let { check(it.id) }
    }

    /**
     * Parcelize generates the Parcelable implementation, so every field must itself be parcelable
     * for the bundle round trip.
     */
    @Parcelize
    data class Argument(
        val params: LanguagesParams,
        val model: LanguageLevelModel,
        val exclusionLanguageCodes: List<String>
    ): Parcelable
}
