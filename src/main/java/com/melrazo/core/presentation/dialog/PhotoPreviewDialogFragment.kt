/*
 * Shows a photo gallery dialog with previous and next buttons, a counter label and the current
 * image. The selected URL and the full list travel together as a parcelable Argument, set directly
 * by getInstance or placed in a bundle when show opens the dialog through navigation. onAttach
 * copies any bundled Argument into argument before the view model is created from it. Button
 * clicks go to the view model, and its counter text and current photo drive the label and image.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentPhotoPreviewBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.PhotoPreviewViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoPreviewDialogFragment :
    BaseBindingDialogFragment<DialogFragmentPhotoPreviewBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            photoUrl: String,
            photoUrls: List<String>
        ) = PhotoPreviewDialogFragment().apply {
            this.argument = Argument(photoUrl = photoUrl, photoUrls = photoUrls)
        }

        /**
         * Stores the Argument under ARGUMENT_KEY, the same key onAttach looks up, so both must
         * stay in step.
         */
        fun getArgumentsBundle(
            photoUrl: String,
            photoUrls: List<String>
        ) = bundleOf(
            ARGUMENT_KEY to Argument(photoUrl = photoUrl, photoUrls = photoUrls)
        )

        /**
         * The navigation path only passes the bundle, so this dialog receives its data through
         * onAttach rather than through getInstance.
         */
        fun show(navigationManager: NavigationManager, photoUrl: String, photoUrls: List<String>) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowPhotoPreviewDialog,
                    arguments = getArgumentsBundle(photoUrl = photoUrl, photoUrls = photoUrls)
                )
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentPhotoPreviewBinding
        get() = DialogFragmentPhotoPreviewBinding::inflate

    override val title = "Изображения"

    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    override val toolbarResId = R.id.toolbar

    /**
     * Must hold a value before viewModel is first read, because the view model's parameters come
     * from it.
     */
    private var argument by argument<Argument>()

    @Parcelize
    data class Argument(val photoUrl: String, val photoUrls: List<String>) : Parcelable

    /**
     * When the bundle has no ARGUMENT_KEY, the value already set by getInstance stays in place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Takes the argument from the bundle when the dialog was opened through navigation
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.also { argument = it }
    }

    /**
     * Created on first access, so photoUrl and photoUrls are read once and later changes to
     * argument do not reach this view model.
     */
    private val viewModel: PhotoPreviewViewModel by viewModel {
        parametersOf(argument.photoUrl, argument.photoUrls)
    }

    override fun onBindingReady(binding: DialogFragmentPhotoPreviewBinding) {
        binding.buttonPrevPhoto.setOnSingleClickListener {
            viewModel.clickPrevPhotoButton()
        }

        binding.buttonNextPhoto.setOnSingleClickListener {
            viewModel.clickNextPhotoButton()
        }

        // Each new counter text from the view model replaces the label text.
        viewModel.counterText.observe {
            binding.labelCounter.text = it
        }

        viewModel.currentPhoto.observe {
            binding.image.loadImage(it)
        }
    }
}
