/*
 * Resolves a ComplainReasonFeedPostViewModel through Koin for a fragment, in the store of
 * whichever ViewModelStoreOwner the ownerProducer returns. Each call reads the owner's store,
 * picks the creation extras, and passes both to resolveViewModel. Resolving against the same store
 * yields the instance already kept there rather than a new one.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class CommunityFragmentComplainReasonViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ComplainReasonFeedPostViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ComplainReasonFeedPostViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Prefer the activity's default extras when the owner is an activity
        val extras = extrasProducer?.invoke() ?: when (owner) {
            is ComponentActivity -> owner.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }
        // The Koin scope always comes from the fragment, even when the store belongs to an
        // activity. Dependencies are therefore looked up in the fragment's scope, whichever owner
        // holds the view model.
        return resolveViewModel(
            ComplainReasonFeedPostViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
