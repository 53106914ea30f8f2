/*
 * Holds the current AuthModel, which can be read, replaced, updated through a function from the
 * old value to the new one, or observed as a stream. The app fingerprint arrives asynchronously as
 * a Single.
 */
package com.melrazo.core.domain.network

import com.melrazo.core.domain.models.auth.AuthModel
import io.reactivex.Observable
import io.reactivex.Single

interface TokenManager {

  fun getAuthData(): AuthModel

  fun setAuthData(authData: AuthModel)

  fun refreshAuthData(block: (AuthModel) -> AuthModel)

  fun observeAuthData(): Observable<AuthModel>

  fun getAppFingerprint(): Single<String>
}
