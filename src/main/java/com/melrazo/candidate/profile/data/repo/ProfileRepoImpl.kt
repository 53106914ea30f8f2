/*
 * Maps profile API calls to domain models. updateProfile converts the params to a DTO, turning any
 * attached image URI into a square center-cropped request file through getFile. It sends the DTO,
 * maps the response back and gives the returned photo URL to the shared photo repository, so
 * observers of that URL see the change. The other reads only map DTOs to models.
 */
package com.melrazo.candidate.profile.data.repo

import android.app.Application
import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.PagingResultZagsInfoDTO
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.request.File
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.presentation.extension.toRequestFileWithSquareCenterCrop
import io.reactivex.Single

class ProfileRepoImpl(
    private val profilePhotoRepo: ProfilePhotoRepo,
    private val api: ProfileApi,
    private val app: Application,
) : ProfileRepo {
    override fun getProfile(): Single<ProfileParams> =
        api.getProfile().map(ProfileParams.Companion::invoke)

    override fun updateProfile(params: ProfileParams): Single<ProfileParams> =
        Single.just(params)
            .map { it.toCandidateProfileDTO(this::getFile) }
            .flatMap(api::updateProfile)
            .map(ProfileParams.Companion::invoke)
            .doOnSuccess(::savePhotoUrl)

    override fun getSkilsNetProfile(): Single<ContactModel> =
        api.getSkillsNetProfile().map(::toContactModel)

    override fun getZagsList(query: String): Single<List<ZagsInfoModel>> =
        api.getZagsList(query)
            .map(PagingResultZagsInfoDTO::result)
            .map(ZagsInfoModel.Companion::invoke)

    /**
     * A null wrapper or a null URI yields a null file.
     */
    internal fun getFile(uriWrapper: UriWrapper?): File? =
        uriWrapper?.toUri()?.toRequestFileWithSquareCenterCrop(app)

    internal fun savePhotoUrl(params: ProfileParams) {
        profilePhotoRepo.saveUrl(params.basicInformation.photoUrl)
    }

    /**
     * A missing id or value becomes an empty string and a missing type defaults to SKILLSNET;
     * preferred and confirmed pass through unchanged.
     */
    private fun toContactModel(dto: ContactProfileDTO) =
        ContactModel(
            dto.id.orEmpty(),
            dto.type ?: ContactType.SKILLSNET,
            dto.value.orEmpty(),
            dto.preferred,
            dto.confirmed,
        )
}
