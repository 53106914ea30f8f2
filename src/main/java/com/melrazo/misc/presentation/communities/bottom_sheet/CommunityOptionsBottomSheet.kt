/*
 * Shows a bottom sheet of actions for one community, choosing which buttons appear from the
 * caller's CommunityUserType and the community's moderation flag. Callers go through show, which
 * builds the sheet with getInstance and passes a callback that forwards each result Bundle to
 * handleResult. A button tap stores the community under a key unique to that button, sends it as a
 * fragment result under REQUEST_KEY and dismisses the sheet. handleResult then reads which key is
 * present and calls the matching lambda with the community.
 */
package com.melrazo.misc.presentation.communities.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show as showDialog
import com.melrazo.core.presentation.util.CommunityUserType
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.misc.databinding.BottomSheetCommunityOptionsBinding

class CommunityOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCommunityOptionsBinding>() {

    companion object {
        const val DIALOG_TAG = "community_options_dialog_tag"
        /**
         * Built from the class's simple name, so every instance sends and receives results under
         * the same key.
         */
        private val REQUEST_KEY = CommunityOptionsBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_COPY_LINK_CLICK = "result_copy_link_click"
        private const val RESULT_KEY_RECOMMEND_CLICK = "result_recommend_click"
        private const val RESULT_KEY_REPORT_CLICK = "result_report_click"
        private const val RESULT_KEY_DELETE_CLICK = "result_delete_click"
        private const val RESULT_KEY_CANCEL_REQUEST_CLICK = "result_cancel_request_click"
        private const val RESULT_KEY_EXIT_CLICK = "result_exit_click"

        /**
         * Checks the keys in a fixed order and the first key found wins. A bundle from
         * onButtonClick holds exactly one key, so exactly one lambda runs. A bundle with none of
         * these keys runs nothing.
         */
        fun handleResult(
            result: Bundle,
            onClickCopyLinkButton: (CommunityModel) -> Unit,
            onClickRecommendButton: (CommunityModel) -> Unit,
            onClickReportButton: (CommunityModel) -> Unit,
            onClickDeleteButton: (CommunityModel) -> Unit,
            onClickCancelRequestButton: (CommunityModel) -> Unit,
            onClickExitButton: (CommunityModel) -> Unit
        ) {
            when {
                result.containsKey(RESULT_KEY_COPY_LINK_CLICK) ->
                    onClickCopyLinkButton(BundleCompat.getParcelable(result, RESULT_KEY_COPY_LINK_CLICK, CommunityModel::class.java) as CommunityModel)
                result.containsKey(RESULT_KEY_RECOMMEND_CLICK) ->
                    onClickRecommendButton(BundleCompat.getParcelable(result, RESULT_KEY_RECOMMEND_CLICK, CommunityModel::class.java) as CommunityModel)
                result.containsKey(RESULT_KEY_REPORT_CLICK) ->
                    onClickReportButton(BundleCompat.getParcelable(result, RESULT_KEY_REPORT_CLICK, CommunityModel::class.java) as CommunityModel)
                result.containsKey(RESULT_KEY_DELETE_CLICK) ->
                    onClickDeleteButton(BundleCompat.getParcelable(result, RESULT_KEY_DELETE_CLICK, CommunityModel::class.java) as CommunityModel)
                result.containsKey(RESULT_KEY_CANCEL_REQUEST_CLICK) ->
                    onClickCancelRequestButton(BundleCompat.getParcelable(result, RESULT_KEY_CANCEL_REQUEST_CLICK, CommunityModel::class.java) as CommunityModel)
                result.containsKey(RESULT_KEY_EXIT_CLICK) ->
                    onClickExitButton(BundleCompat.getParcelable(result, RESULT_KEY_EXIT_CLICK, CommunityModel::class.java) as CommunityModel)
            }
        }

        /**
         * The six lambdas are not kept by the sheet. They are captured in the result callback
         * handed to showDialog along with the child fragment manager and REQUEST_KEY.
         */
        fun show(
            fragment: Fragment,
            model: CommunityModel,
            communityUserType: CommunityUserType?,
            onClickCopyLinkButton: (CommunityModel) -> Unit,
            onClickRecommendButton: (CommunityModel) -> Unit,
            onClickReportButton: (CommunityModel) -> Unit,
            onClickDeleteButton: (CommunityModel) -> Unit,
            onClickCancelRequestButton: (CommunityModel) -> Unit,
            onClickExitButton: (CommunityModel) -> Unit
        ) {
            getInstance(model, communityUserType).showDialog(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result: Bundle ->
                    handleResult(
                        result,
                        onClickCopyLinkButton,
                        onClickRecommendButton,
                        onClickReportButton,
                        onClickDeleteButton,
                        onClickCancelRequestButton,
                        onClickExitButton
                    )
                }
            )
        }

        /**
         * communityUserType may be null. Null matches none of the lists in configureContent, so
         * the sheet then shows no buttons.
         */
        fun getInstance(
            community: CommunityModel,
            communityUserType: CommunityUserType?
        ): CommunityOptionsBottomSheet {
            return CommunityOptionsBottomSheet().also {
                it.communityArgument = community
                it.communityUserTypeArgument = communityUserType
            }
        }
    }

    /**
     * Nullable because getInstance accepts a null user type.
     */
    private var communityUserTypeArgument: CommunityUserType? by argumentNullable()
    /**
     * The CommunityModel every button sends back, read again on each tap in onButtonClick.
     */
    private var communityArgument: CommunityModel by argument()

    /**
     * Hands the base class the generated inflate function, so binding holds this layout's views.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommunityOptionsBinding
        get() = BottomSheetCommunityOptionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set before the listeners are attached. Both steps read binding, so they
        // run only after super.onViewCreated.
        configureContent()
        configureButtons()
    }

    /**
     * Maps the user type to button visibility. For example, PUBLIC_ADMIN sees copy link, recommend
     * and delete but not exit. HIDDEN_SUBSCRIBER sees only exit. PRIVATE_SEND_REQUEST sees only
     * cancel request.
     */
    private fun configureContent() {
        binding.bottomSheetCommunityOptionsCopyLinkButton.visibility =
            if (communityUserTypeArgument in listOf(
                    CommunityUserType.PUBLIC_NON_SUBSCRIBER,
                    CommunityUserType.PUBLIC_SUBSCRIBER,
                    CommunityUserType.PUBLIC_ADMIN,
                    CommunityUserType.PRIVATE_SUBSCRIBER,
                    CommunityUserType.PRIVATE_ADMIN
                )) View.VISIBLE
            else View.GONE
        // Shown only when the community is not moderated and the user is a subscriber or admin.
        // HIDDEN_ADMIN is included here, but HIDDEN_SUBSCRIBER is not.
        binding.bottomSheetCommunityOptionsRecommendButton.visibility =
            if (!communityArgument.isModerated() &&
                communityUserTypeArgument in listOf(
                    CommunityUserType.PUBLIC_SUBSCRIBER,
                    CommunityUserType.PUBLIC_ADMIN,
                    CommunityUserType.PRIVATE_SUBSCRIBER,
                    CommunityUserType.PRIVATE_ADMIN,
                    CommunityUserType.HIDDEN_ADMIN
                )) View.VISIBLE
            else View.GONE
        // The report option is always hidden
        binding.bottomSheetCommunityOptionsReportButton.visibility =
            View.GONE
        // Only the three admin types see delete.
        binding.bottomSheetCommunityOptionsDeleteButton.visibility =
            if (communityUserTypeArgument in listOf(
                    CommunityUserType.PUBLIC_ADMIN,
                    CommunityUserType.PRIVATE_ADMIN,
                    CommunityUserType.HIDDEN_ADMIN
                )) View.VISIBLE
            else View.GONE
        // The only button for a user whose join request is pending.
        binding.bottomSheetCommunityOptionsCancelRequestButton.visibility =
            if (communityUserTypeArgument == CommunityUserType.PRIVATE_SEND_REQUEST) View.VISIBLE
            else View.GONE
        // Admins never see exit, only the three subscriber types do.
        binding.bottomSheetCommunityOptionsExitButton.visibility =
            if (communityUserTypeArgument in listOf(
                    CommunityUserType.PUBLIC_SUBSCRIBER,
                    CommunityUserType.PRIVATE_SUBSCRIBER,
                    CommunityUserType.HIDDEN_SUBSCRIBER
                )) View.VISIBLE
            else View.GONE
    }

    /**
     * Every button, including the hidden report button, gets a listener that differs only in the
     * result key it sends.
     */
    private fun configureButtons() {
        binding.bottomSheetCommunityOptionsCopyLinkButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_COPY_LINK_CLICK)
        }

        binding.bottomSheetCommunityOptionsRecommendButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_RECOMMEND_CLICK)
        }

        binding.bottomSheetCommunityOptionsReportButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_REPORT_CLICK)
        }

        binding.bottomSheetCommunityOptionsDeleteButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_DELETE_CLICK)
        }

        binding.bottomSheetCommunityOptionsCancelRequestButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_CANCEL_REQUEST_CLICK)
        }

        binding.bottomSheetCommunityOptionsExitButton.setOnSingleClickListener {
            onButtonClick(RESULT_KEY_EXIT_CLICK)
        }
    }

    /**
     * The result is sent before dismiss is called. The bundle holds one entry, the button's key
     * mapped to communityArgument, and handleResult looks for exactly that key.
     */
    private fun onButtonClick(resultKey: String) {
        setFragmentResult(REQUEST_KEY, bundleOf(resultKey to communityArgument))
        dismiss()
    }
}
