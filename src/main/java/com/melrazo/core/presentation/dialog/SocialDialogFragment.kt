/*
 * Shows a dialog where the user edits a SocialModel (marital status, children, housing need,
 * disadvantaged groups and disability groups) and hands the edited model back to the caller.
 * Callers open it either through a parent fragment's child fragment manager or through
 * NavigationManager. Both paths carry the same parcelable Argument and listen on REQUEST_KEY. Each
 * widget change goes to SocialViewModel, and the view model's model, group-list and action streams
 * are observed to redraw the widgets and rebuild the checkbox lists. When an update action
 * arrives, the model is published as a fragment result and, for dismissing actions, also sent
 * through NavigationManager before the dialog closes.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.databinding.DialogFragmentSocialBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.databinding.ItemCheckboxBinding
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.SocialViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialDialogFragment : BaseBindingDialogFragment<DialogFragmentSocialBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * The key is the class's simple name, and it is used both to register result listeners and
         * to publish results, so the two sides always agree on it.
         */
        private val REQUEST_KEY = SocialDialogFragment::class.simpleName.toString()

        //Returns an instance of SocialDialogFragment.
        fun getInstance(
            isPermanent: Boolean,
            isMinor: Boolean,
            model: SocialModel
        ) = SocialDialogFragment().apply {
            // The value is stored through the argument delegate, while the navigation path
            // supplies it in the bundle that onAttach reads.
            argument = Argument(isPermanent, isMinor, model)
        }

        //Returns Bundle for navigation.
        fun getArgumentsBundle(
            isPermanent: Boolean,
            isMinor: Boolean,
            model: SocialModel
        ) = bundleOf(ARGUMENT_KEY to Argument(isPermanent, isMinor, model))

        //Extracts and returns the result.
        fun handleResult(result: Bundle, onUpdatedModel: (model: SocialModel) -> Unit) {
            // A result bundle without the model key is ignored and onUpdatedModel is not called.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, SocialModel::class.java) as SocialModel
                )
            }
        }

        //Shows SocialDialogFragment.
        fun show(
            fragment: Fragment,
            isPermanent: Boolean,
            isMinor: Boolean,
            model: SocialModel,
            onUpdatedModel: (model: SocialModel) -> Unit
        ) {
            // Passes the parent fragment, REQUEST_KEY and a callback that routes each result
            // bundle to handleResult.
            getInstance(isPermanent, isMinor, model).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { handleResult(it, onUpdatedModel) }
            )
        }

        //Shows SocialDialogFragment.
        fun show(
            navigationManager: NavigationManager,
            isPermanent: Boolean,
            isMinor: Boolean,
            model: SocialModel,
            onUpdatedModel: (model: SocialModel) -> Unit
        ) {
            // The listener is registered before navigateTo, so it is in place by the time the
            // dialog can send a result.
            navigationManager.setResultListener(REQUEST_KEY) { handleResult(it, onUpdatedModel) }
            navigationManager.navigateTo {
                // The bundle places the Argument under ARGUMENT_KEY, which is where onAttach looks
                // for it.
                FragmentScreen(R.id.actionShowSocialDialog, getArgumentsBundle(isPermanent, isMinor, model))
            }
        }
    }

    //Argument parcelable class.
    data class Argument(
        val isPermanent: Boolean,
        val isMinor: Boolean,
        val model: SocialModel
    ) : Parcelable {
        /**
         * Fields are read in exactly the order writeToParcel writes them. The two booleans are
         * stored as ints, and any non-zero value reads as true. The model follows them in the same
         * parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            SocialModel.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 or 0. Changing the order or the number of writes would misalign the parcel
            // constructor.
            parcel.writeInt(if (isPermanent) 1 else 0)
            parcel.writeInt(if (isMinor) 1 else 0)
            model.writeToParcel(parcel, flags)
        }

        /**
         * Zero means the parcel holds no special contents such as file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * It is named CREATOR so the Android Parcelable machinery can find it when it rebuilds an
         * Argument.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }
    }

    //Argument.
    private var argument: Argument by argument()

    //ViewModel.
    private val viewModel: SocialViewModel by viewModel {
        // These parameters are evaluated when the view model is first created, so argument must
        // already be set. The first access is in onBindingReady, which runs after onAttach.
        parametersOf(argument.isMinor, argument.model)
    }

    //Navigation manager.
    private val navigationManager: NavigationManager by inject()

    //LayoutInflater.
    private val inflater by lazyUnsynchronized { requireContext().layoutInflater }

    //Fragment binding inflater.
    override val bindingInflater: InflateFragment<DialogFragmentSocialBinding> get() = DialogFragmentSocialBinding::inflate

    //Toolbar title resource identifier.
    override val title get() = getString(R.string.dialog_fragment_social_title)

    //The toolbar resource identifier.
    override val toolbarResId get() = R.id.toolbar

    //Toolbar navigation icon resource identifier.
    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    //Called when the DialogFragment is attached to its context.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The argument is replaced only when the bundle carries ARGUMENT_KEY, as it does on the
        // navigation path. Otherwise the property keeps the value assigned in getInstance.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    //Called when the binding is ready.
    override fun onBindingReady(binding: DialogFragmentSocialBinding) {
        //Marital status, children and accommodation are shown only when permanent.
        val isPermanent = argument.isPermanent

        //Marital status.
        binding.labelMaritalStatusHint.isVisible = isPermanent
        binding.radioGroupMaritalStatus.isVisible = isPermanent
        // The checked id is mapped to a status. The not-specified button, or a cleared group (id
        // -1), falls to else and sends null.
        binding.radioGroupMaritalStatus.setOnCheckedChangeListener { _, id ->
            viewModel.setMaritalStatus(
                when (id) {
                    binding.radioButtonMaritalStatusMarried.id -> MaritalStatusType.MARRIED
                    binding.radioButtonMaritalStatusDivorced.id -> MaritalStatusType.DIVORCED
                    binding.radioButtonMaritalStatusWidower.id -> MaritalStatusType.WIDOWER
                    binding.radioButtonMaritalStatusNotMarried.id -> MaritalStatusType.NOT_MARRIED
                    else -> null
                }
            )
        }

        //Having children.
        binding.labelHasChildrenHint.isVisible = isPermanent
        binding.radioGroupHasChildren.isVisible = isPermanent
        // No children maps to false and have children maps to true. Any other id, including not
        // specified, sends null.
        binding.radioGroupHasChildren.setOnCheckedChangeListener { _, id ->
            viewModel.setHasChildren(
                when (id) {
                    binding.radioButtonHasChildrenNoChildren.id -> false
                    binding.radioButtonHasChildrenHaveChildren.id -> true
                    else -> null
                }
            )
        }

        //Has accommodation.
        binding.labelHasAccommodationHint.isVisible = isPermanent
        // Setting isGone to !isPermanent has the same effect as the isVisible lines used for the
        // other groups.
        binding.radioGroupHasAccommodation.isGone = !isPermanent
        // Need housing maps to true, so hasAccommodation true means the person needs housing
        // rather than already having it.
        binding.radioGroupHasAccommodation.setOnCheckedChangeListener { _, id ->
            viewModel.setHasAccommodation(
                when (id) {
                    binding.radioButtonHasAccommodationNeedHousing.id -> true
                    binding.radioButtonHasAccommodationNotNeedHousing.id -> false
                    else -> null
                }
            )
        }

        //Disadvantaged groups.
        binding.checkBoxSocialProtectedInvalids.apply {
            // The box starts checked from the model's isDisabilityGroupsVisible flag, and toggling
            // it reports DisadvantagedGroupType.INVALIDS to the view model.
            isChecked = argument.model.isDisabilityGroupsVisible
            setOnCheckedChanged { checked ->
                viewModel.setSocialProtected(DisadvantagedGroupType.INVALIDS, checked)
            }
        }

        //Ready button.
        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        viewModel.apply {
            observe(action) {
                // Only UpdateModel actions are handled. Its type argument is erased at runtime, so
                // the cast to SocialModel is unchecked and depends on this view model emitting
                // SocialModel.
                if (it is BaseDialogAction.UpdateModel<*>) {
                    @Suppress("UNCHECKED_CAST")
                    setUpdatedModelFragmentResult(it as BaseDialogAction.UpdateModel<SocialModel>)
                }
            }
            observe(allSocialProtected, ::onUpdatedAllSocialProtected)
            observe(allDisabilityGroups, ::onUpdatedAllDisabilityGroups)
            observe(model, ::onUpdatedModel)
        }
    }

    //Called when the model has been updated.
    private fun onUpdatedModel(model: SocialModel) {
        // Calling check fires the group listener set in onBindingReady, so the selection is also
        // passed back to the view model. For example, a null maritalStatus checks the
        // not-specified button, and that id maps back to null.
        binding.radioGroupMaritalStatus.check(
            when (model.maritalStatus) {
                null -> binding.radioButtonMaritalStatusNotSpecified.id
                MaritalStatusType.MARRIED -> binding.radioButtonMaritalStatusMarried.id
                MaritalStatusType.DIVORCED -> binding.radioButtonMaritalStatusDivorced.id
                MaritalStatusType.WIDOWER -> binding.radioButtonMaritalStatusWidower.id
                MaritalStatusType.NOT_MARRIED -> binding.radioButtonMaritalStatusNotMarried.id
            }
        )
        binding.radioGroupHasChildren.check(
            when (model.hasChildren) {
                null -> binding.radioButtonHasChildrenNotSpecified.id
                true -> binding.radioButtonHasChildrenHaveChildren.id
                false -> binding.radioButtonHasChildrenNoChildren.id
            }
        )
        binding.radioGroupHasAccommodation.check(
            when (model.hasAccommodation) {
                null -> binding.radioButtonHasAccommodationNotSpecified.id
                true -> binding.radioButtonHasAccommodationNeedHousing.id
                false -> binding.radioButtonHasAccommodationNotNeedHousing.id
            }
        )
        binding.layoutSocialProtected.children.forEach { row ->
            val type = row.tag as? DisadvantagedGroupType
            ItemCheckboxBinding.bind(row).itemCheckboxButton.isChecked =
                type != null && model.socialProtected.any { it.id == type.id }
        }
        // Disability groups appear only when the model allows them and the person is not a minor.
        // For example, isDisabilityGroupsVisible true with isMinor true hides both the label and
        // the list.
        binding.labelDisabilityGroups.isVisible =
            model.isDisabilityGroupsVisible && !argument.isMinor
        binding.layoutDisabilityGroups.isVisible =
            model.isDisabilityGroupsVisible && !argument.isMinor
        // Rows are updated only while the list is visible. Each row's tag, set in
        // onUpdatedAllDisabilityGroups, decides whether its box is checked. A missing tag becomes
        // null.
        binding.layoutDisabilityGroups
            .takeIf { it.isVisible }
            ?.children
            ?.forEach {
                ItemCheckboxBinding.bind(it).apply {
                    itemCheckboxButton.isChecked =
                        model.disabilityGroups.contains(it.tag as? DisabilityGroupsType)
                }
            }
    }

    //Called when getting all available disadvantaged groups.
    private fun onUpdatedAllSocialProtected(allSocialProtected: List<DisadvantagedGroupType>) {
        binding.layoutSocialProtected.apply {
            // The layout is cleared first, so each new list replaces the rows instead of adding to
            // them.
            removeAllViews()
            allSocialProtected.forEach { item ->
                val itemViewBinding = ItemCheckboxBinding.inflate(inflater, this, true)
                itemViewBinding.root.apply {
                    tag = item
                    // Tapping anywhere on the row flips the checkbox, and that flip fires its
                    // checked listener.
                    setOnSingleClickListener {
                        itemViewBinding.itemCheckboxButton.isChecked =
                            !itemViewBinding.itemCheckboxButton.isChecked
                    }
                }
                itemViewBinding.itemCheckboxName.setText(item.stringResId)
                itemViewBinding.itemCheckboxButton.apply {
                    // The initial state comes from the model passed in as the argument, matched by
                    // id, and it is assigned before the change listener is set up.
                    isChecked = argument.model.socialProtected.any { it.id == item.id }
                    setOnCheckedChanged { checked ->
                        viewModel.setSocialProtected(item, checked)
                    }
                }
            }
        }
    }

    //Called when getting all available disability groups.
    fun onUpdatedAllDisabilityGroups(types: List<DisabilityGroupsType>) {
        binding.layoutDisabilityGroups.apply {
            // The layout is cleared on every emission, for the same reason as in
            // onUpdatedAllSocialProtected.
            removeAllViews()
            types.forEach { item ->
                val itemViewBinding = ItemCheckboxBinding.inflate(inflater, this, true)
                itemViewBinding.root.apply {
                    // The tag lets onUpdatedModel find the group each row stands for.
                    tag = item
                    setOnSingleClickListener {
                        itemViewBinding.itemCheckboxButton.isChecked =
                            !itemViewBinding.itemCheckboxButton.isChecked
                    }
                }
                itemViewBinding.itemCheckboxName.setText(item.stringResId)
                itemViewBinding.itemCheckboxButton.apply {
                    // No initial checked state is set here. The check marks come from
                    // onUpdatedModel, which matches rows by their tag.
                    setOnCheckedChanged { checked ->
                        viewModel.setDisabilityGroups(item, checked)
                    }
                }
            }
        }
    }

    //Sets the updated model fragment result.
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<SocialModel>) {
        // The keyboard is hidden only when the action asks for it.
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        // The result is always published here, which reaches the listener set up by the
        // fragment-based show.
        setFragmentResult(REQUEST_KEY, result)
        // The NavigationManager copy and the dismissal happen only for dismissing actions, so a
        // non-dismissing update leaves the dialog open.
        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }
}
