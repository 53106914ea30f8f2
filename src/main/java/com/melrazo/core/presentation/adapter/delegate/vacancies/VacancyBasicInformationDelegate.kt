/*
 * Turns vacancy data into a flat display model and binds it into one collapsible list item that
 * shows a vacancy's basic information. The companion has two factory overloads that build Model.
 * One works from a VacancyModel and gives a compact read-only card. The other goes through
 * BasicInformationModel from VacancyParams and gives an editable section with a header and every
 * row. The delegate inflates ItemVacancyBasicInformationBinding, wraps it in ViewHolder and
 * forwards each Model to holder.bind, whose header and content overrides fill the views. The
 * companion's areItemsTheSame and areContentsTheSame supply the list diff comparisons for this
 * item type.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melrazo.core.databinding.ItemVacancyBasicInformationBinding
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.companyName
import com.melrazo.core.extension.getAddressText
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Delegate для отображения базовой информации вакансии, например:
 * - наименование организации;
 * - регион;
 * - рабочий адрес;
 * - тип рабочего места;
 * - типовая должность;
 * - профессия;
 * - профессиональная сфера;
 * - количество рабочих мест;
 * - дата трудоустройства;
 * - профессиональный стандарт.
 */
class VacancyBasicInformationDelegate : DelegateListAdapter.Delegate<
    VacancyBasicInformationDelegate.Model,
    VacancyBasicInformationDelegate.ViewHolder
    >() {
    /**
     * Модель для передачи данных.
     * @property id Идентификатор вакансии.
     * @property isHeaderVisible Признак видимости заголовка.
     * @property isHeaderSelected Признак раскрытия заголовка.
     * @property companyName Наименование организации.
     * @property regionName Наименование региона.
     * @property workAddressText Рабочий адрес.
     * @property isWorkplaceTypeVisible Признак видимости типа рабочего места.
     * @property workplaceTypeText Текстовое представление типа рабочего места.
     * @property isTypicalPositionVisible Признак видимости типовой должности.
     * @property typicalPositionName Наименование типовой должности.
     * @property isProfessionVisible Признак видимости профессии.
     * @property professionName Наименование профессии.
     * @property isProfessionalSphereVisible Признак видимости профессиональной сферы.
     * @property professionalSphereName Наименование профессиональной сферы.
     * @property isWorkPlacesVisible Признак видимости количества мест.
     * @property workPlacesText Количество мест для рабочих.
     * @property isHireDateVisible Признак видимости даты трудоустройства.
     * @property hireDate Текстовое представление требуемой даты трудоустройства.
     * @property isProfStandardVisible Признак видимости профессионального стандарта.
     * @property profStandardName Наименование профессионального стандарта.
     * @property onEditButtonClick Обработчик нажатия на кнопку редактирования.
     * @property onCompanyButtonClick Обработчик нажатия на кнопку страницы компании.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderVisible: Boolean = false,
        val isHeaderSelected: Boolean = false,
        val companyName: CharSequence? = null,
        val regionName: CharSequence? = null,
        val workAddressText: CharSequence? = null,
        val isWorkplaceTypeVisible: Boolean = false,
        val workplaceTypeText: CharSequence? = null,
        val isTypicalPositionVisible: Boolean = false,
        val typicalPositionName: CharSequence? = null,
        val isProfessionVisible: Boolean = false,
        val professionName: CharSequence? = null,
        val isProfessionalSphereVisible: Boolean = false,
        val professionalSphereName: CharSequence? = null,
        val isWorkPlacesVisible: Boolean = false,
        val workPlacesText: CharSequence? = null,
        val isHireDateVisible: Boolean = false,
        val hireDate: CharSequence? = null,
        val isProfStandardVisible: Boolean = false,
        val profStandardName: CharSequence? = null
    ) {
        /**
         * Both handlers are declared in the class body rather than the constructor, so the
         * data-class equals, hashCode and copy ignore them. A copy() starts with null handlers,
         * which must be set again, and two models that differ only in a handler are still equal.
         */
        var onEditButtonClick: (() -> Unit)? = null
        var onCompanyButtonClick: (() -> Unit)? = null

        /**
         * Holds the diff callbacks and the factories. Neither factory sets id, so every model they
         * build keeps the default 0.
         */
        companion object {
            /** Идентификаторы обязательных полей. */
            val REQUIRED_FIELD_IDS = BasicInformationModel.REQUIRED_FIELD_IDS

            /**
             * Cравнить элементы списка по уникальному признаку [Model.id].
             *
             * @param oldItem Старый элемент.
             * @param newItem Новый элемент.
             * @return Совпадающие уникальные признаки.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Returns false whenever either item is not a Model, so other item kinds never
                // match this one. Because both factories leave id at 0, any two Models built by
                // them match here.
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Cравнить все поля моделей.
             *
             * @param oldItem Старый элемент.
             * @param newItem Новый элемент.
             * @return Совпадающие поля.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Input that is not a Model never counts as equal in content.
                if (oldItem !is Model || newItem !is Model) return false
                // Compares every displayed field but leaves out id, which areItemsTheSame already
                // checks, and the two click handlers. So a model whose only change is a new
                // handler still reports the same contents.
                return oldItem.isHeaderVisible == newItem.isHeaderVisible &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.companyName == newItem.companyName &&
                    oldItem.regionName == newItem.regionName &&
                    oldItem.workAddressText == newItem.workAddressText &&
                    oldItem.isWorkplaceTypeVisible == newItem.isWorkplaceTypeVisible &&
                    oldItem.workplaceTypeText == newItem.workplaceTypeText &&
                    oldItem.isTypicalPositionVisible == newItem.isTypicalPositionVisible &&
                    oldItem.typicalPositionName == newItem.typicalPositionName &&
                    oldItem.isProfessionVisible == newItem.isProfessionVisible &&
                    oldItem.professionName == newItem.professionName &&
                    oldItem.isProfessionalSphereVisible == newItem.isProfessionalSphereVisible &&
                    oldItem.professionalSphereName == newItem.professionalSphereName &&
                    oldItem.isWorkPlacesVisible == newItem.isWorkPlacesVisible &&
                    oldItem.workPlacesText == newItem.workPlacesText &&
                    oldItem.isHireDateVisible == newItem.isHireDateVisible &&
                    oldItem.hireDate == newItem.hireDate &&
                    oldItem.isProfStandardVisible == newItem.isProfStandardVisible &&
                    oldItem.profStandardName == newItem.profStandardName
            }

            /**
             * Получить модель для отображения краткой информации о вакансии.
             *
             * @param model Модель вакансии.
             * @param getString Функция получения строки ресурса.
             * @param onCompanyButtonClick Обработчик нажатия на кнопку профиля компании.
             * @return Модель для передачи данных.
             */
            operator fun invoke(
                model: VacancyModel,
                getString: (resId: Int) -> String,
                onCompanyButtonClick: (() -> Unit)?
            ): Model {
                // Builds the compact form. The header flag and every optional row flag keep their
                // false defaults, so only company, region and address carry values, and no edit
                // handler is attached. Unlike the other overload, companyName is passed without
                // orDash here, so a null name stays null.
                return Model(
                    companyName = model.companyName,
                    regionName = model.region?.name.orDash(),
                    workAddressText = model.getAddressText(getString).orDash(),
                ).apply {
                    // Handlers are assigned after construction because they are body properties,
                    // not constructor parameters.
                    this.onCompanyButtonClick = onCompanyButtonClick
                }
            }

            /**
             * Получить модель для отображения информации о вакансии.
             *
             * @param params Параметры вакансии.
             * @param errorFieldId Идентификатор поля с ошибкой.
             * @param getString Функция получения строки ресурса.
             * @param onEditButtonClick Обработчик нажатия на кнопку редактирования.
             * @param onCompanyButtonClick Обработчик нажатия на кнопку страницы компании.
             * @return Модель для передачи данных.
             */
            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                getString: (resId: Int) -> String,
                onEditButtonClick: (() -> Unit)?,
                onCompanyButtonClick: (() -> Unit)?
            ): Model {
                // BasicInformationModel derives every text and the isValid result from params
                // once, and all fields below read from that single instance.
                val model = BasicInformationModel(params)
                // Every row flag is forced to true, so the full section always shows all rows.
                // isHeaderSelected is true only when the error field belongs to this section and
                // the section is invalid. For example, an errorFieldId in REQUIRED_FIELD_IDS with
                // isValid false gives true, the same id with isValid true gives false, and an id
                // outside the set gives false whatever isValid is. workPlacesText is the only text
                // not passed through orDash.
                return Model(
                    isHeaderVisible = true,
                    isHeaderSelected = errorFieldId in REQUIRED_FIELD_IDS && !model.isValid,
                    companyName = model.companyName.orDash(),
                    regionName = model.regionName.orDash(),
                    workAddressText = model.getAddressText(getString).orDash(),
                    isWorkplaceTypeVisible = true,
                    workplaceTypeText = model.getWorkPlaceText(getString).orDash(),
                    isTypicalPositionVisible = true,
                    typicalPositionName = model.typicalPositionName.orDash(),
                    isProfessionVisible = true,
                    professionName = model.professionName.orDash(),
                    isProfessionalSphereVisible = true,
                    professionalSphereName = model.professionalSphereName.orDash(),
                    isWorkPlacesVisible = true,
                    workPlacesText = model.workPlacesText,
                    isHireDateVisible = true,
                    hireDate = model.hireDateText.orDash(),
                    isProfStandardVisible = true,
                    profStandardName = model.profStandardName.orDash()
                ).apply {
                    // Either handler may be null. Each is handed on as is, to the header setup and
                    // to the company label listener.
                    this.onEditButtonClick = onEditButtonClick
                    this.onCompanyButtonClick = onCompanyButtonClick
                }
            }
        }
    }

    /** Класс, представляющий обработчик для элемента в RecyclerView. */
    class ViewHolder(
        private val binding: ItemVacancyBasicInformationBinding
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent
    ) {
        /** Инициализация. */
        init {
            // The tags do not depend on the model, so they are set once per holder here rather
            // than on every bind. Only these six rows get a tag; typical position, hire date and
            // professional standard get none.
            binding.itemRegionName.tag = "region"
            binding.itemWorkAddress.tag = "address"
            binding.itemTypeOfWorkplace.tag = "workPlace"
            binding.itemProfession.tag = "profession"
            binding.itemProfessionalSphere.tag = "professionalSphere"
            binding.itemWorkPlaces.tag = "workPlaces"
        }

        /** Отобразить заголовок. */
        override fun bindHeader(model: Model) = with(binding) {
            // setup runs whether or not the header is visible, so its selected state and edit
            // handler always follow the latest model. With the compact factory the header is
            // hidden and the edit handler is null.
            viewHeader.isVisible = model.isHeaderVisible
            viewHeader.setup(model.isHeaderSelected, model.onEditButtonClick)
        }

        /** Отобразить содержимое. */
        override fun bindContent(model: Model) = with(binding) {
            // Every view is written on each bind, null values included, so a recycled holder never
            // keeps text, visibility or a click handler from a previous item.
            labelCompanyName.setText(model.companyName)
            // The handler is null for any model whose factory call received a null
            // onCompanyButtonClick.
            labelCompanyName.setOnSingleClickListener(model.onCompanyButtonClick)
            // Region and address rows have no visibility flag in the model, so bindContent never
            // changes their visibility.
            itemRegionName.setSubtitle(model.regionName)
            itemWorkAddress.setSubtitle(model.workAddressText)
            // Each optional row gets its visibility before its subtitle. For compact models all
            // these flags are false, so the rows are hidden while their text is still updated.
            itemTypeOfWorkplace.isVisible = model.isWorkplaceTypeVisible
            itemTypeOfWorkplace.setSubtitle(model.workplaceTypeText)
            itemTypicalPosition.isVisible = model.isTypicalPositionVisible
            itemTypicalPosition.setSubtitle(model.typicalPositionName)
            itemProfession.isVisible = model.isProfessionVisible
            itemProfession.setSubtitle(model.professionName)
            itemProfessionalSphere.isVisible = model.isProfessionalSphereVisible
            itemProfessionalSphere.setSubtitle(model.professionalSphereName)
            itemWorkPlaces.isVisible = model.isWorkPlacesVisible
            itemWorkPlaces.setSubtitle(model.workPlacesText)
            itemHireDate.isVisible = model.isHireDateVisible
            itemHireDate.setSubtitle(model.hireDate)
            itemProfStandard.isVisible = model.isProfStandardVisible
            itemProfStandard.setSubtitle(model.profStandardName)
        }
    }

    /** Создать обработчик элемента. */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The binding type inflated here must match the one ViewHolder's constructor takes.
        val binding = parent.getBinding(ItemVacancyBasicInformationBinding::inflate)
        return ViewHolder(binding)
    }

    /** Связать данные с обработчиком. */
    override fun bind(holder: ViewHolder, model: Model) {
        // Rendering is left entirely to the inherited CollapsedViewHolder.bind, which got the
        // root, header and content views from the ViewHolder constructor; the delegate adds no
        // work per bind.
        holder.bind(model)
    }
}
