/*
 * Edits one language-with-level entry: the user picks a language from a spinner and a level from
 * radio buttons built at runtime, then confirms it or deletes it. All state lives in
 * LanguageViewModel, which is created with the edited model and the language codes to exclude. The
 * fragment observes the view model's action, model, languages and level-type streams and writes
 * them into the views. The outcome goes back as a bundle under one request key that holds either
 * an updated or a removed model, and handleResult decodes it for callers. Callers open the dialog
 * either through a child fragment manager or through NavigationManager with a navigation action
 * and an argument bundle.
 */
package com.melrazo.core.presentation.dialog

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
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
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.LanguageViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.RemoveModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.UpdateModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LanguageDialogFragment : BaseBindingDialogFragment<DialogFragmentLanguageBinding>() {

    /**
     * Set directly by getInstance, or filled in onAttach from the bundle that getArgumentsBundle
     * builds. It must be set before the view model is first read.
     */
    private var argument: Argument by argument()

    /**
     * The parameters are read from argument when the view model is first created, so onAttach must
     * have run by then. onBindingReady is the first place that reads it.
     */
    private val viewModel: LanguageViewModel by viewModel {
        parametersOf(argument.model, argument.exclusionLanguageCodes)
    }

    /**
     * Shows each LanguageModel by its name. Its list arrives only when the languages load
     * succeeds.
     */
    private val languagesSpinnerAdapter by baseSpinnerAdapter<LanguageModel> { it?.name }

    private var currentLevel: LanguageLevelType? = null

    override val title: String
        get() = getString(R.string.dialog_fragment_language_title)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int?
        get() = R.drawable.ic_delete

    override fun onToolbarButtonClick() {
        // The toolbar's delete icon starts removal. The result comes back as a RemoveModel action.
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().apply {
            if (containsKey(ARGUMENT_KEY)) {
                // Only the navigation path stores Argument in the fragment's arguments. When the
                // key is absent, the value set by getInstance is kept.
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let { argument = it }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentLanguageBinding
        get() = DialogFragmentLanguageBinding::inflate

    override fun onBindingReady(binding: DialogFragmentLanguageBinding) {
        binding.spinnerLanguage.apply {
            adapter = languagesSpinnerAdapter
            setSelection(viewModel.languagePosition)
            setOnItemSelected(viewModel::setLanguage)
        }
        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

		// One-shot actions from the view model become fragment results. Update and removal are
		// handled by separate helpers.
		observe(viewModel.action) {
            when (it) {
                is UpdateModel -> setUpdatedModelFragmentResult(it)
                is RemoveModel -> setRemovedModelFragmentResult(it)
            }
        }
        // Each model emission re-syncs both controls. If the level buttons are not built yet,
        // check finds no match and leaves the group unchanged.
        observe(viewModel.model) {
            binding.spinnerLanguage.setSelection(viewModel.languagePosition)
            currentLevel = it.level
            binding.radioGroupLevel.check(it.level)
        }
        observe(viewModel.languages) {
            // The load state drives the progress view. Success fills the spinner and failures go
            // to processThrowable.
            it.setup(showProgressAction = ::showProgress, successAction = languagesSpinnerAdapter::submitList,
                errorAction = ::processThrowable)
        }
        // The level buttons are rebuilt from scratch on every emission of level types.
        observe(viewModel.levelTypes) { binding.radioGroupLevel.setup(it) }
    }

    private fun showProgress(show: Boolean) {
        binding.apply {
            // While loading, the progress view replaces the spinner, the level hint and the radio
            // group.
            progress.isVisible = show
            spinnerLanguage.isVisible = !show
            labelLevelHint.isVisible = !show
            radioGroupLevel.isGone = show
        }
    }

    private fun setUpdatedModelFragmentResult(action: UpdateModel<LanguageLevelModel>) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        // The fragment result is posted on every update. Only a dismissing update is also sent
        // through the view model and closes the dialog.
        val bundle = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, bundle)
        if (action.dismiss) {
            viewModel.sendResult(REQUEST_KEY, bundle)
            dismiss()
        }
    }

    private fun setRemovedModelFragmentResult(action: RemoveModel<LanguageLevelModel>) {
        // Removal always hides the keyboard, posts the result both ways and closes the dialog,
        // whatever the action's flags.
        hideKeyboard()
        val bundle = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, bundle)
        viewModel.sendResult(REQUEST_KEY, bundle)
        dismiss()
    }

    private fun RadioButton.setup(type: LanguageLevelType) {
        // A generated id lets RadioGroup track which button is checked. The tag keeps the level
        // type so that ids can be mapped back to types.
        id = View.generateViewId()
        tag = type
        setText(type.stringResId)
    }

    private fun RadioGroup.setOnCheckedChangeListener(onCheckedChanged: (LanguageLevelType) -> Unit) {
        // Translates the checked view id back to the level type stored in that view's tag.
        setOnCheckedChangeListener { rg, checkedId ->
            val type = rg.findViewById<View>(checkedId)?.tag as LanguageLevelType
            onCheckedChanged(type)
        }
    }

    private fun RadioGroup.setup(types: List<LanguageLevelType>) {
        val inflater = context.layoutInflater
        // The listener is removed while the buttons are rebuilt, so the rebuild does not report
        // level changes to the view model. It is attached again at the end.
        setOnCheckedChangeListener(null)
        removeAllViews()
        types.forEach {
            // Passing true attaches the inflated button to this group, so no explicit addView is
            // needed.
            val view = ItemRadioButtonBinding.inflate(inflater, this, true).root
            view.setup(it)
        }
        currentLevel?.let { check(it) }
        setOnCheckedChangeListener(viewModel::setLevel)
    }

    // Checks the radio button whose tag holds the given level type
    private fun RadioGroup.check(type: LanguageLevelType) {
        // Every child is treated as a RadioButton, which holds because setup adds nothing else.
        val view = children
            .map { it as RadioButton }
            .firstOrNull { it.tag as LanguageLevelType == type }
        if (view != null) {
            check(view.id)
        }
    }

    /**
     * Parcelable so it can travel in the fragment's arguments bundle.
     */
    @Parcelize
    data class Argument(
        val model: LanguageLevelModel,
        val exclusionLanguageCodes: List<String>
    ) : Parcelable

    companion object {

        /**
         * The same key is used to post results and to listen for them on both show paths.
         */
        private val REQUEST_KEY = LanguageDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        fun getInstance(
            model: LanguageLevelModel,
            exclusionLanguageCodes: List<String>
        ): LanguageDialogFragment {
            val fragment = LanguageDialogFragment()
            fragment.argument = Argument(model, exclusionLanguageCodes)
            return fragment
        }

        fun getArgumentsBundle(
            model: LanguageLevelModel,
            exclusionLanguageCodes: List<String>
        ): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model, exclusionLanguageCodes))
        }

        /**
         * The updated key is checked first. A bundle with neither key calls no callback.
         */
        fun handleResult(result: Bundle,
                         onUpdatedModel: (LanguageLevelModel) -> Unit,
                         onRemovedModel: (LanguageLevelModel) -> Unit) {
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    val model = BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY,
                        LanguageLevelModel::class.java) as LanguageLevelModel
                    onUpdatedModel(model)
                }
                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> {
                    val model = BundleCompat.getParcelable(result, RESULT_REMOVED_MODEL_KEY,
                        LanguageLevelModel::class.java) as LanguageLevelModel
                    onRemovedModel(model)
                }
            }
        }

        fun show(fragment: Fragment,
                 model: LanguageLevelModel,
                 exclusionLanguageCodes: List<String>,
                 onUpdatedModel: (LanguageLevelModel) -> Unit,
                 onRemovedModel: (LanguageLevelModel) -> Unit) {
            // The callback is registered together with showing the dialog in the caller's child
            // fragment manager, under REQUEST_KEY.
            getInstance(model, exclusionLanguageCodes).show(fragment.childFragmentManager, fragment, REQUEST_KEY, {
                handleResult(it, onUpdatedModel, onRemovedModel)
            })
        }

        fun show(navigationManager: NavigationManager,
                 model: LanguageLevelModel,
                 exclusionLanguageCodes: List<String>,
                 onUpdatedModel: (LanguageLevelModel) -> Unit,
                 onRemovedModel: (LanguageLevelModel) -> Unit) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog posts its result.
            navigationManager.setResultListener(REQUEST_KEY) {
                handleResult(it, onUpdatedModel, onRemovedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowLanguageDialog,
                    getArgumentsBundle(model, exclusionLanguageCodes)
                )
            }
        }
    }
}
