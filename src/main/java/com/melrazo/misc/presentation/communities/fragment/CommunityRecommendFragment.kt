/*
 * Shows a paged, searchable list of community subscribers with checkboxes, and sends the checked
 * users as a recommendation. Adapter check and uncheck callbacks go to the view model, which
 * tracks the selected IDs. The accept button is visible only while that list is non-empty. Search
 * text is forwarded on every edit, and each searchText emission refreshes the adapter. Pressing
 * accept shows progress on the button, routes errors to processThrowable, and on success shows a
 * toast and goes back.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityRecommendBinding
import com.melrazo.misc.presentation.communities.adapter.CommunityRecommendUsersAdapter
import com.melrazo.misc.presentation.communities.viewmodel.CommunityRecommendViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityRecommendFragment: BaseBindingFragment<FragmentCommunityRecommendBinding>(), CommunityRecommendUsersAdapter.Listener {

    /**
     * Wraps the model so it travels in a Bundle as a single Parcelable under ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(val model: CommunityModel): Parcelable

    private val viewModel by viewModel<CommunityRecommendViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityRecommendBinding
        = FragmentCommunityRecommendBinding::inflate

    /**
     * Stays null until getInstance assigns it or onAttach restores it from the arguments bundle.
     */
    private var argument: Argument? by argumentNullable()

    /**
     * Built on first access with checkbox rows, and with this fragment as the listener for check
     * and uncheck callbacks.
     */
    private val adapter by lazyUnsynchronized {
        CommunityRecommendUsersAdapter(CommunityRecommendUsersAdapter.ButtonType.CHECKBOX, this)
    }

    override fun onAttach(context: Context) {
        // requireArguments() throws if the fragment has no arguments at all, so the key check
        // below only covers a bundle that lacks this key; such a bundle leaves argument unchanged.
        super.onAttach(context)

        // Restore the argument only when the bundle actually carries one
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentCommunityRecommendBinding) {
        // Routes the adapter's load states to the progress, empty and error handlers defined
        // below.
        setPagingDataAdapterLoadStates(
            adapter,
            ::showProgress,
            ::showEmpty,
            ::processThrowable
        )

        val toolbar = binding.fragmentCommunityRecommendToolbar.root
        toolbar.setupToolbar(getString(R.string.fragment_community_recommend_title))

        binding.fragmentCommunityRecommendRecycler.adapter = adapter

        // Only afterTextChanged reacts, sending the full current text on every edit, including an
        // empty string after clearing.
        binding.fragmentCommunityRecommendSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onSearchTextChanged(editable.toString())
            }
        })

        binding.fragmentCommunityRecommendSearchButton.setOnSingleClickListener {
            onSearchButtonClick()
        }
        binding.fragmentCommunityRecommendCloseButton.setOnSingleClickListener {
            onCloseButtonClick()
        }
        binding.fragmentCommunityRecommendAcceptButton.setOnSingleClickListener {
            onAcceptButtonClick()
        }

        // The emitted text is ignored here; refresh makes the adapter reload its pages for the
        // query now held by the view model.
        viewModel.searchText.observe { adapter.refresh() }
        viewModel.usersPagingData.observe(::showUsersPagingData)
        viewModel.selectedUsersIds.observe(::showSelectedUsersIdsEvent)
        viewModel.addedCommunityRecommend.observe(::showAddedCommunityRecommendEvent)
    }

    override fun onCheckedCommunityUser(userId: String) {
        viewModel.addUserId(userId)
    }

    override fun onUncheckedCommunityUser(userId: String) {
        viewModel.removeUserId(userId)
    }

    /**
     * Menu clicks have no effect on this screen.
     */
    override fun onClickCommunityUserMenu(userId: String) = Unit

    /**
     * Passing true gives an empty title, shows the edit and close button, and hides the search
     * button; passing false restores the title and reverses the visibility.
     */
    private fun configureToolbarSearch(isSearch: Boolean) {
        binding.fragmentCommunityRecommendToolbar.root.setupToolbar(
            (if (isSearch) null else getString(R.string.fragment_community_recommend_title)).orEmpty()
        )
        binding.fragmentCommunityRecommendSearchEdit.isVisible = isSearch
        binding.fragmentCommunityRecommendSearchButton.isVisible = !isSearch
        binding.fragmentCommunityRecommendCloseButton.isVisible = isSearch
    }

    private fun onSearchButtonClick() {
        context?.showKeyboardPostDelayed(binding.fragmentCommunityRecommendSearchEdit)
        configureToolbarSearch(true)
    }

    /**
     * The text is cleared before leaving search mode, so the view model receives an empty query
     * and the full list comes back.
     */
    private fun onCloseButtonClick() {
        clearSearchText()
        context?.hideKeyboard(binding.fragmentCommunityRecommendSearchEdit)
        configureToolbarSearch(false)
    }

    private fun onAcceptButtonClick() {
        viewModel.requestAddCommunityRecommend()
    }

    private fun clearSearchText() {
        binding.fragmentCommunityRecommendSearchEdit.run {
            // Skipping an already empty field avoids triggering afterTextChanged, which would send
            // a redundant search update.
            if (editableText.isNotEmpty()) {
                editableText.clear()
            }
        }
    }

    private fun showUsersPagingData(pagingData: PagingData<CommunitySubscriberModel>) {
        // Passing lifecycle binds the adapter's data collection to this fragment's lifecycle.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showSelectedUsersIdsEvent(userIds: List<String>?) {
        binding.fragmentCommunityRecommendAcceptButton.run {
            // Both null and an empty list hide the button; for example, ["a"] shows it.
            isVisible = !userIds.isNullOrEmpty()
        }
    }

    private fun showAddedCommunityRecommendEvent(event: Event) {
        // The progress indicator is on only for Loading, so both Error and Complete switch it off
        // before they are handled.
        binding.fragmentCommunityRecommendAcceptButton.showProgress(event is Event.Loading)

        when (event) {
            Event.Loading -> Unit
            is Event.Error -> processThrowable(event.throwable)
            Event.Complete -> {
                showSentSuccessToast()
            }
        }
    }

    private fun showSentSuccessToast() {
        showToast(getString(R.string.fragment_community_recommend_success))
        // Leaves the screen once the recommendation has been sent.
        onBackPressed()
    }

    /**
     * The empty view is always hidden here, and the list's visibility is the inverse of the
     * progress indicator.
     */
    private fun showProgress(show: Boolean) {
        binding.fragmentCommunityRecommendEmpty.isVisible = false
        binding.fragmentCommunityRecommendProgress.isVisible = show
        binding.fragmentCommunityRecommendRecycler.isVisible = !show
    }

    private fun showEmpty() {
        binding.fragmentCommunityRecommendEmpty.isVisible = true
        binding.fragmentCommunityRecommendProgress.isVisible = false
        binding.fragmentCommunityRecommendRecycler.isVisible = false
    }

    companion object {

        /**
         * The same key is written by getArgumentsBundle and read back in onAttach.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CommunityModel): CommunityRecommendFragment {
            return CommunityRecommendFragment().apply { argument = Argument(model) }
        }

        /**
         * Builds a bundle that onAttach can read back, for callers that pass arguments without
         * calling getInstance.
         */
        fun getArgumentsBundle(model: CommunityModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }
    }
}
