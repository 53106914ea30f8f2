/*
 * Resolves the user's region, preferring the region stored on the locally cached self user and
 * falling back to the repository's default region. A region with a blank code is treated as
 * absent, so callers get either a region with a usable code or null.
 */
package com.melrazo.services.data.usecase

import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.UsersRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserRegionUseCase(
    private val usersRepo: UsersRepo,
    private val regionsRepo: RegionsRepo,
) {
    suspend fun regionCode(): String? =
        region()?.code

    /**
     * Runs on the IO dispatcher because profileRegion blocks on the blockingGet calls.
     */
    suspend fun region(): RegionModel? = withContext(Dispatchers.IO) {
        var region: RegionModel? = profileRegion()
        if (region == null) {
            region = regionsRepo.getDefaultRegionAndSubRegion().region
        }
        // The default region is checked for a blank code here, since only the profile path filters
        // blank codes itself.
        if (region != null && region.code.isNotBlank()) region else null
    }

    private fun profileRegion(): RegionModel? {
        val region: RegionModel? = runCatching {
            // Any failure here, including a repository error, is logged and becomes
            // null, which lets region fall back to the default.
            val user = usersRepo.getSelfLocalUser().blockingGet()
            var region: RegionModel? = user.userRvr?.region
            // A region below state level is resolved to its state
            if (region != null && region.level !== LevelType.STATE) {
                region = user.getStateRegion(regionsRepo.getRegions().blockingGet())
            }
            region
        }.onFailure {
            Timber.d(it)
        }.getOrNull()
        return if (region != null && !region.code.isBlank()) {
            region
        } else {
            null
        }
    }

}
