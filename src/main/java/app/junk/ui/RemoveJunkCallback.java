/*
 * One Function1 serves several callbacks for a RemoveJunkActivity, and invoke casts its argument
 * to the type that kind expects before handling it or passing it to a helper. Kinds 0 and 1 show a
 * byte size, 2 to 4 react to a clicked view, 5 animates the progress bar and 6 sets the count
 * text. Any other kind stores one junk category's items. All of them read and write the activity's
 * binding and shared fields, such as startTime, isCleaningDone, junkAdapter and junkItemsByTitle,
 * so they must run on the main thread. A wrong argument type for the kind ends in
 * ClassCastException.
 */
package app.junk.ui;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.album.adapter2.JunkCategoryAdapter;
import app.animation.JunkAnimatorListener;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.dialog.AppDialog;
import app.gallery.task.GalleryUtils;
import app.model3.AppCacheData;
import app.model3.ApkFileData;
import app.model3.EmptyFolderData;
import app.model3.TempFileData;
import app.model3.OldDocumentData;
import app.ui.binding2.HomeScreenBinding;

/* Callbacks of RemoveJunkActivity; kind selects which one this instance runs. */
public final class RemoveJunkCallback extends Lambda implements Function1 {
    /**
     * Values 0 to 10 select distinct behaviour. Any other value, negative ones included, takes the
     * default branches and ends up storing empty folder items.
     */
    public final int kind;
    public final RemoveJunkActivity activity;

    public RemoveJunkCallback(RemoveJunkActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Reached from invoke with kind 0 or 1. Kind 0 drives the remove button, and any other kind
     * only rewrites the size hint.
     */
    public final void onSizeChanged(long j) {
        int i = this.kind;
        RemoveJunkActivity removeJunkActivity = this.activity;
        switch (i) {
            case 0:
                // The size is stored even when it is zero, so startTime always holds the latest
                // value passed in.
                removeJunkActivity.startTime = j;
                if (j > 0) {
                    HomeScreenBinding binding = removeJunkActivity.getBinding();
                    // The title becomes the remove text followed by " (", the formatted size and
                    // ")", and it gets a transparent tint.
                    String str = AnalyticsSetup.concat(removeJunkActivity.getString(R.string.remove), " (", GalleryUtils.formatFileSize(j), ")");
                    TextView textView = binding.titleText;
                    textView.setText(str);
                    HomeScreenBinding binding2 = removeJunkActivity.getBinding();
                    ColorStateList colorStateList = ContextCompat.getColorStateList(removeJunkActivity, R.color.transparent);
                    TextView textView2 = binding2.titleText;
                    textView2.setBackgroundTintList(colorStateList);
                }
                // The animation shows only when cleaning is done and the size is positive. In
                // every other case, including j > 0 before cleaning is done, this branch
                // overwrites the sized title and transparent tint set above with the plain remove
                // text and the disabled tint.
                if (removeJunkActivity.isCleaningDone && j > 0) {
                    View lottieAnimationView = removeJunkActivity.getBinding().actionButton;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavRemoveJunkAnimation");
                    lottieAnimationView.setVisibility(0);
                    return;
                } else {
                    View lottieAnimationView2 = removeJunkActivity.getBinding().actionButton;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "lavRemoveJunkAnimation");
                    lottieAnimationView2.setVisibility(8);
                    HomeScreenBinding binding3 = removeJunkActivity.getBinding();
                    ColorStateList colorStateList2 = ContextCompat.getColorStateList(removeJunkActivity, R.color.btn_delete_disable);
                    TextView textView3 = binding3.titleText;
                    textView3.setBackgroundTintList(colorStateList2);
                    removeJunkActivity.getBinding().titleText.setText(removeJunkActivity.getString(R.string.remove));
                    return;
                }
            default:
                // The hint view itself is passed so formatFileSizeSpan can build its span for that
                // view. This branch does not store j anywhere.
                HomeScreenBinding binding4 = removeJunkActivity.getBinding();
                AppCompatTextView appCompatTextView = removeJunkActivity.getBinding().hintText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "txtSize");
                binding4.hintText.setText(GalleryUtils.formatFileSizeSpan(appCompatTextView, j));
                return;
        }
    }

    /**
     * Kinds 2 and 3 both just forward to the back-press dispatcher. The default, reached with kind
     * 4, decides whether to ask for confirmation.
     */
    public final void onDeleteClicked(View view) {
        int i = this.kind;
        RemoveJunkActivity removeJunkActivity = this.activity;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                removeJunkActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                removeJunkActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // hashMap stays null when there is no adapter, which later selects the generic
                // junk files title.
                Map<Integer, Boolean> hashMap = null;
                JunkCategoryAdapter junkCategoryAdapter = removeJunkActivity.junkAdapter;
                boolean z = false;
                // z becomes true only if some item of a known junk type has its isChecked flag
                // false. Items of other types count as set and never trigger it. A null adapter,
                // an empty map, or lists whose flags are all set leave z false, and then no dialog
                // appears.
                if (junkCategoryAdapter != null) {
                    Map<Integer, ArrayList<Object>> map = junkCategoryAdapter.dataMap;
                    if (!map.isEmpty()) {
                        outer:
                        for (Map.Entry<Integer, ArrayList<Object>> entry : map.entrySet()) {
                            ArrayList<Object> items = entry.getValue();
                            if (items.isEmpty()) {
                                continue;
                            }
                            for (Object next : items) {
                                boolean zBooleanValue;
                                if (next instanceof ApkFileData) {
                                    zBooleanValue = ((ApkFileData) next).isChecked;
                                } else if (next instanceof OldDocumentData) {
                                    zBooleanValue = ((OldDocumentData) next).isChecked;
                                } else if (next instanceof AppCacheData) {
                                    zBooleanValue = ((AppCacheData) next).isChecked;
                                } else if (next instanceof TempFileData) {
                                    zBooleanValue = ((TempFileData) next).isChecked;
                                } else if (next instanceof EmptyFolderData) {
                                    zBooleanValue = ((EmptyFolderData) next).isChecked;
                                } else {
                                    zBooleanValue = true;
                                }
                                // the search stops at the first known item whose flag is not set
                                if (!zBooleanValue) {
                                    z = true;
                                    break outer;
                                }
                            }
                        }
                    }
                }
                JunkCategoryAdapter junkCategoryAdapter2 = removeJunkActivity.junkAdapter;
                if (junkCategoryAdapter2 != null) {
                    // Keeps, in the adapter's iteration order, the categories whose checked state
                    // is false. Each entry's key is used below as a string resource id.
                    Map<Integer, Boolean> map2 = junkCategoryAdapter2.checkedStates;
                    Map<Integer, Boolean> linkedHashMap = new LinkedHashMap<>();
                    for (Map.Entry<Integer, Boolean> entry : map2.entrySet()) {
                        if (!entry.getValue().booleanValue()) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    hashMap = linkedHashMap;
                }
                // Exactly one unchecked category names the dialog. Zero, two or more, or a missing
                // adapter fall back to junk files. Example: checkedStates {apk files: true, temp
                // file: false} gives the temp file title, while both false gives junk files.
                int iIntValue = (hashMap == null || hashMap.size() != 1) ? R.string.junk_files : ((Number) CollectionsKt.first(hashMap.keySet())).intValue();
                String lowerCase = "";
                // getString throws if the chosen key is not a string resource, so the catch
                // retries with junk files. Locale.ROOT keeps the lowercasing the same whatever the
                // device locale is.
                try {
                    String string = removeJunkActivity.getString(iIntValue);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    lowerCase = string.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                } catch (Exception unused) {
                    String string2 = removeJunkActivity.getString(R.string.junk_files);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    lowerCase = string2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                }
                // The same lowercased name fills both the dialog title and the confirmation
                // message template. The dialog's confirm action is a RemoveJunkStepLambda built
                // with step 2.
                if (z) {
                    String string3 = removeJunkActivity.getString(R.string.clear, lowerCase);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = removeJunkActivity.getString(R.string.cleanup_confirmation_template, lowerCase);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AppDialog appDialog = new AppDialog(removeJunkActivity, string3, string4, new RemoveJunkStepLambda(removeJunkActivity, 2));
                    appDialog.show();
                }
                return;
        }
    }

    /**
     * Kinds 7, 8, 9 and 10 file the list under the apk files, old document, app cache and temp
     * file titles, and every other kind uses empty folder.
     */
    public final void setCategoryItems(ArrayList<Object> arrayList) {
        int i = this.kind;
        RemoveJunkActivity removeJunkActivity = this.activity;
        switch (i) {
            case 7:
                // Each branch stores a fresh copy of the list, so later changes to the caller's
                // list do not reach the map. put replaces any earlier list for the same title. The
                // whole adapter is then told its data changed, and with no adapter only the map is
                // updated.
                Map<Integer, ArrayList<Object>> linkedHashMap = removeJunkActivity.junkItemsByTitle;
                Integer numValueOf = Integer.valueOf(R.string.apk_files);
                ArrayList<Object> arrayList2 = new ArrayList<>();
                arrayList2.addAll(arrayList);
                linkedHashMap.put(numValueOf, arrayList2);
                RecyclerView.Adapter adapter = removeJunkActivity.junkAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            case 8:
                Map<Integer, ArrayList<Object>> linkedHashMap2 = removeJunkActivity.junkItemsByTitle;
                Integer numValueOf2 = Integer.valueOf(R.string.old_document);
                ArrayList<Object> arrayList3 = new ArrayList<>();
                arrayList3.addAll(arrayList);
                linkedHashMap2.put(numValueOf2, arrayList3);
                RecyclerView.Adapter adapter2 = removeJunkActivity.junkAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
            case 9:
                Map<Integer, ArrayList<Object>> linkedHashMap3 = removeJunkActivity.junkItemsByTitle;
                Integer numValueOf3 = Integer.valueOf(R.string.app_cache);
                ArrayList<Object> arrayList4 = new ArrayList<>();
                arrayList4.addAll(arrayList);
                linkedHashMap3.put(numValueOf3, arrayList4);
                RecyclerView.Adapter adapter3 = removeJunkActivity.junkAdapter;
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                }
                return;
            case 10:
                Map<Integer, ArrayList<Object>> linkedHashMap4 = removeJunkActivity.junkItemsByTitle;
                Integer numValueOf4 = Integer.valueOf(R.string.temp_file);
                ArrayList<Object> arrayList5 = new ArrayList<>();
                arrayList5.addAll(arrayList);
                linkedHashMap4.put(numValueOf4, arrayList5);
                RecyclerView.Adapter adapter4 = removeJunkActivity.junkAdapter;
                if (adapter4 != null) {
                    adapter4.notifyDataSetChanged();
                }
                return;
            default:
                Map<Integer, ArrayList<Object>> linkedHashMap5 = removeJunkActivity.junkItemsByTitle;
                Integer numValueOf5 = Integer.valueOf(R.string.empty_folder);
                ArrayList<Object> arrayList6 = new ArrayList<>();
                arrayList6.addAll(arrayList);
                linkedHashMap5.put(numValueOf5, arrayList6);
                RecyclerView.Adapter adapter5 = removeJunkActivity.junkAdapter;
                if (adapter5 != null) {
                    adapter5.notifyDataSetChanged();
                }
                return;
        }
    }

    /**
     * Dispatches on kind and always returns Unit. Kinds 0 and 1 expect a Number, 2 to 4 a View, 5
     * an Integer, 6 a String and the rest an ArrayList.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        RemoveJunkActivity removeJunkActivity = this.activity;
        switch (i) {
            case 0:
                onSizeChanged(((Number) obj).longValue());
                return unit;
            case 1:
                onSizeChanged(((Number) obj).longValue());
                return unit;
            case 2:
                onDeleteClicked((View) obj);
                return unit;
            case 3:
                onDeleteClicked((View) obj);
                return unit;
            case 4:
                onDeleteClicked((View) obj);
                return unit;
            case 5:
                final Integer num = (Integer) obj;
                // A null progress value throws here before any view changes.
                Intrinsics.checkNotNull(num);
                // Above 40, the app bar background and toolbar scrim cross-fade to the done
                // drawable over 500 ms. Example: a value of 60 with the bar at 20 fades and
                // animates the bar from 20 to 60, while 40 itself animates with no fade. Each
                // value above 40 wraps the current background in a new TransitionDrawable.
                if (num.intValue() > 40) {
                    Drawable drawable = ContextCompat.getDrawable(removeJunkActivity, R.drawable.layout_progress_image_view_done);
                    Drawable background = removeJunkActivity.getBinding().appBarLayout.getBackground();
                    // TransitionDrawable needs two layers, so a missing background or scrim is
                    // replaced by a transparent ColorDrawable.
                    if (background == null) {
                        background = new ColorDrawable(0);
                    }
                    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{background, drawable});
                    removeJunkActivity.getBinding().appBarLayout.setBackground(transitionDrawable);
                    transitionDrawable.startTransition(500);
                    Drawable contentScrim = removeJunkActivity.getBinding().collapsingToolbar.getContentScrim();
                    if (contentScrim == null) {
                        contentScrim = new ColorDrawable(0);
                    }
                    TransitionDrawable transitionDrawable2 = new TransitionDrawable(new Drawable[]{contentScrim, drawable});
                    removeJunkActivity.getBinding().collapsingToolbar.setContentScrim(transitionDrawable2);
                    transitionDrawable2.startTransition(500);
                }
                // The bar moves from its current progress to the new value over one second,
                // slowing toward the end. Frame updates go to RemoveJunkProgressListener, and
                // start and end events go to JunkAnimatorListener, which is given num.
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(removeJunkActivity.getBinding().progressBar.getProgress(), num.intValue());
                valueAnimatorOfFloat.setDuration(1000L);
                valueAnimatorOfFloat.setInterpolator(new DecelerateInterpolator());
                valueAnimatorOfFloat.addUpdateListener(new RemoveJunkProgressListener(removeJunkActivity, 1));
                valueAnimatorOfFloat.addListener(new JunkAnimatorListener(removeJunkActivity, num, 4));
                valueAnimatorOfFloat.start();
                return unit;
            case 6:
                // Kind 6 shows the string exactly as given, with no formatting.
                removeJunkActivity.getBinding().countText.setText((String) obj);
                return unit;
            case 7:
                setCategoryItems((ArrayList) obj);
                return unit;
            case 8:
                setCategoryItems((ArrayList) obj);
                return unit;
            case 9:
                setCategoryItems((ArrayList) obj);
                return unit;
            case 10:
                setCategoryItems((ArrayList) obj);
                return unit;
            default:
                setCategoryItems((ArrayList) obj);
                return unit;
        }
    }
}
