/*
 * Hosts the employer's bottom-navigation screen by filling in the hooks of BaseMainFragment: the
 * binding inflater, the child container, the menu view and the set of destination ids. Navigator
 * attach and detach calls go to this fragment's own EmployerMainViewModel. An activity-scoped
 * MessagesViewModel supplies the new-messages flag, which shows or hides a badge on the messages
 * menu item once the view exists.
 */
package com.melrazo.employer.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.employer.R
import com.melrazo.employer.databinding.FragmentMainEmployerBinding
import com.melrazo.employer.presentation.viewmodel.EmployerMainViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melrazo.employer.candidates.R as CandidatesR
import com.melrazo.employer.vacancies.R as EmployerVacanciesR
import com.melrazo.messages.R as MessagesR
import com.melrazo.misc.R as MiscR
import com.melrazo.services.R as ServicesR

class EmployerMainFragment : BaseMainFragment<FragmentMainEmployerBinding>() {

    companion object {
        fun getInstance() = EmployerMainFragment()
    }

    override val fragmentContainerResId = R.id.employer_host_fragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainEmployerBinding =
        FragmentMainEmployerBinding::inflate

    /**
     * Lazy, so the binding is first read after the view is inflated; the unsynchronized form
     * assumes access from one thread only.
     */
    override val bottomNavigationView by lazyUnsynchronized { binding.employerMenuBottom }

    /**
     * Ids of the top-level fragments reachable from the bottom menu, taken from the candidates,
     * vacancies, messages, services and misc modules.
     */
    override val destinationIds = setOf(
        CandidatesR.id.fragmentCandidatesAndFavorite,
        EmployerVacanciesR.id.fragmentEmployerVacancies,
        MessagesR.id.fragmentMessages,
        ServicesR.id.fragmentServices,
        MiscR.id.fragmentMisc
    )

    private val viewModel: EmployerMainViewModel by viewModel()

    /**
     * Activity-scoped, so other fragments of the same activity that request it at activity scope
     * get this same instance.
     */
    private val messagesViewModel: MessagesViewModel by activityViewModel()

    override fun setNavigator(navigator: Navigator) {
        viewModel.setNavigator(navigator)
    }

    override fun removeNavigator() {
        viewModel.removeNavigator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes only after super.onViewCreated, so the binding and the menu exist before the
        // badge is touched.
        observe(messagesViewModel.hasNewMessages) {
            bottomNavigationView.setMessagesBadgeVisible(it)
        }
    }

    private fun BottomNavigationView.setMessagesBadgeVisible(isVisible: Boolean) {
        // The badge is keyed by the messages graph id; getOrCreateBadge creates it on the first
        // call, and hiding it only changes its visibility.
        getOrCreateBadge(MessagesR.id.graphMessages).isVisible = isVisible
    }
}
