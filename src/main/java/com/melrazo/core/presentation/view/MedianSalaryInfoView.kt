/*
 * Shows a single label with a salary range taken from a MedianSalaryUiModel, with the range itself
 * set in a semi-bold font. Assigning model redraws the view at once, and a null model hides the
 * view completely. In the layout preview a test model is set during construction so the view has
 * something to show.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewMedianSalaryInfoBinding
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.extension.withTypefaceSpan
import com.melrazo.core.presentation.extension.getCompatFont
import com.melrazo.core.presentation.extension.getLayoutInflater

class MedianSalaryInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttrs) {

    companion object {
        /**
         * Takes two integers, filled in with from and then to; plain %d adds no grouping
         * separators.
         */
        private const val SALARY_FORMAT = "%d \u2013 %d \u0440\u0443\u0431."
    }

    /**
     * Every assignment, even of the same value, rebuilds the label and visibility.
     */
    var model: MedianSalaryUiModel? = null
        set(value) {
            field = value

            setup(value)
        }
    @JvmName("setModelValue") fun setModel(value: MedianSalaryUiModel?) { model = value }

    private val binding: ViewMedianSalaryInfoBinding =
        ViewMedianSalaryInfoBinding.inflate(context.getLayoutInflater(), this, true)

    /**
     * Property initialisers and init blocks run in declaration order, so binding is already
     * inflated when this block assigns model and setup reaches it.
     */
    init {
        if (isInEditMode) {
            model = MedianSalaryUiModel.testInstance()
        }
    }

    private fun setup(model: MedianSalaryUiModel?) {
        // GONE rather than INVISIBLE, so a missing model takes up no space in the parent layout.
        this.visibility = if (model == null) View.GONE else View.VISIBLE
        if (model == null) {
            return
        }

        val salaryText = SALARY_FORMAT.format(model.from, model.to)
        // The formatted range is inserted into the string resource, and the same text is passed as
        // the word that withTypefaceSpan styles with the semi-bold font.
        binding.labelText.text = context.getString(R.string.view_median_salary_info_text, salaryText).withTypefaceSpan(
            subText = salaryText,
            subTextTypeface = context.getCompatFont(R.font.montserrat_semi_bold),
        )
    }
}
