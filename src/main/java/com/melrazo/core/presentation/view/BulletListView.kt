/*
 * Shows a titled section whose content is turned into a bulleted list. It can add a required
 * asterisk to the title, show an error look when selected, and offer a header click marked by a
 * pencil icon.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.melrazo.core.databinding.ViewBulletListBinding
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.TextHelper

class BulletListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewBulletListBinding.inflate(LayoutInflater.from(context), this, true)
    private var required = false

    init {
        val a = context.obtainStyledAttributes(attrs, com.melrazo.core.R.styleable.BulletListView, defStyleAttr, 0)
        // Read before the title below, because setTitle checks required when it builds the text,
        // so an XML title on a required view gets its asterisk.
        required = a.getBoolean(com.melrazo.core.R.styleable.BulletListView_bullet_list_view_required, required)
        if(a.hasValue(com.melrazo.core.R.styleable.BulletListView_bullet_list_view_title)) { a.getText(com.melrazo.core.R.styleable.BulletListView_bullet_list_view_title)?.let { setTitle(it) } }
        a.recycle()

        // With no action, this leaves the header non-clickable and without the pencil icon.
        setHeaderClick()
    }

    /**
     * Selection serves as an error state: it shows the error view on a colorRed12 background.
     * Deselecting hides the error view and clears the background to transparent.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        val bgColor = if(isSelected) context.getCompatColor(com.melrazo.core.R.color.colorRed12) else Color.TRANSPARENT
        setBackgroundColor(bgColor)

        binding.viewBulletListError.visibility = if(isSelected) View.VISIBLE else View.GONE
    }

    /**
     * When required, a null text becomes an empty string, so only the asterisk shows. Otherwise
     * the text, null included, is set as given.
     */
    fun setTitle(text: CharSequence?) {
        // Required titles get an asterisk painted in the title's current text color
        val title = if(required) TextHelper.paintAsterisk(context, text?.toString() ?: "", binding.viewBulletListTitle.textColors.defaultColor) else text

        binding.viewBulletListTitle.setText(title)
    }

    fun setContentText(text: CharSequence?) {
        // Null hides the content and leaves the old text in place. Any non-null text, even an
        // empty one, is shown after createBulletList formats it.
        binding.viewBulletListContent.visibility = if(text != null) View.VISIBLE else View.GONE
        if(text != null) {
            val textWithBullets = TextHelper.createBulletList(context, text)
            binding.viewBulletListContent.setText(textWithBullets)
        }
    }

    fun setHeaderClick(action: (() -> Unit)? = null) {
        binding.viewBulletListHeader.isClickable = action != null
        binding.viewBulletListTitle.setDrawables(end = if(action != null) com.melrazo.core.R.drawable.ic_pencil else 0)
        if(action != null) { binding.viewBulletListHeader.setOnRippleClickListener { action() } }
    }
}
