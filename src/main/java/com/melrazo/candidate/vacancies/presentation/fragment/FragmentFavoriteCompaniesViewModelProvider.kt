/*
 * Resolves FavoriteCompaniesViewModel through Koin only when invoked, so the lookup waits until
 * the fragment is attached. The store comes from the owner producer, so repeated calls against the
 * same owner return the same instance, while the Koin scope is always the fragment's.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteCompaniesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FragmentFavoriteCompaniesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<FavoriteCompaniesViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): FavoriteCompaniesViewModel {

        val owner: ViewModelStoreOwner = ownerProducer()
        val viewModelStore: ViewModelStore = owner.viewModelStore

        // Unlike the activity-backed providers, there is no ComponentActivity check: without
        // explicit extras, the fragment's own extras are used whatever the owner is.
        val defaultExtras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        val scope = fragment.getKoinScope()

        return resolveViewModel(
            FavoriteCompaniesViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer
        )
    }
}
