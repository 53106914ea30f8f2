/*
 * Contract that looks up an integer config value by an enum key.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.enums.ConfigKey

import io.reactivex.Single

interface ConfigService {

    fun getConfigInt(key: ConfigKey): Single<Int>
}
