/*
 * A full-screen dialog for editing a candidate's social status: marital status, children, need for
 * housing, socially protected categories and disability groups. show() registers a result callback
 * on NavigationManager and then navigates with a bundle holding a Parcelable Argument, which
 * onAttach reads back. onBindingReady connects the two directions. Widget listeners push each
 * change into ProfileSocialStatusViewModel, which is built from the passed params. Observers
 * redraw the widgets from the view model's model, option lists and save-progress flag. Checkbox
 * rows carry their enum in the view tag, so onUpdatedModel can find which row to check.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileSocialStatusBinding
import com.melrazo.candidate.profile.databinding.ItemProfileSocialStatusChildBinding
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileSocialStatusViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.databinding.ItemCheckboxBinding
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileSocialStatusDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileSocialStatusBinding>() {

   companion object {
      private const val ARGUMENT_KEY = "argument"

      /**
       * Sets the argument directly through the delegate, unlike show(), which passes it through
       * the navigation bundle.
       */
      fun getInstance(params: SocialStatusParams): ProfileSocialStatusDialogFragment {
         val instance = ProfileSocialStatusDialogFragment()
         instance.argument = Argument(params)
         return instance
      }

      /**
       * The key must match the one onAttach looks up. Otherwise the argument is never restored
       * from the bundle.
       */
      fun getArgumentsBundle(params: SocialStatusParams): Bundle {
         return bundleOf(ARGUMENT_KEY to Argument(params))
      }

      fun show(
         navigationManager: NavigationManager,
         params: SocialStatusParams,
         onUpdatedParams: (SocialStatusParams) -> Unit
      ) {
         // The callback is registered before navigating, so it exists before the dialog screen is
         // created.
         navigationManager.setResultListener(listener = onUpdatedParams)
         navigationManager.navigateTo {
            FragmentScreen(
               com.melrazo.candidate.profile.R.id.actionShowProfileSocialStatusDialog,
               getArgumentsBundle(params)
            )
         }
      }
   }

   private var argument: Argument by argument()

   /**
    * Koin creates the view model lazily. argument must therefore be set before the first access,
    * which here happens in onBindingReady, after onAttach.
    */
   private val viewModel by viewModel<ProfileSocialStatusViewModel> {
      parametersOf(argument.params)
   }

   /**
    * requireContext() throws before attach, so this must not be read earlier.
    */
   private val inflater by lazyUnsynchronized { requireContext().layoutInflater }

   private var lastModel: SocialStatusParams? = null

   override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileSocialStatusBinding
      get() = DialogFragmentProfileSocialStatusBinding::inflate

   override fun onAttach(context: Context) {
      super.onAttach(context)
      val arguments = requireArguments()
      // If the key is missing, or the parcelable is not an Argument (getParcelable returns null),
      // argument keeps any value set by getInstance.
      if (arguments.containsKey(ARGUMENT_KEY)) {
         BundleCompat.getParcelable(
            arguments,
            ARGUMENT_KEY,
            Argument::class.java
         )?.apply { argument = this }
      }
   }

   override val title: String get() {
      return getString(R.string.dialog_fragment_social_title)
   }

   override val toolbarResId: Int get() {
      return com.melrazo.candidate.profile.R.id.toolbar
   }

   override val navigationIconResId: Int get() {
      return R.drawable.ic_toolbar_back
   }

   override fun onBindingReady(binding: DialogFragmentProfileSocialStatusBinding) {
      val params = argument.params

      // Any id not listed, such as the "not specified" button or -1 after a clear, maps to null.
      // check() in onUpdatedModel also fires this listener whenever the selection actually
      // changes.
      binding.radioGroupMaritalStatus.setOnCheckedChangeListener { _, checkedId ->
         val maritalStatus = when (checkedId) {
            binding.radioButtonMaritalStatusMarried.id -> MaritalStatusType.MARRIED
            binding.radioButtonMaritalStatusDivorced.id -> MaritalStatusType.DIVORCED
            binding.radioButtonMaritalStatusWidower.id -> MaritalStatusType.WIDOWER
            binding.radioButtonMaritalStatusNotMarried.id -> MaritalStatusType.NOT_MARRIED
            else -> null
         }
         viewModel.setMaritalStatus(maritalStatus)
      }
      // Three states: true, false, or null for "not specified".
      binding.radioGroupHasChildren.setOnCheckedChangeListener { _, checkedId ->
         val hasChildren = when (checkedId) {
            binding.radioButtonHasChildrenNoChildren.id -> false
            binding.radioButtonHasChildrenHaveChildren.id -> true
            else -> null
         }
         viewModel.setHasChildren(hasChildren)
      }
      binding.buttonAddChild.setOnSingleClickListener {
         viewModel.clickAddChildButton()
      }
      binding.radioGroupHasAccommodation.setOnCheckedChangeListener { _, checkedId ->
         val hasAccommodation = when (checkedId) {
            binding.radioButtonHasAccommodationNeedHousing.id -> true
            binding.radioButtonHasAccommodationNotNeedHousing.id -> false
            else -> null
         }
         viewModel.setHasAccommodation(hasAccommodation)
      }
      // The starting state comes from params.isDisabilityGroupsVisible. Toggling it informs the
      // view model, and the model's isDisabilityGroupsVisible then shows or hides the disability
      // group list.
      binding.checkBoxSocialProtectedInvalids.apply {
         isChecked = params.isDisabilityGroupsVisible
         setOnCheckedChanged(viewModel::setSocialProtectedInvalids)
      }

      binding.buttonClear.setOnSingleClickListener {
         viewModel.clickClearButton()
      }
      binding.buttonSave.setOnSingleClickListener {
         viewModel.clickSaveButton()
      }

      // Only ClearModel is handled. Generic erasure hides its type argument, so the cast to
      // SocialStatusParams is unchecked.
      observe(viewModel.action) { action ->
         when (action) {
            is BaseDialogAction.ClearModel<*> -> {
               @Suppress("UNCHECKED_CAST")
               clearData(action as BaseDialogAction.ClearModel<SocialStatusParams>)
            }
            else -> {}
         }
      }
      observe(viewModel.model, ::onUpdatedModel)
      observe(viewModel.allSocialProtected, ::onUpdatedAllSocialProtected)
      observe(viewModel.allDisabilityGroups, ::onUpdatedAllDisabilityGroups)
      observe(viewModel.isSaveButtonProgress) { isProgress ->
         binding.buttonSave.showProgress(isProgress)
      }
   }

   /**
    * onUpdatedModel never sets this checkbox, so a clear must restore it here from the cleared
    * model.
    */
   private fun clearData(action: BaseDialogAction.ClearModel<SocialStatusParams>) {
      with(action.model) {
         binding.checkBoxSocialProtectedInvalids.isChecked = isDisabilityGroupsVisible
      }
   }

   private fun onUpdatedModel(model: SocialStatusParams) {
      lastModel = model
      // The when covers null and every enum value, so each model state selects exactly one radio
      // button.
      binding.radioGroupMaritalStatus.check(when (model.maritalStatus) {
         null -> binding.radioButtonMaritalStatusNotSpecified.id
         MaritalStatusType.MARRIED -> binding.radioButtonMaritalStatusMarried.id
         MaritalStatusType.DIVORCED -> binding.radioButtonMaritalStatusDivorced.id
         MaritalStatusType.WIDOWER -> binding.radioButtonMaritalStatusWidower.id
         MaritalStatusType.NOT_MARRIED -> binding.radioButtonMaritalStatusNotMarried.id
      })
      binding.radioGroupHasChildren.check(when (model.hasChildren) {
         null -> binding.radioButtonHasChildrenNotSpecified.id
         true -> binding.radioButtonHasChildrenHaveChildren.id
         false -> binding.radioButtonHasChildrenNoChildren.id
      })
      // The child rows are rebuilt on every model emission, even while the layout is hidden.
      binding.layoutChildren.apply {
         isVisible = model.hasChildren == true
         setup(layout = this, items = model.children) { item -> viewModel.clickChildItem(item) }
      }
      // The add-child button is shown exactly when the children list is, that is, only when
      // hasChildren is true.
      binding.buttonAddChild.apply { isVisible = binding.layoutChildren.isVisible }
      binding.radioGroupHasAccommodation.check(when (model.hasAccommodation) {
         null -> binding.radioButtonHasAccommodationNotSpecified.id
         true -> binding.radioButtonHasAccommodationNeedHousing.id
         false -> binding.radioButtonHasAccommodationNotNeedHousing.id
      })
      binding.labelDisabilityGroups.isVisible = model.isDisabilityGroupsVisible
      binding.layoutDisabilityGroups.apply {
         isVisible = model.isDisabilityGroupsVisible
         // Checkbox states are only synced while the group list is shown
         children.takeIf { isVisible == true }
            ?.forEach { view ->
               val data = view.tag as? DisabilityGroupsType
               // bind() works because every child was inflated from ItemCheckboxBinding in
               // onUpdatedAllDisabilityGroups.
               val itemBinding = ItemCheckboxBinding.bind(view)
               itemBinding.itemCheckboxButton.isChecked = model.disabilityGroups.contains(data)
            }
      }
      binding.layoutSocialProtected.children.forEach { view ->
         val data = view.tag as? DisadvantagedGroupType
         val itemBinding = ItemCheckboxBinding.bind(view)
         // Rows are matched by id, not by object equality. For example, a stored item with the
         // same id as the tag's enum checks that row.
         itemBinding.itemCheckboxButton.isChecked = model.socialProtected.any { item -> item.id == data?.id }
      }
   }

   /**
    * Replaces every row whenever the option list changes. New rows start unchecked, and their
    * checked state comes only from onUpdatedModel, which is rerun with the last model after the rebuild.
    */
   private fun onUpdatedAllSocialProtected(items: List<DisadvantagedGroupType>) {
      val layout = binding.layoutSocialProtected
      layout.removeAllViews()
      items.forEach { item ->
         val itemBinding = ItemCheckboxBinding.inflate(inflater, layout, true)
         with(itemBinding) {
            // The tag is how onUpdatedModel maps this row back to its enum value.
            root.tag = item
            // Tapping anywhere on the row flips the checkbox. The change then goes through the
            // same checked listener as a direct tap.
            root.setOnSingleClickListener { itemCheckboxButton.isChecked = !itemCheckboxButton.isChecked }
            itemCheckboxName.setText(item.stringResId)
            itemCheckboxButton.setOnCheckedChanged { viewModel.setSocialProtected(item, it) }
         }
      }
      lastModel?.let(::onUpdatedModel)
   }

   /**
    * Built the same way as the socially protected list, but each change is reported through
    * setDisabilityGroups.
    */
   private fun onUpdatedAllDisabilityGroups(items: List<DisabilityGroupsType>) {
      val layout = binding.layoutDisabilityGroups
      layout.removeAllViews()
      items.forEach { item ->
         val itemBinding = ItemCheckboxBinding.inflate(inflater, layout, true)
         with(itemBinding) {
            root.tag = item
            root.setOnSingleClickListener { itemCheckboxButton.isChecked = !itemCheckboxButton.isChecked }
            itemCheckboxName.setText(item.stringResId)
            itemCheckboxButton.setOnCheckedChanged { viewModel.setDisabilityGroups(item, it) }
         }
      }
      lastModel?.let(::onUpdatedModel)
   }

   /**
    * Clears the layout and inflates one row per child, in list order. An empty list leaves the
    * layout empty. Tapping a row hands its ChildProfileModel to onItemClick.
    */
   private fun setup(layout: ViewGroup, items: List<ChildProfileModel>, onItemClick: (item: ChildProfileModel) -> Unit) {
      layout.removeAllViews()
      items.forEach { item ->
         val itemBinding = ItemProfileSocialStatusChildBinding.inflate(inflater, layout, true)
         with(itemBinding) {
            labelFullName.setText(item.fullName.orDash())
            labelBirthday.setText(item.birthdayText.orDash())
            labelActNumberAndDate.setText(item.actNumberAndDate.orDash())
            labelCertificateAuthority.setText(item.certificateAuthorityText.orDash())
            root.setOnSingleClickListener { onItemClick(item) }
         }
      }
   }

   /**
    * Parcels only the wrapped params, written and read back as one SocialStatusParams parcelable.
    */
   data class Argument(val params: SocialStatusParams) : Parcelable {
      /**
       * 0 means the parcel holds no file descriptors.
       */
      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeParcelable(params, flags)
      }

      companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
            // Reads back what writeToParcel wrote, as one SocialStatusParams parcelable.
            override fun createFromParcel(parcel: Parcel) = Argument(parcel.readParcelable(SocialStatusParams::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
         }
      }
   }
}
