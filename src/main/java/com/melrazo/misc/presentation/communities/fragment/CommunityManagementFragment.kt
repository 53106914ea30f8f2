/*
 * Shows the management menu for one community and sends each button press to another screen
 * through NavigationManager. The CommunityModel arrives wrapped in the private Parcelable
 * Argument, either set on the delegate by getInstance or placed in a Bundle by getArgumentsBundle.
 * When the fragment attaches, onAttach reads that Bundle back into the delegate. onViewCreated
 * then reads argument.model, so the argument has to be in place before the view is built.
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
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityManagementBinding
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class CommunityManagementFragment : BaseBindingFragment<FragmentCommunityManagementBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityManagementBinding get() = FragmentCommunityManagementBinding::inflate

    /**
     * Set either by getInstance or by onAttach, and read in onViewCreated and again inside every
     * click handler.
     */
    private var argument by argument<Argument>()

    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments Bundle at all; if the Bundle
        // lacks ARGUMENT_KEY, the value already on the delegate stays unchanged.
        requireArguments().takeIf {
            it.containsKey(ARGUMENT_KEY)
        }?.let {
            BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)
        }?.let {
            argument = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy only decides whether the join-requests button is shown; the click
        // handlers read argument.model again when they fire.
        val community = argument.model

        //Toolbar
        setupToolbar(binding.fragmentCommunityManagementToolbar.root, getString(R.string.fragment_community_management_title))

        // Join requests exist only for private communities
        binding.fragmentCommunityManagementBidsBtn.isVisible = community.type == CommunityType.PRIVATE

        binding.fragmentCommunityManagementInformationBtn.setOnSingleClickListener {
            navigationManager.navigateTo {
                misc.createCommunity()
            }
        }

        binding.fragmentCommunityManagementPartyBtn.setOnSingleClickListener {
            navigationManager.navigateTo {
                misc.communitySubscribers(argument.model)
            }
        }

        binding.fragmentCommunityManagementInviteBtn.setOnSingleClickListener {
            navigationManager.navigateTo {
                misc.communityInvitedUsers(argument.model)
            }
        }

        binding.fragmentCommunityManagementBidsBtn.setOnSingleClickListener {
            navigationManager.navigateTo {
                misc.communityJoinRequests(argument.model)
            }
        }
    }

    /**
     * Parcelize generates the Parcelable code so the wrapper can live in a Bundle; being private,
     * it is only built by the companion functions.
     */
    @Parcelize
    private data class Argument(
        val model: CommunityModel
    ) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CommunityModel) =
            CommunityManagementFragment().apply {
                argument = Argument(
                    model = model
                )
            }

        /**
         * Builds the Bundle for callers that create the fragment themselves; onAttach later looks
         * for this same key.
         */
        fun getArgumentsBundle(model: CommunityModel) =
            bundleOf(
                ARGUMENT_KEY to Argument(
                    model = model
                )
            )
    }
}
