/*
 * Builds the services menu as a list of ItemDelegate.Model rows and feeds it to a list adapter.
 * The ViewModel subscribes to the app type stream at construction and maps each emitted AppType to
 * either the candidate list or the employer list. It then submits that list to the adapter, which
 * uses the diff callback to update only the rows that changed. Protected rows check authorization
 * only when tapped and then go either to the section or to its sign-in screen. The educational
 * programs row always navigates directly.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.R
import com.melrazo.services.presentation.adapter.delegates.ItemDelegate
import timber.log.Timber

class ServicesViewModel(
    appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Starts as Loaded, and nothing in this class posts another value, so observers never see a
     * loading or error state from here.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loaded)
    val state: LiveData<AbstractScreen.State> = _state

    /**
     * Only ItemDelegate.Model has a delegate, so every item in the submitted lists must be a Model
     * even though the list is typed as Any.
     */
    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(ItemDelegate.Model::class.java, ItemDelegate())
        .build()

    /**
     * Each AppType emission rebuilds the whole list, including fresh getString lookups. Errors go
     * to Timber::d and produce no list.
     */
    init {
        val observable = appRepo.observeAppType()
            .map(::getAdapterItems)
        subscribeUntilCleared(observable, adapter::submitList, Timber::d)
    }

    /**
     * This `when` has no `else` branch, so a new AppType fails the build until it gets its own
     * list.
     */
    private fun getAdapterItems(type: AppType): List<Any> = when (type) {
        AppType.CANDIDATE -> getCandidateAdapterItems()
        AppType.EMPLOYER -> getEmployerAdapterItems()
    }

    /**
     * List order is display order. Candidates get five sign-in-gated sections, and the ungated
     * educational programs row comes last.
     */
    private fun getCandidateAdapterItems(): List<Any> = listOf(
        protectedItem(R.string.fragment_services_individual_plan_title, ServicesSection.IndividualPlans),
        protectedItem(R.string.fragment_services_support_measures_title, ServicesSection.SupportMeasures),
        protectedItem(R.string.fragment_services_statements_title, ServicesSection.Statements),
        protectedItem(R.string.fragment_services_certificates_and_extracts_title, ServicesSection.CertificatesAndExtracts),
        protectedItem(R.string.fragment_services_my_calendar_title, ServicesSection.MyCalendar),
        ItemDelegate.Model(
            title = resourcesRepo.getString(R.string.fragment_services_educational_programs_title),
            action = { navigationManager.navigateToEducationalPrograms() }
        )
    )

    /**
     * Employers see educational programs third and get CitizensStatements, which candidates never
     * see. They do not get individual plans, certificates or the calendar.
     */
    private fun getEmployerAdapterItems(): List<Any> = listOf(
        protectedItem(R.string.fragment_services_support_measures_title, ServicesSection.SupportMeasures),
        protectedItem(R.string.fragment_services_statements_title, ServicesSection.Statements),
        ItemDelegate.Model(
            title = resourcesRepo.getString(R.string.fragment_services_educational_programs_title),
            action = { navigationManager.navigateToEducationalPrograms() }
        ),
        protectedItem(R.string.fragment_services_citizens_statements_title, ServicesSection.CitizensStatements)
    )

    // Opens the section when authorized, otherwise the sign-in screen for it
    private fun protectedItem(titleResId: Int, section: ServicesSection) =
        ItemDelegate.Model(
            title = resourcesRepo.getString(titleResId),
            action = {
                navigationManager.navigateTo {
                    // The check runs at tap time rather than when the list is built. After signing
                    // in, the same row opens the section without waiting for a new emission.
                    if (authRepo.isAuthorized()) sectionScreen(section) else services.signIn(section)
                }
            }
        )

    /**
     * Both app-type lists share this helper, and it opens the same screen that sectionScreen
     * returns for EducationalProgram.
     */
    private fun NavigationManager.navigateToEducationalPrograms() {
        navigateTo { services.educationalPrograms() }
    }

    companion object {

        /**
         * Equality is delegated entirely to ItemDelegate.Model's comparators, which decide whether
         * a rebuilt list causes a row to be redrawn.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            compareItems = { oldItem, newItem -> ItemDelegate.Model.areItemsTheSame(oldItem, newItem) },
            compareContents = { oldItem, newItem -> ItemDelegate.Model.areContentsTheSame(oldItem, newItem) }
        )
    }
}
