package app.compose.internal;

import android.view.View;

import app.gallery.GalleryBinding;
import app.bodyedit.BodyEditAdapter;
import app.collection.PendingSet;
import app.collection.ScopeList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.album.adapter2.ItemHolder;
import app.removejunk.RemoveJunkCategoryAdapter;
import app.suggestions.SuggestionsAdapter;
import app.model5.EditTabModel;

import com.selvenor.model.SuggestionsData;

import java.util.LinkedHashMap;

/**
 * Dispatches on tag. 0 prunes a scope's pending set, 1 is a suggestion click, 2 is a body-edit tab
 * click, and any other value is a remove-junk group click. owner and item are cast for each tag,
 * so a mismatched tag throws ClassCastException.
 */
public final class ViewActionLambda2 extends Lambda implements Function1 {
    public final int tag;
    public final Object $owner;
    public final int $pos;
    public final Object $item;

    public ViewActionLambda2(Object owner, int pos, Object item, int tag) {
        super(1);
        this.tag = tag;
        this.$owner = owner;
        this.$pos = pos;
        this.$item = item;
    }

    /**
     * Tag 1 takes the suggestions branch. Every other tag, not only 2, is handled as a body-edit
     * tab click.
     */
    public final void onClick(View view) {
        int kind = this.tag;
        Object item = this.$item;
        int pos = this.$pos;
        Object owner = this.$owner;
        switch (kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
                    // While clicks are disabled the tap is dropped, not queued.
                    if (adapter.clickEnabled) {
                        adapter.onItemClick.invoke(pos, (SuggestionsData) item);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    BodyEditAdapter adapter = (BodyEditAdapter) owner;
                    int previous = adapter.selectedIndex;
                    adapter.selectedIndex = pos;
                    if (previous != pos && previous >= 0) {
                        adapter.notifyItemChanged(previous);
                    }
                    adapter.notifyItemChanged(pos);
                    ((Function2) adapter.listener).invoke(((EditTabModel) item).tabType, Boolean.TRUE);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.tag;
        int slotIndex = 0;
        Object item = this.$item;
        int pos = this.$pos;
        Object owner = this.$owner;
        switch (kind) {
            case 0:
                {
                    Composition composition = (Composition) obj;
                    RecomposeScope scope = (RecomposeScope) owner;
                    // Pruning runs only if the scope's count still equals the captured pos and the
                    // set is still the scope's own pending set. Otherwise nothing is touched.
                    if (scope.count == pos) {
                        PendingSet instances = (PendingSet) item;
                        if (Intrinsics.areEqual(instances, scope.pendingSet) && composition instanceof ItemConsumer) {
                            long[] metadata = instances.metadata;
                            // Each long holds eight one-byte slot controls. With 4 longs,
                            // lastGroup is 2 and groups 0 to 2 are visited.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // skip groups whose slots are all empty or deleted
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // This gives 8 for every group before the last and 7 for
                                        // the last. With lastGroup 2, group 1 gives 8 - (~(-1) >>>
                                        // 31) = 8 - 0 = 8, and group 2 gives 8 - (~0 >>> 31) = 8 -
                                        // 1 = 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (; slotIndex < slotCount; slotIndex++) {
                                            // A control byte below 128 marks an occupied slot. The
                                            // low byte is the current slot because slots shifts
                                            // right by 8 each step.
                                            if ((slots & 0xffL) < 128L) {
                                                // Position in keys and values: group 2, slot 3 is
                                                // 2*8+3 = 19.
                                                int index = (group << 3) + slotIndex;
                                                Object instance = instances.keys[index];
                                                int stale;
                                                // An entry recorded under a count other than pos is
                                                // stale. Entries equal to pos stay.
                                                if (instances.values[index] != pos) {
                                                    stale = 1;
                                                } else {
                                                    stale = 0;
                                                }
                                                if (stale != 0) {
                                                    ItemConsumer consumer = (ItemConsumer) composition;
                                                    // The composition stops tracking this instance for
                                                    // the scope. A derived state is also dropped from
                                                    // derivedStates once no observation of it is left.
                                                    consumer.observations.remove(instance, scope);
                                                    DerivedState derivedState;
                                                    if (instance instanceof DerivedState) {
                                                        derivedState = (DerivedState) instance;
                                                    } else {
                                                        derivedState = null;
                                                    }
                                                    if (derivedState != null) {
                                                        if (!consumer.observations.map.containsKey(derivedState)) {
                                                            consumer.derivedStates.removeScope(derivedState);
                                                        }
                                                        ScopeList dependencies = scope.scopeList;
                                                        if (dependencies != null) {
                                                            dependencies.remove(derivedState);
                                                            // An emptied dependency list is replaced by null,
                                                            // the same state as having none.
                                                            if (dependencies.size == 0) {
                                                                scope.scopeList = null;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (stale != 0) {
                                                    instances.removeValueAt(index);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // A short count means the last group was just scanned, so
                                        // the outer loop ends here.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                    // slotIndex is shared across groups and must restart at 0 for
                                    // each one.
                                    slotIndex = 0;
                                }
                            }
                            // An emptied set is detached so the scope never keeps an empty pending
                            // set.
                            if (instances.size == 0) {
                                scope.pendingSet = null;
                            }
                        }
                    }
                    return unit;
                }
            case 1:
                onClick((View) obj);
                return unit;
            case 2:
                onClick((View) obj);
                return unit;
            default:
                {
                    int intValue = ((Number) obj).intValue();
                    RemoveJunkCategoryAdapter adapter = (RemoveJunkCategoryAdapter) owner;
                    adapter.onGroupIconClick(intValue);
                    LinkedHashMap checkedStates = adapter.checkedStates;
                    checkedStates.put(pos, !Intrinsics.areEqual(checkedStates.get(pos), Boolean.FALSE));
                    ItemHolder holder = (ItemHolder) item;
                    GalleryBinding heading = (GalleryBinding) holder.binding.target;
                    // This throws if the binding has no heading view, before updateItemViews could
                    // receive null.
                    Intrinsics.checkNotNullExpressionValue(heading, "headingRemoveJunk");
                    adapter.updateItemViews(heading, pos, holder, false);
                    return unit;
                }
        }
    }
}
