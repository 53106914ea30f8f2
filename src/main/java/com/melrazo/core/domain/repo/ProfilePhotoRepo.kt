/*
 * Stores a profile photo URL and exposes it as a stream of strings.
 */
package com.melrazo.core.domain.repo

import io.reactivex.Observable

interface ProfilePhotoRepo {
    fun saveUrl(url: String?)
    fun observeUrl(): Observable<String>
    fun destroy()
}
