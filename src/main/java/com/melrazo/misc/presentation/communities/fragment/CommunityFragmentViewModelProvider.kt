/*
 * Resolves a CommunityViewModel through Koin in the store of the owner supplied by ownerProducer.
 * It uses the fragment's default creation extras unless a producer gives explicit ones, and the
 * fragment's Koin scope for dependencies. Unlike the activity-aware providers, the extras never
 * come from the owner, so they follow the fragment even when the owner is something else.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.misc.presentation.communities.viewmodel.CommunityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class CommunityFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommunityViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CommunityViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            CommunityViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
