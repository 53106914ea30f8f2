/*
 * Shows an editable dialog for one child's profile. It fills the input fields from the passed
 * model and forwards every edit and click to a view model, which produces display state that the
 * fragment observes. The model travels as a Parcelable Argument, either assigned directly by
 * getInstance or bundled under the "argument" key for navigation. show registers a result listener
 * and then navigates. The result bundle that reaches handleResult carries either an updated or a
 * removed model, and handleResult calls the matching callback.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentChildDetailsBinding
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.presentation.viewmodel.ChildDetailsViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChildDetailsDialogFragment : BaseBindingDialogFragment<DialogFragmentChildDetailsBinding>() {

    private var argument: Argument by argument()

    /**
     * The view model is built with argument.model as its parameter, so the argument must already
     * be set when the view model is first accessed.
     */
    private val viewModel: ChildDetailsViewModel by viewModel { parametersOf(argument.model) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentChildDetailsBinding
        get() = DialogFragmentChildDetailsBinding::inflate

    override val title: String
        get() = getString(R.string.dialog_fragment_child_details_title)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int?
        get() = com.melrazo.core.R.drawable.ic_delete

    /**
     * The toolbar's delete icon asks the view model to remove this child rather than acting
     * locally.
     */
    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    /**
     * The text inputs and the switch are filled once from the original argument model, before
     * their change listeners are attached. The birthday, certificate date and authority item texts
     * are never filled here; they come only from the observed view model state.
     */
    override fun onBindingReady(binding: DialogFragmentChildDetailsBinding) {
        val model = argument.model
        binding.inputLastName.apply {
            setText(model.lastName)
            setOnTextChanged(viewModel::setLastName)
        }
        binding.inputFirstName.apply {
            setText(model.firstName)
            setOnTextChanged(viewModel::setFirstName)
        }
        binding.inputMiddleName.apply {
            setText(model.middleName)
            setOnTextChanged(viewModel::setMiddleName)
        }
        binding.itemBirthday.setOnTextClick(viewModel::clickBirthdayButton)
        binding.inputActNumber.apply {
            setText(model.actNumber)
            setOnTextChanged(viewModel::setActNumber)
        }
        binding.itemCertificateDate.setOnTextClick(viewModel::clickCertificateDateButton)
        binding.itemCertificateAuthority.setOnTextClick(viewModel::clickCertificateAuthorityButton)
        binding.switchCertificateAuthority.apply {
            setChecked(model.isCertificateAuthorityChecked)
            setOnCheckedChanged(viewModel::setCertificateAuthorityChecked)
        }
        binding.inputCertificateAuthority.apply {
            setText(model.certificateAuthority)
            setOnTextChanged(viewModel::setCertificateAuthority)
        }
        // Save goes through the single-click listener, so repeated taps are filtered before they
        // reach the view model.
        binding.buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)
        // Each emission rewrites the picker texts and enables the authority picker by
        // isZagsEnabled. The free-text authority input is visible only while the model reports the
        // switch as checked.
        observe(viewModel.model) { m ->
            binding.itemBirthday.setText(m.birthdayText)
            binding.itemCertificateDate.setText(m.certificateDateText)
            binding.itemCertificateAuthority.apply {
                setEnabled(m.isZagsEnabled)
                setText(m.zagsText)
            }
            binding.inputCertificateAuthority.isVisible = m.isCertificateAuthorityChecked
        }
    }


    /**
     * Only the wrapped model is written to the parcel, and CREATOR reads it back with
     * ChildProfileModel's own creator. Both sides therefore rely on ChildProfileModel's parcel
     * layout alone.
     */
    data class Argument(val model: ChildProfileModel) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            model.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {

                override fun createFromParcel(parcel: Parcel): Argument {
                    val model: ChildProfileModel = ChildProfileModel.CREATOR.createFromParcel(parcel)
                    return Argument(model)
                }

                // This is the standard Parcelable array factory; its slots start as null.
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }


    companion object {

        /**
         * The argument is assigned straight through the delegate instead of through a navigation
         * bundle.
         */
        fun getInstance(model: ChildProfileModel): ChildDetailsDialogFragment {
            val fragment = ChildDetailsDialogFragment()
            fragment.argument = Argument(model)
            return fragment
        }

        /**
         * This produces the bundle form used by navigation in show.
         */
        fun getArgumentsBundle(model: ChildProfileModel) = bundleOf("argument" to Argument(model))

        fun handleResult(
            result: Bundle,
            onUpdatedModel: (ChildProfileModel) -> Unit,
            onRemovedModel: (ChildProfileModel) -> Unit
        ) {
            // The updated-model key is checked first and returns early. If both keys are present,
            // only onUpdatedModel runs, and if neither is present, no callback runs.
            if (result.containsKey("result_updated_model")) {
                val updatedModel = BundleCompat.getParcelable(
                    result,
                    "result_updated_model",
                    ChildProfileModel::class.java
                ) as ChildProfileModel
                onUpdatedModel(updatedModel)
                return
            }
            // Reached only when no updated model was sent.
            if (result.containsKey("result_removed_model")) {
                val removedModel = BundleCompat.getParcelable(
                    result,
                    "result_removed_model",
                    ChildProfileModel::class.java
                ) as ChildProfileModel
                onRemovedModel(removedModel)
            }
        }

        fun show(
            navigationManager: NavigationManager,
            model: ChildProfileModel,
            onUpdatedModel: (ChildProfileModel) -> Unit,
            onRemovedModel: (ChildProfileModel) -> Unit
        ) {
            // The listener is registered before navigating, under the view model's result key, so
            // the dialog's result is delivered to these callbacks.
            navigationManager.setResultListener(ChildDetailsViewModel.NAVIGATION_RESULT_KEY) {
                handleResult(it, onUpdatedModel, onRemovedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowChildDetailsDialog, getArgumentsBundle(model))
            }
        }
    }
}
