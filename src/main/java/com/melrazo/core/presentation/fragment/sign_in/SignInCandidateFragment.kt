/*
 * Shows the candidate sign-in screen: a title and ESIA, social and Skillsnet buttons, with the
 * button visibility taken from a small parcelable Argument. Callers either build the fragment with
 * getInstance or pass a bundle from getArgumentsBundle. onAttach copies any bundled Argument into
 * the argument property, and onBindingReady then reads it to set the title and show or hide
 * buttons. ESIA and Skillsnet clicks hand navigation to the injected NavigationManager.
 */
package com.melrazo.core.presentation.fragment.sign_in

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.databinding.FragmentSignInCandidateBinding
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.android.ext.android.inject

class SignInCandidateFragment : BaseBindingFragment<FragmentSignInCandidateBinding>() {

    /**
     * This is the only source of the title and button flags for onBindingReady. getInstance writes
     * it, and onAttach overwrites it when the arguments bundle carries an entry.
     */
    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInCandidateBinding
        get() = FragmentSignInCandidateBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean
        get() = false

    private val navigationManager: NavigationManager by inject()

    companion object {

        // Puts the Argument under the "argument" key, the same key onAttach reads, so a fragment
        // given this bundle gets the same setup as one from getInstance. Both flags default to
        // true.
        fun getArgumentsBundle(
            title: String,
            esiaButtonVisible: Boolean = true,
            socialButtonVisible: Boolean = true
        ): Bundle {
            return bundleOf(
                "argument" to Argument(
                    title, esiaButtonVisible, socialButtonVisible
                )
            )
        }

        fun getInstance(
            title: String,
            esiaButtonVisible: Boolean = true,
            socialButtonVisible: Boolean = true
        ): SignInCandidateFragment {
            return SignInCandidateFragment().apply {
                this.argument = Argument(
                    title, esiaButtonVisible, socialButtonVisible
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if no arguments bundle is set. A missing key or a null
        // parcelable keeps whatever argument already holds.
        val arguments = this.requireArguments()
        if (arguments.containsKey("argument")) {
            val argument = BundleCompat.getParcelable(arguments, "argument", Argument::class.java)
            if (argument != null) {
                this.argument = argument
            }
        }
    }

    override fun onBindingReady(binding: FragmentSignInCandidateBinding) {
        val esiaButtonVisible = this.argument.isEsiaButtonVisible
        val socialButtonVisible = this.argument.isSocialButtonVisible

        binding.apply {
            signInCandidateInfo.text = this@SignInCandidateFragment.argument.title

            signInCandidateEsiaButton.apply {
                visibility = if (esiaButtonVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnSingleClickListener { onEsiaButtonClick() }
            }

            // The divider is shown only when both buttons are visible. Otherwise it is INVISIBLE
            // rather than GONE, so its space stays. For example, the container passes
            // socialButtonVisible = false, which gives ESIA visible, social GONE and the divider
            // INVISIBLE.
            signInCandidateDivider.visibility = if (esiaButtonVisible && socialButtonVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            signInCandidateSocialButton.visibility = if (socialButtonVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Unlike the ESIA and social buttons, this button's visibility is not changed here.
            signInCandidateSkillsnetButton.setOnSingleClickListener { onSkillsnetButtonClick() }
        }
    }

    private fun onEsiaButtonClick() {
        navigationManager.navigateTo { misc.signInEsia() }
    }


    private fun onSkillsnetButtonClick() {
        navigationManager.navigateTo { misc.signInSkillsnet() }
    }

    // PRIVATE CLASSES

    private data class Argument(
        val title: String,
        val isEsiaButtonVisible: Boolean,
        val isSocialButtonVisible: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order must match createFromParcel: title, then the ESIA flag, then the social
         * flag, with each boolean stored as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.title)
            dest.writeInt(if (this.isEsiaButtonVisible) 1 else 0)
            dest.writeInt(if (this.isSocialButtonVisible) 1 else 0)
        }

        // Needed to send via bundle
        class Creator : Parcelable.Creator<Argument> {
            /**
             * Reads the fields in the same order they were written, and any non-zero int counts as
             * true. readString()!! throws if the title comes back null.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = Creator()
        }
    }
}
