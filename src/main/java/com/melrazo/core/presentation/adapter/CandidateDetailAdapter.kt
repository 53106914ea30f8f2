/*
 * Builds the read-only cards of a candidate's CV for the employer's candidate detail screen and
 * drives the list adapter that shows them. getAdapterItems turns a CvModel into card models in
 * display order, each card built by its delegate's read-only form, and hides the contacts behind a
 * sign-in prompt when the viewer is signed out. Card clicks go to the Listener.
 */
package com.melrazo.core.presentation.adapter

import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ResumeAchievementsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAdditionalEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAdditionalInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeBusinessActivitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeLanguagesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeOtherDocumentsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePersonalDataDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePositionDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePreferredJobDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeRelocationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeServicesProvidedDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeSocialStatusDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeWorkExperienceDelegate
import com.melrazo.core.presentation.fragment.candidates.delegates.CertificatesPreviewDelegate
import com.melrazo.core.presentation.fragment.candidates.delegates.ContactsPreviewDelegate
import com.melrazo.core.presentation.fragment.candidates.delegates.HardSkillsPreviewDelegate
import com.melrazo.core.presentation.fragment.candidates.delegates.SkillsPreviewDelegate
import com.melrazo.core.presentation.fragment.candidates.delegates.SocialNetworksPreviewDelegate

/**
 * Holds one list adapter and the code that fills it. A caller builds the items with
 * getAdapterItems and passes them to submitList; the Listener given here is wired into the card
 * models in that step.
 */
class CandidateDetailAdapter(
    private val listener: Listener,
    private val resourcesRepo: ResourcesRepo,
) {

    /**
     * Callbacks that getAdapterItems passes into the card models. Each one fires only from the
     * card that receives it.
     */
    interface Listener {
        /**
         * Passed to the contacts card's model together with isAuthorized, so the sign-in prompt
         * shown to a signed-out viewer can call it.
         */
        fun clickSignInButton()
        /**
         * The work experience card reports a nullable model. getAdapterItems drops nulls before
         * calling this, so it only ever gets a real entry.
         */
        fun clickWorkHistoryItem(model: WorkHistoryModel)
        /**
         * Passed only to the skills card's model.
         */
        fun clickTestsButton()
        /**
         * Passed straight to the educations card's model, without the null check that work history
         * needs.
         */
        fun clickEducationItem(model: EducationModel)
    }

    /**
     * Each delegate is keyed by its card's Model class, so every model class that getAdapterItems
     * can return needs an entry here; a new card means adding to both places. The compareItems
     * lambda matches old and new items by runtime class alone. Two cards of different types
     * therefore never count as one row, while a second card of the same class would match the
     * first.
     */
    val adapter = DelegateListAdapter.Builder(
        SimpleItemDiffCallback(compareItems = { oldItem, newItem -> oldItem::class == newItem::class })
    )
        .addDelegate(ResumePositionDelegate.Model::class.java, ResumePositionDelegate())
        .addDelegate(ResumePersonalDataDelegate.Model::class.java, ResumePersonalDataDelegate())
        .addDelegate(ResumePreferredJobDelegate.Model::class.java, ResumePreferredJobDelegate())
        .addDelegate(ResumeServicesProvidedDelegate.Model::class.java, ResumeServicesProvidedDelegate())
        .addDelegate(ContactsPreviewDelegate.Model::class.java, ContactsPreviewDelegate())
        .addDelegate(SocialNetworksPreviewDelegate.Model::class.java, SocialNetworksPreviewDelegate())
        .addDelegate(ResumeWorkExperienceDelegate.Model::class.java, ResumeWorkExperienceDelegate())
        .addDelegate(SkillsPreviewDelegate.Model::class.java, SkillsPreviewDelegate())
        .addDelegate(HardSkillsPreviewDelegate.Model::class.java, HardSkillsPreviewDelegate())
        .addDelegate(ResumeAchievementsDelegate.Model::class.java, ResumeAchievementsDelegate())
        .addDelegate(ResumeBusinessActivitiesDelegate.Model::class.java, ResumeBusinessActivitiesDelegate())
        .addDelegate(ResumeEducationsDelegate.Model::class.java, ResumeEducationsDelegate())
        .addDelegate(ResumeAdditionalEducationsDelegate.Model::class.java, ResumeAdditionalEducationsDelegate())
        .addDelegate(CertificatesPreviewDelegate.Model::class.java, CertificatesPreviewDelegate())
        .addDelegate(ResumeLanguagesDelegate.Model::class.java, ResumeLanguagesDelegate())
        .addDelegate(ResumeOtherDocumentsDelegate.Model::class.java, ResumeOtherDocumentsDelegate())
        .addDelegate(ResumeRelocationsDelegate.Model::class.java, ResumeRelocationsDelegate())
        .addDelegate(ResumeSocialStatusDelegate.Model::class.java, ResumeSocialStatusDelegate())
        .addDelegate(ResumeAdditionalInformationDelegate.Model::class.java, ResumeAdditionalInformationDelegate())
        .build()

    /**
     * Hands the list to the list adapter, which diffs it against the current one with the callback
     * above rather than redrawing everything.
     */
    fun submitList(items: List<Any>) {
        // Pass the result of getAdapterItems, or any list whose item classes are registered in the
        // builder above.
        adapter.submitList(items)
    }

    /**
     * Cards without content, such as skills of a CV that has none, are left out.
     */
    fun getAdapterItems(isAuthorized: Boolean, cv: CvModel): List<Any> {
        // A lookup passed to the models that only need text by resource id. The personal data card
        // receives the whole ResourcesRepo instead.
        val getString = { resId: Int -> resourcesRepo.getString(resId) }
        // The list order is the display order. listOfNotNull drops models that come back null,
        // which is how a card without content is left out. The social networks part is joined
        // between two such lists with +, so it sits after the contacts card and before the work
        // experience card. isAuthorized reaches only the contacts and social networks cards.
        return listOfNotNull(
            ResumePositionDelegate.Model(cv),
            ResumePersonalDataDelegate.Model(cv, resourcesRepo),
            ResumePreferredJobDelegate.Model(cv, getString),
            ResumeServicesProvidedDelegate.Model(cv, getString),
            ContactsPreviewDelegate.Model(cv, isAuthorized, listener::clickSignInButton),
        ) + SocialNetworksPreviewDelegate.Model(cv.contacts, getString, isAuthorized) + listOfNotNull(
            ResumeWorkExperienceDelegate.Model(cv, getString) { model -> model?.let(listener::clickWorkHistoryItem) },
            SkillsPreviewDelegate.Model(cv, listener::clickTestsButton),
            HardSkillsPreviewDelegate.Model(cv),
            ResumeAchievementsDelegate.Model(cv),
            ResumeBusinessActivitiesDelegate.Model(cv),
            ResumeEducationsDelegate.Model(cv, listener::clickEducationItem),
            ResumeAdditionalEducationsDelegate.Model(cv),
            CertificatesPreviewDelegate.Model(cv),
            ResumeLanguagesDelegate.Model(cv),
            ResumeOtherDocumentsDelegate.Model(cv, getString),
            ResumeRelocationsDelegate.Model(cv),
            ResumeSocialStatusDelegate.Model(cv, getString),
            ResumeAdditionalInformationDelegate.Model(cv),
        )
    }
}
