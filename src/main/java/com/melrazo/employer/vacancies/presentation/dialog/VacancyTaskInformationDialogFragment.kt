/*
 * A dialog that edits a vacancy's task information. It takes a TaskInformationModel and an
 * error-display flag in a parcelable Argument and passes both to a Koin-built view model. It fills
 * the form once from the initial model and forwards every edit, click and selection to that view
 * model. After that it redraws from the view model's model, option-list and metro-enabled streams,
 * and it shows per-field errors when the view model emits a ShowErrorModel action. The companion
 * builds the argument bundle, and show registers a result listener before it navigates, so the
 * caller gets the updated model back.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R as ResR
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyTaskInformationBinding
import com.melrazo.employer.vacancies.databinding.ItemTaskInformationFileBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyTaskInformationViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyTaskInformationDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyTaskInformationBinding>() {

    /**
     * Written by getInstance or by onAttach, and read by the viewModel factory, so it must hold a
     * value before viewModel is first touched in onCreate.
     */
    private var argument by argument<Argument>()

    /**
     * Created lazily on first access, with the argument's model and showErrorFields passed as Koin
     * parameters.
     */
    private val viewModel by viewModel<VacancyTaskInformationViewModel> {
        parametersOf(argument.model, argument.showErrorFields)
    }

    /**
     * Needs an attached context, so it is only resolved inside setup when photo rows are inflated.
     */
    private val inflater by lazyUnsynchronized {
        requireContext().layoutInflater
    }

    /**
     * Resolved once on first use and shared by every required-field check in showError.
     */
    private val requiredError by lazyUnsynchronized {
        getString(ResR.string.field_is_required_error)
    }

    /**
     * Only handed to getHouseError, which decides whether the house field shows this message or
     * the generic required one.
     */
    private val houseError by lazyUnsynchronized {
        getString(R.string.fragment_vacancy_create_house_error)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyTaskInformationBinding
        get() = DialogFragmentVacancyTaskInformationBinding::inflate

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = ResR.drawable.ic_toolbar_back

    override val title: String
        get() = getString(R.string.fragment_vacancy_create_basic_information_header)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copies the Argument into the property only when the bundle has ARGUMENT_KEY and the
        // parcel reads back non-null. Otherwise the value set by getInstance stays. BundleCompat
        // hides the API-level differences of getParcelable.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the view model a way to register result contracts. It is done in onCreate because
        // AndroidX rejects registerForActivityResult once the fragment has already started.
        viewModel.setActivityResultLauncher { contract, callback ->
            registerForActivityResult(contract, callback)
        }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyTaskInformationBinding): Unit = binding.run {
        val nothingSelected = getString(ResR.string.nothing_selected)
        val notSpecified = getString(ResR.string.not_specified)

        // Text fields, the switch and the disability spinner are filled from argument.model only
        // once, not from the model stream, so later emissions do not overwrite user input. Each
        // value is set before its listener is attached, so the initial setText cannot reach the
        // view model.
        val model = argument.model
        buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        includeContent.apply {
            viewHeader.isVisible = false
            labelCompanyName.isVisible = false

            inputTaskName.setText(model.name)
            inputTaskName.setOnTextChanged(viewModel::setTaskName)

            itemProfessionalSphere.setOnTextClick(viewModel::clickProfessionalSphere)

            inputSalaryMin.setText(model.salaryMinText)
            inputSalaryMin.setOnTextChanged(viewModel::setSalaryMin)

            inputTaskDescription.setText(model.taskDescriptionText)
            inputTaskDescription.setOnTextChanged(viewModel::setTaskDescription)

            layoutAddTaskPhoto.setOnSingleClickListener(viewModel::clickTaskPhotoAddButton)

            itemStartOfWork.setOnTextClick(viewModel::clickStartOfWork)
            itemEndOfWork.setOnTextClick(viewModel::clickEndOfWork)

            switchTaskRemoteJob.isChecked = model.isRemoteJob
            switchTaskRemoteJob.setOnCheckedChanged(viewModel::setRemoteJob)

            itemRegion.setOnTextClick(viewModel::clickRegionButton)

            itemWorkAddress.setOnTextClick(viewModel::clickWorkAddressButton)

            inputHouse.setText(model.house)
            inputHouse.setOnTextChanged(viewModel::setHouse)

            itemMetro.setOnTextClick(viewModel::clickMetroButton)

            inputAddressAdditionalInfo.setText(model.addressAdditionalInfo)
            inputAddressAdditionalInfo.setOnTextChanged(viewModel::setAddressAdditionalInfo)

            itemSocialProtected.setOnTextClick(viewModel::clickSocialProtectedButton)
            inputSocialProtected.setText(model.socialProtectedOther)
            inputSocialProtected.setOnTextChanged(viewModel::setSocialProtectedOther)

            // The options are the fixed vacancyFormTypes list, and each is labelled from its
            // string resource. onTextProvider maps a null entry to null.
            spinnerDisabilityGroup.setup(
                items = DisabilityGroupsType.vacancyFormTypes,
                selectedItem = model.disabilityGroup,
                defaultItemText = nothingSelected,
                getItemText = { type -> type?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setDisabilityGroup,
            )
        }

        // Only ShowErrorModel is handled here. Every other action falls through to Unit and is
        // ignored by this fragment.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.ShowErrorModel<*> -> {
                    // Generic types are erased at runtime, so this cast is unchecked and relies on
                    // the view model sending only TaskInformationModel error payloads.
                    @Suppress("UNCHECKED_CAST")
                    showError(
                        action = action as BaseDialogAction.ShowErrorModel<TaskInformationModel>,
                    )
                }

                else -> Unit
            }
        }

        // Redraws on every emission the parts the view model derives: labels, the photo list, and
        // the enabled and visibility states of dependent fields.
        observe(viewModel.model) {
            includeContent.apply {
                itemProfessionalSphere.setText(it.professionalSphereName)
                layoutTaskPhotos.apply {
                    layoutAddTaskPhoto.isVisible = it.isAddPhotoButtonVisible
                    // Rebuilds all photo rows from scratch on each emission, so a removed photo
                    // disappears only once the view model emits a model without it.
                    setup(this, it.shortJob.photos)
                }
                itemStartOfWork.setText(it.startOfWork)
                itemEndOfWork.setText(it.endOfWork)
                itemRegion.setText(it.regionText.orDash())
                itemWorkAddress.apply {
                    isEnabled = it.isWorkAddressEnabled
                    setText(it.addressText.orDash())
                }
                itemMetro.setText(it.metroText.orDash())
                itemSocialProtected.setText(it.socialProtectedText)
                inputSocialProtected.isVisible = it.isSocialProtectedOtherVisible
                spinnerDisabilityGroup.isVisible = it.isDisabilityGroupVisible
            }
        }
        // Each emission re-runs setup with the new option list. The preselected item is always the
        // initial argument.model.busyKind, not the current model's value.
        observe(viewModel.shortTaskTypes) {
            includeContent.spinnerBusyKind.setup(
                items = it,
                selectedItem = argument.model.busyKind,
                defaultItemText = nothingSelected,
                getItemText = { type -> type?.text },
                onItemSelected = viewModel::setShortJobBusyKind,
            )
        }
        observe(viewModel.shortJobCategories) {
            includeContent.spinnerCategory.setup(
                items = it,
                selectedItem = argument.model.category,
                defaultItemText = nothingSelected,
                getItemText = { type -> type?.text },
                onItemSelected = viewModel::setShortJobCategory,
            )
        }
        // Unlike the other spinners, an empty payment method uses the notSpecified label instead
        // of nothingSelected.
        observe(viewModel.shortPaymentMethods) {
            includeContent.spinnerPaymentMethods.setup(
                items = it,
                selectedItem = argument.model.paymentMethod,
                defaultItemText = notSpecified,
                getItemText = { type -> type?.text },
                onItemSelected = viewModel::setPaymentMethod,
            )
        }
        // The metro item's enabled state comes from its own stream, separate from the model
        // emissions that set its text.
        observe(viewModel.isMetroEnabled, binding.includeContent.itemMetro::setEnabled)
    }

    /**
     * Each field gets requiredError when its flag is true and null when it is false. For example,
     * isNameErrorVisible false passes null to inputTaskName.
     */
    private fun showError(
        action: BaseDialogAction.ShowErrorModel<TaskInformationModel>,
    ): Unit = binding.run {
        val model = action.model
        includeContent.apply {
            inputTaskName.showError(
                text = requiredError.takeIf { model.isNameErrorVisible() },
            )
            itemProfessionalSphere.showError(
                text = requiredError.takeIf { model.isProfessionalSphereErrorVisible() },
            )
            spinnerBusyKind.showError(
                text = requiredError.takeIf { model.isBusyKindErrorVisible() },
            )
            spinnerCategory.showError(
                text = requiredError.takeIf { model.isCategoryErrorVisible() },
            )
            inputSalaryMin.showError(
                text = requiredError.takeIf { model.isSalaryMinErrorVisible() },
            )
            spinnerPaymentMethods.showError(
                text = requiredError.takeIf { model.isPaymentMethodsErrorVisible() },
            )
            itemStartOfWork.showError(
                text = requiredError.takeIf { model.isStartOfWorkErrorVisible() },
            )
            itemEndOfWork.showError(
                text = requiredError.takeIf { model.isEndOfWorkErrorVisible() },
            )
            itemRegion.showError(
                text = requiredError.takeIf { model.isRegionErrorVisible() },
            )
            itemWorkAddress.showError(
                text = requiredError.takeIf { model.isAddressErrorVisible() },
            )
            // The house field is the only one with two possible messages, so the model picks
            // between them instead of a single takeIf.
            inputHouse.showError(
                text = model.getHouseError(
                    requiredError = requiredError,
                    prohibitedCharactersError = houseError,
                ),
            )
        }
    }

    /**
     * Clears the container, then inflates one row per photo straight into it with attachToParent
     * true. An empty list leaves the container empty.
     */
    private fun setup(
        container: ViewGroup,
        photos: List<VacancyShortJobPhotoModel>,
    ) {
        container.removeAllViews()

        photos.forEach { photoModel ->
            val itemBinding = ItemTaskInformationFileBinding.inflate(
                /* inflater = */ inflater,
                /* parent = */ container,
                /* attachToParent = */ true,
            )
            itemBinding.root.id = View.generateViewId()
            itemBinding.apply {
                labelFileName.setText(photoModel.fileName)
                // Tapping a row and tapping its remove button both only notify the view model. The
                // rows themselves change only on the next model emission.
                root.setOnSingleClickListener { viewModel.clickTaskPhotoButton(photoModel) }
                buttonRemove.setOnSingleClickListener {
                    viewModel.clickTaskPhotoRemoveButton(photoModel)
                }
            }
        }
    }

    /**
     * Parcelable so the model and flag can travel in the fragment's arguments bundle and be read
     * back in onAttach.
     */
    @Parcelize
    data class Argument(
        val model: TaskInformationModel,
        val showErrorFields: Boolean,
    ) : Parcelable

    companion object {
        /**
         * Shared by getArgumentsBundle, which writes the Argument, and onAttach, which reads it.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns through the argument delegate rather than the ARGUMENT_KEY bundle. onAttach
         * replaces that value only when ARGUMENT_KEY is present.
         */
        fun getInstance(
            model: TaskInformationModel,
            showErrorFields: Boolean,
        ): VacancyTaskInformationDialogFragment {
            return VacancyTaskInformationDialogFragment().also {
                it.argument = Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                )
            }
        }

        fun getArgumentsBundle(
            model: TaskInformationModel,
            showErrorFields: Boolean,
        ): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                ),
            )
        }

        /**
         * The listener is registered before navigating, so the result sent under
         * NAVIGATION_RESULT_KEY reaches onUpdatedModel. The destination gets getArgumentsBundle,
         * so onAttach finds ARGUMENT_KEY.
         */
        fun show(
            navigationManager: NavigationManager,
            model: TaskInformationModel,
            showErrorFields: Boolean,
            onUpdatedModel: (TaskInformationModel) -> Unit,
        ) {
            navigationManager.setResultListener(
                key = VacancyTaskInformationViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedModel,
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    destinationId = R.id.showVacancyTaskInformationDialog,
                    args = getArgumentsBundle(model, showErrorFields),
                )
            }
        }
    }
}
