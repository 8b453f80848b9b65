/*
 * Returns the first element a flow delivers to a predicate-driven collector. The collector stores
 * a match in the shared box and aborts collection by throwing CacheKey. If the box still holds the
 * sentinel afterwards, no element matched and a no-such-element failure is raised.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun <T> SourceFlow<T>.firstMatching(predicate: ComposeFunction): T {
    val sentinel = ComposerSentinel.marker
    val box = CaseLambda()
    // The sentinel stands in for "nothing found", so even a matching null element can be told
    // apart from no match.
    box.caseId = sentinel
    val collector = ContinuationDispatcher(2, predicate, box)
    try {
        collect(collector)
    } catch (e: CacheKey) {
        // Only the abort raised by this collector ends the search early
        if (e.caseId !== collector) throw e

        ContextChecks.ensureActive(coroutineContext)
    }
    val value = box.caseId
    if (value !== sentinel) return value as T

    Failures.noSuchElement("Expected at least one element matching the predicate")
    return null as T
}
