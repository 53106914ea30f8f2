/*
 * Shows the splash layout and hands control to a SplashViewModel injected through Koin. The base
 * class inflates the binding with the supplied inflater, and once the view exists the fragment
 * reports its creation to the view model.
 */
package com.melrazo.rostrud.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.rostrud.databinding.FragmentSplashBinding
import com.melrazo.rostrud.presentation.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {

    companion object {
        fun getInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    /**
     * The base class inflates the binding through this function reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding
        get() = FragmentSplashBinding::inflate

    private val viewModel: SplashViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base setup is done first; the bundle is null on a first launch
        // and non-null when the fragment is recreated.
        viewModel.onCreateFragment(savedInstanceState)
    }
}
