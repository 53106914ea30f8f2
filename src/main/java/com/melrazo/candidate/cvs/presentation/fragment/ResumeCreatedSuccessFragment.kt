/*
 * Shows a success view after a resume is created: once the view exists it makes the view visible
 * and wires its button to onBackPressed, so the button acts as the back action.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.FragmentResumeCreatedSuccessBinding
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment

class ResumeCreatedSuccessFragment : BaseBindingFragment<FragmentResumeCreatedSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResumeCreatedSuccessBinding get() = FragmentResumeCreatedSuccessBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewSuccess.run {
            visibility = View.VISIBLE
            setButtonClick(::onBackPressed)
        }
    }

    companion object {
        /**
         * Takes no arguments, so every instance is set up the same way.
         */
        fun getInstance(): ResumeCreatedSuccessFragment {
            return ResumeCreatedSuccessFragment()
        }
    }
}
