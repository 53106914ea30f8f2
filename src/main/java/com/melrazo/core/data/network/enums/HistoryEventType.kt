/*
 * Lists every kind of history event reported by the network layer, parses raw type names back into
 * constants and gives each one a fixed Russian display label. Callers get a constant from the
 * companion `get`, then branch on `isInterview` or `isOffer` and show `string`. Invitation,
 * response and the two non-offer employment events are false for both flags, so they form the
 * remaining group by elimination.
 */
package com.melrazo.core.data.network.enums

/**
 * Enumeration representing the possible types of history events.
 *
 * Each value has an [string] property which represents
 * the corresponding text for display purposes to the end user.
 */
enum class HistoryEventType {

    /**
     * A history event meaning, an invitation has been created
     * to a person to have an interview for a job.
     */
    INVITATION_MANAGER_CREATE,

    /**
     * A history event meaning, a candidate has responded to
     * the vacancy.
     */
    RESPONSE_CANDIDATE_CREATE,

    /**
     * A history event meaning, a candidate's response to the vacancy
     * was accepted by the employer, and employer invited the candidate.
     */
    RESPONSE_MANAGER_ACCEPTED,

    /**
     * A history event meaning, a candidate has accepted
     * the invitation.
     */
    INVITATION_CANDIDATE_ACCEPTED,

    /**
     * A history event meaning, an invitation has been rejected
     * by an employer.
     */
    INVITATION_MANAGER_REJECTED,

    /**
     * A history event meaning, a candidate's response to the vacancy
     * was rejected by the employer.
     */
    RESPONSE_MANAGER_REJECTED,

    /**
     * A history event meaning, a candidate has rejected
     * the invitation.
     */
    INVITATION_CANDIDATE_REJECTED,

    /**
     * A history event meaning, a candidate has rejected
     * his response to the vacancy.
     */
    RESPONSE_CANDIDATE_REJECTED,

    /**
     * A history event meaning, an interview has been created
     * for a person to have an interview for a job.
     */
    INTERVIEW_MANAGER_CREATE,

    /**
     * A history event meaning, an interview has been edited.
     */
    INTERVIEW_MANAGER_EDIT,

    /**
     * A history event meaning, an interview has been moved/rescheduled
     * by an employer.
     */
    INTERVIEW_MANAGER_MOVE,

    /**
     * A history event of [INTERVIEW_MANAGER_MOVE] meaning, candidate has
     * accepted the change made by an employer.
     */
    INTERVIEW_MANAGER_MOVE_ACCEPTED,

    /**
     * A history event of [INTERVIEW_MANAGER_MOVE] meaning, candidate has
     * rejected the change made by an employer.
     */
    INTERVIEW_MANAGER_MOVE_REJECTED,

    /**
     * A history event meaning, an interview has been moved/rescheduled
     * by a candidate.
     */
    INTERVIEW_CANDIDATE_MOVE,

    /**
     * A history event of [INTERVIEW_CANDIDATE_MOVE] meaning, employer has
     * accepted the change made by a candidate.
     */
    INTERVIEW_CANDIDATE_MOVE_ACCEPTED,

    /**
     * A history event of [INTERVIEW_CANDIDATE_MOVE] meaning, employer has
     * rejected the change made by a candidate.
     */
    INTERVIEW_CANDIDATE_MOVE_REJECTED,

    /**
     * A history event meaning, an interview has been accepted/confirmed
     * by the candidate.
     */
    INTERVIEW_CANDIDATE_ACCEPTED,

    /**
     * A history event meaning, an interview has been canceled
     * by an employer.
     */
    INTERVIEW_MANAGER_CANCELED,

    /**
     * A history event meaning, an interview has been rejected by an
     * employer.
     */
    INTERVIEW_MANAGER_REJECTED,

    /**
     * A history event meaning, a candidate has been absent
     * for an interview.
     */
    INTERVIEW_CANDIDATE_ABSENCE,

    /**
     * A history event meaning, an employer has given the reason
     * why the interview did not take place.
     */
    INTERVIEW_MANAGER_ABSENCE_REASON,

    /**
     * A history event meaning, an interview has been completed.
     */
    INTERVIEW_MANAGER_COMPLETED,

    /**
     * A history event meaning, an interview has been canceled
     * by a candidate.
     */
    INTERVIEW_CANDIDATE_CANCELED,

    /**
     * A history event meaning, an interview has been rejected by a
     * candidate.
     */
    INTERVIEW_CANDIDATE_REJECTED,

    /**
     * A history event meaning, an interview has been missed
     * by a manager or employer.
     */
    INTERVIEW_MANAGER_ABSENCE,

    /**
     * A history event meaning, a candidate has given the reason
     * why the interview did not take place.
     */
    INTERVIEW_CANDIDATE_ABSENCE_REASON,

    /**
     * A history event meaning, a job offer has been created
     * for a candidate.
     */
    OFFER_MANAGER_CREATE,

    /**
     * A history event meaning, an offer has been withdrawn
     * by an employer.
     */
    OFFER_MANAGER_CANCEL,

    /**
     * A history event meaning, a job offer has been edited.
     */
    OFFER_MANAGER_EDIT,

    /**
     * A history event meaning, an employer has provided employment
     * data for a person's offer.
     */
    OFFER_MANAGER_EMPLOYMENT,

    /**
     * A history event meaning, an offer has been accepted
     * by the candidate.
     */
    OFFER_CANDIDATE_ACCEPTED,

    /**
     * A history event of the offer, meaning, a candidate has rejected
     * the job offer.
     */
    OFFER_CANDIDATE_CANCEL,

    /**
     * A history event meaning, an employer has provided employment
     * data for a person after a response to the vacancy.
     */
    RESPONSE_MANAGER_EMPLOYMENT,

    /**
     * A history event meaning, an employer has provided employment
     * data for a person after an invitation to the vacancy.
     */
    INVITATION_MANAGER_EMPLOYMENT;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "interview_manager_create" or an
         * unknown type gives null instead of throwing as valueOf would. Each call scans the full
         * values() array in declaration order.
         */
        operator fun get(type: String) = values().firstOrNull { it.name == type }
    }

    /**
     * True only for the eighteen INTERVIEW_ constants. Because of the else branch, a new interview
     * constant left out of this list is silently treated as not an interview.
     */
    val isInterview get() = when (this) {
        INTERVIEW_MANAGER_CREATE,
        INTERVIEW_MANAGER_EDIT,
        INTERVIEW_MANAGER_MOVE,
        INTERVIEW_MANAGER_MOVE_ACCEPTED,
        INTERVIEW_MANAGER_MOVE_REJECTED,
        INTERVIEW_CANDIDATE_MOVE,
        INTERVIEW_CANDIDATE_MOVE_ACCEPTED,
        INTERVIEW_CANDIDATE_MOVE_REJECTED,
        INTERVIEW_CANDIDATE_ACCEPTED,
        INTERVIEW_MANAGER_CANCELED,
        INTERVIEW_MANAGER_REJECTED,
        INTERVIEW_CANDIDATE_ABSENCE,
        INTERVIEW_MANAGER_ABSENCE_REASON,
        INTERVIEW_MANAGER_COMPLETED,
        INTERVIEW_CANDIDATE_CANCELED,
        INTERVIEW_CANDIDATE_REJECTED,
        INTERVIEW_MANAGER_ABSENCE,
        INTERVIEW_CANDIDATE_ABSENCE_REASON-> true
        else -> false
    }

    /**
     * True only for the six OFFER_ constants. OFFER_MANAGER_EMPLOYMENT counts as an offer, but
     * RESPONSE_MANAGER_EMPLOYMENT and INVITATION_MANAGER_EMPLOYMENT do not, so employment events
     * are split by their prefix.
     */
    val isOffer get() = when (this) {
        OFFER_MANAGER_CREATE,
        OFFER_MANAGER_CANCEL,
        OFFER_MANAGER_EDIT,
        OFFER_MANAGER_EMPLOYMENT,
        OFFER_CANDIDATE_ACCEPTED,
        OFFER_CANDIDATE_CANCEL-> true
        else -> false
    }

    /**
     * The when has no else branch, so it must stay exhaustive: adding a constant without a label
     * here fails compilation. Many constants share one label, so the text alone cannot tell which
     * side acted or which event produced it.
     */
    val string get() = when (this) {
        INTERVIEW_MANAGER_CREATE -> "Приглашение на собеседование"
        INTERVIEW_MANAGER_EDIT -> "Собеседование изменено"
        INTERVIEW_MANAGER_MOVE -> "Собеседование перенесено"
        INTERVIEW_MANAGER_MOVE_ACCEPTED -> "Перенесённое собеседование принято"
        INTERVIEW_MANAGER_MOVE_REJECTED -> "Перенесённое собеседование не принято"
        // Same text as INTERVIEW_MANAGER_MOVE, so a move by the candidate and a move by the
        // manager look identical in the label.
        INTERVIEW_CANDIDATE_MOVE -> "Собеседование перенесено"
        // The candidate-move outcomes use different wording from the manager-move outcomes above.
        // That wording is the only place in the label where the two kinds of move still differ.
        INTERVIEW_CANDIDATE_MOVE_ACCEPTED -> "Изменённое собеседование принято"
        INTERVIEW_CANDIDATE_MOVE_REJECTED -> "Изменённое собеседование не принято"
        INTERVIEW_CANDIDATE_ACCEPTED -> "Собеседование принято"
        INTERVIEW_MANAGER_CANCELED -> "Собеседование отменено"
        // Interview rejections by either side get the same short label as the invitation and
        // response rejections further down.
        INTERVIEW_MANAGER_REJECTED -> "Отказ"
        // Both absence events and both absence-reason events map to this one label, whichever
        // party was absent or gave the reason.
        INTERVIEW_CANDIDATE_ABSENCE -> "Собеседование не состоялось"
        INTERVIEW_MANAGER_ABSENCE_REASON -> "Собеседование не состоялось"
        INTERVIEW_MANAGER_COMPLETED -> "Собеседование проведено"
        INTERVIEW_CANDIDATE_CANCELED -> "Собеседование отменено"
        INTERVIEW_CANDIDATE_REJECTED -> "Отказ"
        INTERVIEW_MANAGER_ABSENCE -> "Собеседование не состоялось"
        INTERVIEW_CANDIDATE_ABSENCE_REASON -> "Собеседование не состоялось"
        OFFER_MANAGER_CREATE -> "Предложение о работе"
        OFFER_MANAGER_CANCEL -> "Предложение о работе отозвано"
        OFFER_MANAGER_EDIT -> "Предложение о работе изменено"
        // Employment data entered on an offer is labelled exactly like the candidate accepting
        // that offer.
        OFFER_MANAGER_EMPLOYMENT,
        OFFER_CANDIDATE_ACCEPTED -> "Предложение о работе принято"
        OFFER_CANDIDATE_CANCEL -> "Предложение о работе не принято"
        INVITATION_MANAGER_CREATE -> "Приглашение"
        RESPONSE_CANDIDATE_CREATE -> "Отклик"
        // An accepted response gets the same label as a manager-created invitation, because
        // accepting a response means the employer invites the candidate.
        RESPONSE_MANAGER_ACCEPTED -> "Приглашение"
        INVITATION_CANDIDATE_ACCEPTED -> "Приглашение принято"
        INVITATION_MANAGER_REJECTED,
        RESPONSE_MANAGER_REJECTED,
        INVITATION_CANDIDATE_REJECTED,
        RESPONSE_CANDIDATE_REJECTED -> "Отказ"
        // These two employment events share one label and belong to neither the interview nor the
        // offer group.
        RESPONSE_MANAGER_EMPLOYMENT,
        INVITATION_MANAGER_EMPLOYMENT -> "Данные о трудоустройстве гражданина"
    }

}
