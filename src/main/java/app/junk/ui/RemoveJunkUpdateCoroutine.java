/*
 * Deletes junk files in a coroutine started by the cleanup step, using the activity's
 * JunkCategoryAdapter both as the source of items and as the deleter. For each key in categories
 * it looks up that key's list in dataMap, gathers the items whose isChecked is false into a
 * separate list, and passes each one's filePath to deleteFile together with the category key. The
 * adapter's onSelectionChanged callback fires once at the end, and only if at least one deleteFile
 * call returned true.
 */
package app.junk.ui;

import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.album.adapter2.JunkCategoryAdapter;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.TempFileData;
import app.model3.OldDocumentData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveJunkUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveJunkActivity activity;
    /**
     * Arity 2 matches the scope and continuation pair that invoke takes.
     */
    public RemoveJunkUpdateCoroutine(RemoveJunkActivity removeJunkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeJunkActivity;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveJunkUpdateCoroutine(this.activity, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The whole body runs in this one call because invokeSuspend has no suspension point; it
        // runs on whatever thread the launching scope uses.
        RemoveJunkUpdateCoroutine removeJunkUpdateCoroutine = (RemoveJunkUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeJunkUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoveJunkActivity removeJunkActivity = this.activity;
        boolean z = false;
        // If no adapter has been set, nothing is deleted and no callback fires.
        JunkCategoryAdapter junkCategoryAdapter = removeJunkActivity.junkAdapter;
        if (junkCategoryAdapter != null) {
            // Per category, collects the items whose flag is not set, deletes them and notifies once if any deletion succeeded.
            Iterator it = junkCategoryAdapter.categories.iterator();
            // Records, across all categories, whether any deletion succeeded.
            boolean z2 = false;
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                ArrayList list = (ArrayList) junkCategoryAdapter.dataMap.get(Integer.valueOf(intValue));
                // A category key with no list in dataMap is skipped.
                if (list != null) {
                    // Items are gathered first and deleted in a second pass, so the list read from
                    // dataMap is not being iterated while deleteFile runs.
                    ArrayList arrayList = new ArrayList();
                    for (Object junkItem : list) {
                        boolean z3 = junkItem instanceof ApkFileData;
                        if (z3) {
                            z = !((ApkFileData) junkItem).isChecked;
                        } else if (junkItem instanceof OldDocumentData) {
                            z = !((OldDocumentData) junkItem).isChecked;
                        } else if (junkItem instanceof AppCacheData) {
                            z = !((AppCacheData) junkItem).isChecked;
                        } else if (junkItem instanceof TempFileData) {
                            z = !((TempFileData) junkItem).isChecked;
                        } else if (junkItem instanceof EmptyFolderData) {
                            z = !((EmptyFolderData) junkItem).isChecked;
                        }
                        // An item of none of the five types leaves z false and is never collected.
                        if (z) {
                            arrayList.add(junkItem);
                        }
                        // Reset so the next item's check starts from false rather than from this
                        // item's result.
                        z = false;
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Object junkItem2 = it2.next();
                        if (junkItem2 instanceof ApkFileData) {
                            // With |= a true result is kept once seen, so results false, true,
                            // false leave the flag true; unlike || it still calls deleteFile for
                            // every later item.
                            z2 |= junkCategoryAdapter.deleteFile(intValue, ((ApkFileData) junkItem2).filePath);
                        } else if (junkItem2 instanceof OldDocumentData) {
                            z2 |= junkCategoryAdapter.deleteFile(intValue, ((OldDocumentData) junkItem2).filePath);
                        } else if (junkItem2 instanceof AppCacheData) {
                            z2 |= junkCategoryAdapter.deleteFile(intValue, ((AppCacheData) junkItem2).filePath);
                        } else if (junkItem2 instanceof TempFileData) {
                            z2 |= junkCategoryAdapter.deleteFile(intValue, ((TempFileData) junkItem2).filePath);
                        } else if (junkItem2 instanceof EmptyFolderData) {
                            z2 |= junkCategoryAdapter.deleteFile(intValue, ((EmptyFolderData) junkItem2).filePath);
                        }
                    }
                }
            }
            if (z2) {
                // Invoked on the coroutine's thread; this code does not switch to the main thread
                // first.
                junkCategoryAdapter.onSelectionChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
