/*
 * Passes DictionariesApi calls straight through as the repository, returning each response as a
 * raw String Single with no parsing or mapping.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.network.service.api.DictionariesApi
import com.melrazo.core.domain.repo.DictionariesRepo
import io.reactivex.Single

class DictionariesRepoImpl(private val api: DictionariesApi) : DictionariesRepo {
    override fun getDictionaries(): Single<String> = api.getDictionaries()
    override fun getDictionary(): Single<String> = api.getDictionary()
}
