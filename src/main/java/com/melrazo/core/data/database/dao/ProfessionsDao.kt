/*
 * Manages a dozen reference tables, each with the same three operations. A bulk insert replaces
 * rows sharing a primary key and returns their row ids in input order; a delete empties the whole
 * table; a read returns every row ordered by id. Inserts and deletes run synchronously on the
 * calling thread, while reads are deferred into an Rx Single that emits an empty list for an empty
 * table. Replacing a list exactly therefore takes a delete followed by an insert, since REPLACE
 * leaves behind rows missing from the new list.
 */
package com.melrazo.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.data.database.entity.TypicalPositionEntity
import io.reactivex.Single

@Dao
interface ProfessionsDao {

    // region Languages
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLanguages(statePrograms: List<LanguageEntity>): List<Long>

    /**
     * Deletes every row in one statement and returns nothing, so callers cannot tell how many rows
     * were removed.
     */
    @Query("DELETE FROM Languages")
    fun deleteLanguages()

    @Query("SELECT * FROM Languages ORDER BY id")
    fun getLanguages(): Single<List<LanguageEntity>>
    // endregion

    // region LegalForms
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLegalForms(statePrograms: List<LegalFormEntity>): List<Long>

    /**
     * Like every delete here, this runs on the caller's thread while the matching get is deferred.
     * A delete issued before subscribing to a get has already been applied when that read runs.
     */
    @Query("DELETE FROM LegalForms")
    fun deleteLegalForms()

    @Query("SELECT * FROM LegalForms ORDER BY id")
    fun getLegalForms(): Single<List<LegalFormEntity>>
    // endregion

    // region HardSkills
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHardSkills(statePrograms: List<HardSkillEntity>): List<Long>

    @Query("DELETE FROM HardSkills")
    fun deleteHardSkills()

    /**
     * An empty table makes the Single emit an empty list rather than an error, because the return
     * type is a List.
     */
    @Query("SELECT * FROM HardSkills ORDER BY id")
    fun getHardSkills(): Single<List<HardSkillEntity>>
    // endregion

    // region Profstandards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfstandards(statePrograms: List<ProfstandardEntity>): List<Long>

    @Query("DELETE FROM Profstandards")
    fun deleteProfstandards()

    @Query("SELECT * FROM Profstandards ORDER BY id")
    fun getProfstandards(): Single<List<ProfstandardEntity>>
    // endregion

    // region ProfessionalSpheres
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfessionalSpheres(statePrograms: List<ProfessionalSphereEntity>): List<Long>

    @Query("DELETE FROM ProfessionalSpheres")
    fun deleteProfessionalSpheres()

    /**
     * Each get reads the whole table once at subscription time and does not emit again when rows
     * change later.
     */
    @Query("SELECT * FROM ProfessionalSpheres ORDER BY id")
    fun getProfessionalSpheres(): Single<List<ProfessionalSphereEntity>>
    // endregion

    // region Okso
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOkso(statePrograms: List<OksoEntity>): List<Long>

    /**
     * The Okso table is created by MIGRATION_6_7, so on a database upgraded from an older version
     * it starts empty until insertOkso fills it.
     */
    @Query("DELETE FROM Okso")
    fun deleteOkso()

    @Query("SELECT * FROM Okso ORDER BY id")
    fun getOkso(): Single<List<OksoEntity>>
    // endregion

    // region Professions
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfessions(statePrograms: List<ProfessionEntity>): List<Long>

    @Query("DELETE FROM Professions")
    fun deleteProfessions()

    @Query("SELECT * FROM Professions ORDER BY id")
    fun getProfessions(): Single<List<ProfessionEntity>>
    // endregion

    // region ShortJobCategories
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShortJobCategories(statePrograms: List<ShortJobCategoryEntity>): List<Long>

    /**
     * ShortJobCategories, ShortJobBusyKinds, ShortJobUnits and PaymentMethods are created by
     * MIGRATION_6_7 along with Okso, and they start empty after that upgrade.
     */
    @Query("DELETE FROM ShortJobCategories")
    fun deleteShortJobCategories()

    @Query("SELECT * FROM ShortJobCategories ORDER BY id")
    fun getShortJobCategories(): Single<List<ShortJobCategoryEntity>>
    // endregion

    // region ShortJobBusyKinds
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShortJobBusyKinds(statePrograms: List<ShortJobBusyKindEntity>): List<Long>

    @Query("DELETE FROM ShortJobBusyKinds")
    fun deleteShortJobBusyKinds()

    @Query("SELECT * FROM ShortJobBusyKinds ORDER BY id")
    fun getShortJobBusyKinds(): Single<List<ShortJobBusyKindEntity>>
    // endregion

    // region ShortJobUnits
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShortJobUnits(statePrograms: List<ShortJobUnitEntity>): List<Long>

    @Query("DELETE FROM ShortJobUnits")
    fun deleteShortJobUnits()

    @Query("SELECT * FROM ShortJobUnits ORDER BY id")
    fun getShortJobUnits(): Single<List<ShortJobUnitEntity>>
    // endregion

    // region PaymentMethods
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentMethods(statePrograms: List<PaymentMethodEntity>): List<Long>

    @Query("DELETE FROM PaymentMethods")
    fun deletePaymentMethods()

    @Query("SELECT * FROM PaymentMethods ORDER BY id")
    fun getPaymentMethods(): Single<List<PaymentMethodEntity>>
    // endregion

    // region TypicalPositions
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTypicalPositions(typicalPositions: List<TypicalPositionEntity>): List<Long>

    /**
     * The TypicalPositions table comes from MIGRATION_4_5 and the Skills table from MIGRATION_5_6,
     * and each is created empty during the upgrade.
     */
    @Query("DELETE FROM TypicalPositions")
    fun deleteTypicalPositions()

    @Query("SELECT * FROM TypicalPositions ORDER BY id")
    fun getTypicalPositions(): Single<List<TypicalPositionEntity>>
    // endregion

    // region Skills
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSkills(skills: List<SkillEntity>): List<Long>

    @Query("DELETE FROM Skills")
    fun deleteSkills()

    /**
     * Rows come back in ascending id order, so anything shown from this list follows the ids, not
     * the order of the list that was inserted.
     */
    @Query("SELECT * FROM Skills ORDER BY id")
    fun getSkills(): Single<List<SkillEntity>>
    // endregion

}
