/*
 * Shows a row of recommended professions as chips and switches between a hidden state, a loading
 * label, a failure layout and a filled chip list according to a RecommendedProfessionsModel.
 * Everything visible is driven through setup(model, onClick): it stores both values, decides
 * whether the whole view is shown, toggles the loading and failure parts, then rebuilds the chips.
 * Only the Success state supplies positions, so Loading and Failure always end with an empty,
 * hidden chip group. Each chip reads onClick when it is built, so the callback has to be passed in
 * the same setup call that builds the chips.
 */
package com.melrazo.candidate.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melrazo.candidate.profile.databinding.ViewRecommendedProfessionsBinding
import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class RecommendedProfessionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding: ViewRecommendedProfessionsBinding

    /**
     * Assigning this property only stores the value; the screen is redrawn only by setup, which
     * reads its argument rather than this field.
     */
    var model: RecommendedProfessionsModel = RecommendedProfessionsModel.Default
    var onClick: ((TypicalPositionModel) -> Unit)? = null

    init {
        binding = ViewRecommendedProfessionsBinding.inflate(context.getLayoutInflater(), this, true)

        if (isInEditMode) {
            model = RecommendedProfessionsModel.Success(
                typicalPositions = TypicalPositionModel.Companion.testInstances()
            )
        }
    }

    fun setup(
        model: RecommendedProfessionsModel,
        onClick: ((TypicalPositionModel) -> Unit)? = null
    ) {
        this@RecommendedProfessionsView.model = model
        this@RecommendedProfessionsView.onClick = onClick

        // Default hides the whole view, while Loading, Success and Failure all show it.
        isVisible = (model is RecommendedProfessionsModel.Default).not()

        // The Default branch changes nothing inside the view, so the loading label, failure layout
        // and chips keep whatever an earlier call left.
        when (model) {
            is RecommendedProfessionsModel.Default -> Unit
            is RecommendedProfessionsModel.Loading -> {
                binding.labelLoading.isVisible = true
                binding.layoutFailure.isVisible = false
                setup(chipGroup = binding.chipGroup)
            }

            is RecommendedProfessionsModel.Success -> {
                binding.labelLoading.isVisible = false
                binding.layoutFailure.isVisible = false
                setup(
                    chipGroup = binding.chipGroup,
                    models = model.typicalPositions
                )
            }

            is RecommendedProfessionsModel.Failure -> {
                binding.labelLoading.isVisible = false
                binding.layoutFailure.isVisible = true
                setup(chipGroup = binding.chipGroup)
            }
        }
    }

    /**
     * Clears and rebuilds the chips on every call, so calling it again never leaves duplicates;
     * with the default empty list the group ends empty and hidden.
     */
    private fun setup(chipGroup: ChipGroup, models: List<TypicalPositionModel> = emptyList()) {
        chipGroup.isVisible = models.isNotEmpty()
        chipGroup.removeAllViews()

        models.forEach { model ->
            val chip = Chip(chipGroup.context).apply {
                // A generated id keeps every chip's id unique inside the group.
                id = generateViewId()
                isClickable = true

                text = model.name
                // When onClick is null, a null listener is passed; otherwise each chip captures
                // its own position, so two positions give two chips, each reporting its own
                // position.
                setOnSingleClickListener(onClick?.let { { it.invoke(model) } })
            }

            chipGroup.addView(chip)
        }
    }
}
