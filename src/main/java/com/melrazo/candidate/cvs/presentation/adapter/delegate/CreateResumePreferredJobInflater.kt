/*
 * Supplies a function object that inflates the preferred-job item binding, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding producer is expected.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melrazo.candidate.cvs.databinding.ItemCreateResumePreferredJobBinding

internal object CreateResumePreferredJobInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCreateResumePreferredJobBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemCreateResumePreferredJobBinding.inflate(inflater, parent, attachToParent)
}
