/*
 * Shows a dialog for editing competition participation: two checkboxes, one for Abilympics and one
 * for volunteers, plus a volunteers link field. The parameters come in through Argument, which is
 * either assigned by getInstance or read back from the arguments bundle in onAttach. The view
 * model is built from those parameters. User edits go to the view model. The fragment observes
 * three view model streams: the ClearModel action resets the widgets, the model sets whether the
 * link field is visible, and a progress flag drives the save button. show registers the result
 * callback, then navigates with a bundle built by getArgumentsBundle.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileCompetitionsBinding
import com.melrazo.candidate.profile.domain.models.CompetitionsParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCompetitionsViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileCompetitionsDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileCompetitionsBinding>() {

    /**
     * Read by the view model factory and by onBindingReady, so it must hold a value before either
     * runs.
     */
    private var argument: Argument by argument()

    /**
     * The factory lambda runs on first access to viewModel, so argument.params must already be set
     * at that point.
     */
    private val viewModel: ProfileCompetitionsViewModel by viewModel {
        parametersOf(argument.params)
    }

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val title: String
        get() = getString(R.string.dialog_fragment_profile_competitions_title)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileCompetitionsBinding =
        DialogFragmentProfileCompetitionsBinding::inflate

    /**
     * Covers the navigation path in show, where only the bundle carries the params. If the key is
     * absent or the stored value is not an Argument, the value set by getInstance is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Восстанавливаем аргумент из bundle, если он там есть
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /**
     * The widgets start from the argument's params, not from the view model's model.
     */
    override fun onBindingReady(binding: DialogFragmentProfileCompetitionsBinding) {
        with(argument.params) {
            with(binding.checkBoxAbilympics) {
                isChecked = abilympicsParticipation

                setOnCheckedChanged { viewModel.setAbilympicsParticipation(it) }

                val text = getString(R.string.dialog_fragment_profile_competitions_abilympics_link)
                setClickableHelpText(text) { viewModel.clickAbilympicsParticipationLink() }
            }

            with(binding.checkBoxVolunteers) {
                isChecked = volunteersParticipation

                setOnCheckedChanged { viewModel.setVolunteersParticipation(it) }

                val text = getString(R.string.dialog_fragment_profile_competitions_volunteers_link)
                setClickableHelpText(text) { viewModel.clickVolunteersParticipationLink() }
            }

            with(binding.inputVolunteers) {
                text = volunteersLink

                setOnTextChanged { viewModel.setVolunteersLink(it) }
            }
        }

        binding.buttonClear.setOnSingleClickListener { viewModel.clickClearButton() }
        binding.buttonSave.setOnSingleClickListener { viewModel.clickSaveButton() }

        // ViewModel Actions и Model
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.ClearModel -> clearData(action)
                else -> Unit
            }
        }
        observe(viewModel.model) { params ->
            // Показываем ссылку на Волонтеров только, если пользователь выбрал этот пункт
            with(binding.inputVolunteers) {
                // GONE rather than INVISIBLE, so the hidden field takes no space. For example,
                // unticking volunteers collapses the link input.
                visibility = if (params.volunteersParticipation) View.VISIBLE else View.GONE
            }
        }
        val saveButtonProgress = viewModel.isSaveButtonProgress
        // The method reference passes each emitted progress value straight to the save button.
        observe(saveButtonProgress, binding.buttonSave::showProgress)
    }

    /**
     * Writes the cleared model's three values back into the widgets that onBindingReady first
     * filled from the argument.
     */
    private fun clearData(action: BaseDialogAction.ClearModel<CompetitionsParams>) {
        with(action.model) {
            with(binding) {
                with(checkBoxAbilympics) {
                    isChecked = abilympicsParticipation
                }

                with(checkBoxVolunteers) {
                    isChecked = volunteersParticipation
                }

                with(inputVolunteers) {
                    text = volunteersLink
                }
            }
        }
    }

    /**
     * Wraps the params in a Parcelable so they can be stored under a single bundle key.
     */
    @Parcelize
    data class Argument(
        val params: CompetitionsParams
    ) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns through the delegate and does not build a bundle with ARGUMENT_KEY.
         */
        fun getInstance(params: CompetitionsParams): ProfileCompetitionsDialogFragment {
            return ProfileCompetitionsDialogFragment().also { fragment ->
                fragment.argument = Argument(params)
            }
        }

        fun getArgumentsBundle(
            params: CompetitionsParams
        ): Bundle = bundleOf(ARGUMENT_KEY to Argument(params))

        fun show(
            navigationManager: NavigationManager,
            params: CompetitionsParams,
            onUpdatedParams: (CompetitionsParams) -> Unit
        ) {
            // The listener is registered before navigation, so the callback is in place when the
            // dialog opens.
            navigationManager.setResultListener(
                listener = onUpdatedParams
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = R.id.actionShowProfileCompetitionsDialog,
                    args = getArgumentsBundle(params)
                )
            }
        }
    }
}
