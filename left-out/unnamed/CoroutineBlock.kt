/*
 * Packs twelve numbered suspendable block bodies plus a default body into one class, picking the
 * body by kind and running it as a label-driven state machine in invokeSuspend. invoke calls
 * create to build a fresh instance with the given continuation, then starts it with
 * NoValue.INSTANCE. create copies the captured receiver, first, second and third values, and for
 * some kinds stores the invocation argument as receiver. Each body sets label before a call that
 * may return COROUTINE_SUSPENDED. On resume, invokeSuspend runs again, checks result with
 * Results.throwOnFailure and continues after that call. Some bodies write into receiver and first
 * so that values survive a suspension.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/** Coroutine lambda ライクな builder。`invoke(receiver, continuation)` から suspend function を呼び出す。 */
class CoroutineBlock private constructor(
    completion: Resumable?,
    // Selects which block body runs.
    @JvmField val kind: Int,
    @JvmField var receiver: Any?,
    @JvmField var first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : SuspendBlock(2, completion), Lambda2 {
    /**
     * Resume point of the state machine: 0 means not started, and each body sets a new value just
     * before a call that may suspend. A resume with a label the body does not expect goes to
     * CoroutineErrors.error with the "resume before invoke" message.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a kind 9 block. The lambda goes into first, the shared reference into second and the
     * body lambda into third, while receiver stays null until create fills it with the scope.
     */
    constructor(wd: Lambda1, reference: AtomicReference<*>, ke: Lambda2, completion: Resumable?) :
        this(completion, 9, null, wd as LambdaBase, reference, ke)

    /**
     * Builds a kind 5 block. The host is kept in second and the task lambda in third, leaving
     * receiver and first free for the lock and host that are saved across suspensions.
     */
    constructor(host: ClassifierHost, ke: Lambda2, completion: Resumable?) :
        this(completion, 5, null, null, host, ke as SuspendBlock)

    /**
     * Generic constructor for kinds that take the invocation argument as receiver. It starts with
     * receiver null, and create sets receiver afterwards.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, completion: Resumable?, i: Int) :
        this(completion, i, null, o, o1, o2)

    /**
     * Generic constructor that sets all four captured slots, used by kinds whose receiver is fixed
     * when the block is built.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, completion: Resumable?, i: Int) :
        this(completion, i, o, o1, o2, o3)

    /**
     * Returns a new instance bound to completion, so each invoke runs on its own label and locals.
     * Kinds 0, 3, 8, 9, 10 and 11 put value into receiver. Kinds 1, 2, 4, 6 and 7 and the default
     * body ignore value and reuse this instance's receiver. Kind 5 rebuilds from second and third
     * only.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (kind) {
            0 -> return CoroutineBlock(first, second, third, completion, 0).also { it.receiver = value }
            1 -> return CoroutineBlock(receiver, first, second, third, completion, 1)
            2 -> return CoroutineBlock(receiver, first, second, third, completion, 2)
            3 -> return CoroutineBlock(first, second, third, completion, 3).also { it.receiver = value }
            4 -> return CoroutineBlock(receiver, first, second, third, completion, 4)
            5 -> return CoroutineBlock(second as ClassifierHost, (third as SuspendBlock) as Lambda2, completion)
            6 -> return CoroutineBlock(receiver, first, second, third, completion, 6)
            7 -> return CoroutineBlock(receiver, first, second, third, completion, 7)
            8 -> return CoroutineBlock(first, second, third, completion, 8).also { it.receiver = value }
            9 -> return CoroutineBlock(
                (first as LambdaBase) as Lambda1,
                second as AtomicReference<*>,
                third as Lambda2,
                completion,
            ).also { it.receiver = value }
            10 -> return CoroutineBlock(first, second, third, completion, 10).also { it.receiver = value }
            11 -> return CoroutineBlock(first, second, third, completion, 11).also { it.receiver = value }
            else -> return CoroutineBlock(receiver, first, second, third, completion, 12)
        }
    }

    /**
     * For kinds 0 and 11 the result of invokeSuspend is discarded, and the caller always gets
     * COROUTINE_SUSPENDED. For every other kind the body's own return value, suspended or final,
     * is passed back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0 || kind == 11) {
            (create(p1, p2 as Resumable) as CoroutineBlock).invokeSuspend(NoValue.INSTANCE)
            return SuspendState.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as Resumable) as CoroutineBlock).invokeSuspend(NoValue.INSTANCE)
    }

    /**
     * Dispatches on kind. Each branch first handles resumption by label and only does its setup
     * when label is 0, so setup code runs once per instance.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The receiver set by create is the scope, and the three captured values are
                    // handed unchanged to Deferred2.
                    val scope = receiver as ActionReceiver
                    val block = Deferred2(scope, first as Lambda1, second as ActionHost, third as ActionState, null, 0)
                    this.label = 1
                    // If Closeables.run completes without suspending, control falls through to the
                    // same finishing check as a later resume at label 1.
                    if (Closeables.run(block, this) === suspended) {
                        return suspended
                    }
                }
                // Runs on both the direct path and the resumed path. This body always returns null
                // once it finishes.
                Preconditions2.check()
                return null
            }
            1 -> {
                val target = receiver
                val owner = first as TargetState
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Exits early when the target already equals the current observed value. In
                    // that case no animation runs and the callback in third is not invoked.
                    if (Integers.equals(target, (owner.current as ObservableValue).getValue())) {
                        return NoValue.INSTANCE
                    }
                    val specHolder: ValueSource = second as MutableValueSource
                    val stateFlag = StateFlags.DEFAULT
                    // The motion spec is read at the moment the animation starts, so a change to
                    // second after that point does not affect the running animation.
                    val spec = specHolder.getValue() as MotionSpec
                    this.label = 1
                    if (TargetState.animateTo(owner, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                val callbackHolder: ValueSource = third as MutableValueSource
                val stateFlag = StateFlags.DEFAULT
                // The callback may be null, and then nothing is reported. Otherwise it receives
                // the settled value read after animateTo finishes.
                val callback = callbackHolder.getValue() as Lambda1?
                if (callback != null) {
                    callback.invoke((owner.tracker.settled as ObservableValue).getValue())
                }
                return NoValue.INSTANCE
            }
            2 -> {
                val label = this.label
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    o2 = result
                } else {
                    Results.throwOnFailure(result)
                    val capture = receiver as Capture
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    // Copies the platform Rect field by field into a Rect2 before the capture
                    // call. For example, left 0, top 10, right 100, bottom 50 become the same four
                    // values.
                    val bounds = Rect2(rect.left, rect.top, rect.right, rect.bottom)
                    this.label = 1
                    // o2 holds either the suspended marker or the resulting Rect2. On resume,
                    // result takes its place.
                    o2 = Capture.run(capture, session, bounds, this)
                    if (o2 === suspended) {
                        return suspended
                    }
                }
                val bounds = o2 as Rect2
                (third as Consumer<Any?>).accept(RangeChecks.toRect(bounds))
                return NoValue.INSTANCE
            }
            3 -> {
                val flow = second as MutableValueFlow
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The receiver is the value emitted into this block, read as a Mode. Ordinal 0
                    // collects the source into the flow, ordinal 1 does nothing, and ordinal 2
                    // stores the value in third. Any other ordinal goes to Preconditions2.fail.
                    val ordinal = (receiver as Mode).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Preconditions2.fail()
                                return null
                            }
                            val value = third as Float?
                            if ((value as Any?) === FlowSymbols.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            flow.set(value)
                        }
                    } else {
                        val source = first as EventStream
                        this.label = 1
                        // Collection can suspend for as long as the source emits. It is the only
                        // suspension point in this body, at label 1.
                        if (source.collectInto(flow, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return NoValue.INSTANCE
            }
            4 -> {
                val source = first as EventStream
                // Labels used here: 1 is eager collection, 2 is waiting on the subscription count,
                // 3 is collection after that wait, and 4 is collectLatest over start commands.
                // Labels 1, 3 and 4 end the block on resume. Label 2 continues into collection.
                val policy = receiver as StartPolicy
                val flow = second as MutableValueFlow
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                        return NoValue.INSTANCE
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Results.throwOnFailure(result)
                        return NoValue.INSTANCE
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // With EAGER the source is collected into the flow at once, without looking at
                    // subscribers.
                    if (policy === StartPolicies.EAGER) {
                        this.label = 1
                        if (source.collectInto(flow, this) === suspended) {
                            return suspended
                        }
                        return NoValue.INSTANCE
                    }
                    // A policy that is neither EAGER nor LAZY drives collection through the
                    // commands it produces from the flow's subscription count.
                    if (policy !== StartPolicies.LAZY) {
                        val count = flow.subscriptionCount()
                        val commands = StartCommandBlock(policy, null)
                        val flowFlag = FlowFlags.DEFAULT
                        val transformed = TransformedFlow(commands, count, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND)
                        val filter = DropFilter(2, null, 3)
                        // The transformed command flow is filtered by DropFilter and passed twice
                        // through distinctUntilChanged, so repeated equal commands do not restart
                        // work.
                        val distinct = FlowOps.distinctUntilChanged(FlowOps.distinctUntilChanged(FilteredFlow(transformed, filter, 1)))
                        // For each distinct command, collectLatest runs a kind 3 block with
                        // source, flow and the value in third. create then stores the command as
                        // that block's receiver, and a newer command cancels the block still
                        // running.
                        val block = CoroutineBlock(source, flow, third as Float?, null, 3)
                        this.label = 4
                        if (FlowOps.collectLatest(distinct, block, this) === suspended) {
                            return suspended
                        }
                        return NoValue.INSTANCE
                    }
                    // LAZY waits with FlowOps.first until CountCheckBlock accepts a subscription
                    // count. Only after that does it fall through to collection at label 3.
                    val count = flow.subscriptionCount()
                    val check = CountCheckBlock(2, null, 1)
                    this.label = 2
                    if (FlowOps.first(count, check, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both directly and on a resume at label 2. At that point the lazy wait
                // has finished and collection starts.
                this.label = 3
                if (source.collectInto(flow, this) === suspended) {
                    return suspended
                }
                return NoValue.INSTANCE
            }
            5 -> {
                // o2 starts as the suspended marker. Comparing results with it decides whether to
                // return early.
                var o2: Any? = suspended
                val label = this.label
                val lock: AsyncLock
                var classifier: TextClassifier? = null
                // A resume at label 2 brings the classifier loaded under the lock. A failure there
                // still releases the lock before rethrowing.
                if (label == 2) {
                    lock = receiver as AsyncLock
                    try {
                        Results.throwOnFailure(result)
                        classifier = result as TextClassifier?
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                } else {
                    val host: ClassifierHost
                    if (label != 0) {
                        if (label != 1) {
                            // A resume at label 3 carries the outcome of the timed task, which
                            // becomes the block's result.
                            if (label == 3) {
                                Results.throwOnFailure(result)
                                return result
                            }
                            CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        host = first as ClassifierHost
                        lock = receiver as AsyncLock
                        Results.throwOnFailure(result)
                    } else {
                        Results.throwOnFailure(result)
                        // At the start the host comes from second. The lock and the host are saved
                        // in receiver and first so that a resume at label 1 can recover them.
                        host = second as ClassifierHost
                        val hostLock = host.lock
                        lock = hostLock
                        receiver = lock
                        first = host
                        this.label = 1
                        // Acquires the host's lock. If that suspends, the resume at label 1 takes
                        // the lock and host back from receiver and first.
                        if (hostLock.lock(this) === o2) {
                            return o2
                        }
                    }
                    try {
                        classifier = host.classifier
                        // A classifier is loaded only when none is cached or the cached one is
                        // destroyed. The load runs under Timeouts.withTimeout with 300L while the
                        // lock is held.
                        if (classifier == null || classifier.isDestroyed) {
                            val loader = ClassifierLoadBlock(host, null, 2)
                            receiver = lock
                            // first is cleared before this suspension because the label 2 resume
                            // only needs the lock.
                            first = null
                            this.label = 2
                            val loaded = Timeouts.withTimeout(300L, loader, this)
                            if (loaded === o2) {
                                return o2
                            }
                            classifier = loaded as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        // Any exception between locking and this point releases the lock before it
                        // spreads, so the lock is not left held.
                        lock.unlock(null)
                        throw e
                    }
                }
                // The lock is released before the task runs, so only the lookup and the load are
                // serialized. The task itself runs outside the lock.
                lock.unlock(null)
                val task = TaskBlock(classifier, (third as SuspendBlock) as Lambda2, null)
                receiver = null
                first = null
                this.label = 3
                // Runs the task lambda from third with the classifier under Timeouts.withTimeout
                // with 200L. The captured slots are cleared first.
                val o3 = Timeouts.withTimeout(200L, task, this)
                // Returns the task result when it completes at once. Otherwise it returns the
                // suspended marker kept in o2.
                if (o3 !== o2) {
                    o2 = o3
                }
                return o2
            }
            6 -> {
                var o2: Any? = suspended
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Results.throwOnFailure(result)
                        o2 = result
                    } else {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val map = HashMap<String, String?>()
                    // subscriptionId is always put, even when null. The other three keys are added
                    // only for non-null values. For example, with a captcha and no new email the
                    // map holds subscriptionId and captcha.
                    map.put("subscriptionId", receiver as String?)
                    val captcha = first as String?
                    if (captcha != null) {
                        map.put("captcha", captcha)
                    }
                    val newEmail = second as String?
                    if (newEmail != null) {
                        map.put("newEmail", newEmail)
                    }
                    val newCaptcha = third as String?
                    if (newCaptcha != null) {
                        map.put("newCaptcha", newCaptcha)
                    }
                    val api = ApiClient.service()
                    this.label = 1
                    // Returns whatever changeEmail returns, including the suspended marker. The
                    // label 1 resume hands back the response as result.
                    val o4 = api.changeEmail(map, this)
                    if (o4 !== o2) {
                        o2 = o4
                    }
                }
                return o2
            }
            7 -> {
                // receiver is an id, first is a running state, second is the stored sync info, and
                // third is the local record whose version is compared. Any failure, whether
                // loading, casting or saving, is recorded in failed rather than thrown.
                val state = first as SyncState
                val info = second as SyncInfo
                val label = this.label
                var o2: Any? = null
                var failed = false
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                        o2 = result
                    } catch (e: Throwable) {
                        failed = true
                    }
                } else {
                    Results.throwOnFailure(result)
                    val client = Client(0)
                    try {
                        val id = receiver as String?
                        this.label = 1
                        // Loads the remote record for the id with RangeChecks.withContext on the
                        // client's scope. A failure at this point is handled by the retry branch
                        // below.
                        o2 = RangeChecks.withContext(client.scope, Loader(id, null, 1), this)
                        if (o2 === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                if (!failed) {
                    try {
                        val response = o2 as ApiResponse
                        state.running = false
                        val data = response.data as RemoteRecord?
                        if (response.isSuccessful() && data != null) {
                            val version = data.version
                            // A successful response clears pending when the remote version is 0 or
                            // equals the local record's version. Any other version is mapped into
                            // pending and resets the retry count. For example, local version 5 and
                            // remote version 7 store a new pending record.
                            if (version == 0L) {
                                info.pending = null
                            } else if ((third as RemoteRecord).version == version) {
                                info.pending = null
                            } else {
                                info.pending = RecordMapper.map(data)
                                info.retryCount = 0
                            }
                        } else {
                            val code = response.code
                            // An unsuccessful response with code 3001, 3002 or 3003 still maps
                            // data into pending and resets retries. Any other code only increments
                            // retryCount.
                            if (code != 3001 && code != 3002 && code != 3003) {
                                info.retryCount++
                            } else {
                                info.pending = RecordMapper.map(data)
                                info.retryCount = 0
                            }
                        }
                        SyncStore.store.save(info)
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                if (failed) {
                    // Give up on the pending record after too many failed attempts.
                    val retries = info.retryCount
                    // After a thrown failure, a count of 8 or more clears pending and leaves the
                    // count unchanged, while a lower count is incremented. For example, 7 becomes
                    // 8, and the next failure clears pending.
                    if (retries >= 8) {
                        info.pending = null
                    } else {
                        info.retryCount = retries + 1
                    }
                    SyncStore.store.save(info)
                }
                // running is set to false on every path, including after a failure.
                state.running = false
                return NoValue.INSTANCE
            }
            8 -> {
                val label = this.label
                val continuation: Resumable
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = receiver as Resumable
                    Results.throwOnFailure(result)
                    o2 = result
                } else {
                    Results.throwOnFailure(result)
                    // Reads the task dispatcher from the scope's context. The receiver is a
                    // TaskScope set by create.
                    val dispatcher = (receiver as TaskScope).context().get(TaskDispatcher.KEY) as TaskDispatcher
                    val database = first as Database
                    val marker = TransactionMarker(dispatcher)
                    val context = Contexts.plus(dispatcher as ContextElement, marker)
                    val transactionId = database.transactionId
                    // The transaction context combines the dispatcher, a TransactionMarker and a
                    // ThreadLocalElement holding the database's transactionId. Code inside the
                    // block runs with all three in its context.
                    val transactionContext = context.plus(ThreadLocalElement(context, transactionId))
                    continuation = second as CancellableTask
                    val resultFlag = ResultFlags.DEFAULT
                    val block = third as TaskBlock
                    // The continuation in second is saved in receiver so that a resume at label 1
                    // can still reach it.
                    receiver = continuation
                    this.label = 1
                    o2 = RangeChecks.withContext(transactionContext, block, this)
                    if (o2 === suspended) {
                        return suspended
                    }
                }
                val resultFlag = ResultFlags.DEFAULT
                // Hands the block's result to the continuation from second. That continuation, not
                // this block's own result, carries the value onward.
                continuation.resumeWith(o2)
                return NoValue.INSTANCE
            }
            9 -> {
                // The shared reference holds the entry of the run currently active. A new run
                // replaces it, and the run ending here clears it only if it is still its own.
                val reference = second as AtomicReference<Any?>
                val label = this.label
                val entry: Holder4
                var value: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    entry = receiver as Holder4
                    try {
                        Results.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 0) {
                        if (label != 1) {
                            CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        entry = receiver as Holder4
                        Results.throwOnFailure(result)
                    } else {
                        Results.throwOnFailure(result)
                        val scope = receiver as TaskScope
                        // Builds this run's entry from a scope factory based on the scope's
                        // context and from the lambda in first invoked with the scope.
                        entry = Holder4(
                            CoroutineScopeFactory.of(scope.context()),
                            ((first as LambdaBase) as Lambda1).invoke(scope),
                        )
                        // Publishes this entry before waiting, so a later run sees this entry and
                        // cancels it rather than the older one.
                        val previous = reference.getAndSet(entry) as Holder4?
                        if (previous != null) {
                            // Cancel the previous run and wait for it before starting this one.
                            val job = previous.deferred
                            receiver = entry
                            this.label = 1
                            // Cancels the previous run's deferred and awaits it, so the two runs
                            // do not overlap.
                            job.cancel(null)
                            val o2 = job.await(this)
                            // Suspends only when await returned the suspended marker. Any other
                            // outcome continues at once.
                            if ((if (o2 !== suspended) NoValue.INSTANCE else o2) === suspended) {
                                return suspended
                            }
                        }
                    }
                    try {
                        val block = third as Lambda2
                        val current = entry.value
                        receiver = entry
                        this.label = 2
                        // Invokes the lambda in third with the entry's value. A thrown failure is
                        // kept so that cleanup of the reference happens before it is rethrown.
                        value = block.invoke(current, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                // Clears the reference only while it still holds this entry. The loop retries
                // compareAndSet until it succeeds or another run has replaced the entry.
                while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                }
                if (failure != null) {
                    throw failure
                }
                return value
            }
            10 -> {
                val element = first as TaskElement
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    // The task element is wrapped in Unit2 and passed, together with the scope,
                    // the lambda in second and the callback in third, to Sub.
                    val wrapper = Unit2(element)
                    val sub = Sub(scope, second as Lambda3, third as TaskCallback, wrapper, null)
                    this.label = 1
                    // Runs Sub with CoroutineScopeFactory.withContext using the element, and
                    // returns NoValue.INSTANCE after it finishes.
                    if (CoroutineScopeFactory.withContext(element, sub, this) === suspended) {
                        return suspended
                    }
                }
                return NoValue.INSTANCE
            }
            11 -> {
                val ids = second as IntArray
                val tracker = first as TableObserverHub
                val label = this.label
                val collector: ValueCollector
                var runSync = false
                var syncContext: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // A resume at label 3 means invalidation collection ended, which this
                            // block does not treat as a normal return. It throws either the
                            // failure or NothingValueException, and in both cases removes the
                            // observer first.
                            try {
                                Results.throwOnFailure(result)
                                throw NothingValueException()
                            } catch (e: Throwable) {
                                tracker.tableStates.onObserverRemoved(ids)
                                throw e
                            }
                        }
                        collector = receiver as ValueCollector
                        Results.throwOnFailure(result)
                    } else {
                        collector = receiver as ValueCollector
                        Results.throwOnFailure(result)
                        // A resume at label 1 brings the dispatcher context that was awaited. It
                        // moves on to run SyncBlock in that context.
                        syncContext = result
                        runSync = true
                    }
                } else {
                    Results.throwOnFailure(result)
                    collector = receiver as ValueCollector
                    // The database sync runs only when onObserverAdded returns true for these
                    // table ids. Otherwise the body goes straight to collecting invalidations.
                    if (tracker.tableStates.onObserverAdded(ids)) {
                        val database = tracker.database
                        receiver = collector
                        this.label = 1
                        syncContext = Results.awaitDispatcher(database, this)
                        if (syncContext === suspended) {
                            return suspended
                        }
                        runSync = true
                    }
                }
                if (runSync) {
                    val context = syncContext as TaskContext
                    // Runs SyncBlock for the tracker inside the awaited context before collection
                    // starts. A resume at label 2 skips this step because runSync is false there.
                    val block = SyncBlock(tracker, null, 17)
                    receiver = collector
                    this.label = 2
                    if (RangeChecks.withContext(context, block, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val ref = ValueRef()
                    val invalidations = tracker.invalidations
                    // InvalidationCollector gets a fresh ValueRef, the output collector, the names
                    // in third and the ids.
                    val invalidationCollector = InvalidationCollector(ref, collector, third as Array<String>, ids)
                    receiver = null
                    this.label = 3
                    invalidations.collect(invalidationCollector, this)
                    // Returns the suspended marker even when collect completes without suspending.
                    // Only a resume at label 3 or an exception ends this body.
                    return suspended
                } catch (e: Throwable) {
                    // Any failure while starting collection removes the observer added above
                    // before rethrowing.
                    tracker.tableStates.onObserverRemoved(ids)
                    throw e
                }
            }
            else -> {
                val spec = first as WorkSpecRecord
                val worker = receiver as BackgroundWorker
                val label = this.label
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Results.throwOnFailure(result)
                            // A resume at label 2 carries the outcome of the foreground update
                            // future, which becomes the block's result.
                            return result
                        }
                        CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    o2 = result
                } else {
                    Results.throwOnFailure(result)
                    val pending = worker.foregroundInfoAsync()
                    this.label = 1
                    // Awaits the worker's foreground info future through FutureAwait.await, which
                    // may suspend at label 1.
                    o2 = FutureAwait.await(pending, worker, this)
                    if (o2 === suspended) {
                        return suspended
                    }
                }
                val info = o2 as ForegroundDetails?
                if (info == null) {
                    CoroutineErrors.error(
                        Texts.appendAll(
                            StringBuilder("Worker was marked important ("),
                            spec.workerClassName,
                            ") but did not provide ForegroundInfo",
                        ),
                    )
                    return null
                }
                val workFlag = WorkFlags.DEFAULT
                WorkLogger.get()
                val updater = second as ForegroundUpdater
                val context = third as Context
                val id: UUID = worker.params.id
                val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
                val task = ForegroundUpdateTask(updater, id, info, context)
                val completer = FutureCompleter()
                // The completer and its future are linked both ways before any work is submitted.
                // The future's delegate is what listeners and the done check use.
                val future = CompleterFuture(completer)
                val delegate = future.delegate
                completer.future = future
                completer.tag = ForegroundCall::class.java
                try {
                    val cancelled = AtomicBoolean(false)
                    // The FlagRunnable sets the cancelled flag when the cancellation future fires,
                    // on the calling thread. TaskRunnable reads the same flag.
                    val listener = FlagRunnable(cancelled, 0)
                    val direct = InlineExecutor.INSTANCE
                    val cancellationFuture = completer.cancellationFuture
                    if (cancellationFuture != null) {
                        cancellationFuture.addListener(listener, direct)
                    }
                    // Queues the foreground update on the serial executor. A failure while wiring
                    // or submitting is stored in the delegate as an exception instead of being
                    // thrown.
                    executor.execute(TaskRunnable(cancelled, completer, task, 11))
                    completer.tag = "setForegroundAsync"
                } catch (e: Exception) {
                    delegate.setException(e)
                }
                this.label = 2
                // Return the result directly if the future is done, otherwise suspend until it completes.
                var outcome: Any? = null
                var ready = false
                try {
                    // When the future is already done, its value is read at once. An
                    // ExecutionException is unwrapped and its cause is thrown.
                    if (delegate.isDone) {
                        outcome = FutureImpl.getUninterruptibly(future)
                        ready = true
                    }
                } catch (e: ExecutionException) {
                    throw e.cause!!
                }
                if (!ready) {
                    // Otherwise a cancellable continuation waits for the future. A listener
                    // resumes it when the future completes, and cancelling it cancels the future.
                    val cancellable = CancellableTask(1, Intercepts.intercepted(this))
                    cancellable.setupCancellation()
                    delegate.addListener(ResumeListener(18, future, cancellable), DirectRunner.INSTANCE)
                    cancellable.onCancel(CancelHandler(15, future))
                    outcome = cancellable.awaitResult()
                }
                // Returns the outcome when it is not the suspended marker. Otherwise it returns
                // the suspended marker, and the label 2 resume delivers the value later.
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
        }
    }
}
