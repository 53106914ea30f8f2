/*
 * Sign-in block with a title, a divider and Esia, Skillsnet and Leader buttons, set up from XML at
 * construction and later through setters. Each setter forwards to one child of the inflated
 * binding, so calls can come in any order and a repeated call overwrites the earlier value.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewSignInBinding
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class SignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached before init runs, because the setters called there need the children.
     */
    private val binding = ViewSignInBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SignInView, defStyleAttr, 0).apply {
            // An attribute is applied only when it is present, so missing ones leave the title and
            // visibility that the layout itself declares.
            if (hasValue(R.styleable.SignInView_sign_in_view_title)) {
                setTitle(getString(R.styleable.SignInView_sign_in_view_title))
            }
            if (hasValue(R.styleable.SignInView_sign_in_view_show_esia_button)) {
                // The fallback value is never used, because hasValue has already confirmed that
                // the attribute exists.
                showEsiaButton(
                    getBoolean(R.styleable.SignInView_sign_in_view_show_esia_button, true)
                )
            }
            if (hasValue(R.styleable.SignInView_sign_in_view_show_divider)) {
                showDivider(
                    getBoolean(R.styleable.SignInView_sign_in_view_show_divider, false)
                )
            }
            if (hasValue(R.styleable.SignInView_sign_in_view_show_skillsnet_button)) {
                showSkillsnetButton(
                    getBoolean(R.styleable.SignInView_sign_in_view_show_skillsnet_button, false)
                )
            }
            if (hasValue(R.styleable.SignInView_sign_in_view_show_leader_button)) {
                showLeaderIdButton(
                    getBoolean(R.styleable.SignInView_sign_in_view_show_leader_button, false)
                )
            }

            // The TypedArray has to be recycled once it is read, and nothing reads it after this
            // point.
            recycle()
        }
    }

    fun setTitle(text: String?) {
        binding.viewSignInTitle.setText(text)
    }

    /**
     * Takes a string resource id rather than text and passes it to the Esia button's own setTitle.
     */
    fun setEsiaButtonTitle(@StringRes titleResId: Int) {
        binding.viewSignInEsiaButton.setTitle(titleResId)
    }

    /**
     * These helpers only flip isVisible, and false means GONE, so a hidden button takes up no
     * space.
     */
    fun showEsiaButton(show: Boolean) {
        binding.viewSignInEsiaButton.isVisible = show
    }

    fun showDivider(show: Boolean) {
        binding.viewSignInDivider.isVisible = show
    }

    fun showSkillsnetButton(show: Boolean) {
        binding.viewSignInSkillsnetButton.isVisible = show
    }

    fun showLeaderIdButton(show: Boolean) {
        binding.viewSignInLeaderButton.isVisible = show
    }

    /**
     * The click setters do not change visibility, so a button hidden by the show methods keeps its
     * action but cannot be tapped.
     */
    fun setEsiaButtonClick(action: () -> Unit) {
        binding.viewSignInEsiaButton.setOnRippleClickListener(action)
    }

    fun setSkillsnetButtonClick(action: () -> Unit) {
        binding.viewSignInSkillsnetButton.setOnRippleClickListener(action)
    }

    fun setLeaderIdButtonClick(action: () -> Unit) {
        binding.viewSignInLeaderButton.setOnRippleClickListener(action)
    }

}
