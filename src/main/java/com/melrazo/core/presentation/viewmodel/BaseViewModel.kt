/*
 * The view model base for screens that need the Application: it keeps the app and takes every
 * Rx, coroutine and paging helper from the base package's BaseViewModel.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

open class BaseViewModel(
	open val app: Application
) : com.melrazo.core.presentation.viewmodel.base.BaseViewModel()
