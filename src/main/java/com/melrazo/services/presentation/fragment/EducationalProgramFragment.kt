/*
 * Shows an educational program screen whose state and list adapter come from
 * EducationalProgramViewModel. The course model and filter params arrive as one JSON string in the
 * arguments bundle, which getArgumentsBundle writes with Gson and onAttach decodes. The view model
 * is built lazily from that decoded argument, so it must not be touched before onAttach runs. Once
 * the view exists, resume and pause events are passed to the view model as active or inactive, and
 * the view's destruction detaches that listener.
 */
package com.melrazo.services.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.services.R
import com.melrazo.services.presentation.viewmodel.EducationalProgramViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EducationalProgramFragment : BaseFragmentScreen() {

    override val title: CharSequence by lazyUnsynchronized { getString(R.string.fragment_educational_program_title) }

    override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized { viewModel.state }

    override val recyclerViewAdapter: RecyclerView.Adapter<*> get() = viewModel.adapter

    private val gson: Gson by inject()

    private val viewModel: EducationalProgramViewModel by viewModel {
        // Params may be null after decoding, and then a default EkpCourseFilterParams is passed
        // instead.
        parametersOf(argument.model, argument.params ?: EkpCourseFilterParams())
    }

    private lateinit var argument: Argument

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Decodes the string that getArgumentsBundle stored under this key; state, the adapter and
        // the view model all depend on it being set first.
        argument = gson.fromJson(requireArguments().getString(ARGUMENT_KEY), Argument::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getBackStackEntry throws when the destination is not on the back stack, so runCatching
        // turns that case into null.
        val navigationEntry = runCatching {
            findNavController().getBackStackEntry(R.id.fragmentEducationalProgram)
        }.getOrNull()

        // Track activity via the navigation entry when available, otherwise via the fragment itself
        val lifecycle = navigationEntry?.lifecycle ?: this.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onScreenActiveChanged(isActive = true)
                Lifecycle.Event.ON_PAUSE -> viewModel.onScreenActiveChanged(isActive = false)
                else -> Unit
            }
        }

        lifecycle.addObserver(observer)
        // Each onViewCreated adds a new observer, so removing it when the view is destroyed keeps
        // observers from piling up as the view is recreated; the screen is also reported inactive
        // then.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(observer)
                viewModel.onScreenActiveChanged(isActive = false)
            }
        })
    }

    data class Argument(val model: EkpCourseModel, val params: EkpCourseFilterParams?)

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: EkpCourseModel, params: EkpCourseFilterParams): EducationalProgramFragment {
            return EducationalProgramFragment()
                .apply {
                    argument = Argument(model, params)
                    arguments = getArgumentsBundle(model, params, gson)
                }
        }

        /**
         * The JSON written here under ARGUMENT_KEY is exactly what onAttach decodes into Argument.
         */
        fun getArgumentsBundle(model: EkpCourseModel, params: EkpCourseFilterParams, gson: Gson): Bundle {
            return bundleOf(ARGUMENT_KEY to gson.toJson(Argument(model, params)))
        }

    }

}
