/*
 * Base bottom sheet that inflates a view binding with the inflate function each subclass supplies,
 * and keeps that binding for the subclass to use.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<TViewBinding : ViewBinding> : BottomSheetDialogFragment() {

    protected lateinit var binding: TViewBinding

    protected abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> TViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is only set here, so reading it before onCreateView throws; false leaves
        // attaching the view to the fragment manager.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }
}
