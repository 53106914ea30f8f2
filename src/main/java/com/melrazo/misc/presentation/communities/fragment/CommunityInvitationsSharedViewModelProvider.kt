/*
 * Resolves the SharedViewModel through Koin in the store of the owner from ownerProducer. The
 * invitations fragment points this owner at its host activity, so all fragments of that activity
 * share one instance. Extras come from the explicit producer if given, else from the owner when it
 * is a ComponentActivity, else from the fragment. The fragment's Koin scope is used in every case.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class CommunityInvitationsSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): SharedViewModel {
        // With CommunityInvitationsActivityProvider as owner, the result is a FragmentActivity,
        // which is a ComponentActivity, so the activity's extras are taken.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Prefer the activity's default extras when the owner is an activity
        val extras = extrasProducer?.invoke() ?: when (owner) {
            is ComponentActivity -> owner.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }
        return resolveViewModel(
            SharedViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
