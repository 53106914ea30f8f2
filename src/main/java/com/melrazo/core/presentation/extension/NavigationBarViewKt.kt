/*
 * Binds a navigation bar to a NavController, then overrides item selection so taps are ignored
 * while the current destination is not inside a graph.
 */
package com.melrazo.core.presentation.extension

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Setup the navigation bar with a new navController.
 *
 * Item selection is consumed without navigating while the current destination has no parent graph.
 */
fun NavigationBarView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)

    // Skip navigation when the current destination has no parent
    setOnItemSelectedListener { item ->
        navController.run {
            if (currentDestination?.parent == null) true
            else NavigationUI.onNavDestinationSelected(item, navController)
        }
    }
}
