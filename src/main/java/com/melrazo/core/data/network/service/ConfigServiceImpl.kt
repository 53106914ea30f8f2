/*
 * Reads integer config values from the network and keeps a per-key copy in ConfigsDao, falling
 * back to that copy when the request fails. Rows are looked up by key.name, so the cache holds one
 * row per ConfigKey.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ConfigsDao
import com.melrazo.core.data.database.entity.ConfigEntity
import com.melrazo.core.data.network.enums.ConfigKey
import com.melrazo.core.data.network.service.api.ConfigApi
import com.melrazo.core.domain.services.ConfigService

import io.reactivex.Single

class ConfigServiceImpl(
        private val api: ConfigApi,
        private val dao: ConfigsDao
) : ConfigService {

    // Falls back to the cached value on network error and refreshes the cache on success
    override fun getConfigInt(key: ConfigKey): Single<Int> {
        return api
                .getConfigInt(key)
                .onErrorResumeNext { getConfigsFromDataBase(key, it) }
                .doOnSuccess { updateConfigInDataBase(key, it) }
    }

    private fun getConfigsFromDataBase(key: ConfigKey, throwable: Throwable): Single<Int> {
        // dao.get is called synchronously at the moment the error is handled, not deferred into
        // the Single.
        val configEntity = dao.get(key.name)
        // The cache is used only when both the row and its model exist; otherwise the original
        // error is rethrown.
        return if(configEntity?.model != null){
            Single.just(configEntity.model.toInt())
        } else {
            Single.error(throwable)
        }
    }

    /**
     * Acts as an upsert: an existing row for the key is updated through updateModel, and a missing
     * one is inserted.
     */
    private fun updateConfigInDataBase(key: ConfigKey, value: Int) {
        val configEntity = dao.get(key.name)
        if (configEntity != null) {
            dao.update(configEntity.updateModel(value))
        } else {
            dao.insert(ConfigEntity(key, value))
        }
    }
}
