/*
 * Shows a bottom sheet of actions for one CV and reports the chosen action back through the
 * navigation manager's result mechanism. A caller uses show, which registers a result listener
 * under a key built from the class name. show then navigates to the sheet, passing the CV packed
 * in an arguments bundle. The sheet reads that argument in onAttach, then in onViewCreated shows
 * or hides the publish-date and sync buttons based on the CV's state. Any click dismisses the
 * sheet and sends a bundle holding only the clicked option's key, which handleResult maps back to
 * one of the caller's callbacks.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetCvOptionsBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.isPublishedDateNotToday
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

internal class CvsOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCvOptionsBinding>() {

    /**
     * Set either directly by getInstance or, on the navigation path, from the bundle in onAttach;
     * onViewCreated reads it, so one of these must happen before the view is built.
     */
    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    /* ********************************************************* */
    /*   Initialization by lifecycle                             */
    /* ********************************************************* */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a bundle that contains ARGUMENT_KEY and yields an Argument overwrites the property.
        // Otherwise any value set earlier, for example by getInstance, is kept. BundleCompat does
        // the typed parcelable read across API levels.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /* ********************************************************* */
    /*   Initialization - View Binding                           */
    /* ********************************************************* */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(argument.model) {
                val isSync = isSynchronized

                buttonUpdatePublishDate.apply {
                    visibility = when {
                        // Shown only when both conditions hold. For example, a synchronized CV
                        // whose published date is not today shows the button, while an
                        // unsynchronized CV hides it whatever its date.
                        isSync && isPublishedDateNotToday -> View.VISIBLE
                        else -> View.GONE
                    }
                    setOnSingleClickListener { onUpdatePublishDateButtonClick() }
                }

                buttonChangeVisibility.setOnSingleClickListener { onChangeVisibilityButtonClick() }
                buttonShare.setOnSingleClickListener { onShareButtonClick() }
                buttonDownloadToPdf.setOnSingleClickListener { onDownloadToPdfButtonClick() }
                buttonSync.apply {
                    visibility = when {
                        // This is the inverse of isSync, so a synchronized CV never offers the
                        // sync action and an unsynchronized one always does.
                        isSync -> View.GONE
                        else -> View.VISIBLE
                    }
                    setOnSingleClickListener { onSynchronizeButtonClick() }
                }

                buttonDelete.setOnSingleClickListener { onDeleteButtonClick() }
            }
        }
    }

    /* ********************************************************* */
    /*   Click handlers                                          */
    /* ********************************************************* */

    private fun onUpdatePublishDateButtonClick(): Unit =
        onButtonClick(RESULT_UPDATE_PUBLISH_DATE_KEY)

    private fun onChangeVisibilityButtonClick(): Unit =
        onButtonClick(RESULT_CHANGE_VISIBILITY_KEY)

    private fun onShareButtonClick(): Unit = onButtonClick(RESULT_SHARE_KEY)

    private fun onDownloadToPdfButtonClick(): Unit = onButtonClick(RESULT_DOWNLOAD_TO_PDF_KEY)

    private fun onSynchronizeButtonClick(): Unit = onButtonClick(RESULT_SYNC_KEY)

    private fun onDeleteButtonClick(): Unit = onButtonClick(RESULT_DELETE_KEY)

    /**
     * Every option click funnels here, so the sheet closes on any choice and the listener
     * registered under NAVIGATION_RESULT_KEY receives one bundle per click.
     */
    private fun onButtonClick(resultKey: String) {
        dismiss()
        // The clicked option is reported by the presence of its key in the result bundle
        navigationManager.sendResultBundle(NAVIGATION_RESULT_KEY, resultKey to null)
    }

    /* ********************************************************* */
    /*   Companion                                               */
    /* ********************************************************* */

    companion object {
        /**
         * Shared by getArgumentsBundle, which writes the argument, and onAttach, which reads it
         * back.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * The result keys only need to differ from one another, because handleResult checks for
         * their presence and ignores the value.
         */
        private const val RESULT_UPDATE_PUBLISH_DATE_KEY = "result_update_publish_date"
        private const val RESULT_CHANGE_VISIBILITY_KEY = "result_change_visibility"
        private const val RESULT_SHARE_KEY = "result_share"
        private const val RESULT_DOWNLOAD_TO_PDF_KEY = "result_download_to_pdf"
        private const val RESULT_SYNC_KEY = "result_sync"
        private const val RESULT_DELETE_KEY = "result_delete"

        /**
         * Gives "CvsOptionsBottomSheet", the same string in show and in onButtonClick, so the
         * sender and the listener agree on the channel.
         */
        private val NAVIGATION_RESULT_KEY: String = CvsOptionsBottomSheet::class.simpleName.toString()

        /**
         * Sets the argument on the instance without going through a bundle; getArgumentsBundle
         * builds the bundle used on the navigation path instead.
         */
        fun getInstance(model: CvModel): CvsOptionsBottomSheet =
            CvsOptionsBottomSheet().apply { argument = Argument(model) }

        fun getArgumentsBundle(model: CvModel): Bundle = bundleOf(ARGUMENT_KEY to Argument(model))

        fun handleResult(
            result: Bundle,
            onUpdatePublishDateButtonClick: () -> Unit,
            onChangeVisibilityButtonClick: () -> Unit,
            onShareButtonClick: () -> Unit,
            onDownloadToPdfButtonClick: () -> Unit,
            onSynchronizeButtonClick: () -> Unit,
            onDeleteButtonClick: () -> Unit
        ) {
            // Keys are tested in the listed order and the first match wins. A bundle holding none
            // of the six keys triggers no callback.
            when {
                result.containsKey(RESULT_UPDATE_PUBLISH_DATE_KEY) -> onUpdatePublishDateButtonClick()
                result.containsKey(RESULT_CHANGE_VISIBILITY_KEY) -> onChangeVisibilityButtonClick()
                result.containsKey(RESULT_SHARE_KEY) -> onShareButtonClick()
                result.containsKey(RESULT_DOWNLOAD_TO_PDF_KEY) -> onDownloadToPdfButtonClick()
                result.containsKey(RESULT_SYNC_KEY) -> onSynchronizeButtonClick()
                result.containsKey(RESULT_DELETE_KEY) -> onDeleteButtonClick()
            }
        }

        fun show(
            navigationManager: NavigationManager,
            model: CvModel,
            onUpdatePublishDateButtonClick: () -> Unit,
            onChangeVisibilityButtonClick: () -> Unit,
            onShareButtonClick: () -> Unit,
            onDownloadToPdfButtonClick: () -> Unit,
            onSynchronizeButtonClick: () -> Unit,
            onDeleteButtonClick: () -> Unit
        ) {
            // The listener is registered before navigating and captures the six callbacks, so
            // handleResult can dispatch to them when the sheet reports a click.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { result ->
                handleResult(
                    result = result,
                    onUpdatePublishDateButtonClick = onUpdatePublishDateButtonClick,
                    onChangeVisibilityButtonClick = onChangeVisibilityButtonClick,
                    onShareButtonClick = onShareButtonClick,
                    onDownloadToPdfButtonClick = onDownloadToPdfButtonClick,
                    onSynchronizeButtonClick = onSynchronizeButtonClick,
                    onDeleteButtonClick = onDeleteButtonClick
                )
            }

            navigationManager.navigateTo {
                // The action id selects this sheet as the destination, and the bundle carries the
                // CV under ARGUMENT_KEY for onAttach to read.
                FragmentScreen(
                    R.id.actionShowCvsOptionsBottomSheet,
                    getArgumentsBundle(model = model)
                )
            }
        }
    }

    /* ********************************************************* */
    /*   Nested classes                                          */
    /* ********************************************************* */

    @Parcelize
    private data class Argument(val model: CvModel) : Parcelable

    /* ********************************************************* */
    /*   Implementation of abstract properties                   */
    /* ********************************************************* */

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCvOptionsBinding =
        BottomSheetCvOptionsBinding::inflate
}
