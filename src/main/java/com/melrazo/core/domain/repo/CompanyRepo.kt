/*
 * Provides company data for the user's own company and for other companies. The own company is
 * observed locally as a nullable stream, alongside calls to load it remotely and to remove the
 * local copy. Other calls search, read and update companies, set a manager role, upload a logo
 * from a Uri and list state programs.
 */
package com.melrazo.core.domain.repo

import android.net.Uri
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.company.CommonCompanyModel
import com.melrazo.core.domain.models.company.CompaniesModel
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.CompanyParams
import com.melrazo.core.domain.models.company.SearchCompanyParams
import com.melrazo.core.domain.models.company.StateProgramModel
import com.melrazo.core.domain.models.users.UserRvrModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CompanyRepo {
  /**
   * The stream emits nullable values, so subscribers must handle null.
   */
  fun observeSelfLocalCompany(): Observable<CommonCompanyModel>
  fun removeSelfLocalCompany()
  fun loadSelfRemoteCompany(): Completable
  fun searchCompany(params: SearchCompanyParams): Single<CompaniesModel>
  fun getCompany(companyId: String): Single<CompanyModel>
  fun updateCompany(params: CompanyParams): Single<CompanyModel>
  fun updateManagerRole(id: String, role: ManagerRoleType): Completable
  fun uploadCompanyLogo(imageUri: Uri): Single<CompanyModel>
  fun getStatePrograms(): Single<List<StateProgramModel>>
  fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse>
  /**
   * Registration read from ESIA comes back as the data-layer CompanyUnitsResponse. Saving it takes
   * a manager role and a common-company flag and yields a UserRvrModel.
   */
  fun saveCompanyRegistrationFromEsia(
    managerRole: ManagerRoleType,
    commonCompany: Boolean
  ): Single<UserRvrModel>

  /**
   * Searches by free-text query and returns CompanyBlackListModel items, the same type that
   * CvsRepo.setVisibility accepts as its blacklist.
   */
  fun searchForBlackList(query: String): Single<List<CompanyBlackListModel>>
}
