/*
 * Sets up the candidate's main screen by giving BaseMainFragment a host container, the bottom menu
 * from the view binding and the set of top-level destination ids. Attaching and removing the
 * navigator is passed on to CandidateMainViewModel. The badge on the messages tab follows the
 * activity-scoped MessagesViewModel's hasNewMessages.
 */
package com.melrazo.candidate.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.github.terrakok.cicerone.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.candidate.R
import com.melrazo.candidate.databinding.FragmentMainCandidateBinding
import com.melrazo.candidate.presentation.viewmodel.CandidateMainViewModel
import com.melrazo.core.extension.isMock
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CandidateMainFragment : BaseMainFragment<FragmentMainCandidateBinding>() {

    private val viewModel by viewModel<CandidateMainViewModel>()
    /**
     * Activity-scoped, so fragments in the same activity share this instance and its new-message
     * state.
     */
    private val messagesViewModel by activityViewModel<MessagesViewModel>()

    override val fragmentContainerResId = R.id.candidate_host_fragment

    /**
     * Lazy, so binding is read on first use rather than at construction, before any view exists.
     */
    override val bottomNavigationView by lazyUnsynchronized { binding.candidateMenuBottom }
    override val destinationIds = setOf(
        com.melrazo.candidate.vacancies.R.id.fragmentVacanciesAndFavorite,
        com.melrazo.candidate.cvs.R.id.fragmentCandidateCvs,
        com.melrazo.messages.R.id.fragmentMessages,
        com.melrazo.services.R.id.fragmentServices,
        com.melrazo.misc.R.id.fragmentMisc
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainCandidateBinding get() = FragmentMainCandidateBinding::inflate

    override fun setNavigator(navigator: Navigator) = viewModel.setNavigator(navigator)

    override fun removeNavigator() = viewModel.removeNavigator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(messagesViewModel.hasNewMessages) {
            bottomNavigationView.setMessagesBadgeVisible(it)
        }
    }

    private fun BottomNavigationView.setMessagesBadgeVisible(isVisible: Boolean) {
        // The badge is keyed by the menu item id graphMessages, not the fragmentMessages
        // destination id; getOrCreateBadge reuses an existing badge, so repeated emissions only
        // toggle visibility.
        getOrCreateBadge(com.melrazo.messages.R.id.graphMessages).setVisible(isVisible)
    }

    companion object {
        fun getInstance(): BaseMainFragment<out ViewBinding> {
            isMock()
            return CandidateMainFragment()
        }
    }
}
