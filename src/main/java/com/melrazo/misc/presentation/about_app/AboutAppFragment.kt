/*
 * Shows the About screen: a toolbar, the app version, and taps on the app icon, policy and
 * security items. Every tap is forwarded to AboutAppViewModel, which decides what happens. The
 * fragment itself only binds views and formats text.
 */
package com.melrazo.misc.presentation.about_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.extension.getApplicationVersionName
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentAboutAppBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppFragment : BaseBindingFragment<FragmentAboutAppBinding>() {

    private val viewModel: AboutAppViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutAppBinding =
        FragmentAboutAppBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, when the view is created, from the app's own package data through the
        // context.
        val versionName = requireContext().getApplicationVersionName()

        // Back arrow is tinted with the core module's gray, so the core R is named in full here.
        setupToolbar(
            binding.toolbar.root,
            title = getString(R.string.fragment_about_app_title),
        )
        binding.toolbar.root.navigationIcon?.setTint(requireContext().getColor(com.melrazo.core.R.color.colorGray))

        // Each single-click tap counts toward the developer mode tap sequence in the view model.
        binding.imageAppIcon.setOnSingleClickListener {
            viewModel.clickAppIcon()
        }

        // Fills the version string resource with the name read above.
        binding.labelVersion.text = getString(R.string.fragment_about_app_version, versionName)

        binding.itemPolicy.setOnSingleClickListener {
            viewModel.clickPolicyButton()
        }
        binding.itemSecurity.setOnSingleClickListener {
            viewModel.clickSecurityButton()
        }
    }

    companion object {
        fun getInstance() = AboutAppFragment()
    }
}
