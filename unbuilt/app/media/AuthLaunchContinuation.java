/*
 * Runs one of eight coroutine bodies, chosen by classId, inside a single suspend-lambda class. The
 * bodies cover table-invalidation fan-out, pooled-value capture, completing a deferred from a
 * block, merging matcher flows, registering auth broadcast receivers under a mutex, relaunching an
 * explicit intent as a one-shot PendingIntent, sending a persisted GraphQL query, and starting a
 * channel producer. Each launch goes through invoke, which calls create to copy the captured
 * values into a fresh instance and then runs invokeSuspend. invokeSuspend uses label as a
 * two-state machine: it runs from the top at 0 and resumes after its single suspension point at 1.
 */
package app.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.room.coroutines.Pool;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.google.common.collect.ImmutableMap;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Suspend lambda body shared by several call sites; {@code classId} selects which body runs.
 */
public final class AuthLaunchContinuation extends SuspendLambda implements Function2 {
    /**
     * Resume state. It is 0 before the first run and is set to 1 just before the one call that may
     * suspend, so a resumed call skips straight to the code after that suspension.
     */
    public int label;
    /**
     * Chooses the body in invokeSuspend and the copy rule in create. Any value outside 0 to 6,
     * which create and invoke pass as 7, runs the default body.
     */
    public final int classId;
    /**
     * These three slots hold the captured inputs, and a body may overwrite one before suspending
     * so a local survives the resume. For example, case 0 keeps its table set in value2 and case 4
     * keeps its mutex and impl in value1 and value2.
     */
    public Object value1;
    public Object value3;
    public Object value2;

    /**
     * Fills value1 and value3 and leaves value2 null. Cases 0 and 7 use it, and for 7 create sets
     * value2 afterwards.
     */
    public AuthLaunchContinuation(Continuation completion, Object first, Object third, int classId) {
        super(completion, 2);
        this.classId = classId;
        this.value1 = first;
        this.value3 = third;
    }

    /**
     * The parameter order is (second, first), and it maps to value2 and value1, so callers must
     * keep that order. value3 stays null until case 1 or case 2 fills it.
     */
    public AuthLaunchContinuation(Object second, Object first, Continuation completion, int classId) {
        super(completion, 2);
        this.classId = classId;
        this.value1 = first;
        this.value2 = second;
    }

    /**
     * Fills all three slots. create uses it for cases 3, 5 and 6, whose bodies read every slot.
     */
    public AuthLaunchContinuation(Object second, Object first, Object third, Continuation completion, int classId) {
        super(completion, 2);
        this.classId = classId;
        this.value2 = second;
        this.value1 = first;
        this.value3 = third;
    }

    /**
     * Fixes classId at 4 and stores the provider in value3, where case 4 expects to find it on a
     * fresh run.
     */
    public AuthLaunchContinuation(AccountAuthProviderImpl impl, Continuation<? super AuthLaunchContinuation> completion) {
        super(completion, 2);
        this.classId = 4;
        this.value3 = impl;
    }

    /**
     * Each case first checks whether label is 0; if not, it re-reads the locals it saved in the
     * fields before suspending and continues from there. Returning COROUTINE_SUSPENDED means the
     * body will be called again with the awaited result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // On a fresh run this is Unit, and after a resume it is the awaited value. Cases 1 and 2
        // replace it with the direct return of the call they make.
        Object outcome = result;
        switch (classId) {
            // Builds a set from the table names, emits it on the notifier's flow, and then tells
            // every registered observer.
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object tables;
                // On resume, the set was already saved in value2 before suspending, so it is not
                // rebuilt.
                if (label != 0) {
                    tables = value2;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    String[] names = (String[]) value1;
                    // Duplicates collapse in the set. For example, names {"a","a","b"} produce
                    // {a,b}, so observers see each table once.
                    tables = Sets.setOf(Arrays.copyOf(names, names.length));
                    MutableFlow<Set<String>> invalidated = ((TableChangeNotifier) value3).invalidatedTables;
                    // The set is saved before emit, because emit may suspend and the local would
                    // otherwise be lost.
                    value2 = tables;
                    label = 1;
                    if (invalidated.emit(tables, this) == suspended) {
                        return suspended;
                    }
                }
                ObserverRegistry registry = ((TableChangeNotifier) value3).observers;
                Checks.checkNotNullArg(tables, 0);
                ReentrantLock lock = registry.lock;
                lock.lock();
                List observers;
                try {
                    // The observers are copied under the lock, so the callbacks below run without
                    // holding it, and the map can change during notification without affecting
                    // this loop.
                    observers = ListUtil.toList(registry.observerMap.values());
                } finally {
                    lock.unlock();
                }
                for (Object observer : observers) {
                    ((TableObserver) observer).onInvalidated((Set<String>) tables);
                }
                return Unit.INSTANCE;
            }
            // Awaits a value from the pool and writes it into the shared ObjectRef.
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ObjectRef ref;
                if (label != 0) {
                    ref = (ObjectRef) value3;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    ref = (ObjectRef) value1;
                    Pool pool = (Pool) value2;
                    // The ref is moved into value3 because value1 is not read again after a
                    // resume.
                    value3 = ref;
                    label = 1;
                    outcome = pool.A00(this);
                    if (outcome == suspended) {
                        return suspended;
                    }
                }
                // Runs both after a direct return and after a resume; either way outcome holds the
                // pool's value.
                ref.element = outcome;
                return Unit.INSTANCE;
            }
            // Runs a block on an argument and completes a deferred with its value or its failure.
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CompletableDeferred deferred;
                // On resume, throwOnFailure rethrows a failed result, and the catch turns it back
                // into a failure value, so either outcome reaches the completion code below.
                if (label != 0) {
                    deferred = (CompletableDeferred) value3;
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable t) {
                        outcome = Results.createFailure(t);
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    Object argument = value3;
                    deferred = (CompletableDeferred) value2;
                    Function2 block = (Function2) value1;
                    try {
                        value3 = deferred;
                        label = 1;
                        // The argument is what create stored in value3. The deferred overwrites
                        // that slot first so it is still available after a resume.
                        outcome = block.invoke(argument, this);
                        if (outcome == suspended) {
                            return suspended;
                        }
                    } catch (Throwable t) {
                        // An exception thrown synchronously by the block is treated the same as a
                        // failed resume.
                        outcome = Results.createFailure(t);
                    }
                }
                // Complete the deferred with the block's value or failure, retrying on contention.
                Throwable failure = ResultValues.exceptionOrNull(outcome);
                JobSupport job = (JobSupport) deferred;
                Object state;
                // A failure is wrapped as an exceptional completion state, and a success is passed
                // through as is.
                if (failure != null) {
                    CompletedExceptionally completed = Factories.completedExceptionally(failure);
                    do {
                        // Each attempt reads the current job state again. COMPLETING_RETRY means
                        // the state changed in the meantime, so the loop tries again.
                        state = JobSupport.tryMakeCompleting(JobSupport.STATE.get(job), completed, job);
                        // If the job is already completing or is waiting on children, another path
                        // finishes it, so afterCompletion must not run here.
                        if (state == JobSymbols.COMPLETING_ALREADY || state == JobSymbols.COMPLETING_WAITING_CHILDREN) {
                            return Unit.INSTANCE;
                        }
                    } while (state == JobSymbols.COMPLETING_RETRY);
                } else {
                    do {
                        state = JobSupport.tryMakeCompleting(JobSupport.STATE.get(job), outcome, job);
                        if (state == JobSymbols.COMPLETING_ALREADY || state == JobSymbols.COMPLETING_WAITING_CHILDREN) {
                            return Unit.INSTANCE;
                        }
                    } while (state == JobSymbols.COMPLETING_RETRY);
                }
                // Reached only when tryMakeCompleting returned a final state.
                job.afterCompletion(state);
                return Unit.INSTANCE;
            }
            // Collects the distinct values from all matchers that accept the request and forwards
            // them to a collector.
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    MatcherGroup group = (MatcherGroup) value3;
                    MatchRequest request = (MatchRequest) value2;
                    Checks.checkNotNullArg(request, 0);
                    List matchers = group.matchers;
                    ArrayList matched = Factories.newArrayList();
                    // The order of the matchers is kept. If none match, the merged flow has no
                    // sources.
                    for (Object item : matchers) {
                        if (((Matcher) item).matches(request)) {
                            matched.add(item);
                        }
                    }
                    AbstractCollection flows = SizedLists.of(matched);
                    for (Object item : matched) {
                        // Each matched item is wrapped in a SuspendBlock (variant 9) and then in a
                        // flow of its own.
                        SuspendBlock block = new SuspendBlock(item, null, 9);
                        flows.add(new BlockFlow(block));
                    }
                    Flow[] flowArray = (Flow[]) ListUtil.toList(flows).toArray(new Flow[0]);
                    MergedFlow merged = new MergedFlow(flowArray);
                    Function1 keySelector = DistinctDefaults.keySelector;
                    Function2 areEquivalent = DistinctDefaults.areEquivalent;
                    // The default key selector and equivalence drop consecutive equal values that
                    // come from the merged sources.
                    DistinctFlow distinct = new DistinctFlow<>(keySelector, areEquivalent, merged);
                    // The collector receives value1 and the request from value2.
                    ForwardingCollector collector = new ForwardingCollector(value1, 0, value2);
                    label = 1;
                    if (distinct.collect(this, collector) == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            }
            // Registers the access-token receiver and the linked-account-removed receiver while
            // holding the provider's mutex.
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AccountAuthProviderImpl impl;
                Mutex mutex;
                if (label != 0) {
                    impl = (AccountAuthProviderImpl) value2;
                    mutex = (Mutex) value1;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    impl = (AccountAuthProviderImpl) value3;
                    // The mutex is the one held in impl's A0K field, so concurrent runs of this
                    // body register one at a time.
                    mutex = impl.A0K;
                    // Both are saved before lock, because lock may suspend.
                    value1 = mutex;
                    value2 = impl;
                    label = 1;
                    if (mutex.lock(null, this) == suspended) {
                        return suspended;
                    }
                }
                // From here on the mutex is held. The finally block releases it even if
                // registration throws.
                try {
                    AccessTokenReceiver tokenReceiver = new AccessTokenReceiver(impl);
                    impl.accessTokenReceiver = tokenReceiver;
                    int sdk = Build.VERSION.SDK_INT;
                    Context context;
                    // On API 33 and later, the exported flag is passed explicitly. Older releases
                    // use the two-argument call.
                    if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                        context = impl.context;
                        context.registerReceiver(tokenReceiver,
                                new IntentFilter("com.lorletix.horizon.ACCESS_TOKEN_CHANGED"), Context.RECEIVER_EXPORTED);
                    } else {
                        context = impl.context;
                        context.registerReceiver(tokenReceiver,
                                new IntentFilter("com.lorletix.horizon.ACCESS_TOKEN_CHANGED"));
                    }
                    BroadcastHandler[] handlers = {new LinkedAccountRemovedHandler(impl)};
                    impl.linkedAccountRemovedListener = new FilteredReceiver(handlers);
                    AuthReceivers.ensureReady();
                    FilteredReceiver removedListener = impl.linkedAccountRemovedListener;
                    // This fails only if the field was cleared between the assignment and this
                    // read.
                    if (removedListener == null) {
                        Checks.throwUninitialized("linkedAccountRemovedListener");
                        throw NothingValueException.createAndThrow();
                    }
                    for (IntentFilter filter : removedListener.filters) {
                        // The flag is used only when the device and the app's targetSdkVersion are
                        // both at API 34 or later. Otherwise the two-argument overload is used for
                        // each filter.
                        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            context.registerReceiver(removedListener, filter, Context.RECEIVER_EXPORTED);
                            continue;
                        }
                        context.registerReceiver(removedListener, filter);
                    }
                } finally {
                    mutex.unlock(null);
                }
                return Unit.INSTANCE;
            }
            // Turns the original launch intent into a one-shot immutable PendingIntent and hands
            // it to the Launcher service.
            case 5: {
                if (label != 0) {
                    // This body never suspends, so a non-zero label can only mean it was resumed
                    // without being invoked.
                    throw Errors.resumeBeforeInvoke();
                }
                ResultKt.throwOnFailure(result);
                Intent originalIntent = (Intent) value2;
                Bundle originalExtras = (Bundle) value1;
                Context context = ContextSources.contextOf((Host) value3);
                Checks.checkNotNullArgs(originalIntent, 0, context);
                ComponentName component = originalIntent.getComponent();
                // The package name comes from the component, and falls back to the intent's
                // package.
                String packageName = component != null ? component.getPackageName() : null;
                if (packageName == null) {
                    packageName = originalIntent.getPackage();
                }
                // With no package name at all, nothing is launched.
                if (packageName != null) {
                    // The origin string is the flattened component, for example
                    // "com.example/.Main". If there is no component, it is the package name alone.
                    String originPrincipal = component != null ? component.flattenToString() : null;
                    if (originPrincipal == null) {
                        originPrincipal = packageName;
                    }
                    String originData = originalIntent.getDataString();
                    ComponentName launchComponent = originalIntent.getComponent();
                    PendingIntent pendingIntent = null;
                    // An implicit intent gets no PendingIntent, but launch is still called with
                    // null.
                    if (launchComponent == null) {
                        Logs.warn("MasPostLaunchProcessor",
                                "Cannot create PendingIntent: intent is not explicit (no component)");
                    } else {
                        // The work is done on a copy, so the flags added here never reach the
                        // caller's intent.
                        Intent safeIntent = new Intent(originalIntent);
                        safeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle copiedExtras = null;
                        try {
                            HashSet categorySet = Factories.newHashSet();
                            ClassLoader classLoader = context.getClassLoader();
                            ComponentName originComponent = safeIntent.getComponent();
                            String action = safeIntent.getAction();
                            Uri data = safeIntent.getData();
                            String type = safeIntent.getType();
                            Rect sourceBounds = safeIntent.getSourceBounds();
                            Intent selector = safeIntent.getSelector();
                            ClipData clipData = safeIntent.getClipData();
                            Set<String> categories = safeIntent.getCategories();
                            if (categories != null) {
                                categorySet.addAll(categories);
                            }
                            int flags = safeIntent.getFlags();
                            // The extras are copied into a new Bundle using the context's class
                            // loader, so custom parcelables can be unpacked.
                            if (safeIntent.getExtras() != null) {
                                if (classLoader != null) {
                                    safeIntent.setExtrasClassLoader(classLoader);
                                }
                                Bundle extras = safeIntent.getExtras();
                                copiedExtras = AndroidFactories.newBundle();
                                if (classLoader != null) {
                                    copiedExtras.setClassLoader(classLoader);
                                }
                                copiedExtras.putAll(extras);
                            }
                            // The nanosecond clock is cut down to an int. This gives each launch a
                            // distinct request code in most cases, so a new PendingIntent is not
                            // matched to an earlier one.
                            int requestCode = (int) System.nanoTime();
                            // Rebuild the intent from its parts so only known fields are carried over.
                            Intent rebuiltIntent = new Intent();
                            // Only the fields read above are copied onto the new intent; anything
                            // else on the original intent is left behind.
                            rebuiltIntent.setComponent(originComponent);
                            rebuiltIntent.setFlags(flags);
                            rebuiltIntent.setAction(action);
                            rebuiltIntent.setDataAndType(data, type);
                            rebuiltIntent.setSourceBounds(sourceBounds);
                            rebuiltIntent.setSelector(selector);
                            rebuiltIntent.setClipData(clipData);
                            Iterator iterator = categorySet.iterator();
                            while (iterator.hasNext()) {
                                rebuiltIntent.addCategory(Iterators.nextString(iterator));
                            }
                            if (copiedExtras != null) {
                                rebuiltIntent.setExtrasClassLoader(context.getClassLoader());
                                rebuiltIntent.putExtras(copiedExtras);
                            }
                            // This holds the explicit-intent rule even if the rebuilt intent
                            // somehow lost its component.
                            if (rebuiltIntent.getComponent() == null) {
                                throw new SecurityException("Must generate PendingIntent based on an explicit intent.");
                            }
                            // Pinning the package to the component's package makes the target
                            // fixed.
                            rebuiltIntent.setPackage(rebuiltIntent.getComponent().getPackageName());
                            // ONE_SHOT lets the intent fire once, and IMMUTABLE stops the receiver
                            // from filling in fields.
                            pendingIntent = PendingIntent.getActivity(context, requestCode, rebuiltIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        } catch (Exception e) {
                            // Any exception, including the SecurityException above, is only
                            // logged. pendingIntent stays null and the launch still goes ahead.
                            Logs.error("MasPostLaunchProcessor", "Failed to create PendingIntent for original launch", e);
                        }
                    }
                    ((Launcher) Services.require(Keys.LAUNCHER)).launch(pendingIntent, context, originalExtras,
                            LaunchOptions.DEFAULT, originPrincipal, originData);
                }
                return Unit.INSTANCE;
            }
            // Sends a persisted GraphQL operation and reports the result or the error to the
            // callback.
            case 6: {
                if (label != 0) {
                    throw Errors.resumeBeforeInvoke();
                }
                ResultKt.throwOnFailure(result);
                DataProvider provider = (DataProvider) ((AppComponent) value3).graphQLRepository$delegate.provider.get();
                Operation operation = (Operation) value2;
                ResultCallback callback = (ResultCallback) value1;
                Checks.checkNotNullPair(operation, callback);
                Object persistenceValue = provider.persistence.orNull();
                // A missing persistence value is thrown rather than reported through the callback.
                if (persistenceValue == null) {
                    throw Errors.missingValue();
                }
                GraphQLPersistence persistence = (GraphQLPersistence) persistenceValue;
                ResultForwarder onResult = new ResultForwarder(callback);
                ErrorForwarder onError = new ErrorForwarder(callback);
                Store store = persistence.store;
                Merger onMerged = Merger.INSTANCE;
                IdStore idStore = store.idStore;
                PersistedOperation persisted = (PersistedOperation) operation;
                String operationName = persisted.operationName;
                String persistId = idStore.lookup(operationName);
                // An unregistered operation name fails through the callback. For example, an
                // operation named "Foo" yields "No Persist ID found for operation Foo", and
                // nothing is sent.
                if (persistId == null) {
                    String message = Strings.concat("No Persist ID found for operation ", operationName,
                            Factories.newStringBuilder());
                    MissingPersistIdException error = new MissingPersistIdException(message);
                    onError.callback.onFailure(error);
                    return Unit.INSTANCE;
                }
                Client client = store.client;
                ImmutableMap.Builder queryBuilder = new ImmutableMap.Builder<>();
                queryBuilder.put("client_doc_id", persistId);
                GraphQlCallInput input = persisted.params.input;
                // The TreeMap orders the variables by key, so the serialized JSON is the same
                // whatever order they were added in.
                TreeMap variables = new TreeMap<>();
                GraphQlCallInput.A01(input.A00, input, variables);
                queryBuilder.put("variables", new JSONObject(variables).toString());
                ImmutableMap queries = queryBuilder.build();
                ImmutableMap.Builder headerBuilder = new ImmutableMap.Builder<>();
                // The client-library header and the operation's friendly-name header go with every
                // request.
                headerBuilder.put("x-graphql-client-library", "minimal");
                headerBuilder.put("X-FB-Friendly-Name", persisted.friendlyName);
                Call call = client.send(operation, queries, headerBuilder.build());
                ResponseHandler handler = new ResponseHandler(operation, store, onResult, onError, onMerged);
                // The response is handled asynchronously. The handler merges the data into the
                // store and forwards it to onResult, or forwards failures to onError.
                call.future.whenDone(new CallListener(handler, 0, call));
                return Unit.INSTANCE;
            }
            // Starts a producer coroutine that fills a buffered channel from the flow, then emits
            // everything it produces into the collector.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) value2;
                    FlowCollector collector = (FlowCollector) value1;
                    ChannelFlow flow = (ChannelFlow) value3;
                    CoroutineContext flowContext = flow.context;
                    // With ATOMIC start, the producer body begins running even if the scope is
                    // cancelled before it is dispatched.
                    CoroutineStart start = CoroutineStart.ATOMIC;
                    SuspendBlock collectBlock = new SuspendBlock(flow, null, 18);
                    AtomicReferenceFieldUpdater updater = BufferedChannel.stateUpdater;
                    ChannelFactory factory = Channels.factory;
                    int capacity = ChannelFactory.defaultCapacity;
                    // The capacity is ChannelFactory's default, not a value taken from the flow.
                    BufferedChannel channel = new BufferedChannel<>(capacity);
                    // The flow's context is combined with the scope's context, so the producer
                    // runs as a child of the scope.
                    CoroutineContext producerContext = CoroutineContexts.newCoroutineContext(flowContext, scope);
                    ProducerCoroutine producer = new ProducerCoroutine(producerContext, channel);
                    start.invoke(collectBlock, producer, producer);
                    label = 1;
                    // This is the only suspension point. After a resume, the else branch only
                    // checks the result.
                    if (ChannelFlows.emitAll(this, producer, collector, true) == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Makes a fresh instance with the same classId and the captured slots. Only cases 2 and 7 keep
     * the value argument, in value3 and value2.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object third;
        Object second;
        Object first;
        int id;
        switch (classId) {
            case 0:
                // Case 0 keeps value1 and value3. value2 is scratch space and is left null.
                return (Continuation<Unit>) (Continuation) new AuthLaunchContinuation(completion, value1, value3, 0);
            case 1:
                return (Continuation<Unit>) (Continuation) new AuthLaunchContinuation(value2, value1, completion, 1);
            case 2: {
                // value3 gets the argument, which case 2 passes to the block.
                AuthLaunchContinuation continuation = new AuthLaunchContinuation(value2, value1, completion, 2);
                continuation.value3 = value;
                return (Continuation<Unit>) (Continuation) continuation;
            }
            // Cases 3, 5 and 6 copy all three slots through the shared constructor below.
            case 3:
                third = value3;
                second = value2;
                first = value1;
                id = 3;
                break;
            // Only the provider is needed, because case 4 rebuilds its mutex and impl slots on
            // every run.
            case 4: {
                AccountAuthProviderImpl impl = (AccountAuthProviderImpl) value3;
                return (Continuation<Unit>) (Continuation) new AuthLaunchContinuation(impl, (Continuation) completion);
            }
            case 5:
                second = value2;
                first = value1;
                third = value3;
                id = 5;
                break;
            case 6:
                third = value3;
                second = value2;
                first = value1;
                id = 6;
                break;
            default: {
                // Default copies become classId 7. The argument goes into value2, where the
                // default body reads it as the scope.
                AuthLaunchContinuation continuation = new AuthLaunchContinuation(completion, value1, value3, 7);
                continuation.value2 = value;
                return (Continuation<Unit>) (Continuation) continuation;
            }
        }
        // Reached only from cases 3, 5 and 6, with id equal to the case.
        return (Continuation<Unit>) (Continuation) new AuthLaunchContinuation(second, first, third, completion, id);
    }

    /**
     * Starts a new run on a fresh copy, so the label and scratch slots of this instance are never
     * reused.
     */
    @Override
    public final Object invoke(Object receiver, Object completionArg) {
        int id = classId;
        Continuation completion = (Continuation) completionArg;
        AuthLaunchContinuation continuation;
        // Case 4 skips create, but its result is the same as create would build.
        if (id != 4) {
            continuation = (AuthLaunchContinuation) (Object) create(receiver, completion);
        } else {
            AccountAuthProviderImpl impl = (AccountAuthProviderImpl) value3;
            continuation = new AuthLaunchContinuation(impl, completion);
        }
        // Unit stands in for the first resume value. invokeSuspend checks it and then runs from
        // label 0.
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
