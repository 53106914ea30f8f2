/*
 * Shows a dialog where the user answers whether they have a medical card (yes, no or unanswered)
 * and returns the updated model to the caller through the fragment result API. Callers create it
 * with getInstance and read its result under REQUEST_KEY with handleResult. In onCreate the view
 * model receives the argument model and any saved state. Its model LiveData decides which radio
 * button is checked, and its action LiveData carries updates that are posted as a result. Radio
 * changes and the ready button report back to the view model.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentMedCardBinding
import com.melrazo.core.domain.models.MedCardUiModel
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.MedCardViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class MedCardDialogFragment :
    BaseBindingDialogFragment<DialogFragmentMedCardBinding>() {

    companion object {

        /**
         * The key is the class's simple name, so a caller's result listener must be registered
         * under this same key.
         */
        val REQUEST_KEY = MedCardDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        fun getInstance(
            model: MedCardUiModel,
            itemsTitle: ItemsTitle? = null,
        ): MedCardDialogFragment {
            // Arguments are set before the fragment is shown, so onCreate can already read
            // modelArgument.
            return MedCardDialogFragment().apply {
                modelArgument = model
                itemsTitleArgument = itemsTitle
            }
        }

        fun handleResult(
            result: Bundle,
            onUpdatedModel: (MedCardUiModel) -> Unit
        ) {
            // Results without the model key are ignored, so the callback runs only when an updated
            // model was posted.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_UPDATED_MODEL_KEY,
                        MedCardUiModel::class.java
                    ) as MedCardUiModel
                )
            }
        }

    }

    private var modelArgument by argument<MedCardUiModel>()
    private var itemsTitleArgument by argumentNullable<ItemsTitle>()

    private val viewModel by viewModel<MedCardViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentMedCardBinding
        get() = DialogFragmentMedCardBinding::inflate

    override val title: String
        get() = getString(R.string.document_type_med_book)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the saved state and the argument model go to the view model, which decides the
        // starting model.
        viewModel.onCreateFragment(
            savedInstanceState = savedInstanceState,
            model = modelArgument,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again when it is recreated.
        subscribeToViewModelEvents()
    }

    override fun configureContent() {
        binding.apply {
            // The checked id maps to Boolean?: either known button gives true or false, and any
            // other id, such as the cleared group's, gives null.
            radioGroupMedCard.setOnCheckedChangeListener { _, checkedId ->
                val hasMedCard: Boolean? = when (checkedId) {
                    radioButtonMedCardHave.id -> true
                    radioButtonMedCardHaveNot.id -> false
                    else -> null
                }
                viewModel.setMedCard(hasMedCard)
            }
            // Custom labels apply only when ItemsTitle was passed; otherwise the layout's own
            // texts stay.
            itemsTitleArgument?.also {
                radioButtonMedCardHave.setText(it.haveTitleResId)
                radioButtonMedCardHaveNot.setText(it.dontHaveTitleResId)
            }
        }
    }

    override fun configureButtons() {
        binding.buttonReady.setOnRippleClickListener {
            viewModel.clickReadyButton()
        }
    }

    private fun subscribeToViewModelEvents() {
        viewModel.action.observe(viewLifecycleOwner) { action ->
            showAction(action)
        }
        viewModel.model.observe(viewLifecycleOwner) { model ->
            onUpdatedModel(model = model)
        }
    }

    private fun showAction(action: BaseDialogAction<MedCardUiModel>) {
        when (action) {
            is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
        }
    }

    private fun onUpdatedModel(model: MedCardUiModel) {
        // A null answer passes View.NO_ID, which clears the selection instead of checking a
        // button.
        binding.radioGroupMedCard.check(
            when (model.hasMedCard) {
                true -> binding.radioButtonMedCardHave.id
                false -> binding.radioButtonMedCardHaveNot.id
                null -> View.NO_ID
            }
        )
    }

    private fun setUpdatedModelFragmentResult(
        action: BaseDialogAction.UpdateModel<MedCardUiModel>
    ) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        // The result is posted before any dismiss, so the caller receives the model even when the
        // dialog closes right after.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model),
        )
        if (action.dismiss) {
            dismiss()
        }
    }

    /**
     * Serializable lets the titles be stored as a fragment argument.
     */
    class ItemsTitle(
        val haveTitleResId: Int,
        val dontHaveTitleResId: Int,
    ) : Serializable

}
