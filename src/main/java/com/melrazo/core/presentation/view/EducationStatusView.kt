/*
 * A status row that fills its background, tinted icon and label either from a
 * DiplomaInspectionType's resource ids or from free text with fixed waiting styling. In the layout
 * editor it previews the WAITING state.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DiplomaInspectionType
import com.melrazo.core.databinding.ViewEducationStatusBinding
import com.melrazo.core.presentation.extension.getCompatColorStateList
import com.melrazo.core.presentation.extension.layoutInflater

class EducationStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewEducationStatusBinding.inflate(context.layoutInflater, this, true)

    init {
        // Only the editor preview gets a default state, so at runtime the row shows no status
        // until setup is called.
        if (isInEditMode) {
            setup(DiplomaInspectionType.WAITING)
        }
    }

    fun setup(type: DiplomaInspectionType) = binding.run {
        root.setBackgroundResource(type.backgroundDrawableResId)
        imageIcon.setImageResource(type.iconDrawableResId)
        imageIcon.imageTintList = imageIcon.getCompatColorStateList(type.colorResId)
        labelText.setText(type.stringResId)
    }

    /**
     * This overload also hides the right-angle arrow, and the type overload never touches that
     * arrow, so it stays hidden if setup(type) is called afterwards.
     */
    fun setup(text: CharSequence) = binding.run {
        root.setBackgroundResource(R.drawable.ripple_education_status_type_waiting)
        imageIcon.setImageResource(R.drawable.ic_misc_about_app)
        imageIcon.imageTintList = imageIcon.getCompatColorStateList(R.color.colorAccent)
        labelText.text = text
        imageAngleRight.visibility = View.GONE
    }
}
