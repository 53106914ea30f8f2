/*
 * Builds the settings screen. Once the base class hands over the inflated binding, it titles the
 * toolbar from a string resource and wires the push button to the injected navigation manager,
 * which opens push settings.
 */
package com.melrazo.misc.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentSettingsBinding
import org.koin.android.ext.android.inject

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {

    companion object {
        /**
         * This is a getter, not a stored value, so every read creates a new fragment.
         */
        val instance get() = SettingsFragment()
    }

    /**
     * Koin's inject is lazy, so the manager is first resolved when a click needs it.
     */
    private val navigationManager by inject<NavigationManager>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onBindingReady(binding: FragmentSettingsBinding) {
        setupToolbar(binding.fragmentSettingsToolbar.root, getString(R.string.fragment_misc_settings_btn))
        binding.fragmentSettingsPushButton.setOnSingleClickListener(::onPushButtonClick)
    }

    private fun onPushButtonClick() {
        navigationManager.navigateTo {
            misc.pushSettings()
        }
    }

}
