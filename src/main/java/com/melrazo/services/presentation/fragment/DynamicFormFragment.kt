/*
 * Hosts a Compose dynamic form inside a binding-based fragment and saves the user's unsaved edits
 * as a draft when the fragment pauses. The form description arrives as JSON in the arguments
 * bundle built by getArgumentsBundle and is parsed in onAttach. It then drives both the toolbar
 * title and the parameters given to the Koin-provided view model. The view model's current form
 * state is what the screen edits and what storeDraft hands to the drafts repository. Because the
 * view model is created lazily from argument, argument must be set before the binding or any draft
 * logic runs.
 */
package com.melrazo.services.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.models.services.dto.PersonPlanForm
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.FragmentDynamicFormBinding
import com.melrazo.services.domain.repo.DynamicFromDraftsRepo
import com.melrazo.services.presentation.view.form.DynamicFormScreen
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class DynamicFormFragment : BaseBindingFragment<FragmentDynamicFormBinding>() {

    data class Argument(val formInfo: DynamicFormDTO)

    private lateinit var argument: Argument

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parses the JSON string written by getArgumentsBundle back into the DTO; this replaces
        // any argument set earlier by getInstance.
        requireArguments().also { bundle ->
            val value = gson.fromJson(bundle.getString(ARGUMENT_KEY), DynamicFormDTO::class.java)
            argument = Argument(formInfo = value)
        }
    }

    /**
     * Picks the toolbar text from the form type; Statement and EducationProgram share one string,
     * and a missing type gives an empty title.
     */
    private val title: String
        get() {
            return when (argument.formInfo.formType) {
                DynamicFormType.PersonPlan -> getString(R.string.fragment_services_person_plan_title)
                DynamicFormType.EducationProgram -> getString(R.string.fragment_educational_statement_title)
                DynamicFormType.SupportMeasures -> getString(R.string.fragment_services_support_measures_title)
                DynamicFormType.Statement -> getString(R.string.fragment_educational_statement_title)
                DynamicFormType.EkpStatement -> getString(R.string.fragment_educational_ekp_statement_title)
                DynamicFormType.DocRequest -> getString(R.string.fragment_services_certificates_and_extracts_title)
                null -> ""
            }
        }

    private val gson: Gson by inject()

    /**
     * Created lazily on first access, passing the form description to the view model's factory, so
     * argument is read at that moment and must already be set.
     */
    private val dynamicFormViewModel: DynamicFormViewModel by viewModel {
        parametersOf(argument.formInfo)
    }

    private val dynamicFromDraftsRepo: DynamicFromDraftsRepo by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDynamicFormBinding
        get() = FragmentDynamicFormBinding::inflate

    override fun onBindingReady(binding: FragmentDynamicFormBinding) {
        super.onBindingReady(binding)
        setupToolbar(binding.toolbar.root, title)
        binding.composeView.setContent {
            RTTheme {
                // The divider is declared after the screen in the same Box, so it is drawn over
                // the top edge of the form.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    DynamicFormScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = dynamicFormViewModel
                    )
                    HorizontalDivider()
                }
            }
        }
    }

    /**
     * Runs on every pause, so a draft is saved whenever the user leaves the screen, not only when
     * the fragment is destroyed.
     */
    override fun onPause() {
        super.onPause()
        storeDraft()
    }

    private fun storeDraft() {
        val formInfo = argument.formInfo
        // Branches are tried in order, so a form with drafts disabled is never saved whatever its
        // type, and a PersonPlanForm is skipped before the ConfigurableForm branch is reached.
        when {
            !formInfo.enableDraft -> {
                // No saving of a draft here
            }

            formInfo is PersonPlanForm -> {
                // No saving of a draft for the person plan form
            }

            formInfo is ConfigurableForm -> {
                // Saving stops without any log when the form has no url to key the draft by, when
                // no form state exists, or when the user has not changed anything.
                val formId = formInfo.url ?: return
                val changed =
                    dynamicFormViewModel.formObjectStateFlow.value?.hasUserChanges?.value ?: return
                if (!changed) {
                    return
                }

                val state = stateToStore ?: return
                Timber.d("Store draft from serviceId: ${state.fjObject.serviceCode}")

                // Launched in the activity scope so that saving outlives this fragment
                requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                    // runCatching keeps a storage error from escaping the coroutine; only whether
                    // the call succeeded is logged.
                    val result = runCatching { dynamicFromDraftsRepo.storeDraft(state, formId) }
                    Timber.d("Store draft result: ${result.isSuccess}")
                }
            }
        }
    }

    /**
     * Current form state held by the view model; null when the view model holds no form state,
     * which makes storeDraft return early.
     */
    val stateToStore: FJObjectState?
        get() = dynamicFormViewModel.formObjectStateFlow.value

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets argument on the new instance and puts the form into its arguments bundle under the
         * key that onAttach reads.
         */
        fun getInstance(formInfo: DynamicFormDTO): DynamicFormFragment {
            val result = DynamicFormFragment()
            result.argument = Argument(formInfo)
            result.arguments = getArgumentsBundle(formInfo, result.gson)
            return result
        }

        /**
         * Serializes the form description to JSON under the same key that onAttach reads back.
         */
        fun getArgumentsBundle(form: DynamicFormDTO, gson: Gson): Bundle {
            return bundleOf(
                ARGUMENT_KEY to gson.toJson(form),
            )
        }
    }
}
