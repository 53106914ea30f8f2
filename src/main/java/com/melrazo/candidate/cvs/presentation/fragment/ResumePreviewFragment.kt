/*
 * Shows a preview of one CV as a list screen. The CvModel is wrapped in a parcelable Argument,
 * which is either set directly by getInstance or placed in a bundle by getArgumentsBundle and read
 * back in onAttach. The Koin view model is built lazily with that model as its parameter, so
 * argument must hold the model before viewModel is first touched. Title, state and adapter all
 * come from the view model.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreviewViewModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumePreviewFragment: BaseFragmentScreen() {
	override val title by lazyUnsynchronized { getString(R.string.fragment_resume_preview_title) }
	override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized { viewModel.state }
	override val recyclerViewAdapter: RecyclerView.Adapter<*> get() = viewModel.adapter
	private var argument by argument<Argument>()
	/**
	 * The parameter lambda runs only on first access of viewModel, which after onAttach sees the
	 * restored argument.
	 */
	private val viewModel: ResumePreviewViewModel by viewModel { parametersOf(argument.model) }

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Only overwrite the stored argument when the bundle actually carries one
		val bundle = requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
		bundle?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
			?.let { argument = it }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The launcher factory is handed over in onCreate because activity result callers must be
		// registered before the fragment is started.
		viewModel.setActivityResultLauncher(::registerForActivityResult)
	}

	override fun onBackPressed() = viewModel.clickNavigationBackButton()

	private data class Argument(val model: CvModel): Parcelable {
		override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(model, flags)

		override fun describeContents() = 0

		companion object CREATOR: Parcelable.Creator<Argument> {
			/**
			 * The model is read back with this class's loader. The non-null assertion holds
			 * because writeToParcel always writes the non-null model.
			 */
			override fun createFromParcel(source: Parcel) =
				Argument(source.readParcelable(Argument::class.java.classLoader)!!)

			override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
		}
	}

	companion object {
		private const val ARGUMENT_KEY = "argument"

		fun getInstance(model: CvModel)
			= ResumePreviewFragment().apply { argument = Argument(model) }

		fun getArgumentsBundle(model: CvModel) = bundleOf(ARGUMENT_KEY to Argument(model))
	}
}
