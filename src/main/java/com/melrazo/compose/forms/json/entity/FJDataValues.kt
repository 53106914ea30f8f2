/*
 * Describes the extra data a field's transfer object may bring: either nothing, or a list of
 * FJDataListValue entries read from the values key.
 */
package com.melrazo.compose.forms.json.entity

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

/**
 * Because the interface is sealed, a when expression over it must handle both None and ListValues.
 */
@Stable
@Immutable
internal sealed interface FJDataValues {

    /**
     * Provides for no additional data provided by TDO.
     */
    @Stable
    @Immutable
    data object None : FJDataValues

    /**
     * TDO provides 'values' property.
     */
    @Stable
    @Immutable
    data class ListValues(
        @SerializedName("values")
        val values: List<FJDataListValue>
    ) : FJDataValues
}
