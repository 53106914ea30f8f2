/*
 * A dialog that edits a vacancy's basic information (address, work places, name, profession and
 * hire date). It takes a BasicInformationModel and an error-display flag in a parcelable Argument
 * and passes both to a Koin-built view model. The typed fields are filled once from the initial
 * model and every edit, click and selection goes to that view model; picked values, enabled and
 * visible states are redrawn from its model stream, and per-field errors are shown when it emits a
 * ShowErrorModel action. show registers a result listener before it navigates, so the caller gets
 * the updated model back.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R as ResR
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyBasicInformationBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyBasicInformationViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * All setup happens in onBindingReady, which receives the binding built by bindingInflater; the
 * view model, the error texts and the names adapter are created lazily, on their first use there
 * or in showError.
 */
class VacancyBasicInformationDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyBasicInformationBinding>() {

    /**
     * Written by getInstance or by onAttach, and read by the viewModel factory.
     */
    private var argument by argument<Argument>()

    /**
     * The factory runs on the first access to viewModel, in onBindingReady, so argument must be
     * set by then; getInstance sets it at construction, and onAttach, which runs before the view
     * is built, sets it from the bundle.
     */
    private val viewModel by viewModel<VacancyBasicInformationViewModel> {
        parametersOf(argument.model, argument.showErrorFields)
    }

    /**
     * The three error texts are resolved on first use, which is in showError while the fragment is
     * attached, because getString needs a context; after that the same strings are reused for
     * every error redraw.
     */
    private val requiredError by lazyUnsynchronized {
        getString(ResR.string.field_is_required_error)
    }

    private val houseError by lazyUnsynchronized {
        getString(R.string.fragment_vacancy_create_house_error)
    }

    private val officeNumberError by lazyUnsynchronized {
        getString(R.string.fragment_vacancy_create_office_number_error)
    }

    /**
     * Attached to the vacancy-name field once; its list comes only from viewModel.vacancyNames.
     */
    private val vacancyNamesAdapter by lazyUnsynchronized {
        // requireContext fails when the fragment is detached, so this adapter may only be touched
        // from onBindingReady onwards, where it is first read when the vacancy-name field is set
        // up.
        BaseSpinnerAdapter<String>(requireContext())
    }

    /**
     * A constructor reference to the generated binding's inflate, which takes the inflater, parent
     * and attach flag in that order.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyBasicInformationBinding
        get() = DialogFragmentVacancyBasicInformationBinding::inflate

    /**
     * The toolbar id comes from this module's layout, while the back icon comes from the core
     * resources imported as ResR.
     */
    override val toolbarResId = R.id.toolbar
    override val navigationIconResId = ResR.drawable.ic_toolbar_back
    override val title: String
        get() = getString(R.string.fragment_vacancy_create_basic_information_header)

    /**
     * The parent's onAttach runs first, before the arguments bundle is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the value set by getInstance when the bundle has no readable Argument.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyBasicInformationBinding): Unit = binding.run {
        // Both spinners show this text for their empty choice.
        val nothingSelected = getString(ResR.string.nothing_selected)

        // Typed texts, check boxes and spinners are filled from argument.model once, before their
        // listeners are attached, so later model emissions never overwrite the user's input.
        val model = argument.model
        // The first access to viewModel happens here, which runs its factory with argument.model
        // and argument.showErrorFields.
        buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        includeContent.apply {
            // The shared content layout also serves other screens, so its header and company name
            // label are hidden in this dialog.
            viewHeader.isVisible = false
            labelCompanyName.isVisible = false
            labelWorkPlace.paintAsterisk()

            // Click rows only report the tap; the value picked after it comes back through the
            // viewModel.model observer below, which sets the row's text.
            itemRegion.setOnTextClick(viewModel::clickRegionButton)
            itemWorkAddress.setOnTextClick(viewModel::clickWorkAddressButton)

            inputHouse.setText(model.house)
            inputHouse.setOnTextChanged(viewModel::setHouse)

            inputOfficeNumber.setText(model.office)
            inputOfficeNumber.setOnTextChanged(viewModel::setOffice)

            itemMetro.setOnTextClick(viewModel::clickMetroButton)

            inputAddressAdditionalInfo.setText(model.addressAdditionalInfo)
            inputAddressAdditionalInfo.setOnTextChanged(viewModel::setAddressAdditionalInfo)

            checkBoxWorkPlaceOrdinary.isChecked = model.workPlaceOrdinary
            checkBoxWorkPlaceOrdinary.setOnCheckedChanged(viewModel::setWorkPlaceOrdinary)

            checkBoxIsForeignCitizenAccess.isChecked = model.isForeignCitizenAccess
            checkBoxIsForeignCitizenAccess.setOnCheckedChanged(viewModel::setIsForeignCitizenAccess)

            checkBoxWorkPlaceQuota.isChecked = model.workPlaceQuota
            checkBoxWorkPlaceQuota.setOnCheckedChanged(viewModel::setWorkPlaceQuota)

            itemSocialProtected.setOnTextClick(viewModel::clickSocialProtectedButton)

            inputSocialProtected.setText(model.socialProtectedOther)
            inputSocialProtected.setOnTextChanged(viewModel::setSocialProtectedOther)

            // Both spinners list DisabilityGroupsType.vacancyFormTypes; getItemText gives null for
            // a null type, and the text for that case comes from defaultItemText.
            spinnerDisabilityGroup.setup(
                items = DisabilityGroupsType.vacancyFormTypes,
                selectedItem = model.disabilityGroup,
                defaultItemText = nothingSelected,
                getItemText = { type -> type?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setDisabilityGroup,
            )

            checkBoxWorkPlaceSpecial.isChecked = model.workPlaceSpecial
            checkBoxWorkPlaceSpecial.setOnCheckedChanged(viewModel::setWorkPlaceSpecial)

            spinnerSpecialWorkPlaceGroup.setup(
                items = DisabilityGroupsType.vacancyFormTypes,
                selectedItem = model.specialWorkPlaceDisabilityGroup,
                defaultItemText = nothingSelected,
                getItemText = { type -> type?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setSpecialWorkPlaceGroup,
            )

            // The adapter starts empty and gets its list from the vacancyNames observer at the end
            // of this method.
            inputVacancyName.editText.setAdapter(vacancyNamesAdapter)
            inputVacancyName.setText(model.vacancyName)
            inputVacancyName.setOnTextChanged(viewModel::setVacancyName)

            itemTypicalPosition.setOnTextClick(viewModel::clickTypicalPositionButton)
            itemProfession.setOnTextClick(viewModel::clickProfessionButton)
            itemProfessionalSphere.setOnTextClick(viewModel::clickProfessionalSphereButton)

            inputWorkPlaces.setText(model.workPlacesText)
            inputWorkPlaces.setOnTextChanged(viewModel::setWorkPlaces)

            itemHireDate.setOnTextClick(viewModel::clickHireDateButton)
            itemProfStandard.setOnTextClick(viewModel::clickProfStandardButton)
        }

        // Only ShowErrorModel is handled here; every other action is ignored by this dialog.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.ShowErrorModel<*> -> {
                    // The runtime check can only match ShowErrorModel<*>, since the type argument
                    // is erased; the cast relies on this view model emitting it with a
                    // BasicInformationModel.
                    @Suppress("UNCHECKED_CAST")
                    showError(action as BaseDialogAction.ShowErrorModel<BasicInformationModel>)
                }

                else -> Unit
            }
        }

        // Redraws the picked values and the states that hang on other fields.
        observe(viewModel.model) {
            includeContent.apply {
                // Missing names go through orDash instead of leaving the row blank.
                itemRegion.setText(it.regionName.orDash())
                itemWorkAddress.apply {
                    // The address can only be picked once a region with a code is chosen; with no
                    // region, or a region without a code, the row is disabled.
                    isEnabled = it.region?.code != null
                    setText(it.addressName.orDash())
                }
                itemMetro.setText(it.metroText.orDash())
                checkBoxWorkPlaceOrdinary.apply {
                    isEnabled = it.isWorkPlaceOrdinaryEnabled
                    isChecked = it.workPlaceOrdinary
                }
                checkBoxIsForeignCitizenAccess.apply {
                    isVisible = it.isForeignCitizenAccessVisible
                    isChecked = it.isForeignCitizenAccess
                }
                // Only the enabled state of the quota box follows the model here; its checked
                // state was set once from argument.model.
                checkBoxWorkPlaceQuota.isEnabled = it.isWorkPlaceQuotaEnabled
                itemSocialProtected.apply {
                    isVisible = it.isSocialProtectedVisible
                    setText(it.socialProtectedText)
                }
                inputSocialProtected.isVisible = it.isSocialProtectedOtherVisible
                spinnerDisabilityGroup.isVisible = it.isDisabilityGroupVisible
                checkBoxWorkPlaceSpecial.apply {
                    isEnabled = it.isWorkPlaceSpecialEnabled
                    isChecked = it.workPlaceSpecial
                }
                spinnerSpecialWorkPlaceGroup.isVisible = it.isSpecialWorkPlaceDisabilityGroupVisible
                itemTypicalPosition.setText(it.typicalPositionName.orDash())
                itemProfession.setText(it.professionName.orDash())
                itemProfessionalSphere.setText(it.professionalSphereName.orDash())
                itemHireDate.setText(it.hireDateText.orDash())
                itemProfStandard.apply {
                    isEnabled = it.isProfStandardEnabled
                    setText(it.profStandardName.orDash())
                }
            }
        }
        // Metro enablement comes from its own stream rather than from the model, so it is observed
        // separately.
        observe(viewModel.isMetroEnabled, includeContent.itemMetro::setEnabled)
        // Each emitted list is handed to the adapter through submitList and becomes the suggestion
        // list of the vacancy-name field.
        observe(viewModel.vacancyNames, vacancyNamesAdapter::submitList)
    }

    /**
     * Each field gets its error text when the model flags it and null otherwise; the three
     * work-place check boxes are marked together.
     */
    private fun showError(
        action: BaseDialogAction.ShowErrorModel<BasicInformationModel>,
    ): Unit = binding.includeContent.run {
        val model = action.model
        // takeIf yields the text when the flag is true and null otherwise; for example, when
        // isRegionErrorVisible is false, showError(null) is called, which also covers a flag that
        // has since cleared.
        itemRegion.showError(requiredError.takeIf { model.isRegionErrorVisible })
        itemWorkAddress.showError(requiredError.takeIf { model.isAddressErrorVisible })
        // The house field has two possible messages, so the model picks between the required text
        // and the house format text.
        inputHouse.showError(model.getHouseError(requiredError, houseError))
        inputOfficeNumber.showError(officeNumberError.takeIf { model.isOfficeErrorVisible })
        // Check boxes take no error text; the error mark is their selected state, set to false
        // again when the flag is false.
        checkBoxWorkPlaceOrdinary.isSelected = model.isWorkPlaceErrorVisible
        checkBoxWorkPlaceQuota.isSelected = model.isWorkPlaceErrorVisible
        checkBoxWorkPlaceSpecial.isSelected = model.isWorkPlaceErrorVisible
        itemSocialProtected.showError(requiredError.takeIf { model.isSocialProtectedErrorVisible })
        inputSocialProtected.showError(requiredError.takeIf { model.isSocialProtectedOtherErrorVisible })
        spinnerDisabilityGroup.showError(requiredError.takeIf { model.isDisabilityGroupErrorVisible })
        spinnerSpecialWorkPlaceGroup.showError(requiredError.takeIf { model.isSpecialWorkPlaceGroupErrorVisible })
        inputVacancyName.showError(requiredError.takeIf { model.isVacancyNameErrorVisible })
        itemProfession.showError(requiredError.takeIf { model.isProfessionErrorVisible })
        itemProfessionalSphere.showError(requiredError.takeIf { model.isProfessionalSphereErrorVisible })
        inputWorkPlaces.showError(requiredError.takeIf { model.isWorkPlacesErrorVisible })
    }

    /**
     * Parcelable so the model and flag can travel in the fragment's arguments bundle.
     */
    @Parcelize
    data class Argument(
        val model: BasicInformationModel,
        val showErrorFields: Boolean,
    ) : Parcelable

    companion object {
        /**
         * onAttach and getArgumentsBundle must use this same key, or the argument written into the
         * bundle is never found.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * This path sets argument on the new instance directly, without building a bundle through
         * getArgumentsBundle.
         */
        fun getInstance(
            model: BasicInformationModel,
            showErrorFields: Boolean,
        ): VacancyBasicInformationDialogFragment {
            return VacancyBasicInformationDialogFragment().also {
                it.argument = Argument(model, showErrorFields)
            }
        }

        /**
         * show puts this bundle into the navigation screen, and onAttach reads the Argument back
         * from it under ARGUMENT_KEY.
         */
        fun getArgumentsBundle(model: BasicInformationModel, showErrorFields: Boolean) = bundleOf(
            ARGUMENT_KEY to Argument(model, showErrorFields)
        )

        /**
         * The listener is registered before navigating, so the result sent under
         * NAVIGATION_RESULT_KEY reaches onUpdatedModel.
         */
        fun show(
            navigationManager: NavigationManager,
            model: BasicInformationModel,
            showErrorFields: Boolean,
            onUpdatedModel: (BasicInformationModel) -> Unit,
        ) {
            // The view model sends its result under this same key, so the key ties the dialog's
            // result to onUpdatedModel.
            navigationManager.setResultListener(
                VacancyBasicInformationViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedModel
            )
            // The lambda builds the FragmentScreen for the dialog's navigation destination id,
            // with the bundle holding the model and the error flag.
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.showVacancyBasicInformationDialog,
                    getArgumentsBundle(model, showErrorFields)
                )
            }
        }
    }
}
