/*
 * Toggles the checked flag of one junk list item when its row or its check icon is clicked. It is
 * a Kotlin one-argument function object that is handed to a click helper. invoke casts its
 * argument to a View and runs onClick. onClick finds the holder's current adapter position, flips
 * isChecked on whichever of the five item types sits there, asks the adapter to rebind that row,
 * and then reports the adapter's group id through its onItemChecked callback. Both variant values
 * run identical code; JunkAdapter builds one with 0 for the check icon and one with 1 for the row.
 */
package app.album.adapter2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.TempFileData;
import app.model3.OldDocumentData;

public final class CheckToggleListener extends Lambda
implements Function1 {
    /**
     * Holder whose live adapter position picks the item, read at click time rather than captured
     * at bind time, so inserts and removals above the row are followed.
     */
    public final JunkViewHolder holder;
    public final JunkAdapter adapter;
    public final int variant;

    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                int adapterPosition = this.holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is unbound or its
                // position is pending; the click is ignored then.
                if (adapterPosition != -1) {
                    Object item = this.adapter.items.get(adapterPosition);
                    // XOR with true flips the flag, e.g. false ^ true = true; an item of any other
                    // type is left unchanged but still triggers the rebind and callback below.
                    if (item instanceof ApkFileData) {
                        ((ApkFileData) item).isChecked = (((ApkFileData) item).isChecked ^ true);
                    } else if (item instanceof OldDocumentData) {
                        ((OldDocumentData) item).isChecked = (((OldDocumentData) item).isChecked ^ true);
                    } else if (item instanceof AppCacheData) {
                        ((AppCacheData) item).isChecked = (((AppCacheData) item).isChecked ^ true);
                    } else if (item instanceof TempFileData) {
                        ((TempFileData) item).isChecked = (((TempFileData) item).isChecked ^ true);
                    } else if (item instanceof EmptyFolderData) {
                        ((EmptyFolderData) item).isChecked = (((EmptyFolderData) item).isChecked ^ true);
                    }
                    // Rebinding makes onBindViewHolder swap the check image to match the new flag.
                    this.adapter.notifyItemChanged(adapterPosition);
                    // groupId is boxed to Integer because the Function1 callback takes an Object
                    // argument.
                    Integer groupId = this.adapter.groupId;
                    this.adapter.onItemChecked.invoke(groupId);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                int adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    Object item = this.adapter.items.get(adapterPosition);
                    if (item instanceof ApkFileData) {
                        ((ApkFileData) item).isChecked = (((ApkFileData) item).isChecked ^ true);
                    } else if (item instanceof OldDocumentData) {
                        ((OldDocumentData) item).isChecked = (((OldDocumentData) item).isChecked ^ true);
                    } else if (item instanceof AppCacheData) {
                        ((AppCacheData) item).isChecked = (((AppCacheData) item).isChecked ^ true);
                    } else if (item instanceof TempFileData) {
                        ((TempFileData) item).isChecked = (((TempFileData) item).isChecked ^ true);
                    } else if (item instanceof EmptyFolderData) {
                        ((EmptyFolderData) item).isChecked = (((EmptyFolderData) item).isChecked ^ true);
                    }
                    this.adapter.notifyItemChanged(adapterPosition);
                    Integer groupId = this.adapter.groupId;
                    this.adapter.onItemChecked.invoke(groupId);
                }
                return;
            }
        }
    }

    /**
     * Entry point used as Function1: the argument must be a View or the cast throws
     * ClassCastException, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object view) {
        switch (variant) {
            case 0: {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
            default: {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * super(1) declares the function's arity of one argument.
     */
    public CheckToggleListener(JunkViewHolder holder, JunkAdapter junkAdapter, int variant) {
        super(1);
        this.variant = variant;
        this.holder = holder;
        this.adapter = junkAdapter;
    }
}
