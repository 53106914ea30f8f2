/*
 * Common read-only properties for parameter objects. They cover identity (a server id and a
 * nullable local id), visibility, an error field id, the published date and timestamps, a typical
 * position, median salary parameters, and the mrot value.
 */
package com.melrazo.core.domain.models.base

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import java.util.Date

public interface BaseParams {
    public val id: String?
    public val localId: Long?
    public val visibility: VisibilityType?
    public val errorFieldId: String?
    public val publishedDate: Date?
    public val modifiedTimestamp: Long
    public val createdTimestamp: Long
    public val typicalPosition: TypicalPositionModel?
    public val medianSalaryParams: MedianSalaryParams
    public val mrot: Int
}
