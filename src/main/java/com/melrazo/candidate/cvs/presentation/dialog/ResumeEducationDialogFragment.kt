/*
 * Shows a dialog that edits or removes one education entry of a resume and reports the outcome to
 * whoever opened it. The opener's Argument arrives as a Parcelable in the arguments bundle and is
 * read in onAttach, before the Koin view model is first built from it. The view fills its inputs
 * once from the model, forwards every edit to ResumeEducationViewModel, and redraws enabled,
 * required and visible states from the view model's model stream. Results leave through both
 * setFragmentResult and NavigationManager.sendResult under one request key. Callers decode them
 * with handleResult, which show registers before it navigates.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeEducationBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEducationViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.TextHelper
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.input.GraduateYearTextWatcher
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.candidate.cvs.R as CvsR

class ResumeEducationDialogFragment : BaseBindingDialogFragment<DialogFragmentResumeEducationBinding>() {

    /**
     * Everything the dialog needs to start: whether the minor form applies, the entry being
     * edited, and whether error fields should be flagged from the start; Parcelize lets it travel
     * inside the arguments bundle.
     */
    @Parcelize
    data class Argument(val isMinor: Boolean, val model: EducationModel, val showErrorFields: Boolean) : Parcelable

    /**
     * The view model is created lazily on first access, so argument must already be set by then;
     * Koin's parametersOf passes the three values by position.
     */
    private val viewModel: ResumeEducationViewModel by viewModel { parametersOf(argument.isMinor, argument.model, argument.showErrorFields) }
    private val navigationManager: NavigationManager by inject()

    /**
     * Suggestion adapters for the institute and graduate year inputs; their lists are filled only
     * later, from the view model's item streams.
     */
    private val instituteAdapter by baseSpinnerAdapter<String>()
    private val graduateYearAdapter by baseSpinnerAdapter<Int>()

    private var argument: Argument by argument()

    // Functionality

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeEducationBinding
        get() = DialogFragmentResumeEducationBinding::inflate

    override val title: String
        get() = getString(CvsR.string.dialog_fragment_education_title)

    override val toolbarResId: Int
        get() = CvsR.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int?
        get() = R.drawable.ic_delete

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments bundle at all; if the bundle
        // exists but lacks ARGUMENT_KEY, the argument property is left as it was (for example as
        // set by getInstance). BundleCompat gives the typed getParcelable on every API level.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    // UI

    override fun onBindingReady(binding: DialogFragmentResumeEducationBinding) = with(binding) {
        // Read once here; every minor-only visibility rule below, including those inside the model
        // observer, reuses this value.
        val isMinor = argument.isMinor

        // General View
        val education = argument.model
        // Minor entries get a narrower set of level choices, and the preselected level is also
        // resolved through isMinor.
        spinnerLevel.setup(
            items = if (isMinor) EducationLevelType.getMinorFormTypes() else EducationLevelType.getCvFormTypes(),
            selectedItem = education.getLevel(isMinor),
            getItemText = { it?.let { getString(it.stringResId) } },
            onItemSelected = viewModel::setLevel
        )
        // Offers every AcademicDegreeType entry, with defaultItemText labelling the empty choice.
        spinnerAcademicDegree.setup(
            items = AcademicDegreeType.entries.toList(),
            selectedItem = education.academicDegree,
            defaultItemText = getString(R.string.no),
            getItemText = { it?.let { getString(it.stringResId) } },
            onItemSelected = viewModel::setAcademicDegree
        )
        inputInstitute.apply {
            setText(education.institute)
            setOnTextChanged(viewModel::setInstitute)
            editText.setAdapter(instituteAdapter)
        }
        inputGraduateYear.apply {
            // The graduate year error shows only once focus leaves the field, not while the user
            // is still typing.
            setErrorVisibleWhenFocusLost(true)
            setText(education.graduateYearText)
            // Typed years go through GraduateYearTextWatcher on their way to the view model,
            // rather than through setOnTextChanged as the other inputs do.
            addTextChangedListener(
                GraduateYearTextWatcher(
                    editText = editText,
                    onTextChanged = viewModel::setGraduateYear
                )
            )
            editText.setAdapter(graduateYearAdapter)
        }
        // All diploma fields are hidden for minors; the model observer repeats the !isMinor check
        // for the fields it toggles, so model flags can never reveal them.
        layoutDiplomaNumber.isVisible = !isMinor
        inputDiplomaSeries.apply {
            setText(education.diplomaSeries)
            setOnTextChanged(viewModel::setDiplomaSeries)
        }
        inputDiplomaNum.apply {
            setText(education.diplomaNum)
            setOnTextChanged(viewModel::setDiplomaNum)
        }

        // Dialog Diploma buttons
        itemDiplomaDate.apply {
            isVisible = !isMinor
            setText(education.diplomaDateText)
            setOnTextClick(viewModel::clickDiplomaDateButton)
        }
        itemSpeciality.apply {
            isVisible = !isMinor
            setText(education.speciality)
            setOnTextClick(viewModel::clickSpecialityButton)
        }
        inputQualification.apply {
            isVisible = !isMinor
            setText(education.qualification)
            setOnTextChanged(viewModel::setQualification)
        }
        checkBoxDiplomaLastName.apply {
            isVisible = !isMinor
            setChecked(education.isDiplomaLastNameCheckBoxChecked)
            setOnCheckedChanged(viewModel::setDiplomaLastNameChecked)
        }
        inputDiplomaLastName.apply {
            setText(education.diplomaLastName)
            setOnTextChanged(viewModel::setDiplomaLastName)
        }
        // The info text joins three strings, and only the middle one is turned into a bullet list.
        notificationDiplomaInfo.setup {
            it.append(getString(CvsR.string.dialog_fragment_education_diploma_info_part_one))
                .append(
                    getString(CvsR.string.dialog_fragment_education_diploma_info_part_bullet_list)
                        .toBulletList()
                )
                .append(getString(CvsR.string.dialog_fragment_education_diploma_info_part_two))
        }

        // Footer Buttons
        buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // Observes
        viewModel.action.observe { action ->
            when {
                // Only these three action types are handled; any other action is ignored.
                action is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
                action is BaseDialogAction.RemoveModel -> setRemovedModelFragmentResult(action)
                action is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
            }
        }

        // Runs on every model emission, so it keeps only state that changes with the user's
        // choices. Of the text fields, only the diploma date and speciality are rewritten here,
        // because their values are set outside the typed inputs.
        viewModel.model.observe { model ->
            spinnerAcademicDegree.isVisible = !isMinor && model.isAcademicDegreeVisible

            inputInstitute.apply {
                setEnabled(model.isInstituteEnabled)
                setRequired(model.isInstituteRequired)
            }
            inputGraduateYear.apply {
                setEnabled(model.isGraduateYearEnabled)
                setRequired(model.isGraduateYearRequired)
            }

            inputDiplomaSeries.setEnabled(model.isDiplomaSeriesEnabled)
            inputDiplomaNum.apply {
                setEnabled(model.isDiplomaNumEnabled)
                setRequired(model.isDiplomaNumRequired)
            }
            // The diploma number error label follows the model flag, but never for minors.
            labelDiplomaNumError.isVisible = !isMinor && model.isDiplomaNumErrorVisible

            itemDiplomaDate.apply {
                setEnabled(model.isDiplomaDateEnabled)
                setText(model.diplomaDateText)
            }

            itemSpeciality.apply {
                setEnabled(model.isSpecialityEnabled)
                setText(model.speciality)
            }

            inputQualification.setEnabled(model.isQualificationEnabled)

            checkBoxDiplomaLastName.setEnabled(model.isDiplomaLastNameCheckBoxEnabled)
            inputDiplomaLastName.apply {
                // The separate last-name input shows only when the model says so, which appears
                // tied to the checkbox state.
                isVisible = !isMinor && model.isDiplomaLastNameInputVisible
                setEnabled(model.isDiplomaLastNameInputEnabled)
            }

            notificationDiplomaInfo.isVisible = !isMinor && model.isDiplomaInfoVisible
        }

        viewModel.instituteItems.observe { items ->
            instituteAdapter.submitList(items)
        }

        viewModel.graduateYearItems.observe { items ->
            graduateYearAdapter.submitList(items)
        }

        // The graduate year error comes from its own stream, independent of the DrawErrorFields
        // action.
        viewModel.graduateYearErrorText.observe { text ->
            inputGraduateYear.showError(text)
        }
    }

    /**
     * setFragmentResult fires on every update, but NavigationManager.sendResult and dismiss run
     * only when action.dismiss is set. An update that keeps the dialog open therefore reaches only
     * fragment-result listeners, not the listener that show registered.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<EducationModel>) {
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        if (action.hideKeyboard) hideKeyboard()
        setFragmentResult(REQUEST_KEY, result)
        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Removal always hides the keyboard, sends on both channels, and closes the dialog.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<EducationModel>) {
        val result = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        hideKeyboard()
        setFragmentResult(REQUEST_KEY, result)
        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    /**
     * Each listed input receives the shared required-field message, and every unlisted one
     * receives null. With fieldIds = ["institute", "diplomaNum"], those two show the message while
     * graduate year and diploma last name get null.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<EducationModel>) = with(binding) {
        val fieldIds = action.fieldIds
        val errorText: String? = requiredError

        inputInstitute.showError(errorText.takeIf { fieldIds.contains("institute") })
        inputGraduateYear.showError(errorText.takeIf { fieldIds.contains("graduateYear") })
        inputDiplomaNum.showError(errorText.takeIf { fieldIds.contains("diplomaNum") })
        inputDiplomaLastName.showError(errorText.takeIf { fieldIds.contains("diplomaLastName") })
    }

    // Utils

    private fun String.toBulletList(): CharSequence {
        // Bullet formatting needs a Context, so this works only while the fragment is attached.
        return TextHelper.createBulletList(context = requireContext(), text = this)
    }

    // Resources

    private val requiredError: String by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    companion object {
        /**
         * One key, built from the class's simple name, serves both result channels, and show
         * listens on it. Every instance of this dialog therefore shares one key.
         */
        private val REQUEST_KEY = ResumeEducationDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        /**
         * Sets argument directly on the new instance instead of building a bundle, which suits
         * showing the fragment without the navigation graph.
         */
        fun getInstance(isMinor: Boolean, model: EducationModel, showErrorFields: Boolean): ResumeEducationDialogFragment =
            ResumeEducationDialogFragment().apply {
                argument = Argument(isMinor, model, showErrorFields)
            }

        /**
         * Builds the bundle for the navigation destination; onAttach reads it back under the same
         * ARGUMENT_KEY.
         */
        fun getArgumentsBundle(isMinor: Boolean, model: EducationModel, showErrorFields: Boolean): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(isMinor, model, showErrorFields))
        }

        /**
         * The updated key is checked first, so a bundle holding both keys reports only the update.
         * A bundle with neither key does nothing. The non-null cast throws if the stored value is
         * missing or is not an EducationModel.
         */
        fun handleResult(
            result: Bundle,
            onUpdatedModel: (EducationModel) -> Unit,
            onRemovedModel: (EducationModel) -> Unit
        ) {
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    val model = BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, EducationModel::class.java) as EducationModel
                    onUpdatedModel(model)
                }

                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> {
                    val section = BundleCompat.getParcelable(result, RESULT_REMOVED_MODEL_KEY, EducationModel::class.java) as EducationModel
                    onRemovedModel(section)
                }
            }
        }

        fun show(
            navigationManager: NavigationManager,
            isMinor: Boolean,
            model: EducationModel,
            showErrorFields: Boolean,
            onUpdatedModel: (EducationModel) -> Unit,
            onRemovedModel: (EducationModel) -> Unit
        ) {
            // The listener is registered before navigating, so a result sent by the dialog finds a
            // receiver waiting.
            navigationManager.setResultListener(REQUEST_KEY) { argument ->
                handleResult(argument, onUpdatedModel, onRemovedModel)
            }
            // The dialog is opened through a navigation action, with the argument bundle built by
            // getArgumentsBundle.
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = CvsR.id.actionShowResumeEducationDialog,
                    args = getArgumentsBundle(isMinor, model, showErrorFields)
                )
            }
        }

    }

}
