/*
 * Shows the calendar screen the same way, as a Compose view inside a view-binding fragment. The
 * base class inflates the layout through bindingInflater, and onBindingReady sets the toolbar
 * title, hides the progress and error views, and mounts MyCalendarView with the Koin-provided view
 * model.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemMyCalendarBinding
import com.melrazo.services.presentation.view.mycalendar.MyCalendarView
import com.melrazo.services.presentation.viewmodel.mycalendar.MyCalendarViewModel

class MyCalendarFragment : BaseBindingFragment<ItemMyCalendarBinding>() {

    companion object {
        /**
         * Each read builds a separate fragment, because this is a getter with no stored instance.
         */
        val instance: MyCalendarFragment
            get() = MyCalendarFragment()

        /**
         * The bundle is empty because the screen reads no arguments.
         */
        val argumentsBundle: Bundle
            get() = bundleOf()
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) -> ItemMyCalendarBinding
        get() = ItemMyCalendarBinding::inflate

    /**
     * The view model is resolved lazily on first use and scoped to this fragment, so it outlives
     * view recreation.
     */
    private val myCalendarViewModel: MyCalendarViewModel by viewModel()

    override fun onBindingReady(binding: ItemMyCalendarBinding) {
        setupToolbar(binding.toolbar.root, getString(R.string.fragment_services_my_calendar_title))

        // The progress and error views are hidden so that only the Compose content takes the
        // screen.
        binding.progress.visibility = View.GONE
        binding.errorText.visibility = View.GONE

        // The Compose content is set once per binding, inside RTTheme.
        binding.composeView.setContent {
            RTTheme {
                MyCalendarView(Modifier.fillMaxSize(), myCalendarViewModel)
            }
        }
    }
}
