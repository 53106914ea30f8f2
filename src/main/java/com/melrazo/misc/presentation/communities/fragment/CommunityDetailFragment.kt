/*
 * Shows a read-only detail screen for one community, built from a CommunityModel handed in through
 * the fragment's arguments. Callers either build the fragment with getInstance or pass the bundle
 * from getArgumentsBundle to navigation. onAttach reads the parcelled Argument back from that
 * bundle. onBindingReady then fills the toolbar title, the text fields and a circular admin photo
 * from the model, so the argument property must be set before the binding is ready.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityDetailBinding
import kotlinx.parcelize.Parcelize
import com.melrazo.core.R as CoreR

class CommunityDetailFragment : BaseBindingFragment<FragmentCommunityDetailBinding>() {

    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityDetailBinding
        get() = FragmentCommunityDetailBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was created without an arguments bundle, so
        // either factory path must be used.
        val argsBundle = requireArguments()
        val argument = if (argsBundle.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(argsBundle, ARGUMENT_KEY, Argument::class.java)
        } else {
            null
        }

        // The property is replaced only when the bundle holds a parcelable under the key;
        // otherwise it keeps whatever getInstance assigned.
        if (argument != null) {
            this.argument = argument
        }
    }

    override fun onBindingReady(binding: FragmentCommunityDetailBinding) {
        val communityModel = argument.model

        // Toolbar
        val toolbarBinding = binding.fragmentCommunityDetailToolbar
        setupToolbar(toolbarBinding.root, getString(R.string.fragment_community_detail_title))

        // Texts
        binding.apply {
            fragmentCommunityDetailName.setText(communityModel.name)
            fragmentCommunityDetailIntro.setText(communityModel.description)
            fragmentCommunityDetailType.setText(communityModel.type.stringResId)
            fragmentCommunityDetailPermission.setText(communityModel.permission.asString(requireContext()))
            fragmentCommunityDetailAdminName.setText(communityModel.adminName)
            fragmentCommunityDetailAdminProf.setText(communityModel.adminCompanyName)
            // Each activity type name goes on its own line, so two types give two lines and an
            // empty list gives empty text.
            fragmentCommunityDetailDirection.setText(communityModel.activityTypes.joinToString(separator = "\n") { activityTypeModel ->
                activityTypeModel.name
            })
        }

        // Image
        binding.fragmentCommunityDetailIcon.loadImage(
            communityModel.adminPhotoUrl,
            CoreR.drawable.ic_avatar_placeholder,
            true
        )

    }

    companion object {

        /**
         * onAttach and getArgumentsBundle share this key, so both must change together.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CommunityModel): CommunityDetailFragment {
            return CommunityDetailFragment().also {
                it.argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: CommunityModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }
    }

    /**
     * Wraps the model so it can be stored under one bundle key; being private, only this fragment
     * creates or reads it.
     */
    @Parcelize
    private data class Argument(
        val model: CommunityModel
    ) : Parcelable
}
