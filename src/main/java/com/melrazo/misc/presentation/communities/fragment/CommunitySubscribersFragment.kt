/*
 * Shows a community's subscribers to its admin, with a search field over the loaded list and a menu
 * button on every row but the admin's own. The community arrives in the fragment arguments as a
 * parcelable Argument, which onAttach restores; its id is used for the load in onCreate and for
 * removing a subscriber, which the menu offers through a confirm alert. The list, the admin id and
 * the progress come from the activity-scoped CommunitiesViewModel.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showAlert
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunitySubscribersBinding
import com.melrazo.misc.presentation.communities.adapter.CommunitySubscribersAdapter
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * onAttach calls requireArguments, so the fragment needs an arguments bundle; the Argument inside
 * supplies the community id for each request this screen makes.
 */
class CommunitySubscribersFragment : BaseBindingFragment<FragmentCommunitySubscribersBinding>() {

    companion object {
        /**
         * Key under which getArgumentsBundle stores the Argument and onAttach looks it up.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the Argument through the argument delegate, for callers that create the fragment
         * directly.
         */
        fun getInstance(model: CommunityModel): CommunitySubscribersFragment =
            CommunitySubscribersFragment().apply {
                argument = Argument(model = model)
            }

        /**
         * For callers that create the fragment from a bundle; onAttach restores the Argument from
         * this key.
         */
        fun getArgumentsBundle(model: CommunityModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model = model))
        }
    }

    private val communitiesViewModel: CommunitiesViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunitySubscribersBinding =
        FragmentCommunitySubscribersBinding::inflate

    private var argument: Argument by argument()

    /**
     * Built on first access, in onViewCreated; a row's menu click passes that subscriber's id to
     * showRemoveSubscriberAlert.
     */
    private val adapter: CommunitySubscribersAdapter by lazyUnsynchronized {
        CommunitySubscribersAdapter(buttonType = CommunitySubscribersAdapter.ButtonType.MISC_BUTTON_WITHOUT_ADMIN).apply {
            onSubscriberMenuClick = ::showRemoveSubscriberAlert
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when there are no arguments; an absent key leaves the current
        // Argument as it is, and a value that is not an Argument reads as null and is ignored.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { this.argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already run, so the id comes from the restored Argument; the load starts
        // once per fragment creation, before any view exists, and its result is observed in
        // onViewCreated.
        communitiesViewModel.requestCommunitySubscribers(communityId = argument.model.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupToolbar(fragmentCommunitySubscribersToolbar.root, getString(R.string.fragment_community_subscribers_title))

            fragmentCommunitySubscribersRecycler.adapter = adapter

            // The view model filters the list it holds, so an emptied field loads the whole list
            // again.
            fragmentCommunitySubscribersSearchEdit.doAfterTextChanged { query ->
                if (query.isNullOrEmpty()) {
                    communitiesViewModel.requestCommunitySubscribers(communityId = argument.model.id)
                } else {
                    communitiesViewModel.onSearchCommunitySubscribers(query)
                }
            }
        }

        // Tied to the view lifecycle, so events stop reaching binding once the view is destroyed
        // and are observed again by a recreated view.
        communitiesViewModel.subscribers.observe(viewLifecycleOwner, ::showSubscribersEvent)
        // The admin id lets the adapter tell which row is the admin's own.
        communitiesViewModel.communityAdminId.observe(viewLifecycleOwner, adapter::setCommunityAdminId)
    }

    /**
     * Progress toggles the spinner against the list, a success hands the list to the adapter, and
     * a failure goes to processThrowable.
     */
    private fun showSubscribersEvent(event: ContentEvent<List<CommunitySubscriberModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = { adapter.updateSubscribers(it) },
            errorAction = ::processThrowable,
        )
    }

    /**
     * Only the positive button starts removal; the request carries this community's id and the id
     * of the row whose menu was tapped.
     */
    private fun showRemoveSubscriberAlert(subscriberId: String) {
        requireActivity().showAlert {
            title = getString(R.string.fragment_community_subscribers_remove_title)
            positiveButtonText = getString(R.string.fragment_community_subscribers_remove_button)
            negativeButtonText = getString(com.melrazo.core.R.string.cancel)
            onPositiveClick = {
                communitiesViewModel.requestRemoveCommunitySubscriber(argument.model.id, subscriberId)
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // Spinner and list are never visible together: true hides the list, false shows it.
        binding.fragmentCommunitySubscribersProgress.isVisible = show
        binding.fragmentCommunitySubscribersRecycler.isVisible = !show
    }

    @Parcelize
    private data class Argument(val model: CommunityModel) : Parcelable
}
