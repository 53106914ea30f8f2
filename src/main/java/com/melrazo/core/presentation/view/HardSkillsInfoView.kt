/*
 * Notice block that substitutes the names of the given hard skills into a string resource and
 * forwards taps on its label to onButtonClick.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewHardSkillsInfoBinding
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class HardSkillsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHardSkillsInfoBinding
        .inflate(context.getLayoutInflater(), this, true)

    var onButtonClick: (() -> Unit)? = null
        set(value) {
            field = value
            // A new click listener is installed on each assignment; with a null value the label
            // still takes clicks but does nothing.
            binding.labelRemoveNotification.setOnRippleClickListener { value?.invoke() }
        }
    @JvmName("setOnButtonClickValue") fun setOnButtonClick(value: (() -> Unit)?) { onButtonClick = value }

    fun setup(models: List<HardSkillModel>) {
        // Names are joined with the default ", " separator and fill the resource's format
        // placeholder, so skills named Kotlin and Java produce "Kotlin, Java".
        binding.labelText.text = context.getString(R.string.view_hard_skills_info_text)
            .format(models.joinToString { it.name })
    }
}
