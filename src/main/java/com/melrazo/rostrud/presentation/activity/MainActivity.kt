/*
 * Hosts the app's fragment navigation and ties it to an app update flow. On creation the activity
 * hands itself to the update manager and lets the view model start. Every resume starts the update
 * flow again, and any result other than OK closes the activity. The navigator is attached to the
 * view model only between fragment resume and pause, so navigation commands reach the container
 * only while the activity is in the foreground.
 */
package com.melrazo.rostrud.presentation.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.melrazo.core.domain.appupdate.AppUpdateManager
import com.melrazo.core.presentation.activity.base.BaseActivity
import com.melrazo.rostrud.R
import com.melrazo.rostrud.presentation.viewmodel.MainActivityViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(R.layout.activity_main) {

    private val viewModel: MainActivityViewModel by viewModel()
    private val navigator = AppNavigator(this, R.id.main_navigation_container)

    private val appUpdateManager: AppUpdateManager by inject()
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onResume, so the manager already has the activity when startUpdateFlow
        // is called.
        appUpdateManager.setActivity(this)
        viewModel.onCreateActivity(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager.startUpdateFlow(appUpdateResultLauncher)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause so navigation cannot be applied while the activity is
        // pausing.
        viewModel.removeNavigator()
        super.onPause()
    }
}
