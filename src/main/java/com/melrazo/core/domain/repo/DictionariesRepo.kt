/*
 * Fetches dictionary data as raw strings through a singular call and a plural call.
 */
package com.melrazo.core.domain.repo

import io.reactivex.Single

interface DictionariesRepo {
  fun getDictionary(): Single<String>
  fun getDictionaries(): Single<String>
}
