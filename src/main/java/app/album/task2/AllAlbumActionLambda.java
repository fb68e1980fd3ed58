/*
 * Turns one of four selector values into an action on the all-albums screen, usable wherever a
 * Function0 is expected. The main branch rebuilds the selection UI from the adapter's selected
 * list. It may refresh the whole list once the selection empties, switches toolbar and menu views
 * between select and normal states, and inflates and wires the selection menu on first use. It
 * then sets the select-all label and the alpha of some menu actions. The other branches finish the
 * activity, leave select mode or show a dialog, and every branch works on state held by the
 * activity.
 */
package app.album.task2;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ads.launch.DeviceMemoryChecks;
import app.album.adapter.AlbumAdapter2;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;
import app.ads.splash.AdBaseActivity;
import app.binding.TemplateBinding;
import app.binding2.EditorToolbarBinding;
import app.dialog.MultiTypeDialog;
import app.gallery.task.GalleryUtils;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action for the all-albums screen, chosen by kind: 0 refreshes the selection UI, 1 finishes the
 * activity, 2 leaves select mode, and any other value shows a MultiTypeDialog2.
 */
public final class AllAlbumActionLambda extends Lambda implements Function0 {
    /**
     * Picks the branch in dispatch; it is fixed at construction, so each instance always performs
     * the same action.
     */
    public final int kind;
    /**
     * Owner of every view, binding, adapter and view model touched here; the branches read its
     * current fields on each call rather than caching them.
     */
    public final AllAlbumActivity activity;

    public AllAlbumActionLambda(AllAlbumActivity activity, int kind) {
        // Arity 0 matches Function0, the no-argument function type that invoke implements.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind goes through dispatch and then returns Unit.INSTANCE, so callers get Unit no
     * matter which branch ran.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }

    /**
     * Runs the action for kind on the UI; in the selection branch each missing binding throws
     * through the Kotlin lateinit helper rather than skipping work.
     */
    public final void dispatch() {
        int caseId = kind;
        AllAlbumActivity activity = this.activity;
        switch (caseId) {
            case 0: {
                AlbumAdapter2 albumAdapter = activity.albumAdapter;
                if (albumAdapter != null) {
                    ArrayList selectedItems = albumAdapter.selectedItems;
                    // Only an empty, non-null selection with needsRefresh set triggers the full
                    // refresh below, so it happens once after the selection is cleared.
                    if (selectedItems != null && selectedItems.isEmpty()) {
                        AlbumAdapter2 adapter = activity.albumAdapter;
                        if (adapter != null && adapter.needsRefresh) {
                            // The flag is cleared before notifying, so the next empty-selection
                            // call does not redraw again.
                            adapter.needsRefresh = false;
                            ArrayList albums = adapter.albums;
                            // The SELECT_CHANGE integer goes in as a payload over the whole list;
                            // with 12 albums the range is 0 to 12, and a null album list gives a
                            // range of zero items.
                            adapter.notifyItemRangeChanged(0, albums != null ? albums.size() : 0, Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                        }
                    }
                }
                // From here the code picks the select-mode or normal toolbar state by whether any
                // album is selected, and a missing adapter counts as no selection.
                AlbumAdapter2 adapter = activity.albumAdapter;
                // 8 is View.GONE; the select-all view uses it whenever the memory check fails.
                int hiddenVisibility = 8;
                Collection collection;
                if (adapter != null && (collection = adapter.selectedItems) != null && !collection.isEmpty()) {
                    ActivityAllAlbumBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView titleText = ((EditorToolbarBinding) binding.toolBarLayout).titleText;
                    Resources resources = activity.getResources();
                    // The single argument is the selected count, so three selected albums fill the
                    // albums_count text with 3; a missing adapter or list gives 0.
                    Object[] args = new Object[1];
                    AlbumAdapter2 adapter2 = activity.albumAdapter;
                    ArrayList selectedItems;
                    int size;
                    if (adapter2 != null && (selectedItems = adapter2.selectedItems) != null) {
                        size = selectedItems.size();
                    } else {
                        size = 0;
                    }
                    args[0] = size;
                    titleText.setText(resources.getString(R.string.albums_count, args));
                    ActivityAllAlbumBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View selectAllView = ((EditorToolbarBinding) binding1.toolBarLayout).selectAllText;
                    Intrinsics.checkNotNullExpressionValue(selectAllView, "selectAll");
                    // 0 is View.VISIBLE: select-all is shown only when
                    // DeviceMemoryChecks.isMemoryOk returns true for this activity, and is hidden
                    // otherwise.
                    selectAllView.setVisibility(DeviceMemoryChecks.isMemoryOk(activity) ? 0 : hiddenVisibility);
                    ActivityAllAlbumBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The selection menu stub is inflated only once; wire its actions on first inflation.
                    if (((ViewStub) binding2.selectMenuStub).getParent() != null) {
                        ActivityAllAlbumBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // inflate swaps the stub for the menu layout, and the binding built from
                        // it is kept on activity.templateBinding so later calls and the alpha code
                        // below reuse the same views.
                        View sideView = (LinearLayoutCompat) (activity.templateBinding = TemplateBinding.bindAlbumMenu(((ViewStub) binding3.selectMenuStub).inflate())).sideView;
                        if (sideView != null) {
                            // The four menu items get AlbumMenuClickListener kinds 0 to 3 in
                            // order, and the menu root gets an AlbumActionHandler of kind 7;
                            // changing a number changes which action that view starts.
                            sideView.setOnClickListener(new AlbumMenuClickListener(activity, 0));
                        }
                        TemplateBinding templateBinding1 = activity.templateBinding;
                        if (templateBinding1 != null) {
                            View trailingView = (LinearLayoutCompat) templateBinding1.trailingView;
                            if (trailingView != null) {
                                trailingView.setOnClickListener(new AlbumMenuClickListener(activity, 1));
                            }
                        }
                        TemplateBinding templateBinding2 = activity.templateBinding;
                        if (templateBinding2 != null) {
                            View extraView = (LinearLayoutCompat) templateBinding2.extraView;
                            if (extraView != null) {
                                extraView.setOnClickListener(new AlbumMenuClickListener(activity, 2));
                            }
                        }
                        TemplateBinding templateBinding3 = activity.templateBinding;
                        if (templateBinding3 != null) {
                            View tertiaryView = (LinearLayoutCompat) templateBinding3.tertiaryView;
                            if (tertiaryView != null) {
                                tertiaryView.setOnClickListener(new AlbumMenuClickListener(activity, 3));
                            }
                        }
                        TemplateBinding templateBinding4 = activity.templateBinding;
                        if (templateBinding4 != null) {
                            LinearLayoutCompat rootView = (LinearLayoutCompat) templateBinding4.rootView;
                            if (rootView != null) {
                                GalleryUtils.setOnClickAction(rootView, new AlbumActionHandler(activity, 7));
                            }
                        }
                    }
                    ActivityAllAlbumBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View selectLayoutStub = (ViewStub) binding4.selectMenuStub;
                    Intrinsics.checkNotNullExpressionValue(selectLayoutStub, "selectLayoutStub");
                    // Visibility is set through the stub reference; once inflated, ViewStub passes
                    // it on to the inflated menu, so this also re-shows a menu hidden earlier.
                    selectLayoutStub.setVisibility(0);
                    ActivityAllAlbumBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View propertyBtn = (AppCompatImageView) ((EditorToolbarBinding) binding5.toolBarLayout).propertyButton;
                    Intrinsics.checkNotNullExpressionValue(propertyBtn, "propertyBtn");
                    propertyBtn.setVisibility(0);
                } else {
                    ActivityAllAlbumBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View selectAllView = ((EditorToolbarBinding) binding.toolBarLayout).selectAllText;
                    Intrinsics.checkNotNullExpressionValue(selectAllView, "selectAll");
                    // With nothing selected, select-all, the property button and the menu are
                    // hidden, and the title goes back to the other_albums text.
                    selectAllView.setVisibility(8);
                    ActivityAllAlbumBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View propertyBtn = (AppCompatImageView) ((EditorToolbarBinding) binding1.toolBarLayout).propertyButton;
                    Intrinsics.checkNotNullExpressionValue(propertyBtn, "propertyBtn");
                    propertyBtn.setVisibility(8);
                    ActivityAllAlbumBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View selectLayoutStub = (ViewStub) binding2.selectMenuStub;
                    Intrinsics.checkNotNullExpressionValue(selectLayoutStub, "selectLayoutStub");
                    // This works whether or not the menu was ever inflated: before inflation it
                    // hides only the stub, and after inflation it hides the menu.
                    selectLayoutStub.setVisibility(8);
                    ActivityAllAlbumBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) binding3.toolBarLayout).titleText.setText(activity.getResources().getString(R.string.other_albums));
                }
                AlbumAdapter2 adapter3 = activity.albumAdapter;
                ArrayList selectedItems;
                Integer selectedCount;
                // selectedCount stays null when there is no adapter or list, which affects the
                // equality test below.
                if (adapter3 != null && (selectedItems = adapter3.selectedItems) != null) {
                    selectedCount = selectedItems.size();
                } else {
                    selectedCount = null;
                }
                // Count the loaded albums, leaving out the ad placeholder entry.
                Iterable value = (ArrayList) activity.getViewModel().albums.getValue();
                Integer albumCount;
                if (value != null) {
                    ArrayList filtered = new ArrayList();
                    for (Object item : value) {
                        Object model;
                        Object element = model = item;
                        // Each entry is cast to AlbumModel and its title compared with the AD
                        // string, which is looked up again on every pass.
                        if (!Intrinsics.areEqual(((AlbumModel) model).getTitle(), activity.getResources().getString(R.string.AD))) {
                            filtered.add(element);
                        }
                    }
                    albumCount = filtered.size();
                } else {
                    albumCount = null;
                }
                // The select-all label flips when every real album is selected: 3 selected out of
                // 4 entries, one of them titled AD, gives 3 equal to 3 and shows unselect_all. Two
                // nulls also compare equal, so with no adapter and no loaded albums the label
                // reads unselect_all.
                if (Intrinsics.areEqual(selectedCount, albumCount)) {
                    ActivityAllAlbumBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) binding.toolBarLayout).selectAllText.setText(activity.getResources().getString(R.string.unselect_all));
                } else {
                    ActivityAllAlbumBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditorToolbarBinding) binding.toolBarLayout).selectAllText.setText(activity.getResources().getString(R.string.select_all));
                }
                AlbumAdapter2 adapter5 = activity.albumAdapter;
                if (adapter5 != null) {
                    ArrayList selected = adapter5.selectedItems;
                    // Exactly one selected album gives full alpha to the side item, the tertiary
                    // item and the property button; zero or several selected albums fall through
                    // and dim them to 0.6. The trailing and extra items are never changed here.
                    if (selected != null && selected.size() == 1) {
                        TemplateBinding templateBinding5 = activity.templateBinding;
                        View sideView2;
                        if (templateBinding5 != null) {
                            sideView2 = (LinearLayoutCompat) templateBinding5.sideView;
                        } else {
                            sideView2 = null;
                        }
                        if (sideView2 != null) {
                            // templateBinding is null until the menu has been inflated, so these
                            // alpha changes are skipped until then, but the property button is
                            // always updated.
                            sideView2.setAlpha(1.0F);
                        }
                        TemplateBinding templateBinding6 = activity.templateBinding;
                        View tertiaryView2;
                        if (templateBinding6 != null) {
                            tertiaryView2 = (LinearLayoutCompat) templateBinding6.tertiaryView;
                        } else {
                            tertiaryView2 = null;
                        }
                        if (tertiaryView2 != null) {
                            tertiaryView2.setAlpha(1.0F);
                        }
                        ActivityAllAlbumBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageView) ((EditorToolbarBinding) binding7.toolBarLayout).propertyButton).setAlpha(1.0F);
                        return;
                    }
                }
                TemplateBinding templateBinding7 = activity.templateBinding;
                View sideView3;
                if (templateBinding7 != null) {
                    sideView3 = (LinearLayoutCompat) templateBinding7.sideView;
                } else {
                    sideView3 = null;
                }
                if (sideView3 != null) {
                    sideView3.setAlpha(0.6F);
                }
                TemplateBinding templateBinding8 = activity.templateBinding;
                View tertiaryView3;
                if (templateBinding8 != null) {
                    tertiaryView3 = (LinearLayoutCompat) templateBinding8.tertiaryView;
                } else {
                    tertiaryView3 = null;
                }
                if (tertiaryView3 != null) {
                    tertiaryView3.setAlpha(0.6F);
                }
                ActivityAllAlbumBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) ((EditorToolbarBinding) binding8.toolBarLayout).propertyButton).setAlpha(0.6F);
                return;
            }
            case 1: {
                // Closing goes through AdBaseActivity.finishActivity and not a plain finish call.
                AdBaseActivity.finishActivity(activity);
                return;
            }
            case 2: {
                int value = AllAlbumActivity.stableState;
                // Passes false to setSelectMode; whatever UI reset that implies is left to the
                // activity.
                activity.setSelectMode(false);
                return;
            }
            default: {
                // The dialog gets an AlbumActionHandler of kind 6, AlbumActionLambda.THIRD and the
                // value 2; the dialog itself decides what these mean.
                Dialog dialog = new MultiTypeDialog(activity, new AlbumActionHandler(activity, 6), AlbumActionLambda.THIRD, 2);
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // since a dialog on a closing activity can fail to attach to its window; otherwise
                // it is built and dropped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
