/*
 * Turns one EkpCourseModel into the rows of an educational-program screen and keeps a single
 * delegate-based list adapter that draws them. getAdapterItems builds the section models in a
 * fixed display order, and the caller passes that list to submitList. The adapter, built on first
 * use, picks a delegate for each item by the item's Model class. It compares old and new lists
 * through DIFF_CALLBACK. The only user action, the submit-application button, is routed to the
 * Listener given to the constructor.
 */
package com.melrazo.services.presentation.adapter

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.services.presentation.adapter.delegates.AboutEducationalProgramDelegate
import com.melrazo.services.presentation.adapter.delegates.AudienceDelegate
import com.melrazo.services.presentation.adapter.delegates.BasicInformationDelegate
import com.melrazo.services.presentation.adapter.delegates.CategoriesDelegate
import com.melrazo.services.presentation.adapter.delegates.ContactsDelegate
import com.melrazo.services.presentation.adapter.delegates.ProgramDetailsDelegate
import com.melrazo.services.presentation.adapter.delegates.RequiredEducationDelegate
import com.melrazo.services.presentation.adapter.delegates.ResultsOfPassingDelegate
import com.melrazo.services.presentation.adapter.delegates.SubmitApplicationButtonDelegate

class EducationalProgramAdapter(private val resourcesRepo: ResourcesRepo, private val listener: Listener) {

    companion object {
        /**
         * Each section's helpers are joined with non-short-circuit or, so all nine run for every
         * pair. The about-section helpers return false unless both items are their own Model, so
         * two items of different section types match only if another section's helper accepts
         * them. A section added to the builder below also needs its helpers added here, or its
         * rows may never be found equal.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
                compareItems = { oldItem, newItem ->
                    BasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            CategoriesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            AboutEducationalProgramDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            ProgramDetailsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            AudienceDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            RequiredEducationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            ResultsOfPassingDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            ContactsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                            SubmitApplicationButtonDelegate.Model.areItemsTheSame(oldItem, newItem)
                },
                compareContents = { oldItem, newItem ->
                    BasicInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            CategoriesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            AboutEducationalProgramDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            ProgramDetailsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            AudienceDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            RequiredEducationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            ResultsOfPassingDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            ContactsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                            SubmitApplicationButtonDelegate.Model.areContentsTheSame(oldItem, newItem)
                }
        )
    }

    /**
     * Built once, on the first read of adapter, either directly or through submitList. Each
     * delegate is keyed by its Model class, and that key is how an item in the submitted list
     * finds the delegate that draws it.
     */
    val adapter by lazyUnsynchronized<DelegateListAdapter> {
        DelegateListAdapter.Builder(DIFF_CALLBACK)
                .addDelegate(BasicInformationDelegate.Model::class.java, BasicInformationDelegate())
                .addDelegate(CategoriesDelegate.Model::class.java, CategoriesDelegate())
                .addDelegate(AboutEducationalProgramDelegate.Model::class.java, AboutEducationalProgramDelegate())
                .addDelegate(ProgramDetailsDelegate.Model::class.java, ProgramDetailsDelegate())
                .addDelegate(AudienceDelegate.Model::class.java, AudienceDelegate())
                .addDelegate(RequiredEducationDelegate.Model::class.java, RequiredEducationDelegate())
                .addDelegate(ResultsOfPassingDelegate.Model::class.java, ResultsOfPassingDelegate())
                .addDelegate(ContactsDelegate.Model::class.java, ContactsDelegate())
                .addDelegate(SubmitApplicationButtonDelegate.Model::class.java, SubmitApplicationButtonDelegate())
                .build()
    }

    /**
     * The list order is the on-screen order. listOfNotNull can drop only the last entry, because
     * the other eight are always constructed. For example, an authorized user with a null
     * applicationFormUrlBff gets 8 items, while a user who is not authorized gets 9 whatever the
     * URL is. takeIf runs on this adapter instance and serves only as a condition.
     */
    fun getAdapterItems(appType: AppType, model: EkpCourseModel, isAuthorized: Boolean): List<Any> {
        return listOfNotNull<Any>(
                BasicInformationDelegate.Model(model, resourcesRepo),
                CategoriesDelegate.Model(model, resourcesRepo),
                AboutEducationalProgramDelegate.Model(model, resourcesRepo),
                ProgramDetailsDelegate.Model(model),
                AudienceDelegate.Model(model),
                RequiredEducationDelegate.Model(model),
                ResultsOfPassingDelegate.Model(model, resourcesRepo),
                ContactsDelegate.Model(model, resourcesRepo),
                // The button is left out only for authorized users when there is no application form URL
                takeIf { (model.applicationFormUrlBff != null) || !isAuthorized }?.let {
                    // A new click lambda is made on each call. It reaches the listener when tapped
                    // rather than when the list is built.
                    SubmitApplicationButtonDelegate.Model(appType) { listener.onSubmitApplicationButtonClick() }
                }
        )
    }

    /**
     * Takes the list as given, with no mapping, so it should come from getAdapterItems for the
     * delegates to recognise its items.
     */
    fun submitList(list: List<Any>) {
        adapter.submitList(list)
    }

    /**
     * The one callback the host implements to learn that the submit button was tapped.
     */
    interface Listener {

        fun onSubmitApplicationButtonClick()
    }
}
