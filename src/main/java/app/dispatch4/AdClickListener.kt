/*
 * Runs one of many small deferred actions against an untyped target, choosing the action by an
 * integer kind. Each branch casts target to the type it expects, so a target paired with the wrong
 * kind fails with a ClassCastException only when run executes. Some kinds chain into further work:
 * kind 10 posts a new instance with kind 9 on the session executor, and kind 23 schedules a
 * TaskRunnable. Kind 28 is by far the largest path. It compares the current semantics nodes with
 * the snapshots stored by the previous pass, sends accessibility events for each changed property,
 * reports panes that appeared or disappeared, and then replaces the stored snapshots.
 */
package app.dispatch4

import android.view.accessibility.AccessibilityEvent
import app.callbacks.CaptureItem
import app.callbacks.CaptureRequest2
import app.callbacks.CaptureSessionEntry
import app.callbacks.Dispatcher
import app.callbacks.FrameTask
import app.resource.close.ObserverHandle
import app.callbacks.ScrollTask
import app.callbacks.ScrollView2
import app.callbacks.SessionDefaults
import app.callbacks.TaskRunnable
import app.callbacks3.AccessibilityDelegate
import app.callbacks3.AccessibilityHelper
import app.callbacks3.NodeMerger
import app.callbacks3.NodeSnapshot
import app.callbacks3.ScopeLookup
import app.capture.CaptureRoot
import app.callbacks.CaptureTask
import app.casts.TypeChecks
import app.compat.QuirkRegistry
import app.compat.RuleBase
import app.completion.Entry2
import app.concurrent.CancellableFuture
import app.core.StateObserver
import app.core.VideoCallback
import app.dispatch2.DispatchLambda2
import app.encoder.EncoderSession
import app.encoder.RecorderSource
import app.dispatch.SurfaceOutputImpl
import app.ints.IntSetIterator
import app.callbacks3.SemanticsChildSet
import app.loader.DbUtil
import app.logging.Logger2
import app.prefs2.CameraController2
import app.processing.ProcessorWrapper
import app.callbacks.Closeable2
import app.render.RenderOutput
import app.dispatch.SetMap
import app.dispatch.SnapshotProcessor
import app.resource.close.Holder
import app.resource.RequestSlot
import app.resource.Runnable2
import app.resource.StreamSink
import app.resource.SurfaceEdge
import app.resource.close.TaskQueue
import app.resource.VideoRequest
import app.richtext.StyledText
import app.richtext.TextRange
import app.semantics.ActionKeys
import app.semantics.LabeledAction
import app.semantics.RoleValue
import app.semantics.SemanticsItem
import app.semantics.SemanticsKeys
import app.semanticsutil.ConfigLookup
import app.stream.StreamListener
import app.stream.StreamState
import app.strings.Joiner
import app.threads.ThreadChecks
import app.ui.dispatch.TransitionUtils
import app.video.RecorderTask
import app.video.RetryState
import app.video.VideoOutput
import app.video.VideoSurfaceHolder

/**
 * Holds a target and a kind that are fixed at construction and exposed as public JVM fields.
 * Because run dispatches on kind each time it is called, the same instance can run more than once,
 * and several branches clear their own state after acting so that a repeat run does nothing.
 */
class AdClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Each branch performs its own cast of target, so a mismatched target and kind throw here
     * rather than in the constructor.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val state = target as AdStateConstants
                // The stored runnable runs first and is cleared only afterwards, so a second run
                // does nothing; if run throws, tertiary stays set.
                val runnable = state.tertiary
                if (runnable != null) {
                    runnable.run()
                    state.tertiary = null
                }
            }

            1 -> {
                AlbumsScrollHelper.readCacheEntries(target as AlbumsScrollHelper)
            }

            3 -> {
                val task = target as ScrollTask
                // The whole branch does nothing while the task is still running.
                if (!task.isRunning) {
                    val localRetryState = task.owner as FrameTask
                    // Passes whether the delegate's state equals 7, together with null, to
                    // DbUtil.encodeBoolean; the result is not kept.
                    DbUtil.encodeBoolean(
                        localRetryState.delegate.state == 7,
                        null
                    )
                    // canRetry chooses which of the two delegate callbacks fires, and both
                    // callbacks receive true.
                    if (localRetryState.canRetry()) {
                        localRetryState.delegate.onRetryAllowed(true)
                    } else {
                        localRetryState.delegate.onRetryDenied(true)
                    }
                }
            }

            4 -> {
                (target as ObserverHandle).release()
            }

            5 -> {
                (target as TaskQueue).clear()
            }

            6 -> {
                val dispatcher = target as Dispatcher
                // The pending list is flushed and cleared while holding dispatcher.lock, so code
                // that adds to it under the same lock cannot interleave with a flush.
                synchronized(dispatcher.lock) {
                    if (dispatcher.pending.isNotEmpty()) {
                        try {
                            // The finally block empties pending even when flushBatch throws, so a
                            // failing batch is dropped rather than kept, and the exception still
                            // propagates out of run.
                            dispatcher.flushBatch(dispatcher.pending)
                        } finally {
                            dispatcher.pending.clear()
                        }
                    }
                }
            }

            7 -> {
                val set = target as LinkedHashSet<*>
                // Static field read; the value is not used.
                val count = SessionDefaults.defaultValue
                // Each session in the set gets onClosed with itself as the argument; an empty set
                // does nothing.
                for (session in set as Set<CaptureItem>) {
                    session.onClosed(session)
                }
            }

            9 -> {
                val session = target as CaptureItem
                // Also reached from kind 10, which posts this kind to the session executor after
                // closing.
                session.onSessionFinished(session)
            }

            10 -> {
                val session = target as CaptureSessionEntry
                session.debugLog("Session call super.close()")
                // Throws when sessionCompat is null; the message names openCaptureSession as the
                // call that must come first.
                DbUtil.checkNotNull(
                    session.sessionCompat,
                    "Need to call openCaptureSession before using this API."
                )
                val repository = session.primaryTask
                // The session joins secondaryTasks under the repository lock before the underlying
                // session is closed, so the registration is already in place when close runs.
                synchronized(repository.lock) { (repository.secondaryTasks as MutableSet<Any?>).add(session) }
                session.sessionCompat.toSession().close()
                // Finishing is reported asynchronously: a new instance with kind 9 calls
                // onSessionFinished on the session's executor.
                session.executor.execute(AdClickListener(session, 9))
            }

            11 -> {
                CaptureTask.complete((target as CaptureRoot).root)
            }

            12 -> {
                val entry = target as Entry2
                // The completer is cleared after requestClose(null), so running this instance
                // again does nothing.
                val clz = entry.completer as SurfaceOutputImpl?
                if (clz != null) {
                    clz.requestClose(null)
                    entry.completer = null
                }
            }

            13 -> {
                val slot = target as RequestSlot
                synchronized(slot.lock) {
                    slot.activeRequest = null
                    // return@synchronized only leaves the lock block; since it is the branch's
                    // last statement, run then returns with activeRequest left null.
                    val pending = slot.pendingRequest ?: return@synchronized
                    slot.pendingRequest = null
                    // pendingRequest is cleared before submit while the lock is still held, so
                    // this slot cannot hand the same request to submit twice.
                    slot.submit(pending)
                }
            }

            14 -> {
                val listener = ((target as SurfaceEdge).source as ProcessorWrapper).listener as StreamListener?
                if (listener != null) {
                    val state = listener.owner as StreamState
                    // Must run on the main thread, and the check comes before any flag is read or
                    // written.
                    ThreadChecks.checkMainThread()
                    // notified is set at most once; a closed or already notified state leaves
                    // everything unchanged.
                    if (!state.closed && !state.notified) {
                        state.notified = true
                        // Field read; the value is not used.
                        val current = state.settings.current
                    }
                }
            }

            15 -> {
                val view = (target as StateObserver) as ScrollView2
                // Only camera state 2 leads to onRetryDenied(false); any other state is ignored.
                if (view.camera.state == 2) {
                    view.camera.onRetryDenied(false)
                }
            }

            16 -> {
                val request = target as CaptureRequest2
                // Opening resumes only when the camera state is 4; otherwise nothing happens.
                if (request.camera.state == 4) {
                    request.camera.resumeOpening()
                }
            }

            17 -> {
                (target as CancellableFuture).cancel(true)
            }

            18 -> {
                ((target as Holder) as Closeable2).close()
            }

            19 -> {
                val processor = target as SnapshotProcessor
                // released is set before releaseIfReady runs, so that check already sees this
                // release.
                processor.released = true
                processor.releaseIfReady()
            }

            // Fails the snapshot output with a fixed exception without checking any state first.
            20 -> {
                (target as SurfaceOutputImpl).fail(
                    Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }

            21 -> {
                val map = (target as CameraController2).secondary as SetMap?
                if (map != null) {
                    // Releases every output among the map's values; a null map does nothing.
                    for (output in map.values as Collection<RenderOutput>) {
                        output.release()
                    }
                }
            }

            22 -> {
                val source = target as RecorderSource
                // Static field read; the value is not used.
                val set = RecorderTask.pendingStates
                Logger2.log(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms"
                )
                // The timeout is always logged, but onSourceTimeout runs only when a RuleBase
                // entry is registered in QuirkRegistry.
                if (QuirkRegistry.INSTANCE.get(RuleBase::class.java) != null) {
                    RecorderTask.onSourceTimeout(source)
                }
            }

            23 -> {
                val task = target as Runnable2
                val retry = task.payload as RetryState
                // A cancelled retry does nothing, not even logging.
                if (!retry.cancelled) {
                    Logger2.log("Recorder", "Retry setupVideo #" + retry.attempt)
                    val request = retry.request as VideoRequest
                    val callback = retry.callback as VideoCallback
                    val recorder = retry.recorder as RecorderTask
                    // The retry does not start here: a TaskRunnable of kind 11, carrying the retry
                    // state, request and callback, runs on the recorder's executor once
                    // pendingFuture completes.
                    recorder.pendingFuture().addListener(
                        TaskRunnable(
                            11,
                            retry,
                            request,
                            callback
                        ), recorder.executor)
                }
            }

            24 -> {
                val sink: StreamSink = target as VideoOutput
                // Static field read; the value is not used.
                val state = VideoOutput.defaultState
                sink.onReady()
            }

            25 -> {
                (target as VideoSurfaceHolder).completer.requestClose(null)
            }

            26 -> {
                (target as EncoderSession).finish()
            }

            27 -> {
                val view = target as AccessibilityDelegate
                view.hoverExitPending = false
                // previousMotionEvent must be non-null here; otherwise the !! throws a
                // NullPointerException after hoverExitPending has already been cleared.
                val lastHoverEvent = view.previousMotionEvent!!
                // The stored event must still have masked action 10, which the message calls
                // ACTION_HOVER_EXIT; any other action throws instead of being dispatched.
                if (lastHoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.dispatchHoverEvent(lastHoverEvent)
            }

            28 -> {
                val helper = target as AccessibilityHelper
                val view = helper.view
                // refreshLayout runs before the root node is read for the subtree and capture-tree
                // updates below.
                view.refreshLayout(true)
                // Subtree changes are sent only when accessibility is enabled, and the capture
                // tree is updated only when a capture session exists; both compare against
                // previousRoot from the last pass.
                if (helper.isAccessibilityEnabled()) {
                    helper.sendSubtreeChanges(view.semanticsOwner.rootNode(), helper.previousRoot)
                }
                if (helper.captureSession != null) {
                    helper.updateCaptureTree(view.semanticsOwner.rootNode(), helper.previousRoot)
                }
                val map = helper.currentNodes()
                val buffer = helper.scrollObservations
                // After this copy, list holds the scroll scopes from the last pass for lookup,
                // while the emptied buffer collects the scopes found in this pass.
                val list = ArrayList(buffer)
                buffer.clear()
                // Each current node id is compared with its snapshot in previousNodes; besides the
                // property-specific events, each node sends at most one generic change event, at
                // the end of its iteration.
                loop@ for (intValue in map.keys) {
                    val previous = helper.previousNodes[intValue]
                    // Every key of currentNodes must map to a value; a missing one throws
                    // IllegalStateException.
                    val node = map[intValue]?.node ?: throw IllegalStateException("no value for specified key")
                    val nodeId = node.id
                    val currentConfig = node.unmergedConfig
                    // Such nodes send no change events and are never checked for removed
                    // properties.
                    if (previous == null) {
                        // A node without a previous snapshot only reports its text.
                        for (entry in currentConfig) {
                            if (entry.key == SemanticsKeys.TEXT) {
                                // Only the first StyledText of the TEXT list is captured; a null
                                // or empty list passes the string "null", because toString on a
                                // null receiver returns that.
                                val list1 = currentConfig.props[SemanticsKeys.TEXT] as List<*>?
                                helper.updateCapturedText(
                                    nodeId,
                                    (if (list1 != null) list1.firstOrNull() as StyledText? else null).toString()
                                )
                            }
                        }
                        continue@loop
                    }
                    val previousConfig = previous.config
                    // nodeIsDirty collects changes that have no dedicated event; when it ends
                    // true, the generic event at the end of the iteration is sent.
                    var nodeIsDirty = false
                    for (entry in currentConfig) {
                        var isNewScope = false
                        if (entry.key == SemanticsKeys.HORIZONTAL_SCROLL ||
                            entry.key == SemanticsKeys.VERTICAL_SCROLL) {
                            // A scroll scope from the last pass is reused when list holds one for
                            // this id; otherwise a new NodeMerger is created and flagged as new.
                            var semIdToNodeHistory = ScopeLookup.find(intValue, list)
                            if (semIdToNodeHistory == null) {
                                semIdToNodeHistory = NodeMerger(intValue, buffer)
                                isNewScope = true
                            }
                            // Every scroll scope, reused or new, goes into buffer. The scroll
                            // branch below looks it up there with !!, so this add must come first.
                            buffer.add(semIdToNodeHistory)
                        }
                        // Unchanged values are skipped, except for a scroll scope seen for the first time.
                        if (!isNewScope && entry.value == ConfigLookup.getOrNull(previousConfig, entry.key)) {
                            continue
                        }
                        val entryKey = entry.key
                        if (entryKey == SemanticsKeys.TEXT) {
                            val list1 = ConfigLookup.getOrNull(previousConfig, SemanticsKeys.TEXT) as List<*>?
                            val previousFirst = if (list1 != null) list1.firstOrNull() as StyledText? else null
                            val list2 = currentConfig.props[SemanticsKeys.TEXT] as List<*>?
                            val currentFirst = if (list2 != null) list2.firstOrNull() as StyledText? else null
                            // The captured text is updated only when the first StyledText differs;
                            // a change in a later list element sends nothing.
                            if (previousFirst != currentFirst) {
                                helper.updateCapturedText(nodeId, currentFirst.toString())
                            }
                        } else if (entryKey == SemanticsKeys.PANE_TITLE) {
                            val value = entry.value as String
                            // A changed pane title is sent with 8 only when the previous config
                            // already had a title; a newly added title is handled by the pane pass
                            // after the loop.
                            if (previousConfig.props.containsKey(SemanticsKeys.PANE_TITLE)) {
                                helper.sendPaneEvent(intValue, 8, value)
                            }
                        } else if (entryKey == SemanticsKeys.TOGGLE_STATE ||
                            entryKey == SemanticsKeys.STATE_DESCRIPTION) {
                            // Toggle state and state description changes each send two node
                            // events, first with 64 and then with 0.
                            AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 64, 8)
                            AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 0, 8)
                        } else if (entryKey == SemanticsKeys.PROGRESS) {
                            // Progress changes send the same pair of node events as a state
                            // change.
                            AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 64, 8)
                            AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 0, 8)
                        } else {
                            val layoutNode = node.layoutNode
                            // For IS_SELECTED, a node with no role, or with a role that does not
                            // match 4, gets the same pair of events as a state change. A selected
                            // node with such a role gets one event built from its merged content
                            // description and text, and a deselected one gets a single node event
                            // with 0.
                            if (entryKey == SemanticsKeys.IS_SELECTED) {
                                val role = ConfigLookup.getOrNull(node.config(), SemanticsKeys.ROLE) as RoleValue?
                                if (role == null || !RoleValue.matches(role.value, 4)) {
                                    AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 64, 8)
                                    AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 0, 8)
                                } else if (ConfigLookup.getOrNull(node.config(), SemanticsKeys.IS_SELECTED) == true) {
                                    val eventForSemanticsNode = helper.createEvent(helper.toViewId(intValue), 4)
                                    val newMergingSemNode = SemanticsItem(node.outerNode, true, layoutNode, currentConfig)
                                    // Lists are joined with commas, so a content description of
                                    // ["Play", "Song"] becomes "Play,Song"; a missing list leaves
                                    // that event field unset.
                                    val contentDesc = (ConfigLookup.getOrNull(newMergingSemNode.config(), SemanticsKeys.CONTENT_DESCRIPTION) as List<*>?)?.let {
                                        Joiner.join(it, ",")
                                    }
                                    val text = (ConfigLookup.getOrNull(newMergingSemNode.config(), SemanticsKeys.TEXT) as List<*>?)?.let {
                                        Joiner.join(it, ",")
                                    }
                                    contentDesc?.let {
                                        eventForSemanticsNode.contentDescription = it
                                    }
                                    text?.let {
                                        eventForSemanticsNode.text.add(it)
                                    }
                                    helper.sendEvent(eventForSemanticsNode)
                                } else {
                                    AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 0, 8)
                                }
                            } else if (entryKey == SemanticsKeys.CONTENT_DESCRIPTION) {
                                helper.sendEventWithDescription(helper.toViewId(intValue), 2048, 4, entry.value as List<String>)
                            } else if (entryKey == SemanticsKeys.EDITABLE_TEXT) {
                                // Without a SET_TEXT action the field is not treated as editable,
                                // and only one node event with 2 is sent.
                                if (currentConfig.props.containsKey(ActionKeys.SET_TEXT)) {
                                    val previousText: CharSequence =
                                        ConfigLookup.getOrNull(previousConfig, SemanticsKeys.EDITABLE_TEXT) as StyledText? ?: ""
                                    val currentText: CharSequence =
                                        ConfigLookup.getOrNull(currentConfig, SemanticsKeys.EDITABLE_TEXT) as StyledText? ?: ""
                                    // Only the text added to the event is trimmed; beforeText and
                                    // the counts use the full strings.
                                    val trimmedText = AccessibilityHelper.trimToLimit(currentText)
                                    val previousLength = previousText.length
                                    val currentLength = currentText.length
                                    val minLength = minOf(previousLength, currentLength)
                                    // Count how many characters at the front of both texts are the same.
                                    var i1 = 0
                                    // Example: for previous "cat" and current "cart" the prefix
                                    // loop stops at index 2, where t meets r, so i1 is 2.
                                    while (i1 < minLength && previousText[i1] == currentText[i1]) i1++
                                    // Count how many characters at the end of both texts are the same.
                                    var i2 = 0
                                    // The suffix count is capped at minLength - i1 so that prefix
                                    // and suffix never overlap. For "cat" to "cart" it matches the
                                    // final t and stops with i2 = 1, giving removedCount 0 and
                                    // addedCount 1 from index 2.
                                    while (i2 < minLength - i1 &&
                                        previousText[previousLength - 1 - i2] == currentText[currentLength - 1 - i2]) i2++
                                    val removedCount = previousLength - i2 - i1
                                    val addedCount = currentLength - i2 - i1
                                    val previousNode = previous.node
                                    // Whether the password property was added or removed since the previous node.
                                    val becamePassword = previousNode.unmergedConfig.props.containsKey(ActionKeys.SET_TEXT) &&
                                        !previousNode.config().props.containsKey(SemanticsKeys.IS_PASSWORD) &&
                                        node.config().props.containsKey(SemanticsKeys.IS_PASSWORD)
                                    // Both flags require the previous node to have had SET_TEXT in
                                    // its unmerged config, and both read IS_PASSWORD from the
                                    // merged configs.
                                    val stoppedPassword = previousNode.unmergedConfig.props.containsKey(ActionKeys.SET_TEXT) &&
                                        previousNode.config().props.containsKey(SemanticsKeys.IS_PASSWORD) &&
                                        !node.config().props.containsKey(SemanticsKeys.IS_PASSWORD)
                                    val event: AccessibilityEvent
                                    // Without a password flip, a change event carries the diff and
                                    // the previous text. After a flip, a selection event spanning
                                    // the whole current text is built instead, and beforeText is
                                    // not set.
                                    if (!becamePassword && !stoppedPassword) {
                                        event = helper.createEvent(helper.toViewId(intValue), 16)
                                        event.fromIndex = i1
                                        event.removedCount = removedCount
                                        event.addedCount = addedCount
                                        event.beforeText = previousText
                                        event.text.add(trimmedText)
                                    } else {
                                        event = helper.createTextSelectionEvent(helper.toViewId(intValue), 0, 0, currentLength, trimmedText)
                                    }
                                    event.className = "android.widget.EditText"
                                    helper.sendEvent(event)
                                    if (becamePassword || stoppedPassword) {
                                        // After a password flip the same event is sent again with
                                        // the selection range. The high 32 bits become fromIndex
                                        // and the low 32 bits become toIndex, so a packed value of
                                        // (3 shl 32) or 7 gives 3 and 7. getRequired makes
                                        // TEXT_SELECTION_RANGE mandatory here.
                                        val range = (currentConfig.getRequired(SemanticsKeys.TEXT_SELECTION_RANGE) as TextRange).packed
                                        event.fromIndex = (range shr 32).toInt()
                                        event.toIndex = (range and 0xFFFFFFFFL).toInt()
                                        helper.sendEvent(event)
                                    }
                                } else {
                                    AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 2, 8)
                                }
                            } else if (entryKey == SemanticsKeys.TEXT_SELECTION_RANGE) {
                                // Without editable text, or when its raw text is null, the
                                // selection event uses an empty string and a length of 0.
                                var currentString = ""
                                var currentSequence: CharSequence = currentString
                                val currentValue = ConfigLookup.getOrNull(currentConfig, SemanticsKeys.EDITABLE_TEXT) as StyledText?
                                if (currentValue != null) {
                                    val rawText: String? = currentValue.text
                                    if (rawText != null) {
                                        currentString = rawText
                                        currentSequence = currentString
                                    }
                                }
                                val range = currentConfig.getRequired(SemanticsKeys.TEXT_SELECTION_RANGE) as TextRange
                                val viewId = helper.toViewId(intValue)
                                val originalCurrentPosition = range.packed
                                // Start and end are unpacked from the high and low 32 bits of
                                // range.packed, as in the password case.
                                helper.sendEvent(helper.createTextSelectionEvent(
                                    viewId,
                                    (originalCurrentPosition shr 32).toInt(),
                                    (originalCurrentPosition and 0xFFFFFFFFL).toInt(),
                                    currentString.length,
                                    AccessibilityHelper.trimToLimit(currentSequence)))
                                helper.onSelectionChanged(nodeId)
                            } else if (entryKey == SemanticsKeys.HORIZONTAL_SCROLL ||
                                entryKey == SemanticsKeys.VERTICAL_SCROLL) {
                                // A scroll change notifies the layout node's subtree and then
                                // looks up the scope in buffer; the !! holds because this same
                                // entry added the scope earlier in the iteration.
                                helper.notifySubtreeChanged(layoutNode)
                                val scope = ScopeLookup.find(intValue, buffer)!!
                                // Both scroll properties are passed to TypeChecks.verify, whether
                                // or not they are present.
                                TypeChecks.verify(currentConfig.props[SemanticsKeys.HORIZONTAL_SCROLL])
                                TypeChecks.verify(currentConfig.props[SemanticsKeys.VERTICAL_SCROLL])
                                // Reads are observed only while the scope is still contained in
                                // its own allScopes; the DispatchLambda2 of kind 10 receives the
                                // scope and the helper.
                                if (scope.allScopes.contains(scope)) {
                                    view.snapshotObserver.observeReads(scope, helper.scrollObserverCallback, DispatchLambda2(10, scope, helper))
                                }
                            } else if (entryKey == SemanticsKeys.IS_DIALOG) {
                                val isDialog = entry.value as Boolean
                                // A flag that turns true first sends a createEvent with 8; every
                                // change of the flag then sends a node event with 0, both
                                // addressed through nodeId.
                                if (isDialog) {
                                    helper.sendEvent(helper.createEvent(helper.toViewId(nodeId), 8))
                                }
                                AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(nodeId), 2048, 0, 8)
                            } else if (entryKey == ActionKeys.CUSTOM_ACTIONS) {
                                // Custom actions mark the node dirty only when their set of labels
                                // changed, ignoring order and duplicates, so [A, B] against [B, A,
                                // A] counts as unchanged. With no previous list, any non-empty
                                // current list marks the node dirty.
                                val currentActions = currentConfig.getRequired(ActionKeys.CUSTOM_ACTIONS) as List<*>
                                val previousActions = ConfigLookup.getOrNull(previousConfig, ActionKeys.CUSTOM_ACTIONS) as List<*>?
                                if (previousActions == null) {
                                    if (currentActions.isNotEmpty()) {
                                        nodeIsDirty = true
                                    }
                                    continue
                                }
                                val currentLabels = LinkedHashSet<Any?>()
                                for (action in currentActions) {
                                    currentLabels.add((action as LabeledAction).label)
                                }
                                val previousLabels = LinkedHashSet<Any?>()
                                for (action in previousActions) {
                                    previousLabels.add((action as LabeledAction).label)
                                }
                                if (currentLabels.containsAll(previousLabels) && previousLabels.containsAll(currentLabels)) {
                                    continue
                                }
                                nodeIsDirty = true
                            } else if (entry.value is LabeledAction) {
                                // A single labeled action counts as unchanged when it is the same
                                // object, or when it has the same label and its callback is null
                                // in both or non-null in both; anything else marks the node dirty.
                                val action = entry.value as LabeledAction
                                val previousAction = ConfigLookup.getOrNull(previousConfig, entry.key)
                                if (action === previousAction) {
                                    continue
                                }
                                if (previousAction is LabeledAction) {
                                    if (action.label == previousAction.label) {
                                        val previousCallback = previousAction.action
                                        val currentCallback = action.action
                                        if ((currentCallback != null || previousCallback == null) &&
                                            (currentCallback == null || previousCallback != null)) {
                                            continue
                                        }
                                    }
                                }
                                nodeIsDirty = true
                            } else {
                                // Any other changed key marks the node dirty.
                                nodeIsDirty = true
                            }
                        }
                    }
                    // When nothing marked the node dirty, each key of the previous config is
                    // checked against the merged config. If all keys are still present the node is
                    // skipped; the first missing key ends the loop and falls through to the
                    // generic event.
                    if (!nodeIsDirty) {
                        // A property that the node no longer has also counts as a change.
                        val previousEntries = previousConfig.iterator()
                        do {
                            if (!previousEntries.hasNext()) {
                                continue@loop
                            }
                            val entry = previousEntries.next()
                            val mergedConfig = node.config()
                            val key = entry.key
                        } while (mergedConfig.props.containsKey(key))
                    } else if (!nodeIsDirty) {
                        continue@loop
                    }

                    // Reached only for a node that is dirty or has lost a property, and sends one
                    // node event with 0 for it.
                    AccessibilityHelper.sendNodeEvent(helper, helper.toViewId(intValue), 2048, 0, 8)
                }

                // Panes that no longer carry a title are reported as gone.
                val newSemanticsNodeIds = SemanticsChildSet(0)
                // paneIds holds the ids already reported as panes. Ids whose current node is gone
                // or has no title are collected and sent with 32, using the title from the
                // previous snapshot, which may be null.
                val oldSemanticsNodeIds = helper.paneIds
                val it = IntSetIterator(oldSemanticsNodeIds)
                while (it.hasNext()) {
                    val oldNodeId = (it.next() as Number).toInt()
                    val oldNode = helper.currentNodes()[oldNodeId]?.node
                    if (oldNode != null && oldNode.config().props.containsKey(SemanticsKeys.PANE_TITLE)) {
                        continue
                    }
                    newSemanticsNodeIds.add(oldNodeId)
                    val paneTitle = helper.previousNodes[oldNodeId]?.config?.props?.get(SemanticsKeys.PANE_TITLE) as String?
                    helper.sendPaneEvent(oldNodeId, 32, paneTitle)
                }

                // Removal waits until the iteration has ended, so paneIds is not changed while the
                // iterator walks it.
                for (i in 0 until newSemanticsNodeIds.size) {
                    oldSemanticsNodeIds.remove(newSemanticsNodeIds.values[i])
                }

                // previousNodes is cleared only after the pane pass, because that pass still reads
                // the old titles from it.
                helper.previousNodes.clear()

                // New panes are reported and every current node is stored as the next previous state.
                for (entry in helper.currentNodes().entries) {
                    val mergedConfig = entry.value.node.config()
                    // The appearance event with 16 fires only when add reports the id as newly
                    // stored, so a pane already in paneIds is not reported again; its title comes
                    // from the unmerged config through getRequired.
                    if (mergedConfig.props.containsKey(SemanticsKeys.PANE_TITLE) && oldSemanticsNodeIds.add(entry.key)) {
                        helper.sendPaneEvent(
                            entry.key,
                            16,
                            entry.value.node.unmergedConfig.getRequired(SemanticsKeys.PANE_TITLE) as String)
                    }
                    // Each current node is stored together with the current node map and becomes
                    // the previous state for the next pass.
                    helper.previousNodes[entry.key] = NodeSnapshot(entry.value.node, helper.currentNodes())
                }
                // The root snapshot is also replaced, so the next pass compares its subtree and
                // capture-tree updates against this one.
                helper.previousRoot = NodeSnapshot(view.semanticsOwner.rootNode(), helper.currentNodes())

                // The pending flag is cleared last, after all events and snapshots for this pass.
                helper.pendingUpdate = false
            }

            else -> {
                // Kinds with no branch, including 2 and 8, end up here; target must be an
                // ArrayList, which is passed with 4 to TransitionUtils.setViewsVisibility.
                val list = target as ArrayList<*>
                TransitionUtils.setViewsVisibility(4, list)
            }
        }
    }
}
