/*
 * Shows an employer sign-in screen whose description text comes from a title argument, with two
 * buttons that route through the injected NavigationManager to the ESIA or email sign-in screens.
 * The title arrives either through getInstance, which assigns the delegated argument property, or
 * through a Bundle from getArgumentsBundle; onAttach copies any Argument stored under ARGUMENT_KEY
 * into that property before onBindingReady reads it.
 */
package com.melrazo.core.presentation.fragment.sign_in

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.databinding.FragmentSignInEmployerBinding
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.android.ext.android.inject

class SignInEmployerFragment : BaseBindingFragment<FragmentSignInEmployerBinding>() {

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentSignInEmployerBinding = FragmentSignInEmployerBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean = false

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when the fragment has no arguments bundle at all, while a bundle
        // lacking the key, or holding no Argument under it, leaves the property unchanged.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.apply {
            BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let { value ->
                argument = value
            }
        }
    }

    override fun onBindingReady(binding: FragmentSignInEmployerBinding) = binding.run {
        // Relies on onAttach having already filled the argument, which the fragment lifecycle runs
        // before the view is bound.
        labelAuthDescription.text = argument.title
        buttonAuthEsia.setOnSingleClickListener { onSignInEsiaButtonClick() }
        buttonAuthEmail.setOnSingleClickListener { onSignInEmailButtonClick() }
    }

    private fun onSignInEsiaButtonClick() {
        navigationManager.navigateTo { misc.signInEsia() }
    }

    private fun onSignInEmailButtonClick() {
        navigationManager.navigateTo { misc.signInEmail() }
    }

    /**
     * The parcel constructor must read fields in the same order writeToParcel writes them, and its
     * !! throws if the title read back is null.
     */
    private data class Argument(
        val title: String,
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            title = parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs a companion named CREATOR so BundleCompat.getParcelable can rebuild an
         * Argument from the bundle.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(parcel)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(title: String): SignInEmployerFragment {
            return SignInEmployerFragment().apply {
                this.argument = Argument(title)
            }
        }

        fun getArgumentsBundle(
            title: String,
        ): Bundle {
            // Stores the title under the same key onAttach looks for, so
            // getArgumentsBundle("Title") yields a bundle that sets the label to "Title".
            return bundleOf(ARGUMENT_KEY to Argument(title))
        }
    }
}
