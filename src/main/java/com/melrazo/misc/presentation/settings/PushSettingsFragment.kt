/*
 * Shows three push-notification switches whose state comes from PushSettingsViewModel. Settings
 * are fetched once in onCreate and again on swipe-to-refresh. Results arrive through the
 * pushSettings LiveData, which fills lastPushSettings and then the switches. When the user toggles
 * a switch, lastPushSettings is copied with that one field changed, kept as the new baseline and
 * passed to the view model to save. Update results only reach error handling.
 */
package com.melrazo.misc.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentPushSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PushSettingsFragment : BaseBindingFragment<FragmentPushSettingsBinding>() {
    companion object {
        fun getInstance(): PushSettingsFragment {
            return PushSettingsFragment()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPushSettingsBinding
        get() = FragmentPushSettingsBinding::inflate

    private val viewModel by viewModel<PushSettingsViewModel>()
    /**
     * Baseline that switch changes are compared against. It stays null until the first content
     * arrives, so toggles made before then send nothing.
     */
    private var lastPushSettings: PushSettings? = null
    /** Last content object delivered by the pushSettings LiveData. */
    private var receivedPushSettings: PushSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch happens in onCreate rather than onViewCreated, so recreating only the view
        // does not fetch again. The new observer receives the LiveData's last value instead.
        viewModel.requestGetPushSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.fragment_push_settings_btn)
        setupToolbar(binding.fragmentPushSettingsToolbar.root, title)
        configureListeners()
        subscribeToViewModelEvents()
    }

    private fun configureListeners() = with(binding) {
        fragmentPushSettingsSwipeToRefresh.setOnRefreshListener {
            viewModel.requestGetPushSettings()
        }

        // Example: the stored value is true and the user turns the switch off. isChecked is false,
        // which differs from the stored value, so a copy with false is sent. When setupContent
        // sets a switch to the stored value, the values match and no update is sent.
        fragmentPushSettingsPersonalMsg.setOnCheckedChangeListener { _, isChecked ->
            lastPushSettings?.let { pushSettings ->
                val oldValue = pushSettings.onReceivePrivateMessage
                if (oldValue != isChecked) {
                    val newPushSettings = pushSettings.copy(onReceivePrivateMessage = isChecked)
                    lastPushSettings = newPushSettings
                    viewModel.requestUpdatePushSettings(newPushSettings)
                }
            }
        }

        // Same compare-and-copy pattern as above, applied to the post-comment flag.
        fragmentPushSettingsPostComments.setOnCheckedChangeListener { _, isChecked ->
            lastPushSettings?.let { pushSettings ->
                val oldValue = pushSettings.onReceivePostComment
                if (oldValue != isChecked) {
                    val newPushSettings = pushSettings.copy(onReceivePostComment = isChecked)
                    lastPushSettings = newPushSettings
                    viewModel.requestUpdatePushSettings(newPushSettings)
                }
            }
        }

        // Same compare-and-copy pattern as above, applied to the private-group flag.
        fragmentPushSettingsGroupEvents.setOnCheckedChangeListener { _, isChecked ->
            lastPushSettings?.let { pushSettings ->
                val oldValue = pushSettings.onPrivateGroupAction
                if (oldValue != isChecked) {
                    val newPushSettings = pushSettings.copy(onPrivateGroupAction = isChecked)
                    lastPushSettings = newPushSettings
                    viewModel.requestUpdatePushSettings(newPushSettings)
                }
            }
        }
    }

    private fun subscribeToViewModelEvents() = with(viewModel) {
        // Observing with viewLifecycleOwner ties the observers to the current view. Each
        // onViewCreated registers them again without stacking duplicates from earlier views.
        pushSettings.observe(viewLifecycleOwner, ::showPushSettingsEvent)
        updatedPushSettings.observe(viewLifecycleOwner, ::showUpdatedPushSettingsEvent)
    }

    private fun showPushSettingsEvent(event: ContentEvent<PushSettings>) = with(binding) {
        // The refresh indicator's setRefreshing is passed as the loading callback, so the swipe
        // spinner is driven by the event's loading state.
        val onLoading = fragmentPushSettingsSwipeToRefresh::setRefreshing
        val onContent = ::setupContent
        event.setup(onLoading, successAction = onContent, errorAction = ::processThrowable)
    }

    /**
     * Only a throwable handler is supplied. The switches are not reset here, whatever the outcome
     * of the update.
     */
    private fun showUpdatedPushSettingsEvent(event: Event) {
        event.setup(errorAction = ::processThrowable)
    }

    private fun setupContent(pushSettings: PushSettings) = with(binding) {
        // A redelivered value after view recreation keeps the current baseline
        val current = if (pushSettings === receivedPushSettings) lastPushSettings ?: pushSettings else pushSettings
        receivedPushSettings = pushSettings
        // Stored before the switches change, so their listeners see no difference and send no update
        lastPushSettings = current
        fragmentPushSettingsPersonalMsg.isChecked = current.onReceivePrivateMessage
        fragmentPushSettingsPostComments.isChecked = current.onReceivePostComment
        fragmentPushSettingsGroupEvents.isChecked = current.onPrivateGroupAction
    }
}
