/*
 * Shows a screen for inviting the candidate behind a given CV: it renders the CV, the chosen
 * vacancy and the signed-in manager from observed data, and the toolbar's send icon submits the
 * typed message. The CV arrives either through getInstance, which sets the argument property, or
 * through a bundle built by getArgumentsBundle, which onAttach copies into that property. The view
 * model is built from argument.model when first accessed, so the argument must be set before then.
 * Invitation progress, success and failure arrive as one Event: progress toggles the spinner,
 * success shows a toast and goes back, and errors go to processThrowable.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.candidates.R
import com.melrazo.employer.candidates.databinding.FragmentCvInviteBinding
import com.melrazo.employer.candidates.presentation.viewmodel.CvInviteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.core.R as CoreR

class CvInviteFragment : BaseBindingFragment<FragmentCvInviteBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvInviteBinding = FragmentCvInviteBinding::inflate

    private var argument: Argument by argument()

    /**
     * parametersOf is evaluated when viewModel is first read, so this depends on argument already
     * being assigned.
     */
    private val viewModel: CvInviteViewModel by viewModel {
        parametersOf(argument.model)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val bundle = requireArguments()
        // If the key is missing or the parcelable reads as null, argument keeps whatever
        // getInstance assigned.
        if (bundle.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java)?.let {
                argument = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            binding.fragmentCvInviteToolbar.root,
            title = getString(R.string.fragment_cv_invite_title),
            actionIconResId = CoreR.drawable.ic_send_response,
            clickActionIconAction = ::createInvite
        )

        binding.fragmentCvInviteVacancy.setOnRippleClickListener {
            viewModel.clickVacancyButton()
        }

        viewModel.selectedCv.observe(viewLifecycleOwner, ::setupCvContent)
        viewModel.selectedVacancy.observe(viewLifecycleOwner, ::setupVacancyContent)
        viewModel.invitationCreated.observe(viewLifecycleOwner, ::showInvitationCreatedEvent)
        appViewModel.selfLocalUser.observe(viewLifecycleOwner, ::setupManagerContent)
    }

    private fun setupCvContent(cv: CvModel?) {
        // A null CV leaves the previous content on screen.
        cv ?: return

        binding.fragmentCvInviteCv.apply {
            tag = cv
            setTitle(cv.position)
            // Null parts are dropped before joining with ", ", so region "A" with salary "B" gives
            // "A, B", region "A" alone gives "A", and both missing gives an empty subtitle.
            setSubtitle(listOfNotNull(
                cv.regionName,
                cv.salary
            ).joinToString())
        }
    }

    private fun setupVacancyContent(vacancy: VacancyModel?) {
        val view = binding.fragmentCvInviteVacancy

        // With no vacancy the row shows an error text instead of a title and subtitle.
        if (vacancy == null) {
            view.setErrorText(getString(R.string.fragment_cv_invite_vacancy_empty_error))
            return
        }

        view.setTitle(vacancy.name)
        view.setSubtitle(getString(
            CoreR.string.fragment_vacancy_response_vacancy_description,
            vacancy.company.name,
            vacancy.salary.format(view.context)
        ))
    }

    private fun setupManagerContent(currentUser: CommonUserModel?) {
        // Users without userRvr data leave the manager section unchanged.
        val userRvr = currentUser?.userRvr ?: return

        binding.fragmentCvInviteManager.apply {
            loadUserPhoto(currentUser.userSocial?.photoUrl)
            // firstName "A" and lastName "B" become "A B".
            setUserName(MANAGER_NAME_FORMAT.format(userRvr.firstName, userRvr.lastName))
            // A null role type passes a null position.
            setUserPosition(userRvr.relationRoleType?.let { getString(it.stringResId) })
        }
    }

    private fun showInvitationCreatedEvent(event: Event) {
        event.setup(
            showProgressAction = ::showProgress,
            completeAction = ::showInvitationCreatedSuccess,
            errorAction = ::processThrowable
        )
    }

    /**
     * The spinner and the content are always shown opposite to each other.
     */
    private fun showProgress(show: Boolean) = with(binding) {
        fragmentCvInviteProgress.isVisible = show
        fragmentCvInviteContent.isGone = show
    }

    private fun showInvitationCreatedSuccess() {
        showToast(getString(CoreR.string.feedback_has_been_sent))
        onBackPressed()
    }

    private fun createInvite() {
        hideKeyboard()

        val text = binding.fragmentCvInviteText.text?.toString()

        // Null or empty text shows a required-field error and sends nothing; whitespace-only text
        // still passes.
        if (text.isNullOrEmpty()) {
            binding.fragmentCvInviteText.showError(getString(CoreR.string.field_is_required_error))
        } else {
            viewModel.requestCreateInvitation(text)
        }
    }

    /**
     * Parcelable is written by hand and stores only the CV, so writeToParcel and createFromParcel
     * must stay in step.
     */
    private data class Argument(val model: CvModel) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(
                parcel.readParcelable<CvModel>(Argument::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"
        private const val MANAGER_NAME_FORMAT = "%s %s"

        fun getInstance(model: CvModel) = CvInviteFragment().apply {
            // Sets the argument directly on the new fragment, unlike getArgumentsBundle, which
            // only builds a bundle for the caller to attach.
            argument = Argument(model)
        }

        fun getArgumentsBundle(model: CvModel) = bundleOf(
            ARGUMENT_KEY to Argument(model)
        )
    }
}
