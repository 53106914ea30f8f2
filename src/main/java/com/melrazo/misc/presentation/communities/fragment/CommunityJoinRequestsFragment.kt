/*
 * Shows a community's join requests as a checkbox list and lets the user accept the checked ones.
 * The community arrives in the fragment arguments as a parcelable Argument, which onAttach
 * restores. Its id is used for the initial load in onCreate and for the accept call. Each checkbox
 * toggle adds or removes a user id in the activity-scoped CommunitiesViewModel. Three observers
 * tied to the view lifecycle render the list, show the accept button only while ids are selected,
 * and close the screen once the accept succeeds.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityJoinRequestsBinding
import com.melrazo.misc.presentation.communities.adapter.CommunitySubscribersAdapter
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CommunityJoinRequestsFragment :
    BaseBindingFragment<FragmentCommunityJoinRequestsBinding>() {

    companion object {
        /**
         * getArgumentsBundle writes under this key, and onAttach reads the Argument only when the
         * bundle contains it.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CommunityModel): CommunityJoinRequestsFragment =
            CommunityJoinRequestsFragment().apply {
                argument = Argument(model = model)
            }

        /**
         * Gives the same argument as getInstance, but as a bundle for callers that create the
         * fragment themselves.
         */
        fun getArgumentsBundle(model: CommunityModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model = model))
        }
    }

    /**
     * Scoped to the host activity, so selected ids and results are shared with that activity's
     * other fragments and outlive this one.
     */
    private val communitiesViewModel: CommunitiesViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityJoinRequestsBinding =
        FragmentCommunityJoinRequestsBinding::inflate

    private var argument: Argument by argument()

    /**
     * Created once per fragment, so it outlives any single view and keeps its data across view
     * recreation.
     */
    private val adapter: CommunitySubscribersAdapter by lazyUnsynchronized {
        CommunitySubscribersAdapter(buttonType = CommunitySubscribersAdapter.ButtonType.CHECKBOX)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if no bundle was set. Reading here, before onCreate, ensures
        // argument.model is available for the initial request.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { this.argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so returning from the back stack rebuilds
        // the view without loading again.
        communitiesViewModel.requestGetCommunityJoinRequests(communityId = argument.model.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupToolbar(fragmentCommunityJoinRequestsToolbar.root, getString(R.string.fragment_community_join_requests_title))

            fragmentCommunityJoinRequestsRecycler.adapter = adapter.apply {
                // Listeners are set again on each new view. That is harmless, because each set
                // replaces the previous one on the same adapter.
                onAddSubscriberClick = { communitiesViewModel.addCommunityUserId(subscriberId = it) }
                onRemoveSubscriberClick = { communitiesViewModel.removeCommunityUserId(subscriberId = it) }
            }

            fragmentCommunityJoinRequestsAcceptBtn.setOnRippleClickListener {
                communitiesViewModel.requestAddCommunitySubscriber(argument.model.id)
            }

            // Bound to viewLifecycleOwner, so observers are removed with the view and are not
            // duplicated when it is rebuilt.
            communitiesViewModel.subscribers.observe(viewLifecycleOwner, ::showSubscribersEvent)
            communitiesViewModel.subscriberRequestIds.observe(viewLifecycleOwner, ::showSubscriberRequestIdsEvent)
            communitiesViewModel.addedCommunitySubscriber.observe(viewLifecycleOwner, ::showAddedCommunitySubscriberEvent)
        }
    }

    private fun showSubscribersEvent(event: ContentEvent<List<CommunitySubscriberModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            errorAction = ::processThrowable,
            successAction = {
                adapter.updateSubscribers(newSubscribers = it)
            }
        )
    }

    /**
     * A null or empty list hides the button. For example, one checked id makes it visible.
     */
    private fun showSubscriberRequestIdsEvent(subscriberIds: List<String>?) {
        binding.fragmentCommunityJoinRequestsAcceptBtn.run {
            visibility = when (subscriberIds.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * Progress is shown on the button instead of through showProgress, so the list stays visible
     * while accepting.
     */
    private fun showAddedCommunitySubscriberEvent(event: Event) {
        val button = binding.fragmentCommunityJoinRequestsAcceptBtn
        event.setup(
            showProgressAction = button::showProgress,
            errorAction = ::processThrowable,
            completeAction = { showAddedSubscribersSuccess() },
        )
    }

    private fun showAddedSubscribersSuccess() {
        showToast(getString(R.string.fragment_community_join_requests_success))
        // Leaves the screen after a successful accept, so the user cannot submit twice.
        onBackPressed()
    }

    /**
     * The spinner and the list are never visible at the same time.
     */
    private fun showProgress(show: Boolean) {
        binding.apply {
            fragmentCommunityJoinRequestsProgress.visibility = when {
                show -> View.VISIBLE
                else -> View.GONE
            }

            fragmentCommunityJoinRequestsRecycler.visibility = when {
                show -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * Parcelled by hand. writeToParcel and createFromParcel must handle the same single field in
     * the same order.
     */
    private data class Argument(val model: CommunityModel) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument =
                Argument(model = parcel.readParcelable<CommunityModel>(Argument::class.java.classLoader) as CommunityModel)

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
