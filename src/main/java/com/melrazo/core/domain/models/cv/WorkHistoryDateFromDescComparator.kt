/*
 * Orders work history entries newest first by swapping the arguments to compareValues on dateFrom.
 */
package com.melrazo.core.domain.models.cv

import kotlin.comparisons.compareValues

class WorkHistoryDateFromDescComparator<T> : Comparator<WorkHistoryModel> {
    override fun compare(o1: WorkHistoryModel, o2: WorkHistoryModel): Int {
        return compareValues(o2.dateFrom, o1.dateFrom)
    }
}
