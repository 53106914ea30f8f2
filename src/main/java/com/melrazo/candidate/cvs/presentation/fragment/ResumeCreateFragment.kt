/*
 * Hosts the resume creation screen, whose content, state and back handling come from
 * ResumeCreateViewModel. A single isImportFromProfile flag reaches the fragment either through
 * getInstance or through a bundle from getArgumentsBundle, is read back in onAttach and is passed
 * to the view model as a Koin parameter. The view model is created lazily, so the argument must be
 * settled before its first access in onCreate.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCreateViewModel
import com.melrazo.core.R
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.util.delegates.argument
import androidx.lifecycle.LiveData
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeCreateFragment : BaseFragmentScreen() {

    @Parcelize
    data class Argument(
        val isImportFromProfile: Boolean
    ) : Parcelable

    /**
     * Falls back to Argument(false) when no value has been set.
     */
    private var argument: Argument by argument(Argument(false))

    private val viewModel: ResumeCreateViewModel by viewModel {
        parametersOf(argument.isImportFromProfile)
    }

    override val navigationIconResId = R.drawable.ic_toolbar_close

    override val title: CharSequence by lazyUnsynchronized {
        getString(com.melrazo.candidate.cvs.R.string.fragment_resume_create_title)
    }

    override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized { viewModel.state }

    override val recyclerViewAdapter: RecyclerView.Adapter<*> get() = viewModel.adapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a bundle holding ARGUMENT_KEY overwrites the argument; a missing key or a null
        // parcelable leaves the current value.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of viewModel, so Koin builds it with the flag restored in
        // onAttach. The view model receives registerForActivityResult so it can register its own
        // launchers.
        viewModel.setActivityResultLauncher(::registerForActivityResult)
    }

    override fun onBackPressed() {
        viewModel.clickNavigationBackButton()
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(isImportFromProfile: Boolean = false): ResumeCreateFragment {
            return ResumeCreateFragment().apply { argument = Argument(isImportFromProfile) }
        }

        fun getArgumentsBundle(isImportFromProfile: Boolean = false): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(isImportFromProfile))
        }
    }
}
