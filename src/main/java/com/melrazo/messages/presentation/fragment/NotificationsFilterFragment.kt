/*
 * Shows a filter screen with a radio group of notification categories and a subcategory spinner,
 * both driven by a view model scoped to the hosting activity. Observers rebuild the radio buttons
 * when the category list changes, and re-check the button matching the current selection. User
 * picks flow back through setFilterCategory and setFilterSubcategory. Reset and Done are passed
 * straight to the view model.
 */
package com.melrazo.messages.presentation.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemRadioButtonBinding
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.view.Spinner
import com.melrazo.messages.databinding.FragmentNotificationsFilterBinding
import com.melrazo.messages.domain.models.notifications.enums.NotificationCategory
import com.melrazo.messages.domain.models.notifications.enums.NotificationSubcategory
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationsFilterFragment : BaseBindingFragment<FragmentNotificationsFilterBinding>() {

    /**
     * Scoped to the activity, so the filter state is shared with other screens of the same
     * activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModel()

    private val selectValue: String by lazyUnsynchronized { getString(R.string.select_value) }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentNotificationsFilterBinding = FragmentNotificationsFilterBinding::inflate

    override fun onBindingReady(binding: FragmentNotificationsFilterBinding) {
        binding.toolbar.root.setupToolbar(getString(R.string.filter))

        binding.buttonReset.setOnSingleClickListener(viewModel::clickFilterResetButton)
        binding.buttonDone.setOnSingleClickListener(viewModel::clickFilterDoneButton)

        with(viewModel) {
            observe(selectedCategory) {
                binding.radioGroupCategories.check(it)
            }
            observe(categories) {
                // The current selectedCategory value is passed so the rebuilt group restores the
                // selection even if the selection was emitted before the list.
                binding.radioGroupCategories.setup(it, selectedCategory.value)
            }
            observe(subcategories) {
                binding.spinnerSubcategory.innerSetup(it, selectedSubcategory.value)
            }
        }
    }

    private fun Spinner.innerSetup(
        items: List<NotificationSubcategory>,
        selectedItem: NotificationSubcategory?
    ) {
        setup(
            items, selectedItem, selectValue, {
                // A null item maps to a null label instead of calling getString.
                if (it == null) null else getString(it.stringResId)
            }, viewModel::setFilterSubcategory
        )
    }

    private fun RadioGroup.setup(
        items: List<NotificationCategory>,
        selected: NotificationCategory?
    ) {
        val layoutInflater = context.layoutInflater

        // The listener is detached while the buttons are rebuilt and re-checked, so restoring the
        // selection is not reported back as a user choice. It is reattached at the end.
        setOnCheckedChangeListener(null)
        removeAllViews()

        items.forEach { category ->
            val itemBinding = ItemRadioButtonBinding.inflate(layoutInflater, this, true)
            itemBinding.root.setup(category)
        }

        if (selected != null) {
            // This resolves to the category-based check extension below, not to the id-based
            // RadioGroup.check.
            check(selected)
        }
        setOnCheckedChangeListener(viewModel::setFilterCategory)
    }

    private fun RadioGroup.setOnCheckedChangeListener(
        onCheckedChanged: (NotificationCategory) -> Unit
    ) {
        setOnCheckedChangeListener { _, checkedId ->
            val category = findViewById<View>(checkedId)?.tag as NotificationCategory
            onCheckedChanged(category)
        }
    }

    private fun RadioGroup.check(type: NotificationCategory) {
        // Buttons are matched by the category stored in their tag. If no button matches, the
        // current check is left unchanged.
        val btn = children.mapNotNull { it as? RadioButton }.find { type == it.tag }
        if (btn != null) {
            check(btn.id)
        }
    }

    private fun RadioButton.setup(type: NotificationCategory) {
        // A fresh id gives each inflated button a distinct id for RadioGroup.check and for the
        // findViewById lookup in the listener.
        id = View.generateViewId()
        tag = type
        setText(type.stringResId)
    }

    companion object {
        fun getInstance() = NotificationsFilterFragment()
    }
}
