package com.melrazo.misc.presentation.information_pages

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.misc.domain.models.ProgramMobilityModel

/**
 * Состояние экрана "Программа переселения".
 */
sealed interface MobilityProgramState {
    /** Начальное состояние, пока загружается список регионов. */
    data object Loading : MobilityProgramState

    /**
     * Данные успешно загружены.
     *
     * @param regions          Список доступных регионов.
     * @param selectedRegion   Текущий выбранный регион (по умолчанию — регион с переданным кодом, если он есть в списке, иначе первый из списка).
     * @param model            Информация о выбранном регионе, полученная с бэка.
     *   Может быть `null`, пока данные для региона ещё не загружены или при ошибке загрузки данных именно для региона.
     */
    data class Loaded(
        val regions: List<TypeModel> = emptyList(),
        val selectedRegion: TypeModel? = null,
        val model: ProgramMobilityModel? = null,
    ) : MobilityProgramState

    /** Ошибка при загрузке списка регионов. */
    data class Error(val throwable: Throwable) : MobilityProgramState
}
