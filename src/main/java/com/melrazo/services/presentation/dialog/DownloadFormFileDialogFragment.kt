/*
 * Shows a dialog that hosts a Compose view for downloading a form file. Callers pass a
 * DownloadFormFileDTO, which getArgumentsBundle serializes with Gson into a JSON string under one
 * bundle key, and navigation carries that bundle to the fragment. In onAttach the string is read
 * back and parsed into the private argument holder, which the view model factory reads when the
 * view model is first used. So onAttach must finish before anything touches
 * downloadFormFileVewModel, which first happens when the binding is ready.
 */
package com.melrazo.services.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.DialogFragmentDownloadFileBinding
import com.melrazo.services.presentation.view.DownloadFormFileView
import com.melrazo.services.presentation.viewmodel.DownloadFormFileVewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DownloadFormFileDialogFragment : BaseBindingDialogFragment<DialogFragmentDownloadFileBinding>() {
  private data class Argument(val formInfo: DownloadFormFileDTO)

  companion object {
    /**
     * The same key is used by the bundle writer and by the onAttach reader, so the DTO only
     * round-trips if both use it.
     */
    private const val ARGUMENT_KEY = "argument"

    /**
     * @param downloadFormFileDTO – DTO informacji o скачиваемой форме
     */
    fun show(
      navigationManager: NavigationManager,
      downloadFormFileDTO: DownloadFormFileDTO,
      gson: Gson
    ) {
      // Navigation runs the actionShowDownloadDialog action, and the fragment gets its arguments
      // from this bundle.
      navigationManager.navigateTo {
        FragmentScreen(
          actionResId = R.id.actionShowDownloadDialog,
          arguments = getArgumentsBundle(downloadFormFileDTO, gson)
        )
      }
    }

    fun getInstance(downloadFormFileDTO: DownloadFormFileDTO) = DownloadFormFileDialogFragment().apply {
      argument = Argument(downloadFormFileDTO)
      arguments = getArgumentsBundle(downloadFormFileDTO, gson)
    }
    
    /**
     * Формирует Bundle с сериализованными аргументами.
     */
    fun getArgumentsBundle(downloadFormFileDTO: DownloadFormFileDTO, gson: Gson): Bundle = bundleOf(
      ARGUMENT_KEY to gson.toJson(downloadFormFileDTO)
    )

  }

  // region Base abstract

  override val toolbarResId get() = R.id.toolbar

  override val title get() = "Загрузка файла"

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentDownloadFileBinding
    get() = DialogFragmentDownloadFileBinding::inflate

  // endregion
  
  // region DI properties

  private val gson: Gson by inject()
  
  // endregion
  
  // region Init properties 
  private lateinit var argument: Argument
  // endregion 
  
  // region ViewModel
  
  private val downloadFormFileVewModel: DownloadFormFileVewModel by viewModel { parametersOf(argument.formInfo) }
  
  // endregion 

  // region Lifecycle
  
  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Читаем аргументы
    val argumentsBundle = requireArguments()
    // Parses into the same DTO class that toJson wrote, rebuilding the DTO from the JSON string.
    val argumentDto = gson.fromJson( // Десериализуем DTO формы
      argumentsBundle.getString(ARGUMENT_KEY),
      DownloadFormFileDTO::class.java
    )
    // The viewModel delegate's parameter lambda reads argument lazily, so it must be set here.
    // Reading it before this line throws UninitializedPropertyAccessException.
    argument = Argument(argumentDto)
  }
  
  override fun onBindingReady(binding: DialogFragmentDownloadFileBinding) = with(binding) {
    // The view model is resolved on this first access and receives formInfo as its Koin parameter.
    composeView.setContent { 
      RTTheme {
        DownloadFormFileView(
          modifier = Modifier.fillMaxSize(),
          downloadFormFileVewModel = downloadFormFileVewModel,
        )
      }
    }
  }

  // endregion 

}
