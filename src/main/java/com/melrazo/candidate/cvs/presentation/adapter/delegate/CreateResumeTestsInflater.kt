/*
 * Provides a stateless function object that inflates the tests item binding, passing the parent
 * and attach flag unchanged to the generated inflate method.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melrazo.candidate.cvs.databinding.ItemCreateResumeTestsBinding

internal object CreateResumeTestsInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCreateResumeTestsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemCreateResumeTestsBinding.inflate(inflater, parent, attachToParent)
}
