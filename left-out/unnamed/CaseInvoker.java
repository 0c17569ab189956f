/*
 * Many unrelated one-argument callbacks share this single ErrorCallback class, which keeps one
 * dispatch code and one untyped target per instance. invoke casts target, and usually the
 * argument, to whatever the chosen case expects, so pairing a caseId with a target of another type
 * fails with ClassCastException only when invoke runs. Cases that act only by side effect return
 * UnitValue.INSTANCE. The others return a computed value: a key, a string, a float, a new object,
 * or whatever a delegate returned. Case 19 nests dispatch by handing a wrapped statement to
 * another CaseInvoker held as its target.
 */
package unnamed;

import android.widget.EditText;

import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

// Shared callback for several call sites; caseId selects which body runs against target.
public final class CaseInvoker implements ErrorCallback {
    /**
     * Set once in the constructor; it picks the switch branch for every invoke on this instance.
     */
    public final int caseId;

    /**
     * Its real type depends on caseId, for example a PreparedStatementCache for 20 or a DragLogic
     * for 21.
     */
    public final Object target;

    public CaseInvoker(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Always selects case 8, so invoke completes the given PendingSignal with null.
     */
    public CaseInvoker(PendingSignal pendingSignal, SignalSource signalSource) {
        this.caseId = 8;
        this.target = pendingSignal;
    }

    @Override
    public final Object invoke(Object obj) {
        Object input = null;
        boolean changed = false;
        // Values 0 to 28 have their own branches; any other caseId reaches the default branch,
        // which expects a TagPickerDialog target.
        switch (this.caseId) {
            case 0:
                ErrorHandler errorHandler = (ErrorHandlerImpl) this.target;
                errorHandler.cancel(null);
                return UnitValue.INSTANCE;

            // Copies the source node's ownValue into the target's inheritedValue, then returns
            // Boolean.FALSE rather than UnitValue.
            case 1:
                ((ConfigNode) this.target).inheritedValue = ((ConfigNode) (ConfigSource) obj).ownValue;
                return Boolean.FALSE;

            case 2:
                CmacKeyFactory cmacKeyFactory = (CmacKeyFactory) this.target;
                SecretKey secretKey = (SecretKey) obj;
                // Returns a new CmacKey built from the given SecretKey with 3 as its first
                // argument. Beforehand it makes sure the registry holds an "AESCMAC" entry: get,
                // then putIfAbsent, so concurrent callers end up sharing whichever holder was
                // stored first.
                ProviderRegistry registry = cmacKeyFactory.registry;
                CmacKey cmacKey = new CmacKey(3, secretKey);
                ConcurrentHashMap instances = (ConcurrentHashMap) registry.instances;
                Object holder = instances.get("AESCMAC");
                if (holder == null) {
                    AlgorithmHolder created = new AlgorithmHolder(new MacAlgorithm("AESCMAC", 1));
                    holder = instances.putIfAbsent("AESCMAC", created);
                    if (holder == null) {
                        holder = created;
                    }
                }
                return cmacKey;

            case 3:
                TagFilterFragment tagFilterFragment = (TagFilterFragment) this.target;
                TagEntity tagEntity = (TagEntity) obj;
                tagFilterFragment.onTagSelected(tagEntity);
                return UnitValue.INSTANCE;

            case 4:
                RetryPolicy retryPolicy = (RetryPolicy) this.target;
                Attempt attempt = (Attempt) obj;
                return retryPolicy;

            case 5:
                PasswordEntryForm passwordEntryForm = (PasswordEntryForm) this.target;
                String text = (String) obj;
                EditText passwordInput = passwordEntryForm.passwordInput;
                if (passwordInput != null) {
                    input = passwordInput;
                }
                ((EditText) input).setText(text);
                return UnitValue.INSTANCE;

            case 6:
                SyncFragment syncFragment = (SyncFragment) this.target;
                TagEntity tagEntity2 = (TagEntity) obj;
                // Remembers the tag on the fragment before posting TagSelectedEvent, so
                // subscribers that read selectedTag already see the new value.
                syncFragment.selectedTag = (TagEntity) obj;
                EventBusHelper.getDefault().post(new TagSelectedEvent(tagEntity2));
                return UnitValue.INSTANCE;

            case 7:
                // The boxed Integer argument is passed to onKey, and its result is returned
                // unchanged.
                return ((KeyCodeHandler) this.target).onKey((Integer) obj);

            case 8:
                PendingSignal pendingSignal = (PendingSignal) this.target;
                pendingSignal.complete(null);
                return UnitValue.INSTANCE;

            case 9:
                ResourceHandle resourceHandle = (ResourceHandle) this.target;
                resourceHandle.close();
                return UnitValue.INSTANCE;

            case 10:
                // Each entry is notified in list order with the same event object and that entry's
                // own tag.
                for (ListenerEntry listenerEntry : (ArrayList<ListenerEntry>) ((ListenerRegistry) this.target).entries) {
                    listenerEntry.listener.onEvent(obj, listenerEntry.tag);
                }
                return UnitValue.INSTANCE;

            case 11:
                // Builds "name: serialName" for the element at the given index; an element named
                // id whose descriptor is named kotlin.Int yields "id: kotlin.Int".
                return ((ElementDescriptor) this.target).getElementName(((Integer) obj).intValue()) + ": " + ((ElementDescriptor) this.target).getElementDescriptor(((Integer) obj).intValue()).getSerialName();

            case 12:
                PolymorphicHandler polymorphicHandler = (PolymorphicHandler) this.target;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // The descriptor gets two elements: "type", a string, and "value", a contextual
                // descriptor whose name wraps the base class's simple name. The handler's
                // annotations are then copied onto the builder.
                DescriptorBuilder.element(builder, "type", StringDescriptorHolder.DESCRIPTOR);
                DescriptorBuilder.element(builder, "value", DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((TypeClass) polymorphicHandler.baseClass).getSimpleName() + ">", SerialKinds.CONTEXTUAL.kind, new ElementDescriptor[0]));
                builder.annotations = polymorphicHandler.annotations;
                return UnitValue.INSTANCE;

            case 13:
                SizedCacheHolder sizedCacheHolder = (SizedCacheHolder) this.target;
                // Each call creates a new SizedCache over the holder; nothing is cached between
                // calls.
                return new SizedCache(sizedCacheHolder);

            case 14:
                ResultSink resultSink = (ResultSink) this.target;
                resultSink.accept(obj);
                return UnitValue.INSTANCE;

            case 15:
                CompositionScheduler scheduler = (CompositionScheduler) this.target;
                Throwable cause = (Throwable) obj;
                CancellationException cancellation = ClampKt.cancellationException("Recomposer effect job completed", cause);
                // Runs under stateLock so the state change, the job cancellation and the clearing
                // of workContinuation happen as one step for other holders of the lock.
                synchronized (scheduler.stateLock) {
                    JobHandle deferred = scheduler.runnerJob;
                    // If a runner job exists, the state becomes ShuttingDown, the job is cancelled
                    // and a completion handler is registered with the original cause. Without a
                    // job there is nothing to wait for, so closeCause is stored and the state goes
                    // straight to ShutDown.
                    if (deferred != null) {
                        StateCell state = scheduler.state;
                        RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                        state.getClass();
                        state.update(null, shuttingDown);
                        deferred.cancel(cancellation);
                        scheduler.workContinuation = null;
                        deferred.invokeOnCompletion(new CompletionDispatch(20, scheduler, cause));
                    } else {
                        scheduler.closeCause = cancellation;
                        StateCell state2 = scheduler.state;
                        RecomposerState shutDown = RecomposerState.ShutDown;
                        state2.getClass();
                        state2.update(null, shutDown);
                    }
                }
                return UnitValue.INSTANCE;

            case 16:
                UpdateListener updateListener = (UpdateListener) this.target;
                updateListener.onUpdate((UpdateEvent) obj);
                return UnitValue.INSTANCE;

            // Stores the opened database wrapper on the opener, replacing any earlier one.
            case 17:
                ((DatabaseOpener) this.target).database = (DatabaseWrapper) obj;
                return UnitValue.INSTANCE;

            case 18:
                return ((StatementRunner) this.target).execute((ConnectionHandle) obj);

            // Wraps the raw statement and hands it to the CaseInvoker held as target, whose own
            // caseId decides what is done with it.
            case 19:
                ((CaseInvoker) this.target).invoke(new StatementWrapper((SqlStatement) obj));
                return UnitValue.INSTANCE;

            case 20:
                // Binds every cached argument to the statement according to its recorded type.
                SqlStatement statement = (SqlStatement) obj;
                PreparedStatementCache preparedStatementCache = (PreparedStatementCache) this.target;
                int count = preparedStatementCache.bindCount;
                // Positions are 1-based and run up to bindCount inclusive. A count of 0 or less
                // binds nothing and still returns UnitValue.INSTANCE.
                if (1 <= count) {
                    int index = 1;
                    while (true) {
                        // The type code picks the source array: 1 binds null, 2 longValues, 3
                        // doubleValues, 4 stringValues, 5 blobValues. Any other code leaves that
                        // position unbound. With bindCount 2 and types 2 and 4 at positions 1 and
                        // 2, position 1 gets a long and position 2 text.
                        int type = preparedStatementCache.bindTypes[index];
                        if (type == 1) {
                            statement.bindNull(index);
                        } else if (type == 2) {
                            statement.bindLong(index, preparedStatementCache.longValues[index]);
                        } else if (type == 3) {
                            statement.bindDouble(preparedStatementCache.doubleValues[index], index);
                        } else if (type == 4) {
                            String[] stringValues = preparedStatementCache.stringValues;
                            int stringIndex = index;
                            String value = stringValues[stringIndex];
                            // A text slot, or a blob slot at 232, that is marked present but holds
                            // null logs an error and returns null at once. Later positions stay
                            // unbound, and the caller sees null instead of UnitValue.
                            if (value == null) {
                                Logger2.error("Required value was null.");
                                return null;
                            }
                            statement.bindText(stringIndex, value);
                        } else if (type == 5) {
                            byte[] blob = preparedStatementCache.blobValues[index];
                            if (blob == null) {
                                Logger2.error("Required value was null.");
                                return null;
                            }
                            statement.bindBlob(index, blob);
                        }
                        if (index == count) {
                            break;
                        }
                        index++;
                    }
                }
                return UnitValue.INSTANCE;

            case 21:
                final DragLogic dragLogic = (DragLogic) this.target;
                float floatValue = ((Float) obj).floatValue();
                PositionState dragPosition = dragLogic.dragPositionPx;
                // The target position adds the fractional remainder left over from earlier drags.
                // Example: position 10, drag 3.4, remainder 0.2, max 100 gives 13.6, not clamped,
                // so delta is 3.6, the position moves by 4 and the remainder becomes -0.4; 3.4 is
                // returned.
                float above = dragPosition.getValue() + floatValue + dragLogic.dragPxToRemember;
                float clamped = RangeUtils.coerceIn(above, 0.0f, dragLogic.maxPositionPx.getValue());
                if (!(above == clamped)) {
                    changed = true;
                }
                // Clamped example: position 98, drag 5, remainder 0, max 100 gives 103, clamped to
                // 100. Delta 2 is applied, the remainder is 0, and 2 is returned instead of 5.
                float delta = clamped - dragPosition.getValue();
                int rounded = Math.round(delta);
                dragPosition.setValue(dragPosition.getValue() + rounded);
                dragLogic.dragPxToRemember = delta - rounded;
                // When the target was clamped only the applied part counts as consumed.
                if (changed) {
                    floatValue = delta;
                }
                return Float.valueOf(floatValue);

            case 22:
                OffsetOwner offsetOwner = (OffsetOwner) this.target;
                // The new coordinates are always stored. A pending check scrolls only when focused
                // bounds exist and lie outside the viewport.
                ViewportTracker tracker = offsetOwner.tracker;
                tracker.coordinates = (Coordinates) obj;
                if (tracker.pendingCheck) {
                    Bounds bounds = tracker.findFocusedBounds();
                    if (bounds != null && !ViewportTracker.isInViewport(tracker, bounds, tracker.viewportSize, 0L, 2)) {
                        tracker.scrollScheduled = true;
                        tracker.launchScroll(0L);
                    }
                }
                // Cleared whether or not a scroll was launched, so a check runs once per request
                // rather than on every coordinate update.
                tracker.pendingCheck = false;
                return UnitValue.INSTANCE;

            case 23:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                return new Durations(taskDispatcher.transform(taskDispatcher.startValue, ((Durations) obj).packedValue, taskDispatcher.endValue));

            case 24:
                TextSelectionHandler selectionHandler = (TextSelectionHandler) this.target;
                PointerEvent pointerEvent = (PointerEvent) obj;
                long position = pointerEvent.position;
                Dismissible dismissible = (Dismissible) selectionHandler.fieldState;
                // The selection is updated only for a focused field with non-empty text and an
                // available layout. Only then is the pointer event consumed; otherwise it stays
                // free for other handlers.
                if (dismissible.hasFocus() && dismissible.getValue().text.content.length() != 0) {
                    LayoutHolder layoutHolder = dismissible.layoutHolder;
                    if (layoutHolder != null && layoutHolder.getLayout() != null) {
                        TextValue textValue = dismissible.getValue();
                        selectionHandler.updateSelection(textValue, position, false, SelectionMode.DEFAULT);
                        changed = true;
                    }
                }
                if (changed) {
                    pointerEvent.consume();
                }
                return UnitValue.INSTANCE;

            case 25:
                return ((DisplaySurfaceHolder) this.target).invoke();

            case 26:
                EventSink eventSink = (EventSink) this.target;
                // Mode 4 is set on ModeAware objects before sending; other objects are sent
                // unchanged.
                if (obj instanceof ModeAware) {
                    ((ModeAware) obj).setMode(4);
                }
                eventSink.send(obj);
                return UnitValue.INSTANCE;

            case 27:
                ToolbarState toolbarState = (ToolbarState) this.target;
                Object observed = obj;
                // Under the lock, the observed set for the current key is created on first use and
                // registered in setsByKey before the object is recorded with the current token.
                synchronized (toolbarState.lock) {
                    ObservationScope scope = toolbarState.scope;
                    Object currentKey = scope.currentKey;
                    int currentToken = scope.currentToken;
                    ObservedSet currentSet = scope.currentSet;
                    if (currentSet == null) {
                        currentSet = new ObservedSet(null);
                        scope.currentSet = currentSet;
                        scope.setsByKey.put(currentKey, currentSet);
                    }
                    scope.record(observed, currentToken, currentKey, currentSet);
                }
                return UnitValue.INSTANCE;

            case 28:
                BiCallback biCallback = (BiCallback) this.target;
                Converter converter = Converters.DEFAULT;
                StateEntry stateEntry = (StateEntry) obj;
                // The callback gets the state's current value first and the raw value mapped by
                // the default converter second.
                biCallback.invoke(((ValueState) stateEntry.state).getValue(), converter.mapper.invoke(stateEntry.rawValue));
                return UnitValue.INSTANCE;

            default:
                // When no onSelected callback is set, the chosen tag is silently dropped.
                TagFilterDialog tagFilterDialog = (TagPickerDialog) this.target;
                ErrorCallback onSelected = tagFilterDialog.onSelected;
                if (onSelected != null) {
                    onSelected.invoke((TagEntity) obj);
                }
                return UnitValue.INSTANCE;
        }
    }
}
