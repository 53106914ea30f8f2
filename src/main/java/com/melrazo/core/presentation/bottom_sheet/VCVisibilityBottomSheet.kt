/*
 * Shows a bottom sheet with two buttons that asks whether an item should be visible or hidden, and
 * reports the choice back through NavigationManager results. Callers use show, which registers a
 * result listener under a key built from the class name and then navigates to the sheet with an
 * argument bundle. Inside the sheet, each button sends a result bundle whose only key names the
 * choice, sets eventSend and dismisses the sheet. onDismiss sends a cancelled result when no
 * button did so, and handleResult maps the received bundle back to one of three callbacks.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetVcVisibilityBinding
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class VCVisibilityBottomSheet : BaseBottomSheetDialogFragment<BottomSheetVcVisibilityBinding>() {

    @Parcelize
    data class Argument(val visible: Boolean) : Parcelable

    private var argument: Argument? by argumentNullable()

    private val appRepo: AppRepo by inject()
    private val navigationManager: NavigationManager by inject()

    @Suppress("JoinDeclarationAndAssignment")
    private var eventSend: Boolean

    init {
        eventSend = false
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetVcVisibilityBinding =
        BottomSheetVcVisibilityBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Получение argument
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.let {
            // Copies the parcelled Argument out of the fragment arguments when the key is present.
            // If the key is missing or the lookup returns null, argument keeps its current value.
            BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)
        }?.let {
            argument = it
        }

        // Reset on attach so that a dismissal before any click reports cancellation.
        eventSend = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Заголовок и сообщение
        when (appRepo.getAppType()) {
            // Candidate apps get the CV wording and employer apps get the vacancy wording. Only
            // the texts differ; both buttons behave the same.
            AppType.CANDIDATE -> {
                binding.vcVisibilityBottomsheetTitle.setText(R.string.vc_visibility_bottomsheet_title)
                binding.vcVisibilityBottomsheetMsg.setText(R.string.vc_visibility_bottomsheet_msg)
            }

            AppType.EMPLOYER -> {
                binding.vcVisibilityBottomsheetTitle.setText(R.string.vacancy_visibility_bottomsheet_title)
                binding.vcVisibilityBottomsheetMsg.setText(R.string.vacancy_visibility_bottomsheet_msg)
            }
        }

        // Кнопка "Скрыть"
        binding.vcVisibilityBottomsheetInvisible.setOnSingleClickListener { onInvisibleButtonClick() }

        // Кнопка "Показать"
        binding.vcVisibilityBottomsheetVisible.setOnSingleClickListener { onVisibleButtonClick() }
    }

    // Если выбора не было - событие отмены
    override fun onDismiss(dialog: DialogInterface) {
        // A button click sets eventSend before calling dismiss, so this branch runs only when the
        // sheet closes without a choice and is not being recreated for a configuration change. The
        // value is null because handleResult checks only which key exists.
        if (!eventSend && activity?.isChangingConfigurations != true) {
            navigationManager.sendResultBundle(
                key = NAVIGATION_RESULT_KEY,
                RESULT_CANCELLED_KEY to null
            )
        }

        super.onDismiss(dialog)
    }

    internal fun onInvisibleButtonClick() {
        onButtonClick(RESULT_INVISIBLE_CLICK_KEY)
    }

    internal fun onVisibleButtonClick() {
        onButtonClick(RESULT_VISIBLE_CLICK_KEY)
    }

    /**
     * Sends the result, marks it as sent, then dismisses. eventSend must already be true when
     * dismiss leads to onDismiss, or a cancelled result would follow the choice.
     */
    private fun onButtonClick(key: String) {
        navigationManager.sendResultBundle(
            key = NAVIGATION_RESULT_KEY,
            key to null
        )

        eventSend = true
        dismiss()
    }

    companion object {

        /**
         * Both the sending side and show's listener use this value, so the result key always
         * matches.
         */
        private val NAVIGATION_RESULT_KEY = VCVisibilityBottomSheet::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_VISIBLE_CLICK_KEY = "result_visible_click"
        private const val RESULT_INVISIBLE_CLICK_KEY = "result_invisible_click"
        private const val RESULT_CANCELLED_KEY = "result_cancelled_click"


        /**
         * Builds the sheet directly with its Argument. show instead passes the same Argument
         * through getArgumentsBundle under ARGUMENT_KEY, which onAttach reads.
         */
        fun getInstance(visible: Boolean): VCVisibilityBottomSheet =
            VCVisibilityBottomSheet().apply {
                argument = Argument(visible = visible)
            }

        fun getArgumentsBundle(visible: Boolean): Bundle =
            bundleOf(
                ARGUMENT_KEY to Argument(visible = visible)
            )

        fun handleResult(
            result: Bundle,
            onVisibleButtonClick: () -> Unit,
            onInvisibleButtonClick: () -> Unit,
            onCancelled: () -> Unit,
        ) {
            // Checks the keys in a fixed order and runs at most one callback. A bundle holding
            // none of the three keys runs nothing.
            when {
                result.containsKey(RESULT_VISIBLE_CLICK_KEY) -> {
                    onVisibleButtonClick()
                }

                result.containsKey(RESULT_INVISIBLE_CLICK_KEY) -> {
                    onInvisibleButtonClick()
                }

                result.containsKey(RESULT_CANCELLED_KEY) -> {
                    onCancelled()
                }
            }
        }

        fun show(
            navigationManager: NavigationManager,
            visible: Boolean,
            onVisibleButtonClick: () -> Unit,
            onInvisibleButtonClick: () -> Unit,
            onCancelled: () -> Unit,
        ) {
            // The listener is registered before navigating, so it is in place before the sheet can
            // send its result.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { result ->
                handleResult(
                    result = result,
                    onVisibleButtonClick = onVisibleButtonClick,
                    onInvisibleButtonClick = onInvisibleButtonClick,
                    onCancelled = onCancelled,
                )
            }

            navigationManager.navigateTo {
                FragmentScreen(
                    destinationId = R.id.actionShowVCVisibilityBottomSheet,
                    arguments = getArgumentsBundle(visible = visible)
                )
            }
        }
    }
}
