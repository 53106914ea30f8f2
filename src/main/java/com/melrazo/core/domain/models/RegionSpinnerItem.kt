/*
 * Region spinner entry whose title defaults to orDash() applied to the region name, or to null
 * when there is no model.
 */
package com.melrazo.core.domain.models

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.orDash

data class RegionSpinnerItem(
    override val model: RegionModel? = null,
    val title: String = model?.name.orDash()
) : SpinnerItem<RegionModel>
