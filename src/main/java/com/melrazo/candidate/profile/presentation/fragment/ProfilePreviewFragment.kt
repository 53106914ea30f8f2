/*
 * Shows a profile preview screen whose list comes from the view model's adapter and whose header
 * shows profile completeness as a tinted, animated progress bar with a percent label.
 * createHeaderView inflates the header and keeps its binding and progress layer. onViewCreated
 * then observes the completeness percentage, and each value retints that layer and animates the
 * bar to it. onDestroyView clears these references so the next view starts fresh.
 */
package com.melrazo.candidate.profile.presentation.fragment

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.ItemProfileCompletenessBinding
import com.melrazo.candidate.profile.presentation.viewmodel.ProfilePreviewViewModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ProfilePreviewFragment : BaseFragmentScreen() {

    companion object {

        /**
         * Turns an animated value such as 42 into the label text "42%".
         */
        private const val PROGRESS_TEXT_FORMAT = "%d%%"

        fun getInstance(): ProfilePreviewFragment {
            return ProfilePreviewFragment()
        }
    }

    override val title: CharSequence by lazyUnsynchronized {
        getString(R.string.fragment_profile_preview_title)
    }

    override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized {
        viewModel.state
    }

    private val viewModel: ProfilePreviewViewModel by viewModel()

    private var headerBinding: ItemProfileCompletenessBinding? = null
    private var progressDrawable: Drawable? = null
    private var animator: ObjectAnimator? = null

    private val colorDanger by lazyUnsynchronized {
        requireContext().getCompatColor(com.melrazo.core.R.color.colorDanger)
    }
    private val colorWarning by lazyUnsynchronized {
        requireContext().getCompatColor(com.melrazo.core.R.color.colorNewWarning)
    }
    private val colorPositive by lazyUnsynchronized {
        requireContext().getCompatColor(com.melrazo.core.R.color.colorPositive)
    }

    override val recyclerViewAdapter: RecyclerView.Adapter<*> get() {
        return viewModel.adapter
    }

    override fun createHeaderView(parent: ViewGroup): View {
        return parent.getBinding(ItemProfileCompletenessBinding::inflate).also {
            headerBinding = it
            it.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // The progress drawable must be a LayerDrawable with a layer whose id is
            // android.R.id.progress. mutate() gives this bar its own drawable state, so later
            // tinting does not change other bars built from the same resource.
            progressDrawable = (it.progressCompleteness
                .progressDrawable
                .mutate() as LayerDrawable)
                .findDrawableByLayerId(android.R.id.progress)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.completenessInPercent.observe(::setupProgressCompleteness)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the animator means the next header builds a new one aimed at its own
        // ProgressBar instead of reusing one tied to the destroyed view.
        animator = null
        progressDrawable = null
        headerBinding = null
    }

    /**
     * Updates that arrive before a header exists are ignored. For tinting, 40 is danger, 41 to 67
     * is warning and 68 or more is positive.
     */
    private fun setupProgressCompleteness(progress: Int) {
        headerBinding?.let { binding ->
            // Low completeness is tinted as danger, medium as warning, high as positive
            progressDrawable?.setTint(
                if (progress < 41) colorDanger
                else if (progress < 68) colorWarning
                else colorPositive
            )

            (animator ?: run {
                // The animator is built only on the first update for each view. Later updates
                // reuse it.
                binding.progressCompleteness.getObjectAnimator(progress) {
                    binding.labelPercent.text = PROGRESS_TEXT_FORMAT.format(it)
                }
            }.also {
                animator = it
            })?.run {
                // With only one value, ObjectAnimator reads the bar's current progress as the
                // start. So going from 30 to 75 animates through the values in between, and
                // calling start again restarts from wherever the bar is.
                this.setIntValues(progress)
                this.start()
            }
        }
    }

    private fun ProgressBar.getObjectAnimator(
        value: Int,
        onAnimatedValue: (Int) -> Unit,
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofInt(this, "progress", value)
        // Each intermediate progress value is sent to the callback, so the label counts along with
        // the bar.
        animator.addUpdateListener {
            onAnimatedValue(it.animatedValue as Int)
        }
        return animator
    }
}
