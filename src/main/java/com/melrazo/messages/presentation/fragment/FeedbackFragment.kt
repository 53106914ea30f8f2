/*
 * Shows one feedback record as a list of sections, with a toolbar and a panel of action buttons,
 * for either the candidate or the employer side of the app. The FeedbackModel comes in through the
 * fragment arguments. It is read in onAttach and handed to FeedbackViewModel in onCreate, and from
 * then on the view model drives the screen. Button clicks go straight to view-model methods. Four
 * LiveData streams come back: list content with button visibility, one-off dialog actions, and the
 * loading or error states of the invite and reject replies.
 */
package com.melrazo.messages.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.databinding.FragmentFeedbackBinding
import com.melrazo.messages.extension.showFeedbackContactsDialogFragment
import com.melrazo.messages.extension.showInviteOrRejectFeedbackDialogFragment
import com.melrazo.messages.presentation.adapter.delegate.CandidateDelegate
import com.melrazo.messages.presentation.adapter.delegate.InterviewDelegate
import com.melrazo.messages.presentation.adapter.delegate.ManagerDelegate
import com.melrazo.messages.presentation.adapter.delegate.StatusDelegate
import com.melrazo.messages.presentation.adapter.delegate.VacancyDelegate
import com.melrazo.messages.presentation.viewmodel.FeedbackAction
import com.melrazo.messages.presentation.viewmodel.FeedbackAdapterData
import com.melrazo.messages.presentation.viewmodel.FeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : BaseBindingFragment<FragmentFeedbackBinding>() {

    /**
     * Wraps the feedback model and must be set before onCreate, because onCreate reads
     * argument.model.
     */
    private var argument: FeedbackHistoryFragment.Argument by argument<FeedbackHistoryFragment.Argument>()

    private val viewModel: FeedbackViewModel by viewModel()

    /**
     * Read from the shared app view model on first use in configureContent, then cached for the
     * fragment's lifetime.
     */
    private val appType: AppType by lazyUnsynchronized { appViewModel.getAppType() }

    /**
     * Pairs each section model class with the delegate that binds it. The items added in
     * setupContent are expected to be instances of these five classes. The adapter is built on
     * first access in configureContent.
     */
    private val adapter: DelegateAdapter by lazyUnsynchronized {
        DelegateAdapter.Builder()
            .addDelegate(StatusDelegate.Model::class.java, StatusDelegate())
            .addDelegate(VacancyDelegate.Model::class.java, VacancyDelegate())
            .addDelegate(CandidateDelegate.Model::class.java, CandidateDelegate())
            .addDelegate(ManagerDelegate.Model::class.java, ManagerDelegate())
            .addDelegate(InterviewDelegate.Model::class.java, InterviewDelegate())
            .build()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackBinding
        get() = FragmentFeedbackBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the bundle holds a parcelable Argument under ARGUMENT_KEY, as getArgumentsBundle puts
        // it, that value overwrites argument. A missing key or a null result leaves the current
        // value. requireArguments throws when the fragment has no arguments bundle at all.
        requireArguments().let { arguments ->
            if (arguments.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(
                    arguments,
                    ARGUMENT_KEY,
                    FeedbackHistoryFragment.Argument::class.java,
                )?.let {
                    argument = it
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after onAttach, so argument is already filled. The saved state is passed along with
        // the model.
        viewModel.onCreateFragment(savedInstanceState, argument.model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered last, after the recycler has its adapter and every button has
        // its listener.
        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    override fun onResume() {
        super.onResume()

        // Notifies the view model each time the screen returns to the foreground.
        viewModel.onResumeFragment()
    }

    private fun configureContent() = with(binding) {
        // The photo goes into the view that setupToolbar hands back, with the placeholder drawable
        // used as the fallback.
        val (title, photoUrl) = getTitleAndPhotoUrl(argument.model, appType)

        setupToolbar(toolbar.root, title) { view ->
            view.loadImage(photoUrl, R.drawable.ic_photo_placeholder, true)
        }

        recycler.adapter = adapter
    }

    private fun configureButtons() = with(binding) {
        buttonCandidateInvite.setOnSingleClickListener { viewModel.clickCandidateInviteButton() }
        buttonCandidateReject.setOnSingleClickListener { viewModel.clickCandidateRejectButton() }
        buttonCandidateCancel.setOnSingleClickListener { viewModel.clickCandidateCancelButton() }
        buttonEmployerCreateInterview.setOnSingleClickListener { viewModel.clickEmployerCreateInterviewButton() }
        buttonEmployerReject.setOnSingleClickListener { viewModel.clickEmployerRejectButton() }
    }

    private fun subscribeToViewModelEvents() = with(viewModel) {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again if the view is recreated.
        action.observe(viewLifecycleOwner, ::showAction)
        adapterData.observe(viewLifecycleOwner, ::showAdapterDataEvent)
        replyInviteFeedback.observe(viewLifecycleOwner, ::showReplyInviteFeedbackEvent)
        replyRejectFeedback.observe(viewLifecycleOwner, ::showReplyRejectFeedbackEvent)
    }

    /**
     * This when is used as an expression with no else branch, so adding a FeedbackAction subtype
     * requires a branch here.
     */
    private fun showAction(action: FeedbackAction) = when (action) {
        is FeedbackAction.ShowContactsDialog -> showFeedbackContactsDialog(action)
        is FeedbackAction.ShowInviteFeedbackDialog -> showInviteFeedbackDialog(action)
        is FeedbackAction.ShowRejectFeedbackDialog -> showRejectFeedbackDialog(action)
    }

    private fun showAdapterDataEvent(event: ContentEvent<FeedbackAdapterData>) {
        // Loading switches between spinner and list through showProgress. Success fills the list
        // and the buttons. Failures go to processThrowable.
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable,
        )
    }

    private fun showReplyInviteFeedbackEvent(event: Event) = with(binding) {
        // While the invite reply is loading, the reject button is disabled and the invite button
        // shows its own progress, so both replies cannot be started at once. Any other state
        // re-enables the reject button.
        buttonCandidateReject.isEnabled = event !is Event.Loading

        event.setup(
            showProgressAction = buttonCandidateInvite::showProgress,
            errorAction = ::processThrowable,
        )
    }

    private fun showReplyRejectFeedbackEvent(event: Event) = with(binding) {
        // Mirrors the invite case: while a reject reply is loading, the invite button is disabled.
        buttonCandidateInvite.isEnabled = event !is Event.Loading

        event.setup(
            showProgressAction = buttonCandidateReject::showProgress,
            errorAction = ::processThrowable,
        )
    }

    private fun setupContent(data: FeedbackAdapterData) = with(binding) {
        val model = data.feedback

        // The list is rebuilt from scratch on every success, so repeated success events do not
        // stack duplicate items.
        adapter.clearItems()
        adapter.addItems(data.items)

        // Which panel buttons appear depends only on these five flags of the feedback model.
        buttonCandidateInvite.isVisible = model.isCandidateInviteButtonVisible
        buttonCandidateReject.isVisible = model.isCandidateRejectButtonVisible
        buttonCandidateCancel.isVisible = model.isCandidateCancelButtonVisible
        buttonEmployerCreateInterview.isVisible = model.isEmployerCreateInterviewButtonVisible
        buttonEmployerReject.isVisible = model.isEmployerRejectButtonVisible

        // Keep the end of the list clear of the button panel once it has been laid out.
        buttons.post {
            // Left, top and right padding are kept as they are. Only the bottom padding changes,
            // and it is recomputed on every success, so it follows whichever buttons are currently
            // visible.
            recycler.setPadding(
                recycler.paddingLeft,
                recycler.paddingTop,
                recycler.paddingRight,
                buttons.height,
            )
        }
    }

    private fun showProgress(show: Boolean) = with(binding) {
        // The spinner and the list are never visible together.
        progress.isVisible = show
        recycler.isVisible = !show
    }

    private fun showFeedbackContactsDialog(action: FeedbackAction.ShowContactsDialog) {
        val feedback = action.feedback
        // The dialog needs the full vacancy, its contact person and its contacts. If any of these
        // is null, the action is dropped and nothing is shown.
        val vacancy = feedback.vacancyFull ?: return
        val contactPerson = vacancy.contactPerson ?: return
        val contacts = vacancy.contacts ?: return

        showFeedbackContactsDialogFragment(contactPerson, contacts)
    }

    private fun showInviteFeedbackDialog(action: FeedbackAction.ShowInviteFeedbackDialog) {
        showInviteOrRejectFeedbackDialog(isInvite = true, model = action.feedback)
    }

    private fun showRejectFeedbackDialog(action: FeedbackAction.ShowRejectFeedbackDialog) {
        showInviteOrRejectFeedbackDialog(isInvite = false, model = action.feedback)
    }

    private fun showInviteOrRejectFeedbackDialog(
        isInvite: Boolean,
        model: FeedbackModel,
    ) {
        // One dialog serves both cases, with isInvite choosing the variant. Both view-model click
        // handlers are passed as the dialog's callbacks.
        showInviteOrRejectFeedbackDialogFragment(
            isInvite,
            model,
            viewModel::clickCandidateInviteButton,
            viewModel::clickCandidateRejectButton,
        )
    }

    /**
     * For example, a candidate gets the vacancy's company name and icon URL, and an employer gets
     * the CV's fio and icon URL. Either part is null when vacancy or cv is null.
     */
    private fun getTitleAndPhotoUrl(model: FeedbackModel, appType: AppType): Pair<String?, String?> = when (appType) {
        AppType.CANDIDATE -> model.vacancy?.companyName to model.vacancy?.iconUrl
        AppType.EMPLOYER -> model.cv?.fio to model.cv?.iconUrl
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets argument through the delegate on a new instance. getArgumentsBundle instead builds
         * the same Argument under ARGUMENT_KEY for navigation that passes a bundle, which onAttach
         * then reads.
         */
        fun getInstance(model: FeedbackModel): FeedbackFragment {
            return FeedbackFragment().apply {
                argument = FeedbackHistoryFragment.Argument(model = model)
            }
        }

        fun getArgumentsBundle(model: FeedbackModel): Bundle = bundleOf(
            ARGUMENT_KEY to FeedbackHistoryFragment.Argument(model = model),
        )
    }
}
