/*
 * Resolves the CommunityInvitationsViewModel through Koin in the store returned by ownerProducer.
 * The invitations fragment sets that owner to itself, so the instance lives as long as the
 * fragment's store. Extras fall back to the fragment's defaults when no producer is given, and
 * dependencies are resolved in the fragment's Koin scope.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.misc.presentation.communities.viewmodel.CommunityInvitationsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class CommunityInvitationsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommunityInvitationsViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CommunityInvitationsViewModel {
        // The owner is produced afresh on each call; the store, not this provider, decides whether
        // an existing instance is reused.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            CommunityInvitationsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
