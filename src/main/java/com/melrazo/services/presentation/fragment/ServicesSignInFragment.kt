/*
 * Shows a sign-in prompt for one services section. The section and an optional title are stored as
 * fragment arguments, either set directly by getInstance or packed into a Bundle by
 * getArgumentsBundle. The section argument is turned back into a ServicesSection to build the view
 * model. Once the binding exists, the toolbar and sign-in view are filled from the view model, and
 * resume events are passed on to it.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import com.melrazo.services.databinding.FragmentServicesSignInBinding
import com.melrazo.services.presentation.viewmodel.ServicesSignInViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServicesSignInFragment : BaseBindingFragment<FragmentServicesSignInBinding>() {

    companion object {
        private const val ARGUMENT_SECTION = "section"

        private const val ARGUMENT_TITLE = "title"

        fun getInstance(
            section: ServicesSection,
            title: String? = null
        ): ServicesSignInFragment {
            val fragment = ServicesSignInFragment()
            fragment.section = section.argument
            // A null title leaves the default empty string, so the toolbar later falls back to the
            // view model's title resource.
            title?.let { fragment.title = it }
            return fragment
        }

        fun getArgumentsBundle(
            section: ServicesSection,
            title: String? = null
        ): Bundle = bundleOf(
            ARGUMENT_SECTION to section.argument,
            ARGUMENT_TITLE to title
        )
    }

    /**
     * If no section was supplied, the screen falls back to Statements.
     */
    private var section: String by argument(ServicesSection.Statements.argument)

    private var title: String by argument("")

    private val viewModel: ServicesSignInViewModel by viewModel {
        // Koin runs this only when viewModel is first accessed, so the section argument must
        // already be set by then.
        parametersOf(ServicesSection.fromArgument(section))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentServicesSignInBinding
        get() = FragmentServicesSignInBinding::inflate

    override fun onBindingReady(binding: FragmentServicesSignInBinding) {
        with(binding) {
            setupToolbar(
                toolbar.root,
                title.ifBlank { getString(viewModel.titleResId) }
            )

            signInView.setTitle(getString(viewModel.messageResId))
            signInView.setEsiaButtonTitle(R.string.fragment_services_sign_in_esia_button)
            signInView.setEsiaButtonClick(viewModel::clickEsiaButton)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called after the base class resumes so the view model reacts once the screen is visible
        // again.
        viewModel.onResume()
    }

}
