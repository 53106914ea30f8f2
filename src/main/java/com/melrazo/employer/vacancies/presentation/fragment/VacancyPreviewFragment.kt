/*
 * Shows a preview of a single vacancy, which is passed to a Koin view model as a construction
 * parameter. The vacancy travels in a Parcelable wrapper stored under one bundle key. That key is
 * filled either through getInstance or by a caller passing getArgumentsBundle, and onAttach reads
 * it back into the argument property. Title, state, adapter and back presses otherwise follow the
 * base screen and view model.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPreviewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyPreviewFragment : BaseFragmentScreen() {
    private var argument: Argument by argument()

    /**
     * The model is read only when the view model is first requested, so argument must already be
     * set by then.
     */
    private val viewModel: VacancyPreviewViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val title: CharSequence by lazyUnsynchronized {
        getString(R.string.fragment_feedback_vacancy)
    }

    override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized {
        viewModel.state
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Restore the argument only when the bundle carries it
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let {
                // If the key is missing or the parcel reads as null, the property keeps whatever
                // value it already had.
                BundleCompat.getParcelable(
                    it,
                    ARGUMENT_KEY,
                    Argument::class.java
                )
            }
            ?.let { argument = it }
    }

    override val recyclerViewAdapter: RecyclerView.Adapter<*>
        get() = viewModel.adapter

    override fun onBackPressed() {
        viewModel.clickNavigationBackButton()
    }

    private data class Argument(
        val model: VacancyModel
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Throws a NullPointerException if the parcel holds no model, since the wrapper
                // requires a non-null vacancy.
                return Argument(
                    parcel.readParcelable(Argument::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * The wrapper is assigned through the argument delegate on the new fragment before it is
         * returned to the caller.
         */
        fun getInstance(model: VacancyModel): VacancyPreviewFragment {
            return VacancyPreviewFragment().apply {
                argument = Argument(model)
            }
        }

        /**
         * Uses the same key that onAttach looks for, so a fragment created elsewhere from this
         * bundle gets its vacancy back on attach.
         */
        fun getArgumentsBundle(model: VacancyModel): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(model)
            )
        }
    }
}
