/*
 * Chooses which vacancy field acts as the title: its name, its description or the company name.
 * Unlike the other enums it has no Gson mapping.
 */
package com.melrazo.core.data.network.enums

/**
 * Тип заголовка "вакансий".
 * @property VACANCY_NAME Наименование вакансии.
 * @property VACANCY_DESCRIPTION Описание вакансии.
 * @property COMPANY_NAME Наименование компании.
 */
enum class VacanciesTitleType {
    VACANCY_NAME,
    VACANCY_DESCRIPTION,
    COMPANY_NAME
}
