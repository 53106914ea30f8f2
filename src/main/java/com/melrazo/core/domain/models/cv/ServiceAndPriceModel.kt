/*
 * Holds one priced service inside a CV, exposes per-field error flags, and converts to and from
 * CvShortJobServiceDTO, where price is an Int rather than a string. Parcelling is hand-written: an
 * optional UnitModel is written behind a 0/1 flag, and Creator reads it back in the same order.
 * The companion builds models from DTOs, and the list extension requires at least one valid entry.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.melrazo.core.domain.models.UnitModel
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.cv.dto.CvShortJobServiceDTO
import com.melrazo.core.domain.models.cv.dto.name

data class ServiceAndPriceModel(
    @Expose(serialize = false, deserialize = false)
    override var index: Int = -1,
    val id: String? = null,
    val name: String? = null,
    val price: String? = null,
    val unit: UnitModel? = null
): Parcelable, BaseItemModel {

    /**
     * Each flag is true when its field is missing, and isValid requires all three to be false.
     */
    val isNameErrorVisible: Boolean get() = name.isNullOrEmpty()
    val isPriceErrorVisible: Boolean get() = price.isNullOrEmpty()
    val isUnitErrorVisible: Boolean get() = unit == null

    override fun isValid(): Boolean = !isNameErrorVisible && !isPriceErrorVisible && !isUnitErrorVisible

    /**
     * Returns null unless both price and unit are set, so the !! cannot fail after that check.
     * With format "%s / %s" and price "5000", the result is "5000 / " followed by the unit name.
     */
    fun getPriceText(format: String): String? = price
        .takeIf { !it.isNullOrEmpty() && unit != null }
        ?.let { String.format(format, price, unit!!.name) }

    fun toCvShortJobServiceDTO(): CvShortJobServiceDTO = CvShortJobServiceDTO().apply {
        id = this@ServiceAndPriceModel.id
        this.name = this@ServiceAndPriceModel.name
        // The price string must parse as an integer, or toInt throws; a null price becomes 0.
        price = this@ServiceAndPriceModel.price?.toInt() ?: 0
        unit = this@ServiceAndPriceModel.unit?.toUnitDTO()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(index)
        writeString(id)
        writeString(name)
        writeString(price)
        // 0 marks a missing unit, 1 a unit written right after
        if (unit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            unit.writeToParcel(this, flags)
        }
    }

    class Creator: Parcelable.Creator<ServiceAndPriceModel> {

        override fun createFromParcel(parcel: Parcel): ServiceAndPriceModel = parcel.run {
            ServiceAndPriceModel(
                index = readInt(),
                id = readString(),
                name = readString(),
                price = readString(),
                unit = if (readInt() == 0) null else parcelableCreator<UnitModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ServiceAndPriceModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceAndPriceModel> = Creator()

        /**
         * Price is carried over as the decimal string of the DTO Int, so 3000 becomes "3000".
         */
        operator fun invoke(index: Int, dto: CvShortJobServiceDTO): ServiceAndPriceModel =
            ServiceAndPriceModel(
                index = index,
                id = dto.id,
                name = dto.name,
                price = dto.price.toString(),
                unit = UnitModel.invoke(dto.unit)
            )

        fun testInstance(): ServiceAndPriceModel = ServiceAndPriceModel(
            index = 0,
            name = "Час обучения английскому языку",
            price = "5000",
            unit = UnitModel.testInstance()
        )

        fun testInstances(): List<ServiceAndPriceModel> = listOf(
            testInstance(),
            ServiceAndPriceModel(
                name = "Кладка плитки за 1 метр кв",
                price = "3000",
                unit = UnitModel.testInstance(),
                index = 1
            )
        )
    }
}

/**
 * Unlike the recommendation list check, an empty list is invalid here.
 */
fun List<ServiceAndPriceModel>.isValid(): Boolean = isNotEmpty() && all { it.isValid() }
