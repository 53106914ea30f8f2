/*
 * Exposes the four millisecond fields of ProgramMobilityDTO as Date properties, and each read
 * builds a fresh Date. JvmName names the Java facade class ProgramMobilityDTOKt rather than the
 * default ProgramMobilityDTOKtKt.
 */
@file:JvmName("ProgramMobilityDTOKt")

package com.melrazo.misc.data.dto.program_mobility

import java.util.Date

// Timestamps of zero or less are treated as absent
var ProgramMobilityDTO.startSubmission
	get() = this.startSubmissionLong?.takeIf { it > 0L }?.let { Date(it) }
	set(value) {
		// A null Date stores null. Date(0) stores 0, which the getter then reads back as null.
		this.startSubmissionLong = value?.time
	}


var ProgramMobilityDTO.endSubmission
	get() = this.endSubmissionLong?.takeIf { it > 0L }?.let { Date(it) }
	set(value) {
		this.endSubmissionLong = value?.time
	}

var ProgramMobilityDTO.startSelection
	get() = this.startSelectionLong?.takeIf { it > 0L }?.let { Date(it) }
	set(value) {
		this.startSelectionLong = value?.time
	}

var ProgramMobilityDTO.endSelection
	get() = this.endSelectionLong?.takeIf { it > 0L }?.let { Date(it) }
	set(value) {
		this.endSelectionLong = value?.time
	}
