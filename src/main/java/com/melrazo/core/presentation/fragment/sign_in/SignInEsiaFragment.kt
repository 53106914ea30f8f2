/*
 * Shows a WebView sign-in page driven by SignInEsiaViewModel. The view model gets the saved state
 * in onCreate and supplies the WebViewClient. It publishes SignInEsiaState, which sets progress
 * and WebView visibility and may carry a URL to load. A throwable in the state closes the screen
 * through processThrowable.
 */
package com.melrazo.core.presentation.fragment.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentSignInWebBinding
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.viewmodel.SignInEsiaState
import com.melrazo.core.presentation.viewmodel.SignInEsiaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Фрагмент входа в приложение с пользователем авторизовавшимся через Госуслуги
 */
internal class SignInEsiaFragment : BaseBindingFragment<FragmentSignInWebBinding>() {

  /**
   * Моделирование состояния UI
   */
  private val viewModel: SignInEsiaViewModel by viewModel()

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInWebBinding
    get() = FragmentSignInWebBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before any view exists, and receives null on first creation.
    viewModel.onCreateFragment(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      // Настраиваем toolbar
      setupToolbar(fragmentSignInWebToolbar.root, getString(R.string.fragment_sign_in_title))
      // Настраиваем WebView
      fragmentSignInWebContent.apply {
        // Очищаем кеш
        clearCache(false)
        // Настраиваем параметры WebView
        settings.apply {
          loadsImagesAutomatically = true
          // Указываем что нам нужна широкая вьюпорта
          useWideViewPort = true
          domStorageEnabled = true
          javaScriptEnabled = true
          loadWithOverviewMode = true
        }

        // The view model's client is attached before the state observer is registered, so every
        // URL loaded from state goes through it.
        webViewClient = viewModel.webViewClient
      }
    }

    // A recreated view receives the latest state again, including its redirect URL and throwable.
    viewModel.state.observe(viewLifecycleOwner, ::onUpdatedState)
  }

  override fun processThrowable(throwable: Throwable) {
    super.processThrowable(throwable)
    // After the base handling, the screen is left by going back.
    onBackPressed()
  }

  /**
   * Обрабатываем обновление состояния ViewModel
   *
   * @param state состояние ViewModel
   */
  private fun onUpdatedState(state: SignInEsiaState) {
    binding.apply {
      fragmentSignInWebProgress.isVisible = state.isProgressVisible
      fragmentSignInWebContent.apply {
        isVisible = state.isContentVisible
        // A null URL leaves the current page alone, so a state that only changes progress reloads
        // nothing.
        state.redirectUrl?.let(::loadUrl)
      }
    }

    state.throwable?.let(::processThrowable)
  }

  internal companion object {

    /**
     * Each read builds a new fragment, so two reads give two instances.
     */
    val instance: SignInEsiaFragment
      get() = SignInEsiaFragment()
  }
}
