/*
 * Opens the candidate statements page in the base web view and logs an analytics event when the
 * fragment attaches.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.content.Context
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment

class StatementsWebViewFragment: BaseWebViewFragment() {
	override fun getTitle() = getString(R.string.statements)
	override fun getUrl() = "https://trudvsem.ru/auth/candidate/services/applications"
	/**
	 * The cookie is rebuilt on each read as accessToken= followed by whatever authorization token
	 * appViewModel holds at that moment.
	 */
	override fun getCookieValue(): String? =
		String.format(
			COOKIE_ACCESS_TOKEN_FORMAT,
			appViewModel.getAuthorizationAccessToken()
		)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		Analytics.logEvent(Analytics.Event.MA_OPEN_CANDIDATE_STATEMENTS)
	}

	companion object {
		private const  val COOKIE_ACCESS_TOKEN_FORMAT = "accessToken=%s"

		fun getInstance() = StatementsWebViewFragment()
	}
}
