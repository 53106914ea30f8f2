/*
 * Shows a searchable list of specialties for a diploma, with add and reset buttons, while
 * SpecialtiesViewModel holds the list, the search and the screen state. The OksoModel argument,
 * which may be null, is stored through the argument delegate and handed to the view model through
 * Koin's parametersOf. User input goes from the toolbar and the buttons to the view model. Each
 * emitted ResumeSpecialityState comes back through observe and sets visibility, toolbar mode and
 * texts. Callers open the dialog with show, which registers a listener under
 * SpecialtiesViewModel.NAVIGATION_RESULT_KEY and then navigates, and handleResult reads the
 * updated model back out of the result bundle.
 */
package com.melrazo.core.presentation.dialog

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentSpecialtiesBinding
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.ResumeSpecialityState
import com.melrazo.core.presentation.viewmodel.SpecialtiesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Диалог Специальности в дипломе/дипломы
 */
class SpecialtiesDialogFragment :
    BaseBindingDialogFragment<DialogFragmentSpecialtiesBinding>() {

    /**
     * Аргументы
     *
     * @property model Модель ОКСО
     */
    data class Argument(val model: OksoModel?) : Parcelable {

        /**
         * Reads the presence flag that writeToParcel writes first: 0 gives a null model, and any
         * other value hands the rest of the parcel to OksoModel.CREATOR. The read order must match
         * the write order.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcelableCreator<OksoModel>().createFromParcel(
                parcel
            )
        )

        /**
         * Writes an int presence flag and then the model only if there is one, so a null model
         * takes up a single int 0 in the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (model == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable unparceling looks up.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {

            override fun createFromParcel(parcel: Parcel) = Argument(parcel)

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }

    /**
     * Nullable, and read lazily by the viewModel parameter lambda, so it must be set before the
     * view model is first accessed, as getInstance does right after construction.
     */
    private var argument by argumentNullable<Argument?>()

    /**
     * Вью-модель
     */
    private val viewModel by viewModel<SpecialtiesViewModel> { parametersOf(argument) }

    /**
     * Resolved through getString on every access, so it needs the fragment to be attached to a
     * context.
     */
    override val title: String
        get() = getString(R.string.specialty_according_to_diploma)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentSpecialtiesBinding =
        DialogFragmentSpecialtiesBinding::inflate

    override val toolbarResId = R.id.toolbar

    override val navigationIconResId = R.drawable.ic_toolbar_back

    override fun onBindingReady(binding: DialogFragmentSpecialtiesBinding) {
        with(binding) {
            val toolbar = toolbar

            // Every edit, including programmatic ones, sends the whole current text to the view
            // model after the change is applied.
            toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(text: Editable?) {
                    viewModel.setSearchText(text)
                }
            })
            toolbar.buttonSearch.setOnSingleClickListener {
                viewModel.clickSearchButton()
            }
            // The recycler uses the view model's adapter, so the list contents are driven from the
            // view model and not from this fragment.
            recycler.adapter = viewModel.adapter
            buttonAdd.setOnSingleClickListener {
                viewModel.clickAddButton()
            }
            buttonReset.setOnSingleClickListener {
                viewModel.clickResetButton()
            }

            // The four shared visibility flags are applied for every state before the
            // subtype-specific branch runs.
            observe(viewModel.state) { state ->
                empty.isVisible = state.isEmptyVisible
                progress.isVisible = state.isProgressVisible
                recycler.isVisible = state.isListVisible
                buttonReset.isVisible = state.isResetButtonVisible

                // State subtypes not listed here only change the shared visibility flags.
                when (state) {
                    is ResumeSpecialityState.ShowSearchInput -> {
                        toolbar.apply {
                            labelToolbarTitle.isVisible = false
                            buttonSearch.isVisible = false
                            inputSearch.isVisible = true
                        }
                        // If the fragment has no context at this point, the keyboard request is
                        // skipped.
                        context?.showKeyboardPostDelayed(toolbar.inputSearch)
                    }
                    is ResumeSpecialityState.HideSearchInput -> {
                        toolbar.apply {
                            labelToolbarTitle.isVisible = true
                            buttonSearch.isVisible = true
                            inputSearch.isVisible = false
                            // Clearing the field fires afterTextChanged, so the view model also
                            // receives an empty search text when the input hides.
                            inputSearch.setText("")
                        }
                        hideKeyboard()
                    }
                    is ResumeSpecialityState.ShowEmpty -> {
                        labelEmptyTitle.text = state.title
                        buttonAdd.setTitle(state.buttonTitle)
                    }
                    is ResumeSpecialityState.ShowError -> {
                        // Errors are handed to the base class's processThrowable.
                        processThrowable(state.throwable)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Ключ аргументов
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * Ключ для получения обратно обновлённой модели
         */
        const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * Получить инстанс фрагмента
         */
        fun getInstance(model: OksoModel? = null): SpecialtiesDialogFragment {
            val fragment = SpecialtiesDialogFragment()
            fragment.argument = Argument(model)
            return fragment
        }

        /**
         * Builds the arguments for the navigation action. The Argument is stored under
         * ARGUMENT_KEY, so a null model still yields a non-empty bundle.
         */
        fun getArgumentsBundle(model: OksoModel?) = bundleOf(
            ARGUMENT_KEY to Argument(model)
        )

        /**
         * Метод для обработки результата при переходе на экран
         */
        fun handleResult(result: Bundle, onUpdatedModel: (OksoModel?) -> Unit) {
            // The callback runs only when the key is present. If the key is present but the
            // parcelable cannot be read as OksoModel, the callback still runs, with null.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, OksoModel::class.java)
                )
            }
        }

        /**
         * Метод для перехода на экран диалога со списком специальностей
         */
        fun show(
            navigationManager: NavigationManager,
            model: OksoModel?,
            onUpdatedModel: (OksoModel?) -> Unit
        ) {
            navigationManager.apply {
                // Registering the listener before navigating means it is in place before the
                // dialog can deliver a result under this key.
                setResultListener(SpecialtiesViewModel.NAVIGATION_RESULT_KEY) { result ->
                    handleResult(result, onUpdatedModel)
                }
                // Opens the dialog through the actionShowSpecialtiesDialog navigation action, with
                // the model wrapped in an Argument bundle.
                navigateTo {
                    FragmentScreen(
                        R.id.actionShowSpecialtiesDialog,
                        getArgumentsBundle(model)
                    )
                }
            }
        }
    }
}
