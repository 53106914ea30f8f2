/*
 * Shows a dialog after subscribing to its result. The listener is registered under requestKey and
 * bound to lifecycleOwner, so results reach onResult only while that owner is active.
 */
package com.melrazo.core.presentation.extension

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner

/**
 * Показывает диалог и подписывается на результат диалога.
 */
fun DialogFragment.show(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    requestKey: String,
    onResult: (Bundle) -> Unit = {},
    tag: String? = this.javaClass.simpleName,
) {
    fragmentManager.setFragmentResultListener(
        requestKey,
        lifecycleOwner,
        FragmentResultListener { _requestKey, _result ->
            if (_requestKey == requestKey) {
                onResult.invoke(_result)
            }
        },
    )
    show(fragmentManager, tag)
}
