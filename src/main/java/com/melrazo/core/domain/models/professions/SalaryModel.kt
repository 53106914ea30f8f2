/*
 * Holds a salary figure and its skill list and formats both for display. The companion builds a
 * model from a SalaryResponse, or null, and supplies a fixed sample.
 */
package com.melrazo.core.domain.models.professions

data class SalaryModel(
        val salary: Int,
        val skills: List<String>,
) {

        val skillsText get() = if (skills.isEmpty()) null else skills.joinToString(separator = "\n")
        /**
         * The grouping separator follows the default locale, so 120000 may render as "120,000
         * руб." or with spaces.
         */
        val salaryText get() = SALARY_FORMAT.format(salary)

        companion object {

                private const val SALARY_FORMAT = "%,d руб."

                fun testInstance() = SalaryModel(
                        salary = 120_000,
                        skills = listOf(
                                "B2B-продажи",
                                "Холодные продажи",
                                "Знание банк-клиент"
                        )
                )

                // Returns null if either field is absent. An empty skills list still yields a
                // model, whose skillsText is then null.
                operator fun invoke(response: SalaryResponse): SalaryModel? {
                        val salary = response.salary ?: return null
                        val skills = response.skills ?: return null
                        return SalaryModel(
                                salary = salary,
                                skills = skills,
                        )
                }
        }
}
