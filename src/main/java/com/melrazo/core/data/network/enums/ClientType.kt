/*
 * Client roles exchanged as JSON under their constant names.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ClientType {
    @SerializedName("CANDIDATE")
    CANDIDATE,

    @SerializedName("MANAGER")
    MANAGER,

    @SerializedName("PRISONER")
    PRISONER,

    @SerializedName("PRISON")
    PRISON,

    @SerializedName("PRISON_WITH_ISOLATED")
    PRISON_WITH_ISOLATED,

    @SerializedName("PRISON_WITHOUT_ISOLATED")
    PRISON_WITHOUT_ISOLATED;


    /**
     * Only CANDIDATE and MANAGER have a label. The other four constants throw NotImplementedError,
     * so callers must limit calls to those two.
     */
    val stringResId: Int get() =
        when(this) {
            CANDIDATE -> R.string.candidate
            MANAGER -> R.string.manager
            PRISONER -> throw NotImplementedError()
            PRISON -> throw NotImplementedError()
            PRISON_WITH_ISOLATED -> throw NotImplementedError()
            PRISON_WITHOUT_ISOLATED -> throw NotImplementedError()
        }

}
