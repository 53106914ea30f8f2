/*
 * Shows the post-sign-in onboarding screen inside a dialog, hosting Compose content in a plain
 * linear layout. onCreateView builds the layout and keeps its ComposeView in a field.
 * onViewCreated then applies insets and fills that view with the themed screen. The screen gets
 * the app type from the repository, and its dismiss action navigates back. onDestroyView drops the
 * stored view, so content is only set between view creation and destruction.
 */
package com.melrazo.onboarding.presentation.post_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.melrazo.compose.design.extension.createComposeView
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.R
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.extension.createLinearLayout
import com.melrazo.core.presentation.extension.applyInsetsWithKeyboardCallback
import org.koin.android.ext.android.inject

class PostAuthOnboardingDialogFragment : DialogFragment() {

    companion object {
        /**
         * Pairs the navigation action with the class's simple name as the tag that identifies this
         * dialog.
         */
        val screen = FragmentScreen(
            actionId = R.id.actionShowPostAuthOnboardingDialog,
            key = PostAuthOnboardingDialogFragment::class.simpleName
        )
        fun getInstance() = PostAuthOnboardingDialogFragment()
    }

    private val appRepo by inject<AppRepo>()
    private val navigationManager by inject<NavigationManager>()
    /**
     * Nullable and filled only while a view exists, so setContent is skipped if no ComposeView was
     * stored.
     */
    private var compose: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createLinearLayout(inflater.context) {
        // The creation callback stores the new view so onViewCreated can set its content after the
        // hierarchy is built.
        addView(createComposeView { compose = this })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsetsWithKeyboardCallback(view)
        
        compose?.setContent {
            RTTheme {
                PostAuthOnboardingScreen(
                    appType = appRepo.getAppType(),
                    onFinish = navigationManager::navigateBack
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so a fragment kept on the back stack does not hold its destroyed
        // view.
        compose = null
    }
}
