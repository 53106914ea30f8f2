/*
 * Shows a dialog for adding or editing one contact value, such as a phone number or email, with a
 * "preferred" switch and, in edit mode, a delete button. Callers open it either through a
 * fragment's child fragment manager or through NavigationManager; both paths listen under
 * REQUEST_KEY and decode results with handleResult into update or removal callbacks. State is
 * carried in the Argument delegate, which is filled by the factories or by navigation arguments in
 * onAttach and later replaced whenever the view model's model changes. ContactViewModel turns
 * button clicks into UpdateModel or RemoveModel actions, which the dialog publishes as fragment
 * results.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.databinding.DialogFragmentContactBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.isEmailAddressValid
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show as showDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.viewmodel.ContactViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactDialogFragment : BaseBindingDialogFragment<DialogFragmentContactBinding>() {

    /**
     * isEdit defaults to false, so the type-only factories open an "add" dialog, while the
     * model-based factories and show overloads default it to true.
     */
    @Parcelize
    data class Argument(
        val model: ContactModel,
        val isEdit: Boolean = false
    ) : Parcelable

    companion object {
        /**
         * One key is shared by the fragment-result and navigation-result channels, so every sender
         * and listener in this class must use it.
         */
        private val REQUEST_KEY = ContactDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_CONTACT_BY_TYPE_KEY = "result_removed_contact_by_type"

        /**
         * The mask has ten underscore slots, matching PHONE_LENGTH, which onReadyButtonClick
         * compares against the input's rawText.
         */
        private const val PHONE_INPUT_MASK = "+7 (___) ___-__-__"
        private const val PHONE_LENGTH = 10

        fun getInstance(model: ContactModel, isEdit: Boolean = true): ContactDialogFragment {
            return ContactDialogFragment().apply { argument = Argument(model, isEdit) }
        }

        /**
         * Builds an empty ContactModel of the given type for adding a new contact.
         */
        fun getInstance(type: ContactType): ContactDialogFragment {
            return ContactDialogFragment().apply { argument = Argument(ContactModel(type)) }
        }

        /**
         * Produces the same Argument under ARGUMENT_KEY for navigation, where onAttach reads it
         * back.
         */
        fun getArgumentsBundle(model: ContactModel, isEdit: Boolean = true): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model, isEdit))
        }

        fun getArgumentsBundle(type: ContactType): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(ContactModel(type)))
        }

        /**
         * The update key is checked first, so a bundle holding both keys only reaches
         * onUpdatedModel. A removal result is dropped when onRemovedContactByType is null, and a
         * bundle with neither key does nothing.
         */
        fun handleResult(
            result: Bundle,
            onUpdatedModel: (model: ContactModel) -> Unit,
            onRemovedContactByType: ((type: ContactType) -> Unit)?
        ) {
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    onUpdatedModel(
                        BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, ContactModel::class.java) as ContactModel
                    )
                }

                result.containsKey(RESULT_REMOVED_CONTACT_BY_TYPE_KEY) && onRemovedContactByType != null -> {
                    onRemovedContactByType(
                        BundleCompat.getSerializable(result, RESULT_REMOVED_CONTACT_BY_TYPE_KEY, ContactType::class.java) as ContactType
                    )
                }
            }
        }

        /**
         * Shows the dialog in the caller's child fragment manager and routes its REQUEST_KEY
         * results through handleResult.
         */
        fun show(
            fragment: Fragment,
            model: ContactModel,
            isEdit: Boolean = true,
            onUpdatedModel: (model: ContactModel) -> Unit = {},
            onRemovedContactByType: ((type: ContactType) -> Unit)? = null
        ) {
            getInstance(model, isEdit).showDialogFragment(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onUpdatedModel, onRemovedContactByType) }
            )
        }

        fun show(
            fragment: Fragment,
            type: ContactType,
            onUpdatedModel: (model: ContactModel) -> Unit = {},
            onRemovedContactByType: ((type: ContactType) -> Unit)? = null
        ) {
            getInstance(type).showDialogFragment(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onUpdatedModel, onRemovedContactByType) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: ContactModel,
            isEdit: Boolean = true,
            onUpdatedModel: (model: ContactModel) -> Unit = {},
            onRemovedContactByType: ((type: ContactType) -> Unit)? = null
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result on dismissal.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(
                    result = result,
                    onUpdatedModel = onUpdatedModel,
                    onRemovedContactByType = onRemovedContactByType
                )
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowContactDialog,
                    getArgumentsBundle(model, isEdit)
                )
            }
        }
    }

    /**
     * The delegate is reassigned in onAttach and on every model emission, so getters such as title
     * and toolbarButtonIconResId read whatever was stored last.
     */
    private var argument by argument<Argument>()

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogFragmentContactBinding
        get() = DialogFragmentContactBinding::inflate

    /**
     * Edit mode takes precedence over type. For example, a new MOBILE contact gets the phone
     * title, a new EMAIL contact gets add_contact, and an edited EMAIL gets the edit title.
     */
    override val title: String
        get() {
            return getString(
                when {
                    argument.isEdit -> R.string.dialog_fragment_contact_edit_title
                    argument.model.type == ContactType.MOBILE || argument.model.type == ContactType.PHONE -> R.string.dialog_fragment_contact_phone_title
                    else -> R.string.add_contact
                }
            )
        }

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    /**
     * The delete icon appears only in edit mode. Tapping it calls clickRemoveButton, which leads
     * to a RemoveModel action.
     */
    override val toolbarButtonIconResId: Int?
        get() = if (argument.isEdit) R.drawable.ic_delete else null

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    /**
     * The view model is created lazily with argument.model on first access. Its first use in
     * onViewCreated comes after onAttach, so it receives any model passed through navigation.
     */
    private val viewModel by viewModel<ContactViewModel> { parametersOf(argument.model) }

    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Arguments passed through navigation replace the one set by getInstance
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are filled once from the initial model. After that, edits flow into the view
        // model through setValue and setPreferred.
        val model = argument.model
        binding.inputValue.setup(model)
        with(binding.switchPreferred) {
            isChecked = model.preferred
            setOnCheckedChanged(viewModel::setPreferred)
        }

        binding.buttonReady.setOnSingleClickListener { onReadyButtonClick() }

        // Each action is turned into a fragment result under REQUEST_KEY.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel -> {
                    setUpdatedModelFragmentResult(action)
                }

                is BaseDialogAction.RemoveModel -> {
                    setRemovedModelFragmentResult(action)
                }
            }
        }
        // Keeps the argument in step with the view model, so validation in onReadyButtonClick
        // checks the current type.
        observe(viewModel.model) { model -> argument = argument.copy(model = model) }
    }

    /**
     * Rejects a phone or mobile entry whose raw text length is not 10. For example, nine digits
     * gives 9 != 10, so an error is shown and the view model is not called. Email entries must
     * pass isEmailAddressValid, and all other types go straight to clickReadyButton.
     */
    @VisibleForTesting
    fun onReadyButtonClick() {
        with(argument.model) {
            val text = binding.inputValue.getRawText()?.toString().orEmpty()
            if ((isPhone || isMobile) && text.length != PHONE_LENGTH) {
                binding.inputValue.showError(getString(R.string.dialog_fragment_contact_phone_error))
                return
            }

            if (isEmail && !text.isEmailAddressValid()) {
                binding.inputValue.showError(getString(R.string.dialog_fragment_contact_email_error))
                return
            }

            viewModel.clickReadyButton()
        }
    }

    /**
     * The fragment result is always set, but the navigation result is sent and the dialog
     * dismissed only when action.dismiss is true. A non-dismissing update therefore reaches only
     * fragment-result listeners.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<ContactModel>) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }

        // The result carries the whole updated model, which handleResult reads back as a
        // Parcelable.
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Removal always hides the keyboard, publishes the contact's type rather than the model on
     * both channels, and closes the dialog.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<ContactModel>) {
        hideKeyboard()

        val result = bundleOf(RESULT_REMOVED_CONTACT_BY_TYPE_KEY to action.model.type)
        setFragmentResult(REQUEST_KEY, result)

        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    /**
     * The text-change listener is attached after setText, so the initial value is written before
     * the listener exists.
     */
    fun TextInputView.setup(model: ContactModel) {
        setHint(getString(model.type.stringResId))
        setPlaceholder(getString(R.string.enter_value))

        setText(model.value)

        // The phone mask is applied only to phone and mobile types. Other types get no mask and
        // rely on the type's inputType.
        setMask(if (model.isPhone || model.isMobile) PHONE_INPUT_MASK else null)
        inputType = model.type.getInputType()

        setOnTextChanged { viewModel.setValue(it) }
    }
}
