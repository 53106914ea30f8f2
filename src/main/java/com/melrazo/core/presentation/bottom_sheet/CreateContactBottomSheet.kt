/*
 * Shows a bottom sheet with up to four ways to create a contact (phone, email, social networks,
 * messengers), where each button appears only if the caller passed a handler for it. Callers open
 * it through one of two show overloads. One hands a new instance to the fragment's child fragment
 * manager with a callback under REQUEST_KEY. The other registers a result listener on
 * NavigationManager and navigates to a FragmentScreen whose arguments come from
 * getArgumentsBundle. The visibility flags travel as the Parcelable Argument. A click dismisses
 * the sheet and sends a bundle holding only that button's key over both channels, and handleResult
 * maps the key back to its callback.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetCreateContactBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.android.ext.android.inject

class CreateContactBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCreateContactBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCreateContactBinding
        get() = BottomSheetCreateContactBinding::inflate

    /**
     * Holds the four visibility flags and is parcelled by hand. createFromParcel must read the
     * flags in exactly the order writeToParcel writes them, or the flags would land on the wrong
     * buttons.
     */
    private data class Argument(
        val isPhoneButtonVisible: Boolean,
        val isEmailButtonVisible: Boolean,
        val isSocialNetworksButtonVisible: Boolean,
        val isMessengersButtonVisible: Boolean
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            // Each flag is written as 1 for true and 0 for false. On reading, any non-zero int
            // counts as true.
            writeInt(if (isPhoneButtonVisible) 1 else 0)
            writeInt(if (isEmailButtonVisible) 1 else 0)
            writeInt(if (isSocialNetworksButtonVisible) 1 else 0)
            writeInt(if (isMessengersButtonVisible) 1 else 0)
        }

        class Creator : Parcelable.Creator<Argument> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Argument(
                    isPhoneButtonVisible = readInt() != 0,
                    isEmailButtonVisible = readInt() != 0,
                    isSocialNetworksButtonVisible = readInt() != 0,
                    isMessengersButtonVisible = readInt() != 0,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = Creator()
        }
    }

    companion object {

        /**
         * Inside the companion, this is the companion object itself, so the key is built from the
         * companion's class name. The show overload for fragments listens on this key and
         * onButtonClick sets its fragment result on it, so both must use the same value.
         */
        private val REQUEST_KEY = this::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        private const val RESULT_PHONE_BUTTON_CLICK_KEY = "result_phone_button_click"
        private const val RESULT_EMAIL_BUTTON_CLICK_KEY = "result_email_button_click"
        private const val RESULT_SOCIAL_NETWORKS_BUTTON_CLICK_KEY = "result_social_networks_button_click"
        private const val RESULT_MESSENGERS_BUTTON_CLICK_KEY = "result_messengers_button_click"

        fun getInstance(
            isPhoneButtonVisible: Boolean,
            isEmailButtonVisible: Boolean,
            isSocialNetworksButtonVisible: Boolean,
            isMessengersButtonVisible: Boolean
        ) = CreateContactBottomSheet().apply {
            argument = Argument(
                isPhoneButtonVisible,
                isEmailButtonVisible,
                isSocialNetworksButtonVisible,
                isMessengersButtonVisible
            )
        }

        /**
         * Builds the bundle for the navigation path, where the fragment is not created by
         * getInstance. The Argument is stored under ARGUMENT_KEY, which is the key onAttach looks
         * for.
         */
        fun getArgumentsBundle(
            isPhoneButtonVisible: Boolean,
            isEmailButtonVisible: Boolean,
            isSocialNetworksButtonVisible: Boolean,
            isMessengersButtonVisible: Boolean
        ) = bundleOf(
            ARGUMENT_KEY to Argument(
                isPhoneButtonVisible,
                isEmailButtonVisible,
                isSocialNetworksButtonVisible,
                isMessengersButtonVisible
            )
        )

        /**
         * Each button's visibility follows from whether its handler is null. For example, passing
         * only onPhoneButtonClick gives the flags true, false, false, false, so only the phone
         * button is shown.
         */
        fun show(
            fragment: Fragment,
            onPhoneButtonClick: (Function0<Unit>)? = null,
            onEmailButtonClick: (Function0<Unit>)? = null,
            onSocialNetworksButtonClick: (Function0<Unit>)? = null,
            onMessengersButtonClick: (Function0<Unit>)? = null
        ) {
            getInstance(
                onPhoneButtonClick != null,
                onEmailButtonClick != null,
                onSocialNetworksButtonClick != null,
                onMessengersButtonClick != null
            ).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { handleResult(
                it,
                onPhoneButtonClick,
                onEmailButtonClick,
                onSocialNetworksButtonClick,
                onMessengersButtonClick
            ) })
        }

        fun show(
            navigationManager: NavigationManager,
            onPhoneButtonClick: (Function0<Unit>)? = null,
            onEmailButtonClick: (Function0<Unit>)? = null,
            onSocialNetworksButtonClick: (Function0<Unit>)? = null,
            onMessengersButtonClick: (Function0<Unit>)? = null
        ) {
            // The listener is registered before navigateTo, so it is already in place when the
            // opened sheet sends its result.
            navigationManager.setResultListener {
                handleResult(
                    it,
                    onPhoneButtonClick,
                    onEmailButtonClick,
                    onSocialNetworksButtonClick,
                    onMessengersButtonClick
                )
            }

            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowCreateContactBottomSheet,
                    getArgumentsBundle(
                        onPhoneButtonClick != null,
                        onEmailButtonClick != null,
                        onSocialNetworksButtonClick != null,
                        onMessengersButtonClick != null
                    )
                )
            }
        }

        fun handleResult(
            result: Bundle,
            onPhoneButtonClick: (() -> Unit)?,
            onEmailButtonClick: (() -> Unit)?,
            onSocialNetworksButtonClick: (() -> Unit)?,
            onMessengersButtonClick: (() -> Unit)?
        ) {
            // Only the first matching key fires. onButtonClick always sends exactly one key, so at
            // most one callback runs. A bundle with none of the four keys does nothing, and a null
            // handler is skipped by ?.invoke.
            when {
                result.containsKey(RESULT_PHONE_BUTTON_CLICK_KEY) -> onPhoneButtonClick?.invoke()
                result.containsKey(RESULT_EMAIL_BUTTON_CLICK_KEY) -> onEmailButtonClick?.invoke()
                result.containsKey(RESULT_SOCIAL_NETWORKS_BUTTON_CLICK_KEY) -> onSocialNetworksButtonClick?.invoke()
                result.containsKey(RESULT_MESSENGERS_BUTTON_CLICK_KEY) -> onMessengersButtonClick?.invoke()
            }
        }
    }

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    /**
     * On the navigation path the Argument arrives in the arguments bundle under ARGUMENT_KEY and
     * is copied into the delegate here. If the key is absent, the value set by getInstance is
     * kept. requireArguments throws if the fragment has no arguments bundle at all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super
        .onViewCreated(view, savedInstanceState)
        .also { with(binding) {
            // Each button is hidden or shown from its flag in argument, which onAttach has already
            // settled by the time the view is created.
            buttonPhone.apply {
                isVisible = argument.isPhoneButtonVisible
                setOnRippleClickListener { onPhoneButtonClick() }
            }

            buttonEmail.apply {
                isVisible = argument.isEmailButtonVisible
                setOnRippleClickListener { onEmailButtonClick() }
            }

            buttonSocialNetworks.apply {
                isVisible = argument.isSocialNetworksButtonVisible
                setOnSingleClickListener { onSocialNetworksButtonClick() }
            }

            buttonMessengers.apply {
                isVisible = argument.isMessengersButtonVisible
                setOnSingleClickListener { onMessengersButtonClick() }
            }
        } }

    private fun onPhoneButtonClick() = onButtonClick(RESULT_PHONE_BUTTON_CLICK_KEY)

    private fun onEmailButtonClick() = onButtonClick(RESULT_EMAIL_BUTTON_CLICK_KEY)

    private fun onSocialNetworksButtonClick() = onButtonClick(RESULT_SOCIAL_NETWORKS_BUTTON_CLICK_KEY)

    private fun onMessengersButtonClick() = onButtonClick(RESULT_MESSENGERS_BUTTON_CLICK_KEY)

    /**
     * The result goes out both through navigationManager and through setFragmentResult, so
     * whichever show overload opened the sheet receives it. The value is null because handleResult
     * only checks whether the key is present.
     */
    private fun onButtonClick(key: String) {
        dismiss()
        navigationManager.sendResultBundle(key to null)
        setFragmentResult(REQUEST_KEY, bundleOf(key to null))
    }
}
