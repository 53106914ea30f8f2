/*
 * Resolves VacanciesAndFavoriteViewModel through Koin only when invoked, so the lookup happens
 * after the fragment is attached rather than at construction. The owner producer picks which
 * ViewModelStore holds the instance, so repeated calls against the same owner return the same view
 * model. Qualifier and parameters pass through unchanged.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ActivityVacanciesAndFavoriteViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<VacanciesAndFavoriteViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): VacanciesAndFavoriteViewModel {

        val owner: ViewModelStoreOwner = ownerProducer()
        val viewModelStore: ViewModelStore = owner.viewModelStore

        // Explicit extras take priority; otherwise a ComponentActivity owner supplies its own
        // extras, and any other owner falls back to the fragment's.
        val defaultExtras: CreationExtras = extrasProducer?.invoke()
            ?: when {
                owner is ComponentActivity -> owner.defaultViewModelCreationExtras
                else -> fragment.defaultViewModelCreationExtras
            }

        // The Koin scope always comes from the fragment, even when the store belongs to another
        // owner.
        val scope = fragment.getKoinScope()

        return resolveViewModel(
            VacanciesAndFavoriteViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer
        )
    }
}
