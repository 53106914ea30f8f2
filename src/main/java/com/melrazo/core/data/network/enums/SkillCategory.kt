/*
 * Pairs each skill category with a fixed groupId string and a ready-made Russian groupName, with
 * no string resource or Gson mapping involved.
 */
package com.melrazo.core.data.network.enums

/**
 * Категория скиллов.
 *
 * @property SKILLS_REQUIREMENTS Навыки, умения, действия.
 * @property PERSONAL_QUALITIES Личностные качества.
 * @property KNOWLEDGE_REQUIREMENTS Знания.
 * @property TOOLS_AND_EQUIPMENT_USED Инструменты и оборудование.
 * @property OTHER Другое.
 */
enum class SkillCategory(val groupId: String, val groupName: String) {
    /**
     * The groupId values do not follow declaration order, so ordinal cannot stand in for them.
     */
    SKILLS_REQUIREMENTS("1", "Навыки, умения, действия"),
    PERSONAL_QUALITIES("8", "Личностные качества"),
    KNOWLEDGE_REQUIREMENTS("2", "Знания"),
    TOOLS_AND_EQUIPMENT_USED("7", "Инструменты и оборудование"),
    OTHER("98", "Другое")
}
