/*
 * A sign-in screen that reads an email and password, passes them to
 * SignInSkillsnetViewModel.requestLogin, and reacts to what comes back. Pressing Enter in the
 * password field or tapping the button starts a login, and the keyboard is hidden first. The view
 * model's loginSuccess event drives the button's progress state, gives onBackPressed as its
 * onFinally callback, and sends failures to processThrowable. A validation failure marks the
 * matching input and scrolls to it, a SocialAuthException shows its message as a toast, and any
 * other error goes to the base class.
 */
package com.melrazo.core.presentation.fragment.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.data.network.exceptions.SocialAuthException
import com.melrazo.core.databinding.FragmentSignInSkillsnetBinding
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setEnterKeyAction
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.viewmodel.SignInSkillsnetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInSkillsnetFragment : BaseBindingFragment<FragmentSignInSkillsnetBinding>() {

    private val viewModel: SignInSkillsnetViewModel by viewModel()

    // Field ids reported by ValidationFieldException, mapped to their input views
    private val fieldsWithId: Set<Pair<String, TextInputView>>
        get() = setOf(
            Pair("email_field_id", binding.fragmentSignInSkillsnetLogin),
            Pair("password_field_id", binding.fragmentSignInSkillsnetPassword)
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInSkillsnetBinding
        get() = FragmentSignInSkillsnetBinding::inflate

    companion object {
        fun getInstance(): SignInSkillsnetFragment {
            return SignInSkillsnetFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.fragmentSignInSkillsnetToolbar.root, getString(R.string.fragment_sign_in_skillsnet_title))
        configureButtons()
        subscribeToViewModelEvents()
    }

    /**
     * Validation and social auth errors are handled here; every other throwable falls through to
     * the base handling.
     */
    override fun processThrowable(throwable: Throwable) {
        when (throwable) {
            is SignInSkillsnetViewModel.ValidationFieldException -> processValidationFieldException(throwable)
            is SocialAuthException -> showToast(throwable.errorMessage)
            else -> super.processThrowable(throwable)
        }
    }

    private fun configureButtons() {
        binding.fragmentSignInSkillsnetPassword.editText.setEnterKeyAction {
            login()
        }
        binding.fragmentSignInSkillsnetButton.setOnRippleClickListener {
            login()
        }
    }

    private fun login() {
        hideKeyboard()
        // A null text becomes an empty string, so empty fields are still sent to the view model,
        // which decides whether they are valid.
        val email = binding.fragmentSignInSkillsnetLogin.text?.toString().orEmpty()
        val password = binding.fragmentSignInSkillsnetPassword.text?.toString().orEmpty()
        viewModel.requestLogin(email, password)
    }

    private fun subscribeToViewModelEvents() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handler only runs while the binding exists.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { showLoginSuccessEvent(it) }
    }

    private fun showLoginSuccessEvent(event: Event) {
        event.setup(
            binding.fragmentSignInSkillsnetButton::showProgress,
            completeAction = ::onBackPressed,
            errorAction = ::processThrowable
        )
    }

    private fun processValidationFieldException(throwable: SignInSkillsnetViewModel.ValidationFieldException) {
        // All errors are cleared first, so only the field named by the latest exception shows one.
        // For example, an email error followed by a password error leaves only the password
        // marked.
        fieldsWithId.forEach { (_, field) -> field.showError(false) }

        // Ids are compared by exact string equality. An id that is not in the set leaves every
        // field cleared and none highlighted.
        fieldsWithId.find { (fieldId, _) -> fieldId == throwable.fieldId }?.let { (_, field) ->
            field.showError(throwable.message)
            // field.top is the field's offset inside its parent, so this scrolls the field into
            // view.
            binding.fragmentSignInSkillsnetScroll.smoothScrollTo(0, field.top)
        }
    }
}
