/*
 * Base host fragment whose layout holds a NavHostFragment in a child container and a bottom
 * navigation bar. The nav controller is looked up lazily from childFragmentManager the first time
 * it is used. Then the bar is bound to it and hidden on any destination outside destinationIds.
 * The navigator wrapping that controller is handed to the subclass in onResume and withdrawn in
 * onPause, so only a resumed host holds it.
 */
package com.melrazo.core.presentation.fragment.base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.github.terrakok.cicerone.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.core.data.navigation.FragmentNavigator
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setupWithNavController

abstract class BaseMainFragment<TViewBinding : ViewBinding> : BaseBindingFragment<TViewBinding>() {

    abstract val bottomNavigationView: BottomNavigationView
    abstract val fragmentContainerResId: Int
    abstract val destinationIds: Set<Int>

    override val needToRegisterProcessOnBackPressed = false

    /**
     * This is resolved on first access, which is the setupBottomNavigation call in onViewCreated.
     * The cast throws if fragmentContainerResId does not hold a NavHostFragment at that moment.
     */
    private val navController: NavController by lazyUnsynchronized {
        (childFragmentManager.findFragmentById(fragmentContainerResId) as NavHostFragment).navController
    }

    abstract fun setNavigator(navigator: Navigator)
    abstract fun removeNavigator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavigation()
    }

    override fun onResume() {
        super.onResume()

        // This is paired with removeNavigator in onPause, so the navigator is registered only
        // while the fragment is resumed.
        setNavigator(navigator)
    }

    override fun onPause() {
        // This runs before super.onPause, so the navigator is withdrawn before the base class
        // pauses.
        removeNavigator()

        super.onPause()
    }

    protected open fun setupBottomNavigation() {
        bottomNavigationView.setupWithNavController(navController)

        // The bottom bar is shown only on the destinations listed in destinationIds
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigationView.isVisible = (destination.id in destinationIds)
        }
    }

    /**
     * This is built once per fragment instance around navController. The first onResume forces
     * both lazies if onViewCreated has not already done so.
     */
    protected open val navigator: Navigator by lazyUnsynchronized {
        FragmentNavigator(navController)
    }
}
