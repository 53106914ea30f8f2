/*
 * Stands in for the server's company tests (CompanyTestsApi): a company's managers create and edit tests with
 * their questions; a saved test waits for moderation (WAITING, not ready) and the stand-in's moderator accepts it
 * a minute later. Deleting an accepted active test moves it to the archive, deleting any other removes it, and
 * restoring brings it back. A candidate passes a test with chosen answers: it is passed when, for every question,
 * the chosen answers are exactly the right ones (or an own answer is written where the question allows one).
 */
package stubs.server.employer

import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.data.network.request.CreateCompanyTestRequest
import com.melrazo.core.data.network.request.PassCompanyTestRequest
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store

object CompanyTests {
    val tests get() = Store.table<CompanyTestDTO>("company-tests")

    /** One candidate's pass of one test. */
    class Pass(val testId: String, val candidateId: String, val passed: Boolean)
    val passes get() = Store.table<Pass>("company-test-passes")

    /** When each test was last saved, for its moderation. */
    private val saved = HashMap<String, Long>()
    private const val MODERATION_MILLIS = 60_000L

    /** The moderator accepts a test that has waited long enough. */
    private fun moderate(test: CompanyTestDTO) {
        if (test.status == CompanyTestStatus.WAITING && System.currentTimeMillis() - (saved[test.id] ?: 0L) >= MODERATION_MILLIS) {
            test.status = CompanyTestStatus.ACCEPTED
            test.ready = true
        }
    }

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/company-tests") { call ->
            val code = Vacancies.company(call.account()).code
            val archived = call.query("archived").toBoolean()
            tests.onEach(::moderate).filter { it.company?.code == code && it.active != archived }
        }
        router.post(Api.MIDDLE, "rt/company-tests") { call ->
            val company = Vacancies.company(call.account())
            val request = call.body(CreateCompanyTestRequest::class.java)
            val old = request.id?.takeIf { it.isNotBlank() }?.let { own(call, it) }
            val test = CompanyTestDTO().apply {
                id = old?.id ?: Store.nextId().toString()
                this.company = company
                name = request.name
                privateDescription = request.privateDescription
                publicDescription = request.publicDescription
                questions = request.questions.onEach { question ->
                    question.id = question.id?.takeIf { it.isNotBlank() } ?: Store.nextId().toString()
                    question.answers.forEach { it.id = it.id?.takeIf { id -> id.isNotBlank() } ?: Store.nextId().toString(); it.questionId = question.id }
                }
                active = old?.active ?: true
                ready = false
                status = CompanyTestStatus.WAITING
            }
            saved[test.id!!] = System.currentTimeMillis()
            if (old == null) tests += test else tests[tests.indexOf(old)] = test
            Unit
        }
        router.delete(Api.MIDDLE, "rt/company-tests") { call ->
            val test = own(call, call.body(CompanyTestDTO::class.java).id)
            moderate(test)
            if (test.active && test.status == CompanyTestStatus.ACCEPTED) test.active = false else tests.remove(test)
            Unit
        }
        router.post(Api.MIDDLE, "rt/company-tests/archive/return") { call ->
            own(call, call.body(CompanyTestDTO::class.java).id).active = true
            Unit
        }
        router.post(Api.MIDDLE, "rt/company-tests/pass") { call ->
            val candidate = call.account().string("id")!!
            val request = call.body(PassCompanyTestRequest::class.java)
            val test = tests.firstOrNull { it.id == request.testId && it.company?.code == request.companyCode }
                ?: throw HttpError(404)
            val chosen = request.selectedAnswers.groupBy { it.answer.questionId }
            val passed = test.questions.orEmpty().all { question ->
                val answers = chosen[question.id].orEmpty()
                if (question.useOwnAnswer && answers.any { !it.answerText.isNullOrBlank() }) true
                else answers.map { it.answer.id }.toSet() == question.answers.filter { it.right }.map { it.id }.toSet()
            }
            passes.removeAll { it.testId == test.id && it.candidateId == candidate }
            passes += Pass(test.id!!, candidate, passed)
            passed
        }
        router.get(Api.MIDDLE, "rt/company-tests/{companyTestId}/companies/{companyCode}/answer/result") { call ->
            val candidate = call.account().string("id")
            // The candidate's last attempt passed or failed; with none yet, the app reads the error as "test required".
            passes.lastOrNull { it.testId == call.path("companyTestId") && it.candidateId == candidate }?.passed
                ?: throw HttpError(404)
        }
    }

    /** The company's test of that id. */
    private fun own(call: Call, id: String?): CompanyTestDTO {
        val code = Vacancies.company(call.account()).code
        return tests.firstOrNull { it.id == id && it.company?.code == code } ?: throw HttpError(404)
    }
}
