/*
 * Shows a titled dialog for editing one FormattedTextUiModel through FormattedTextViewModel. The
 * title and model travel as a parcelable Argument. getInstance sets it directly, while show puts
 * it in a navigation bundle and onAttach copies it back. Text edits and the ready button go to the
 * view model, and show registers the caller's result listener first.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentFormattedTextBinding
import com.melrazo.core.domain.models.FormattedTextUiModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.FormattedTextViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FormattedTextDialogFragment : BaseBindingDialogFragment<DialogFragmentFormattedTextBinding>() {
    override val title get() = argument.title
    override val toolbarResId get() = R.id.toolbar
    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    /**
     * Must hold a value before title or the view model is read.
     */
    private var argument by argument<Argument>()

    /**
     * Created lazily, so argument.model is read only on first use, from inside the listeners set
     * in onBindingReady, after onAttach.
     */
    private val viewModel: FormattedTextViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val bindingInflater get() = { inf: LayoutInflater, v: ViewGroup?, b: Boolean ->
        DialogFragmentFormattedTextBinding.inflate(inf, v, b)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the key is absent, argument keeps whatever getInstance stored.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentFormattedTextBinding) {
        binding.input.apply {
            setText(argument.model.valueText)
            setOnTextChanged { viewModel.setValue(it) }
        }
        binding.buttonReady.setOnSingleClickListener { viewModel.clickReadyButton() }
    }

    data class Argument(val title: String, val model: FormattedTextUiModel): Parcelable {
        override fun describeContents() = 0

        /**
         * The title-then-model order must match createFromParcel, since a Parcel has no field
         * names.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            model.writeToParcel(dest, flags)
        }

        companion object CREATOR: Parcelable.Creator<Argument> {
            /**
             * The non-null assertion relies on writeToParcel always writing the non-null title
             * first.
             */
            override fun createFromParcel(parcel: Parcel) = Argument(
                parcel.readString()!!,
                FormattedTextUiModel.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(title: String, model: FormattedTextUiModel) = FormattedTextDialogFragment().apply {
            argument = Argument(title, model)
        }

        /**
         * Used when the dialog is opened as a navigation destination rather than built directly.
         */
        fun getArgumentsBundle(title: String, model: FormattedTextUiModel) = bundleOf(
            ARGUMENT_KEY to Argument(title, model)
        )

        fun show(
            navigationManager: NavigationManager,
            title: String,
            model: FormattedTextUiModel,
            onUpdatedModel: (FormattedTextUiModel) -> Unit
        ) {
            // Registered before navigating so the listener exists by the time the view model posts
            // a result under this key.
            navigationManager.setResultListener(FormattedTextViewModel.NAVIGATION_RESULT_KEY, onUpdatedModel)

            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowFormattedTextDialog,
                    getArgumentsBundle(title, model)
                )
            }
        }
    }
}
