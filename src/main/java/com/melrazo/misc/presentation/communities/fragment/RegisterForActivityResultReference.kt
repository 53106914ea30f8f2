/*
 * Forwards the contract and callback to the held fragment's registerForActivityResult and returns
 * its launcher, and AndroidX still requires that call before the fragment is past creation.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

internal class RegisterForActivityResultReference(
    private val receiver: CommunityFragment
) : (
    ActivityResultContract<Intent, ActivityResult>, ActivityResultCallback<ActivityResult>
) -> ActivityResultLauncher<Intent> by receiver::registerForActivityResult
