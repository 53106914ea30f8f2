/*
 * Defines the disability groups a user can select and ties each one to the fixed server id that
 * identifies it in DisabilityGroupDTO. Conversion works both ways through the id:
 * toDisabilityGroupDTO sends the id, and the companion invoke overloads map DTOs back through
 * fromId, dropping any that do not match. The two boolean flags decide which groups appear on the
 * vacancy form and which on the CV form. Every group is on the CV form, but only the first seven
 * are on the vacancy form.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO

/**
 * onVacancyForm and onCvForm default to false, so a new constant that leaves them out appears on
 * neither form list.
 */
enum class DisabilityGroupsType(val id: String, val onVacancyForm: Boolean = false, val onCvForm: Boolean = false) {
	/**
	 * These ids must match the server's values exactly, because fromId compares them as plain
	 * strings. The form getters return groups in this declaration order.
	 */
	VISUALLY_IMPAIRED_DISFUNCTIONS(
		id = "42e7e2e0-fa0f-11ed-b599-8b3d138c2acd",
		onVacancyForm = true,
		onCvForm = true,
	),

	BLIND_DISFUNCTIONS(
		id = "e8d3c0e0-2fd0-11f0-b66b-0b24e14e76cb",
		onVacancyForm = true,
		onCvForm = true,
	),

	EAR_DISFUNCTIONS_HEARING_IMPAIRED(
		id = "43211b50-fa0f-11ed-8058-adca61776e9f",
		onVacancyForm = true,
		onCvForm = true,
	),

	EAR_DISFUNCTIONS_DEAF(
		id = "f0192c50-2fd0-11f0-9c8e-712834955a93",
		onVacancyForm = true,
		onCvForm = true,
	),

	BLIND_AND_DEAF_DISFUNCTIONS(
		id = "42cd07e0-fa0f-11ed-b599-8b3d138c2acd",
		onVacancyForm = true,
		onCvForm = true,
	),

	MUSCULOSKELETAL_DISFUNCTIONS(
		id = "42a582b0-fa0f-11ed-8058-adca61776e9f",
		onVacancyForm = true,
		onCvForm = true,
	),

	WHEELCHAIR_DISFUNCTIONS(
		id = "42ff6280-fa0f-11ed-b599-8b3d138c2acd",
		onVacancyForm = true,
		onCvForm = true,
	),

	SPEECH_DISFUNCTIONS(
		id = "4333e000-fa0f-11ed-b599-8b3d138c2acd",
		onVacancyForm = false,
		onCvForm = true,
	),

	AUTISM_SPECTRUM_DISFUNCTIONS(
		id = "f83792a0-2fd0-11f0-8d41-4f97b5c24813",
		onVacancyForm = false,
		onCvForm = true,
	),

	DELAYED_PSYCHOLOGICAL_DEVELOPMENT(
		id = "e102de50-2fd0-11f0-8d41-4f97b5c24813",
		onVacancyForm = false,
		onCvForm = true,
	),

	INTELLECTUAL_DISABILITY(
		id = "42bd7780-fa0f-11ed-8058-adca61776e9f",
		onVacancyForm = false,
		onCvForm = true,
	),

	COMMON_DISEASE(
		id = "ffa9b360-2fd0-11f0-b66b-0b24e14e76cb",
		onVacancyForm = false,
		onCvForm = true,
	);

	@get:StringRes
	val stringResId: Int get() = when(this) {
		VISUALLY_IMPAIRED_DISFUNCTIONS -> R.string.disability_groups_type_visual_impairment_low_vision

		BLIND_DISFUNCTIONS -> R.string.disability_groups_type_visual_impairment_blind

		EAR_DISFUNCTIONS_HEARING_IMPAIRED -> R.string.disability_groups_type_hearing_impairment_hard_of_hearing

		EAR_DISFUNCTIONS_DEAF -> R.string.disability_groups_type_hearing_impairment_deaf

		BLIND_AND_DEAF_DISFUNCTIONS -> R.string.disability_groups_type_visual_and_hearing_impairment_deafblind

		MUSCULOSKELETAL_DISFUNCTIONS -> R.string.disability_groups_type_musculoskeletal_disorders

		WHEELCHAIR_DISFUNCTIONS -> R.string.disability_groups_type_wheelchair_user

		SPEECH_DISFUNCTIONS -> R.string.disability_groups_type_speech_impairment

		AUTISM_SPECTRUM_DISFUNCTIONS -> R.string.disability_groups_type_autism_spectrum_disorder

		DELAYED_PSYCHOLOGICAL_DEVELOPMENT -> R.string.disability_groups_type_psychological_development_delay

		INTELLECTUAL_DISABILITY -> R.string.disability_groups_type_intellectual_disabilities

		COMMON_DISEASE -> R.string.disability_groups_type_general_disease
	}

	/**
	 * The name field plays no part in the reverse lookup, because fromId reads only the id, so the
	 * id alone carries the group through a round trip.
	 */
	fun toDisabilityGroupDTO(): DisabilityGroupDTO =
		DisabilityGroupDTO().also {
			it.id = id
			it.name = ""
		}

	companion object {
		/**
		 * Fixed fixture for tests. testInstances wraps it in a one-element list, so both always
		 * give BLIND_DISFUNCTIONS.
		 */
		fun testInstance() = BLIND_DISFUNCTIONS

		fun testInstances() = listOf(testInstance())

		/**
		 * A null list gives null, not an empty list. Entries with a null or unknown id are dropped
		 * and duplicates are kept, so DTOs with one known id and one unknown id yield a
		 * one-element list.
		 */
		operator fun invoke(list: List<DisabilityGroupDTO>?) =
			list?.mapNotNull { invoke(it) }

		/**
		 * A null dto or a null id returns null without calling fromId.
		 */
		operator fun invoke(dto: DisabilityGroupDTO?): DisabilityGroupsType? =
			dto?.id?.let { fromId(it) }

		/**
		 * Linear scan over all twelve constants. The ids are distinct, so at most one constant can
		 * match.
		 */
		fun fromId(id: String): DisabilityGroupsType? = values().firstOrNull { it.id == id }

		/**
		 * Both getters build a new list on each call. getVacancyFormTypes returns seven groups and
		 * getCvFormTypes returns all twelve.
		 */
		val vacancyFormTypes get() = values().filter { it.onVacancyForm }

		val cvFormTypes get() = values().filter { it.onCvForm }
	}
}
