/*
 * Shows the community form as one list (CreateCommunityAdapter) and creates or edits a community
 * through CreateCommunityViewModel. Which one is decided by the community the activity-scoped
 * SharedViewModel holds: the empty CommunityModel that the communities list puts there before
 * opening this screen means create, a community with an id means edit. The photo is picked through
 * UpdatePhotoUseCase after the avatar options sheet, and the activity types through
 * ActivityTypesDialogFragment. A created community is opened, an edited one goes back; either way
 * the activity-scoped communities list is told to reload.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCreateCommunityBinding
import com.melrazo.misc.presentation.communities.adapter.CreateCommunityAdapter
import com.melrazo.misc.presentation.communities.bottom_sheet.CommunityChangeAvatarOptionsBottomSheet
import com.melrazo.misc.presentation.communities.dialog.ActivityTypesDialogFragment
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CreateCommunityFragment : BaseBindingFragment<FragmentCreateCommunityBinding>(),
    CreateCommunityAdapter.Interaction,
    CommunityChangeAvatarOptionsBottomSheet.Listener,
    ActivityTypesDialogFragment.Listener {

    companion object {
        fun getInstance(): CreateCommunityFragment = CreateCommunityFragment()
    }

    private val viewModel: CreateCommunityViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by activityViewModel()
    private val communitiesViewModel: CommunitiesViewModel by activityViewModel()
    private val updatePhotoUseCase: UpdatePhotoUseCase by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateCommunityBinding =
        FragmentCreateCommunityBinding::inflate

    /**
     * Read once, when the adapter is first needed: an id marks an existing community to edit.
     */
    private val isEditing: Boolean by lazyUnsynchronized {
        !sharedViewModel.selectedCommunity.value?.id.isNullOrEmpty()
    }

    private val adapter: CreateCommunityAdapter by lazyUnsynchronized {
        CreateCommunityAdapter(
            buttonType = if (isEditing) CreateCommunityAdapter.ButtonType.SAVE else CreateCommunityAdapter.ButtonType.CREATE,
            listener = this,
        ).apply { updateCommunity(sharedViewModel.selectedCommunity.value) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is started, as the activity-result API requires.
        updatePhotoUseCase.create(::registerForActivityResult, false)
    }

    override fun onBindingReady(binding: FragmentCreateCommunityBinding) {
        setupToolbar(
            binding.fragmentCreateCommunityToolbar.root,
            getString(if (isEditing) R.string.fragment_create_community_information_title else R.string.fragment_create_community_title)
        )
        binding.fragmentCreateCommunityRecycler.adapter = adapter

        viewModel.createdCommunity.observe(viewLifecycleOwner) { event ->
            showCommunityEvent(event) { community ->
                sharedViewModel.setSelectedCommunity(community)
                viewModel.clickCommunity(community)
            }
        }
        viewModel.updatedCommunity.observe(viewLifecycleOwner) { event ->
            showCommunityEvent(event) { community ->
                sharedViewModel.setSelectedCommunity(community)
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        updatePhotoUseCase.destroy()
        super.onDestroy()
    }

    override fun onChangeImageClick() {
        CommunityChangeAvatarOptionsBottomSheet.getInstance()
            .show(childFragmentManager, CommunityChangeAvatarOptionsBottomSheet.DIALOG_TAG)
    }

    override fun changeAvatarCommunity() {
        updatePhotoUseCase { uri ->
            viewModel.setCommunityImageUri(uri)
            adapter.updatePhoto(uri)
        }
    }

    override fun onAddActivityClick() {
        ActivityTypesDialogFragment.getInstance()
            .show(childFragmentManager, ActivityTypesDialogFragment.DIALOG_TAG)
    }

    override fun getSelectedItemModels(): List<ActivityTypeModel> = adapter.community.activityTypes

    override fun onSelectedItemModels(models: List<ActivityTypeModel>) {
        adapter.updateCommunity(adapter.community.copy(activityTypes = models))
    }

    override fun onCreateCommunityClick(community: CommunityModel) {
        viewModel.requestCreateCommunity(community)
    }

    override fun onSaveCommunityClick(community: CommunityModel) {
        viewModel.requestUpdateCommunity(community)
    }

    /**
     * A failed field check is shown on the form; any other failure goes to processThrowable.
     */
    private fun showCommunityEvent(event: ContentEvent<CommunityModel>, onSuccess: (CommunityModel) -> Unit) {
        event.setup(
            showProgressAction = adapter::showCreateCommunityButtonProgress,
            successAction = {
                adapter.setError(null)
                // The communities list reloads when it shows again, as after a change of its filter.
                communitiesViewModel.updateFilterParams { params -> params }
                onSuccess(it)
            },
            errorAction = { throwable ->
                if (throwable is CreateCommunityViewModel.ValidationFieldException) {
                    adapter.setError(throwable)
                } else {
                    processThrowable(throwable)
                }
            },
        )
    }
}
