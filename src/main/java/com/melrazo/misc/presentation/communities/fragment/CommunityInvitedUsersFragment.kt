/*
 * Shows a searchable, paged list of users for one community, lets the user tick users with
 * checkboxes and sends the ticked ids as invitations to that community. The community arrives as a
 * parcelable Argument, which onAttach reads back from the arguments bundle. onBindingReady then
 * wires the adapter, search field and buttons to the view model and observes its streams. Adapter
 * checkbox callbacks update the view model's selection, and each emitted selection shows or hides
 * the send button. The send result drives the button's spinner and either a toast or error
 * handling.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityInvitedUsersBinding
import com.melrazo.misc.presentation.communities.adapter.CommunityUsersAdapter
import com.melrazo.misc.presentation.communities.viewmodel.CommunityInvitedUsersViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityInvitedUsersFragment : BaseBindingFragment<FragmentCommunityInvitedUsersBinding>(),
    CommunityUsersAdapter.Listener {

    // Companion

    companion object {
        /**
         * Stores the community through the argument delegate rather than under ARGUMENT_KEY, so
         * onAttach finds no key and keeps this value.
         */
        fun getInstance(model: CommunityModel): CommunityInvitedUsersFragment {
            val instance = CommunityInvitedUsersFragment()
            instance.argument = Argument(model)
            return instance
        }

        /**
         * Puts the community under ARGUMENT_KEY, where onAttach will look for it when the fragment
         * is created from this bundle.
         */
        fun getArgumentsBundle(model: CommunityModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }

        private const val ARGUMENT_KEY = "argument"
    }

    // ViewModel

    private val viewModel: CommunityInvitedUsersViewModel by viewModel()

    // Fields

    private var argument: Argument by argument()

    /**
     * Built once per fragment on first use, with checkbox buttons and this fragment as listener,
     * so ticks reach onCheckedCommunityUser and onUncheckedCommunityUser.
     */
    private val adapter: CommunityUsersAdapter by lazyUnsynchronized {
        CommunityUsersAdapter(
            CommunityUsersAdapter.ButtonType.CHECKBOX,
            this
        )
    }

    // Inflate

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityInvitedUsersBinding =
        FragmentCommunityInvitedUsersBinding::inflate

    // Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if no bundle was set. If the key is absent or the parcel reads
        // back as null, the argument already held by the delegate is left unchanged.
        val arguments = requireArguments()
        if (arguments.containsKey(ARGUMENT_KEY)) {
            val argument: Argument? = BundleCompat.getParcelable(
                arguments,
                ARGUMENT_KEY,
                Argument::class.java
            )
            if (argument != null) this.argument = argument
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBindingReady(binding: FragmentCommunityInvitedUsersBinding) {
        // The adapter's load states drive showProgress, which swaps the list for the spinner while
        // loading, and load errors go to processThrowable.
        setPagingDataAdapterLoadStates(
            adapter,
            this::showProgress,
            processThrowable = this::processThrowable
        )

        binding.fragmentCommunityInvitedUsersToolbar.root.setupToolbar(
            title = getString(R.string.fragment_community_invited_users_title)
        )

        binding.fragmentCommunityInvitedUsersRecycler.adapter = adapter

        binding.fragmentCommunityInvitedUsersSearchEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit sends the full text to the view model, including the clearing
                    // done by the close button; the searchText observer below then refreshes the
                    // adapter.
                    viewModel.onSearchTextChanged(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                }
            })
        binding.fragmentCommunityInvitedUsersSearchButton.setOnSingleClickListener {
            context?.showKeyboardPostDelayed(binding.fragmentCommunityInvitedUsersSearchEdit)
            configureToolbarSearch(true)
        }
        binding.fragmentCommunityInvitedUsersCloseButton.setOnSingleClickListener {
            // Clearing first fires afterTextChanged with empty text, so the list reloads
            // unfiltered before search mode is left.
            clearSearchText()
            context?.hideKeyboard(binding.fragmentCommunityInvitedUsersSearchEdit)
            configureToolbarSearch(false)
        }

        binding.fragmentCommunityInvitedUsersSendBtn.setOnSingleClickListener {
            // Only the community id is passed; the ids to invite are the selection the view model
            // built from the checkbox callbacks.
            viewModel.requestAddCommunityInvitedUser(argument.model.id)
        }

        observe(viewModel.searchText) { adapter.refresh() }
        observe(viewModel.usersPagingData, ::showUsersPagingData)
        observe(viewModel.selectedUsersIds, ::showSelectedUsersIdsEvent)
        observe(viewModel.addedCommunityInvitedUser, ::showAddedCommunityInvitedUserEvent)
    }

    // Methods

    override fun onBackPressed() {
        with(binding.fragmentCommunityInvitedUsersCloseButton) {
            // Search mode is detected from the search field's visibility. While searching, back
            // acts like the close button, clearing, hiding the keyboard and leaving search mode,
            // instead of leaving the screen.
            if (binding.fragmentCommunityInvitedUsersSearchEdit.visibility == View.VISIBLE) {
                this.performClick()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCheckedCommunityUser(userId: String) {
        viewModel.addCommunityInvitedUserId(userId)
    }

    override fun onUncheckedCommunityUser(userId: String) {
        viewModel.removeCommunityInvitedUserId(userId)
    }

    override fun onClickCommunityUserMenu(userId: String) {
        // No action
    }

    private fun configureToolbarSearch(isSearch: Boolean) {
        // takeUnless gives null when isSearch is true, so the elvis yields an empty title in
        // search mode and the normal title otherwise.
        binding.fragmentCommunityInvitedUsersToolbar.root.setupToolbar(
            title = getString(R.string.fragment_community_invited_users_title)
                .takeUnless { isSearch } ?: ""
        )
        binding.fragmentCommunityInvitedUsersSearchEdit.visibility =
            if (isSearch) View.VISIBLE
            else View.GONE
        binding.fragmentCommunityInvitedUsersSearchButton.visibility =
            if (isSearch) View.GONE
            else View.VISIBLE
        binding.fragmentCommunityInvitedUsersCloseButton.visibility =
            if (isSearch) View.VISIBLE
            else View.GONE
    }

    private fun clearSearchText() {
        with(binding.fragmentCommunityInvitedUsersSearchEdit) {

            // Clearing only non-empty text avoids firing afterTextChanged, and thus an extra
            // search and refresh, when the field is already empty.
            if (editableText.isNotEmpty()) {
                editableText.clear()
            }
        }
    }

    // LiveData

    private fun showUsersPagingData(pagingData: PagingData<UserSocialModel>) {
        // Passes each new PagingData to the adapter, tied to the fragment's lifecycle.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showProgress(show: Boolean) {
        // Spinner and list are shown mutually exclusively, the list coming back once loading ends.
        binding.fragmentCommunityInvitedUsersProgress.visibility =
            if (show) View.VISIBLE
            else View.GONE
        binding.fragmentCommunityInvitedUsersRecycler.visibility =
            if (show) View.GONE
            else View.VISIBLE
    }

    private fun showSelectedUsersIdsEvent(userIds: List<String>?) {
        // A null or empty selection hides the send button, so it is visible only while at least
        // one user is ticked.
        binding.fragmentCommunityInvitedUsersSendBtn.visibility =
            if (userIds.isNullOrEmpty()) View.GONE
            else View.VISIBLE
    }

    private fun showAddedCommunityInvitedUserEvent(event: Event) {
        // The spinner runs only while the event is Loading, and every other event turns it off.
        binding.fragmentCommunityInvitedUsersSendBtn.showProgress(event is Event.Loading)

        // setup routes success to a confirmation toast and failure to processThrowable.
        event.setup(
            completeAction = {
                showToast(
                    getString(R.string.fragment_community_invited_users_success)
                )
            },
            errorAction = this::processThrowable
        )
    }

    // Argument

    @Parcelize
    private data class Argument(
        val model: CommunityModel
    ) : Parcelable

}
