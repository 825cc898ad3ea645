/*
 * Runs the categories view model's retrieve coroutine as an explicit state machine. On its first
 * run it asks the repository for a categories flow with argument 10 and passes it to
 * RequestFlows.collectRequest together with a loading handler that emits into model.loadingState
 * and a success handler that stores the next page in model.categoryId. If collection suspends, the
 * label is already 1, so the later resume only checks the result for failure and finishes. Each
 * invoke builds a fresh instance through create and runs it from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package categories2

import app.listeners2.RequestFlows
import coroutine.DebugMetadata
import coroutine.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.FunctionReference
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.feature.categories.CategoriesViewModel
import nu.veldezo.shared.data.model.PagedCollection

@DebugMetadata(c = "nu.veldezo.move.core.feature.categories.CategoriesViewModel\$retrieve\$1", f = "CategoriesViewModel.kt", l = [35], m = "invokeSuspend")
internal class CategoriesRetrieveCoroutine constructor(
    val model: CategoriesViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting on collectRequest; any other value makes a resume
     * illegal.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CategoriesRetrieveCoroutine(model, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (create(p1, p2) as CategoriesRetrieveCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val flow = model.repository.getCategories(10)
                val onLoading = EmitFunctionReference(model.loadingState)
                val onSuccess = RetrieveCollectionCoroutine(model, null)
                // Set before the call so that a suspension and later resume land in branch 1
                // instead of starting the collection again.
                this.label = 1
                // Mask 4: the third handler takes its default value
                if (RequestFlows.collectRequest(flow, onLoading, onSuccess, null, this, 4) == singletons) {
                    return singletons
                }
            }
            // Resume after collectRequest: a failed result is rethrown here, otherwise the
            // coroutine completes with Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Bound reference to loadingState.emit, letting collectRequest report loading changes through
     * a suspend Boolean callback.
     */
    class EmitFunctionReference(receiver: FlowCollector<Boolean>) : FunctionReference(
        2, receiver, FlowCollector::class.java,
        "emit",
        "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ), Function2<Boolean, Continuation<Unit>, Any> {

        override fun invoke(p1: Boolean, p2: Continuation<Unit>): Any {
            return (receiver as FlowCollector<Boolean>).emit(p1, p2)
        }
    }

    @DebugMetadata(c = "nu.veldezo.move.core.feature.categories.CategoriesViewModel\$retrieve\$1\$2", f = "CategoriesViewModel.kt", l = [], m = "invokeSuspend")
    internal class RetrieveCollectionCoroutine constructor(
        private val model: CategoriesViewModel,
        completion: Continuation<Any?>?
    ) : SuspendLambda(
        2,
        completion
    ), Function2<PagedCollection, Continuation<Unit>, Any?> {

        var collection: Any? = null

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            val b1 = RetrieveCollectionCoroutine(model, completion as Continuation<Any?>)
            // The PagedCollection argument is kept in this field because invokeSuspend reads it
            // from there.
            b1.collection = value
            return b1
        }

        override fun invoke(p1: PagedCollection, p2: Continuation<Unit>): Any {
            return (create(p1, p2) as RetrieveCollectionCoroutine).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any): Any {
            CoroutineSingletons.COROUTINE_SUSPENDED
            result.throwOnFailure()
            val nextPage = (collection as PagedCollection).nextPage()
            model.categoryId = nextPage
            return Unit
        }
    }
}
