package app.compose.internal;

import androidx.fragment.app.FragmentActivity;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.composition.Composition;
import app.editor.actions.RenameSuccessTask;
import app.editor.actions.SaveMediaFileTask;
import app.errors.ComposeErrors;
import app.filters.GalleryPredicate;
import app.gallery.GalleryFragment;
import app.keys.KeyHashUpdater;
import app.layout.BoxLayout;
import app.lifecycle.LifecycleScopes;
import app.mapper.GalleryMapper;
import app.media.MediaEvents;
import app.node.NodeFactory;
import app.node.NodeUpdate;
import app.node.UiNodes;
import app.slots.SlotState;
import app.slots.SlotTableHolder;
import app.slots.SlotWriter;
import app.state.LayoutPolicy;
import app.state.MutableState;
import app.ui.Alignment;
import app.ui.Alignments;
import app.ui.Modifier;
import app.updater.Updater;

// Several compiled lambda bodies share this class; the tag chooses which one runs.
public final class ComposableLambda2 extends Lambda implements Function2 {
    /**
     * Chooses the body: 0 to 2 are composable bodies run through composeBody, 3 saves a renamed
     * file, and any other value removes an item from a list.
     */
    public final int tag;
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * Tags 0 to 2 expect a Composer and a Number of change bits. Tag 3 expects a GalleryModel and
     * a File. Other tags read only a GalleryModel. Always returns Unit.
     */
    @Override
    public final Object invoke(Object a1, Object a2) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0:
                composeBody((Composer) a1, ((Number) a2).intValue());
                return unit;
            case 1:
                composeBody((Composer) a1, ((Number) a2).intValue());
                return unit;
            case 2:
                composeBody((Composer) a1, ((Number) a2).intValue());
                return unit;
            case 3:
                {
                    GalleryModel model = (GalleryModel) a1;
                    File file = (File) a2;
                    MediaFullScreenActivity activity = (MediaFullScreenActivity) this.capturedFirst;
                    File oldFile = (File) this.capturedSecond;
                    // The save runs in the activity's lifecycle scope and the rename notice in the
                    // shared media scope. The two launches are independent, so the notice is not
                    // ordered after the save.
                    BuildersKt.launch(LifecycleScopes.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveMediaFileTask(activity, oldFile, file, model, null));
                    BuildersKt.launch(MediaEvents.SCOPE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameSuccessTask(activity, null));
                    return unit;
                }
            default:
                {
                    GalleryModel model = (GalleryModel) a1;
                    ArrayList list = (ArrayList) this.capturedFirst;
                    Iterator iterator = list.iterator();
                    // Every element counts towards the index, including String headers, so the
                    // index is a true list position. It ends as -1 when no GalleryModel has the
                    // same file path.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        Object item = iterator.next();
                        if (item instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) item)
                                .getFilePath(), model.getFilePath())) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1 && index < list.size()) {
                        // Drop the section header before the item when no other item stays under it
                        if (index > 0) {
                            int previous = index - 1;
                            if (list.get(previous) instanceof String) {
                                // The item is the only one under its header if it is the last
                                // element or the next element is also a header. Example: removing
                                // m1 from ["A", m1, "B", m2] finds index 1, sees "B" at index 2
                                // and drops "A".
                                if (index == list.size() - 1) {
                                    list.remove(previous);
                                } else {
                                    index++;
                                    if (list.get(index) instanceof String) {
                                        list.remove(previous);
                                    }
                                }
                            }
                        }
                        // Removal goes by predicate, not position, so the header removal above
                        // shifting the indices does no harm.
                        CollectionsKt.removeAll(list, new GalleryPredicate(6, model));
                    }
                    // Runs even when no match was found. requireActivity throws if the fragment is
                    // not attached.
                    FragmentActivity fragmentActivity = ((GalleryFragment) this.capturedSecond).requireActivity();
                    MediaEvents.onMediaRemoved(fragmentActivity, GalleryMapper.toMedia(model));
                    return unit;
                }
        }
    }

    public final void composeBody(Composer $composer, int $changed) {
        switch (this.tag) {
            case 0:
                // The body is skipped only when the change bits mark the inputs unchanged and the
                // composer allows skipping. Otherwise the whole group runs.
                if (($changed & 11) == 2 && ((ComposerImpl) $composer).isSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                    return;
                } else {
                    Composition.forgetSelfOrChild(this.capturedFirst);
                    throw null;
                }
            case 1:
                if (($changed & 11) == 2 && ((ComposerImpl) $composer).isSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                    return;
                } else {
                    MutableState val = (MutableState) this.capturedFirst;
                    Boolean value = (Boolean) val.state.getValue();
                    boolean v = value;
                    Function2 function = (Function2) this.capturedSecond;
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (!composerImpl.inserting) {
                        // On recomposition, a stored group 207 whose object key differs from the
                        // current value marks a reload at this group. This happens only if no
                        // reload start is already set.
                        if (composerImpl.reader.getGroupKey() == 207 && !Intrinsics.areEqual(composerImpl.reader.getObjectKey(), value)
                                && composerImpl.reloadStart < 0) {
                            composerImpl.reloadStart = composerImpl.reader.currentGroup;
                            composerImpl.reloadPending = true;
                        }
                    }
                    // Keying the group by the Boolean makes a toggle replace the content instead
                    // of updating it.
                    composerImpl.startGroup(207, null, value, 0);
                    boolean skipCurrentGroup = composerImpl.shouldExecute(v);
                    if (v) {
                        function.invoke($composer, 0);
                    } else {
                        if (composerImpl.pendingNodes != 0) {
                            ComposerKt.error("No nodes can be emitted before calling dactivateToEndGroup".toString());
                            throw null;
                        }
                        if (!composerImpl.inserting) {
                            // If shouldExecute says no, the group is skipped. Otherwise its nodes
                            // are removed and the writer is marked inactive.
                            if (!skipCurrentGroup) {
                                composerImpl.skipCurrentGroup();
                            } else {
                                SlotReader slotReader = composerImpl.reader;
                                int group = slotReader.currentGroup;
                                int passiveGroup = slotReader.groupIndex;
                                SlotWriter slotWriter = composerImpl.writer;
                                slotWriter.setActive(false);
                                SlotTableHolder slotTableHolder = slotWriter.table;
                                slotTableHolder.slots.add(SlotState.ACTIVE);
                                ComposerKt.removeNodesFrom(group, passiveGroup, composerImpl.parentContext);
                                composerImpl.reader.skipToGroupEnd();
                            }
                        }
                    }
                    // The pending reload is cleared once the reader is back under the recorded
                    // group, so a later group can record its own.
                    if (composerImpl.reloadPending && composerImpl.reader.parent == composerImpl.reloadStart) {
                        composerImpl.reloadStart = -1;
                        composerImpl.reloadPending = false;
                    }
                    composerImpl.finishGroup(false);
                    return;
                }
            default:
                if (($changed & 11) == 2 && ((ComposerImpl) $composer).isSkipping()) {
                    ((ComposerImpl) $composer).skipToGroupEnd();
                    return;
                } else {
                    Alignment alignment = Alignments.DEFAULT;
                    AiToolsResultSaveActivity ia = (AiToolsResultSaveActivity) this.capturedFirst;
                    Modifier modifier = (Modifier) this.capturedSecond;
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    // This opens two replaceable groups, one reusable node and a third group. The
                    // four finishGroup calls below close them in reverse order, and only the
                    // node's close passes true.
                    composerImpl.startReplaceableGroup(733328855);
                    LayoutPolicy policy = BoxLayout.rememberLayoutPolicy(alignment, false, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    final int key = composerImpl.compoundKeyHash;
                    PersistentMap localMap = composerImpl.currentLocalMap();
                    NodeFactory factory = UiNodes.NODE_FACTORY;
                    Function3 f3 = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(androidx.compose.foundation.layout.Wja3o2vx62.Wja3o2vx62_2);
                    // A node may only be emitted through an Applier.
                    if (!(composerImpl.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // A node is created only while inserting. Recomposition reuses the existing
                    // one.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, policy, UiNodes.SET_MODIFIER);
                    Updater.set(composerImpl, localMap, UiNodes.SET_DENSITY);
                    NodeUpdate setKeyHash = UiNodes.SET_RESOLVED_DENSITY;
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged key triggers no update.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
                        KeyHashUpdater.update(key, composerImpl, key, setKeyHash);
                    }
                    f3.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
                    composerImpl.startReplaceableGroup(2058660585);
                    ia.saveScreenContent(ia.uiState, modifier, composerImpl, 520);
                    composerImpl.finishGroup(false);
                    composerImpl.finishGroup(true);
                    composerImpl.finishGroup(false);
                    composerImpl.finishGroup(false);
                    return;
                }
        }
    }

    public ComposableLambda2(int i, Object obj, Object obj2) {
        // Arity two, matching invoke's two arguments.
        super(2);
        this.tag = i;
        this.capturedFirst = obj;
        this.capturedSecond = obj2;
    }
}
