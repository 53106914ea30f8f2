/*
 * Lets the user edit community filters that live in an activity-scoped CommunitiesViewModel. Setup
 * configures the toolbar, wires single-click handlers for the reset, sphere and ready buttons,
 * then observes filterParams so the sphere button's subtitle follows the chosen activity types.
 * The sphere dialog reads the current selection through a listener and writes new picks back to
 * the view model, and the observer then refreshes the subtitle.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunitiesFilterBinding
import com.melrazo.misc.presentation.communities.dialog.CommunitiesSphereMultiSelectDialogFragment
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CommunitiesFilterFragment : BaseBindingFragment<FragmentCommunitiesFilterBinding>() {

    companion object {

        fun getInstance(): CommunitiesFilterFragment = CommunitiesFilterFragment()
    }

    /**
     * Scoped to the host activity, so filter values outlive this fragment and are shared with
     * other fragments of that activity.
     */
    private val communitiesViewModel: CommunitiesViewModel by activityViewModel()

    /**
     * Bridges the dialog and the view model: it copies only activityTypes into the params, keeping
     * every other filter field.
     */
    private val communitiesSphereListener = object : CommunitiesSphereMultiSelectDialogFragment.Listener {
        override fun getSelectedItemModels(): List<ActivityTypeModel> {
            return communitiesViewModel.currentFilterParams.activityTypes
        }

        override fun onSelectedItemModels(models: List<ActivityTypeModel>) {
            communitiesViewModel.updateFilterParams { it.copy(activityTypes = models) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunitiesFilterBinding =
        FragmentCommunitiesFilterBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            toolbar = binding.fragmentCommunitiesFilterToolbar.root,
            title = getString(R.string.fragment_communities_filters_title)
        )
        configureButtons()
        subscribeToViewModelEvents()
    }

    private fun configureButtons() {
        binding.run {
            fragmentCommunitiesFilterResetButton.setOnSingleClickListener { onResetButtonClick() }
            fragmentCommunitiesFilterSphereButton.setOnSingleClickListener { onSphereButtonClick() }
            fragmentCommunitiesFilterReadyButton.setOnSingleClickListener { onReadyButtonClick() }
        }
    }

    private fun subscribeToViewModelEvents() {
        // Tied to viewLifecycleOwner so no update reaches the binding after the view is destroyed.
        communitiesViewModel.filterParams.observe(viewLifecycleOwner, ::onFilterParamsUpdated)
    }

    private fun onFilterParamsUpdated(filterParams: CommunityFilterParams) {
        binding.fragmentCommunitiesFilterSphereButton.setSubtitle(
            getActivityTypesValue(filterParams.activityTypes)
        )
    }

    private fun onResetButtonClick() {
        communitiesViewModel.onClearFilterParams()
    }

    private fun onSphereButtonClick() {
        // The listener is attached before show so the dialog can read the current selection as
        // soon as it opens.
        CommunitiesSphereMultiSelectDialogFragment.getInstance()
            .also { it.setListener(communitiesSphereListener) }
            .show(childFragmentManager, "communities_sphere_multi_select_dialog_tag")
    }

    private fun onReadyButtonClick() {
        // Nothing is applied here, because each change is already written to the view model when
        // it is made.
        onBackPressed()
    }

    private fun getActivityTypesValue(activityTypes: List<ActivityTypeModel>): String {
        // An empty list shows the shared "not specified" text; otherwise names join with the
        // default ", ", so Sport and Art become "Sport, Art".
        return if (activityTypes.isEmpty()) {
            getString(com.melrazo.core.R.string.not_specified)
        } else {
            activityTypes.joinToString(transform = { it.name })
        }
    }

}
