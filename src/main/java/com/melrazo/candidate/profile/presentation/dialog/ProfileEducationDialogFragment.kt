/*
 * Shows an editing dialog for one education entry of a profile, seeded from an Argument that pairs
 * the entry model with its EducationParams. onAttach restores the Argument from the fragment
 * bundle, and the view model is built lazily from it. onBindingReady fills every field once from
 * the initial model and forwards edits and clicks to the view model. From then on the view model
 * drives the screen: its model stream toggles visibility, enabled and required state, its action
 * stream clears or marks fields, and its lists feed the spinners and adapters. The companion's
 * show registers a result listener before navigating, so updated params reach the caller.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileEducationBinding
import com.melrazo.candidate.profile.domain.models.EducationParams
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileEducationViewModel
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.input.GraduateYearTextWatcher
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.candidate.cvs.R as CvsR
import com.melrazo.core.R as CoreR

class ProfileEducationDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileEducationBinding>() {

	private var argument by argument<Argument>()
	/**
	 * The view model is created lazily, so parametersOf reads argument on first access; that
	 * access must come after onAttach has restored argument.
	 */
	private val viewModel by viewModel<ProfileEducationViewModel> { parametersOf(argument.model, argument.params) }

	/**
	 * These adapters hold suggestions for the institute and graduate year inputs; they are
	 * refilled through submitList whenever the matching view model list emits.
	 */
	private val instituteAdapter: BaseSpinnerAdapter<String> by baseSpinnerAdapter<String>()
	private val graduateYearAdapter: BaseSpinnerAdapter<Int> by baseSpinnerAdapter<Int>()

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileEducationBinding get() = DialogFragmentProfileEducationBinding::inflate
	override val title: String get() = getString(CoreR.string.education)
	override val toolbarResId: Int get() = R.id.toolbar
	override val navigationIconResId: Int get() = CoreR.drawable.ic_toolbar_back
	override val toolbarButtonIconResId: Int? get() = CoreR.drawable.ic_delete

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The Argument is parsed and assigned only when the bundle contains ARGUMENT_KEY;
		// otherwise argument keeps its current value. BundleCompat does a typed parcelable lookup
		// that works on every API level.
		requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
			?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
			?.let { argument = it }
	}

	/**
	 * The toolbar button carries the delete icon, and removing the entry is handed entirely to the
	 * view model.
	 */
	override fun onToolbarButtonClick() {
		viewModel.clickRemoveButton()
	}

	override fun onBindingReady(binding: DialogFragmentProfileEducationBinding) = with(binding) {
		val selectValueHint = getString(CoreR.string.select_value)

		// This is the initial snapshot. Text inputs are filled from it only here, while later
		// model emissions update state, the diploma date text and the speciality text, but never
		// the typed fields.
		val model = argument.model
		// Init fields
		spinnerAcademicDegree.setup(
			items = AcademicDegreeType.entries,
			selectedItem = model.academicDegree,
			defaultItemText = getString(CoreR.string.no),
			getItemText = { it?.let { getString(it.stringResId) } },
			onItemSelected = viewModel::setAcademicDegree,
		)
		inputInstituteName.setText(model.instituteName)
		inputInstituteName.setOnTextChanged(viewModel::setInstituteName)
		inputInstituteName.editText.setAdapter(instituteAdapter)
		inputFaculty.setText(model.faculty)
		inputFaculty.setOnTextChanged(viewModel::setFaculty)
		inputGraduateYear.setErrorVisibleWhenFocusLost(true)
		inputGraduateYear.setText(model.graduateYearText)
		// Graduate year uses its own watcher on the underlying editText instead of
		// setOnTextChanged, and that watcher passes the text on to setGraduateYear.
		inputGraduateYear.addTextChangedListener(GraduateYearTextWatcher(editText = inputGraduateYear.editText, onTextChanged = viewModel::setGraduateYear))
		inputGraduateYear.editText.setAdapter(graduateYearAdapter)
		inputDiplomaName.setText(model.diplomaName)
		inputDiplomaName.setOnTextChanged(viewModel::setDiplomaName)
		buttonDiplomaNameHelp.setOnSingleClickListener(viewModel::clickDiplomaNameHelpButton)
		inputQualification.setText(model.qualification)
		inputQualification.setOnTextChanged(viewModel::setQualification)
		itemSpeciality.setText(model.speciality)
		// Speciality and diploma date are tap items, not editable inputs. Taps go to the view
		// model, and the displayed text comes back through the model observer.
		itemSpeciality.setOnTextClick(viewModel::clickSpecialityButton)
		inputDiplomaSeries.setText(model.diplomaSeries)
		inputDiplomaSeries.setOnTextChanged(viewModel::setDiplomaSeries)
		inputDiplomaNum.setText(model.diplomaNum)
		inputDiplomaNum.setOnTextChanged(viewModel::setDiplomaNum)
		itemDiplomaDate.setText(model.diplomaDateText)
		itemDiplomaDate.setOnTextClick(viewModel::clickDiplomaDateButton)
		buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
		buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)

		// Handle actions
		observe(viewModel.action) {
			// Only ClearModel and DrawErrorFields change this screen; every other action is
			// ignored here.
			when (it) {
				is BaseDialogAction.ClearModel -> clearData(it)
				is BaseDialogAction.DrawErrorFields -> drawErrorField(it)
				else -> Unit
			}
		}

		// Setup fields
		observe(viewModel.model) {
			spinnerAcademicDegree.isVisible = it.isAcademicDegreeVisible
			inputInstituteName.setEnabled(it.isInstituteNameEnabled)
			inputInstituteName.setRequired(it.isInstituteNameRequired)
			inputFaculty.setEnabled(it.isFacultyEnabled)
			inputGraduateYear.setEnabled(it.isGraduateYearEnabled)
			inputGraduateYear.setRequired(it.isGraduateYearRequired)
			inputDiplomaName.setEnabled(it.isDiplomaNameEnabled)
			inputDiplomaSeries.setEnabled(it.isDiplomaSeriesEnabled)
			inputDiplomaNum.setEnabled(it.isDiplomaNumEnabled)
			itemDiplomaDate.setEnabled(it.isDiplomaDateEnabled)
			itemDiplomaDate.setText(it.diplomaDateText)
			inputQualification.setEnabled(it.isQualificationEnabled)
			itemSpeciality.setEnabled(it.isSpecialityEnabled)
			itemSpeciality.setText(it.speciality)
		}

		// Handle data
		observe(viewModel.levelItems) {
			// The level spinner is rebuilt on every emission, and its default is always the level
			// from the initial argument, not the user's current pick.
			spinnerLevel.setup(
				items = it,
				selectedItem = argument.model.level,
				defaultItemText = selectValueHint,
				getItemText = { it?.name },
				onItemSelected = viewModel::setLevel,
			)
		}
		observe(viewModel.instituteItems, instituteAdapter::submitList)
		observe(viewModel.graduateYearItems, graduateYearAdapter::submitList)

		// Handle errors and progress
		observe(viewModel.graduateYearErrorText, inputGraduateYear::showError)
		observe(viewModel.isSaveButtonProgress, buttonSave::showProgress)
	}

	/**
	 * Both spinners go back to position 0 and the text inputs take the action's model values. The
	 * diploma date and speciality are left to the model observer.
	 */
	private fun DialogFragmentProfileEducationBinding.clearData(action: BaseDialogAction.ClearModel<EducationProfileModel>) {
		val model = action.model
		spinnerLevel.setSelection(0)
		spinnerAcademicDegree.setSelection(0)
		inputInstituteName.setText(model.instituteName)
		inputFaculty.setText(model.faculty)
		inputGraduateYear.setText(model.graduateYearText)
		inputDiplomaName.setText(model.diplomaName)
		inputQualification.setText(model.qualification)
		inputDiplomaSeries.setText(model.diplomaSeries)
		inputDiplomaNum.setText(model.diplomaNum)
	}

	private fun DialogFragmentProfileEducationBinding.drawErrorField(action: BaseDialogAction.DrawErrorFields<EducationProfileModel>) {
		val errorText = getString(CoreR.string.field_is_required_error)
		// Each field receives the required error only when its id is in fieldIds; otherwise it
		// receives null. For example, with fieldIds {"instituteName"}, only the institute input
		// shows an error and level and graduate year are cleared.
		spinnerLevel.showError(errorText.takeIf { "level" in action.fieldIds })
		inputInstituteName.showError(errorText.takeIf { "instituteName" in action.fieldIds })
		// "graduateYear" takes precedence: with both ids present, the required message is shown.
		// With only "graduateYear@LessBirthday", the birthday message is shown, and with neither,
		// null clears the error.
		inputGraduateYear.showError(
			errorText.takeIf { "graduateYear" in action.fieldIds }
				?: getString(CvsR.string.dialog_fragment_education_graduate_year_less_birthday_error)
					.takeIf { "graduateYear@LessBirthday" in action.fieldIds }
		)
	}

	/**
	 * Argument is Parcelable so it can be stored in a Bundle under ARGUMENT_KEY, which is where
	 * onAttach reads it back.
	 */
	@Parcelize
	data class Argument(
		val params: EducationParams,
		val model: EducationProfileModel,
	) : Parcelable

	companion object {

		private const val ARGUMENT_KEY = "argument"

		/**
		 * The Argument is set through the delegate on a new instance, which suits callers that
		 * create the fragment directly rather than through navigation.
		 */
		fun getInstance(params: EducationParams, model: EducationProfileModel): ProfileEducationDialogFragment {
			return ProfileEducationDialogFragment().apply {
				argument = Argument(
					params = params,
					model = model,
				)
			}
		}

		/**
		 * This bundle uses the same key that onAttach looks up, so a fragment created by
		 * navigation restores this Argument.
		 */
		fun getArgumentsBundle(params: EducationParams, model: EducationProfileModel): Bundle {
			return bundleOf(ARGUMENT_KEY to Argument(params, model))
		}

		fun show(navigationManager: NavigationManager, params: EducationParams, model: EducationProfileModel, onUpdatedParams: (EducationParams) -> Unit) {
			// The listener is registered first so it is in place before the dialog posts its
			// result under NAVIGATION_RESULT_KEY.
			navigationManager.setResultListener(
				key = ProfileEducationViewModel.NAVIGATION_RESULT_KEY,
				listener = onUpdatedParams,
			)
			navigationManager.navigateTo {
				FragmentScreen(
					actionId = R.id.actionShowProfileEducationDialog,
					bundle = getArgumentsBundle(params, model),
				)
			}
		}
	}
}
