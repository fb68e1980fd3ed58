/*
 * Drives the junk-cleaner screen's category list as a RecyclerView adapter: each row is either a
 * one-time native-ad slot or a category header with a nested list of that category's items. Item
 * lists live in dataMap under their category id. calculateCategorySize and calculateTotalSize sum
 * the sizes of items whose isChecked is false, into categorySizes and onTotalSizeChanged. A
 * separate pass on each bind sends the sum of every item to onTotalSizeBound. updateItemViews
 * reads these sizes together with expandedStates, checkedStates and the shared hasEmptyCategory
 * flag to set the header icons, texts and visibility. deleteFile removes a file from disk and its
 * entries from dataMap.
 */
package app.album.adapter2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ad.display.AdDisplayHelper;
import app.viewstate.ViewState;
import app.callbacks2.AnalyticsSetup;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.compose.internal.ViewActionLambda;
import app.coroutine2.ItemCheckListener;
import app.dispatch2.PathFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.image.HeightAnimationListener;
import app.loader.MediaFileUtils;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.TempFileData;
import app.model3.OldDocumentData;
import app.playback.GenericLayoutBinding;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import app.ui.view.ViewAction;
import app.views.ViewFinder;

/**
 * Adapter for the junk categories. Each entry of categories is an Integer string resource id that
 * keys dataMap and the three state maps, and that also supplies the row title. List items are
 * ApkFileData, OldDocumentData, AppCacheData, TempFileData or EmptyFolderData. Other types count as
 * size 0 and are skipped by the flag checks.
 */
public final class JunkCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Row order. Each entry is an Integer string resource id, and the id equal to R.string.ads
     * marks the ad row (view type 1). A category's index here is its adapter position.
     */
    public final ArrayList categories;
    /**
     * Item lists per category id, keyed by boxed Integer. Every size and flag pass reads it, and
     * deleteFile shrinks it. The caller's map is stored by reference, so changes made on either
     * side show up in the other.
     */
    public final Map dataMap;
    public final Context context;
    /**
     * Receives the summed size of items whose isChecked is false, across all categories, on every
     * calculateTotalSize run.
     */
    public final Function1 onTotalSizeChanged;
    /**
     * Receives the summed size of all known items regardless of flag, once per category row bind.
     */
    public final Function1 onTotalSizeBound;
    public final Function0 onSelectionChanged;
    /**
     * Category id to Boolean. updateItemViews treats an absent entry as expanded; only an explicit
     * false collapses the row.
     */
    public final LinkedHashMap expandedStates;
    /**
     * Category id to Boolean for the header check. It is seeded in the constructor, then on each
     * updateItemViews set to true for empty lists and to allChecked for all others.
     */
    public final LinkedHashMap checkedStates;
    /**
     * Category id to Long: the summed size of the category's items whose isChecked is false.
     * calculateCategorySize fills it and the size text shows it; an absent entry reads as 0.
     */
    public final LinkedHashMap categorySizes;
    /**
     * Not set in this class. When false, the expand button's visibility is left as inflated, the
     * header check is disabled and the nested adapter is built with false.
     */
    public boolean canExpand;
    /**
     * Becomes true the first time any bound category has an empty list, and nothing here clears
     * it. Until then every header shows the progress bar instead of the size and the check.
     */
    public boolean hasEmptyCategory;
    /**
     * True until the top ad has been requested once, so later rebinds of row 0 do not load a
     * second ad.
     */
    public boolean topAdPending;
    /**
     * Placement read from remote config; only the value "top" lets the ad row request an ad.
     */
    public String adPlacement;

    /**
     * Only categories, dataMap and context are null-checked. The callbacks are stored as given,
     * and onTotalSizeChanged and onTotalSizeBound are later invoked without a check.
     */
    public JunkCategoryAdapter(ArrayList categories, LinkedHashMap dataMap, Context context, Function1 onTotalSizeChanged, Function1 onTotalSizeBound, Function0 onSelectionChanged) {
        super();
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(dataMap, "dataMap");
        Intrinsics.checkNotNullParameter(context, "context");

        this.categories = categories;
        this.dataMap = dataMap;
        this.context = context;
        this.onTotalSizeChanged = onTotalSizeChanged;
        this.onTotalSizeBound = onTotalSizeBound;
        this.onSelectionChanged = onSelectionChanged;
        this.expandedStates = new LinkedHashMap<>();
        this.checkedStates = new LinkedHashMap<>();
        this.categorySizes = new LinkedHashMap<>();
        this.topAdPending = true;

        // The config key itself comes from a string resource, and its remote value selects the ad
        // placement.
        String adConfigKey = AnalyticsSetup.resolve(context, R.string.manage_system_cleaner_native_ads, "getString(...)");
        String adPlacement = RemoteConfigProvider.getRemoteConfig().getString(adConfigKey);
        Intrinsics.checkNotNullExpressionValue(adPlacement, "getString(...)");
        Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + adConfigKey + " : " + adPlacement, "message");
        // An empty remote value falls back to MediaFileUtils.remoteConfigDefaults for the same key, then
        // to "". Only "top" enables the ad in onBindViewHolder.
        if (adPlacement.length() == 0) {
            Map defaultConfig = MediaFileUtils.remoteConfigDefaults;
            if (defaultConfig == null || (adPlacement = (String) defaultConfig.get(adConfigKey)) == null) {
                adPlacement = "";
            }
        }
        this.adPlacement = adPlacement;

        // Categories without items start out flagged
        for (Object category : categories) {
            // Each category must be a Number. For example, an id with an empty list is seeded
            // true, while one with three items is seeded false.
            int categoryId = ((Number) category).intValue();
            ArrayList categoryItems = (ArrayList) dataMap.get(Integer.valueOf(categoryId));
            boolean isRadioChecked = categoryItems == null || categoryItems.isEmpty();
            this.checkedStates.put(Integer.valueOf(categoryId), isRadioChecked);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The id is read before the holder type is checked, so every position, the ad row
        // included, must hold a Number.
        int categoryStringResId = ((Number) this.categories.get(position)).intValue();
        if (holder instanceof RelativeViewHolder) {
            // The ad loads only for position 0, only once per adapter, and only when placement is
            // "top"; any other ad row is left as inflated.
            if (Intrinsics.areEqual(this.adPlacement, "top") && position == 0 && this.topAdPending) {
                RelativeViewHolder relativeHolder = (RelativeViewHolder) holder;
                Context ctx = this.context;
                Intrinsics.checkNotNullParameter(ctx, "context");
                // The context must be an Activity, or this cast throws ClassCastException.
                Activity activity = (Activity) ctx;
                String adUnitId = activity.getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
                String adHeadline = activity.getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
                String adConfigKey = AnalyticsSetup.resolve(activity, R.string.enable_rm_junk_native_ad, "getString(...)");
                // A second remote flag, separate from adPlacement, is passed to showNativeAd as
                // its enable switch.
                boolean isAdEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(adConfigKey);
                DebugLog.logValue("getFirebaseConfigBoolean: ", adConfigKey, " : ", isAdEnabled, "message");
                FrameLayout rootLayout = (FrameLayout) relativeHolder.binding.adFrame;
                Intrinsics.checkNotNull(adUnitId);
                Intrinsics.checkNotNull(adHeadline);
                Intrinsics.checkNotNull(rootLayout);
                AdDisplayHelper.showNativeAd(activity, adUnitId, isAdEnabled, false, 11, null, true, adHeadline, rootLayout, null, new AdLoadedCallback(relativeHolder, 0), null, 2592);
                View holderView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(holderView, "itemView");
                holderView.setVisibility(View.VISIBLE);
                // Cleared after the request so that rebinding row 0 while scrolling does not
                // request again.
                this.topAdPending = false;
            }
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            JunkCategoryAdapter adapter = itemHolder.adapter;
            ArrayList categoryItems = (ArrayList) adapter.dataMap.get(categoryStringResId);
            // A fresh nested adapter is built on every bind. A category with no list gets null,
            // which clears the inner RecyclerView.
            JunkAdapter nestedAdapter = categoryItems != null ? new JunkAdapter(categoryItems, categoryStringResId, new ViewActionLambda(adapter, categoryStringResId, itemHolder, 3), adapter.canExpand) : null;

            // Both passes run before updateItemViews so it reads a current categorySizes entry;
            // calculateTotalSize also reports the unflagged total through onTotalSizeChanged.
            adapter.calculateCategorySize(categoryStringResId);
            adapter.calculateTotalSize();
            // This pass ignores isChecked and sums every known item in all categories. For
            // example, items of 100 and 50 bytes give 150 whatever their flags, and unknown types
            // add 0.
            long totalSizeBytes = 0L;
            for (Iterator entryIterator = adapter.dataMap.entrySet().iterator(); entryIterator.hasNext(); ) {
                // Every dataMap value must be a non-null list, because it is iterated directly.
                ArrayList categoryItems2 = (ArrayList) ((Map.Entry) entryIterator.next()).getValue();
                long categoryTotal = 0L;
                for (Object item : categoryItems2) {
                    long itemSize = 0L;
                    if (item instanceof ApkFileData) {
                        itemSize = ((ApkFileData) item).size;
                    } else if (item instanceof OldDocumentData) {
                        itemSize = ((OldDocumentData) item).size;
                    } else if (item instanceof AppCacheData) {
                        itemSize = ((AppCacheData) item).cacheSize;
                    } else if (item instanceof TempFileData) {
                        itemSize = ((TempFileData) item).size;
                    } else if (item instanceof EmptyFolderData) {
                        itemSize = ((EmptyFolderData) item).size;
                    }
                    categoryTotal += itemSize;
                }
                totalSizeBytes += categoryTotal;
            }
            Long newTotal = Long.valueOf(totalSizeBytes);
            adapter.onTotalSizeBound.invoke(newTotal);
            GenericLayoutBinding viewHolderBinding = itemHolder.binding;
            GalleryBinding itemBinding = (GalleryBinding) viewHolderBinding.secondary;
            ((RecyclerView) viewHolderBinding.quaternary).setAdapter(nestedAdapter);
            Intrinsics.checkNotNull(itemBinding);
            // animate is true here, so binding an expanded row posts the open action and binding a
            // collapsed row runs the height animation.
            adapter.updateItemViews(itemBinding, categoryStringResId, itemHolder, true);
            AppCompatImageView expandButton = (AppCompatImageView) itemBinding.webView;
            Intrinsics.checkNotNullExpressionValue(expandButton, "imgNotExpandable");
            // The expand button and the whole header get listeners that capture the position as it
            // was at this bind.
            GalleryUtils.setOnClickAction(expandButton, new GroupRemoveListener(adapter, position, 0));
            ConstraintLayout rootView = itemBinding.getLayout();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            GalleryUtils.setOnClickAction(rootView, new GroupRemoveListener(adapter, position, 1));
            AppCompatImageView checkBox = (AppCompatImageView) itemBinding.partner;
            Intrinsics.checkNotNullExpressionValue(checkBox, "imgCheck");
            // The check listener also receives the nested adapter, which is null when the category
            // has no list.
            GalleryUtils.setOnClickAction(checkBox, new ItemCheckListener(adapter, position, itemBinding, itemHolder, nestedAdapter));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context ctx = this.context;
        // View type 1 comes from getItemViewType for the ads id and gets the ad frame layout;
        // every other type gets the category layout.
        if (viewType == 1) {
            ViewState adBinding = ViewState.bind(LayoutInflater.from(ctx).inflate(R.layout.global_ad_framelayout, parent, false));
            return new RelativeViewHolder(adBinding);
        } else {
            View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_remove_junk_main, parent, false);
            // headerViewId always holds the id currently being looked up, so when a lookup returns
            // null the exception below names exactly that view.
            int headerViewId = R.id.heading_remove_junk;
            View headerView = (ViewFinder.findView(R.id.heading_remove_junk, itemView));
            if (headerView != null) {
                headerViewId = R.id.imgCheck;
                AppCompatImageView checkImage = (AppCompatImageView) (ViewFinder.findView(R.id.imgCheck, headerView));
                if (checkImage != null) {
                    headerViewId = R.id.img_notExpandable;
                    AppCompatImageView expandImage = (AppCompatImageView) (ViewFinder.findView(R.id.img_notExpandable, headerView));
                    if (expandImage != null) {
                        headerViewId = R.id.item_remove_junk_progress;
                        ProgressBar progressBar = (ProgressBar) (ViewFinder.findView(R.id.item_remove_junk_progress, headerView));
                        if (progressBar != null) {
                            headerViewId = R.id.text_layout;
                            LinearLayoutCompat textLayout = (LinearLayoutCompat) (ViewFinder.findView(R.id.text_layout, headerView));
                            if (textLayout != null) {
                                headerViewId = R.id.txt_check;
                                AppCompatTextView checkText = (AppCompatTextView) (ViewFinder.findView(R.id.txt_check, headerView));
                                if (checkText != null) {
                                    headerViewId = R.id.txt_size;
                                    AppCompatTextView sizeText = (AppCompatTextView) (ViewFinder.findView(R.id.txt_size, headerView));
                                    if (sizeText != null) {
                                        headerViewId = R.id.txt_title;
                                        AppCompatTextView titleText = (AppCompatTextView) (ViewFinder.findView(R.id.txt_title, headerView));
                                        if (titleText != null) {
                                            ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                            GalleryBinding headerBinding = new GalleryBinding(headerLayout, checkImage, expandImage, progressBar, textLayout, checkText, sizeText, titleText, 16);
                                            ConstraintLayout rootView = (ConstraintLayout) itemView;
                                            headerViewId = R.id.rv_remove_junk;
                                            // The inner list is searched in the whole row, not
                                            // inside the header.
                                            RecyclerView childRecycler = (RecyclerView) (ViewFinder.findView(R.id.rv_remove_junk, itemView));
                                            if (childRecycler != null) {
                                                GenericLayoutBinding viewHolderBinding = new GenericLayoutBinding(rootView, headerBinding, rootView, childRecycler, 13);
                                                return new ItemHolder(this, viewHolderBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required view is missing; getResourceName turns the id into its
            // resource name for the message.
            String missingId = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(headerViewId));
            throw new NullPointerException(missingId);
        }
    }

    /**
     * An item of the group categoryKeyRes was chosen or left out: the group's size and the total
     * are worked out again (the total goes to onTotalSizeChanged).
     */
    public final void onGroupIconClick(int categoryKeyRes) {
        // The row itself is not redrawn here; the new category size appears on the next bind,
        // while the total is reported at once.
        calculateCategorySize(categoryKeyRes);
        calculateTotalSize();
    }

    public final void toggleExpanded(int categoryKeyRes) {
        // Comparing with false means an absent entry (shown expanded) becomes false, false becomes
        // true and true becomes false. For example, the first tap on a new category collapses it.
        boolean expanded = Intrinsics.areEqual(this.expandedStates.get(categoryKeyRes), false);
        this.expandedStates.put(categoryKeyRes, expanded);
        ArrayList categories = this.categories;
        Integer keyObject = Integer.valueOf(categoryKeyRes);
        // The row is found by its boxed id, so the id must be one of the categories to yield a
        // valid position.
        int position = categories.indexOf(keyObject);
        notifyItemChanged(position);
    }

    public final void calculateTotalSize() {
        long totalBytes = 0L;
        // Only items whose isChecked is false count. For example, a list with 200 unflagged and
        // 300 flagged bytes adds 200; other types add nothing.
        for (Iterator iterator = this.dataMap.entrySet().iterator(); iterator.hasNext(); ) {
            ArrayList categoryItems = (ArrayList) ((Map.Entry) iterator.next()).getValue();
            long categoryTotal = 0L;
            for (Object obj : categoryItems) {
                if (obj instanceof ApkFileData) {
                    categoryTotal += !((ApkFileData) obj).isChecked ? ((ApkFileData) obj).size : 0L;
                } else if (obj instanceof OldDocumentData) {
                    categoryTotal += !((OldDocumentData) obj).isChecked ? ((OldDocumentData) obj).size : 0L;
                } else if (obj instanceof AppCacheData) {
                    categoryTotal += !((AppCacheData) obj).isChecked ? ((AppCacheData) obj).cacheSize : 0L;
                } else if (obj instanceof TempFileData) {
                    categoryTotal += !((TempFileData) obj).isChecked ? ((TempFileData) obj).size : 0L;
                } else if (obj instanceof EmptyFolderData) {
                    categoryTotal += !((EmptyFolderData) obj).isChecked ? ((EmptyFolderData) obj).size : 0L;
                }
            }
            totalBytes += categoryTotal;
        }
        Long totalRaw = Long.valueOf(totalBytes);
        // Fires on every call, even when the total has not changed.
        this.onTotalSizeChanged.invoke(totalRaw);
    }

    public final void calculateCategorySize(int chars) {
        // A missing list is read as empty, so the stored size becomes 0 rather than staying
        // absent.
        Object categoryItems = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
        if (categoryItems == null) {
            categoryItems = CollectionsKt.emptyList();
        }
        long categoryTotal = 0L;
        for (Object obj : (Iterable) categoryItems) {
            if (obj instanceof ApkFileData) {
                // Same rule as calculateTotalSize but for one category, and the result is stored
                // instead of reported.
                categoryTotal += !((ApkFileData) obj).isChecked ? ((ApkFileData) obj).size : 0L;
            } else if (obj instanceof OldDocumentData) {
                categoryTotal += !((OldDocumentData) obj).isChecked ? ((OldDocumentData) obj).size : 0L;
            } else if (obj instanceof AppCacheData) {
                categoryTotal += !((AppCacheData) obj).isChecked ? ((AppCacheData) obj).cacheSize : 0L;
            } else if (obj instanceof TempFileData) {
                categoryTotal += !((TempFileData) obj).isChecked ? ((TempFileData) obj).size : 0L;
            } else if (obj instanceof EmptyFolderData) {
                categoryTotal += !((EmptyFolderData) obj).isChecked ? ((EmptyFolderData) obj).size : 0L;
            }
        }
        Long totalSize = Long.valueOf(categoryTotal);
        this.categorySizes.put(Integer.valueOf(chars), totalSize);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object categoryObj = this.categories.get(position);
        Intrinsics.checkNotNullExpressionValue(categoryObj, "get(...)");
        int categoryKey = ((Number) categoryObj).intValue();
        // Only the ads string id gives view type 1, which onCreateViewHolder maps to the ad
        // holder.
        int viewType = categoryKey == R.string.ads ? 1 : 0;
        return viewType;
    }

    public final boolean deleteFile(int resId, String path) {
        // Returns false when the file does not exist or cannot be deleted, leaving dataMap as it
        // was.
        File file = new File(path);
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                ArrayList list;
                // After a successful delete, five removeAll passes run on the category's list,
                // each with a PathFilter on the same path and a different number. The list is
                // fetched again before each pass, and a missing list is skipped.
                Object obj = this.dataMap.get(Integer.valueOf(resId));
                if (obj != null && CollectionsKt.removeAll((ArrayList) obj, new PathFilter(path, 7))) {}
                list = (ArrayList) this.dataMap.get(Integer.valueOf(resId));
                if (list != null && CollectionsKt.removeAll(list, new PathFilter(path, 8))) {}
                list = (ArrayList) this.dataMap.get(Integer.valueOf(resId));
                if (list != null && CollectionsKt.removeAll(list, new PathFilter(path, 9))) {}
                list = (ArrayList) this.dataMap.get(Integer.valueOf(resId));
                if (list != null && CollectionsKt.removeAll(list, new PathFilter(path, 10))) {}
                list = (ArrayList) this.dataMap.get(Integer.valueOf(resId));
                if (list != null && CollectionsKt.removeAll(list, new PathFilter(path, 11))) {}
                // True means the file was deleted, even if no entry matched the path.
                // categorySizes and the rows keep their old values until the next calculate or
                // bind.
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * chars is the category id, also used as its title resource; animate controls whether an
     * expand-state change is animated.
     */
    public final void updateItemViews(GalleryBinding binding, int chars, ItemHolder viewHolder, boolean animate) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ArrayList items = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
        // Only a present but empty list takes this branch; a missing list falls through to the
        // canExpand branch.
        if (items != null && items.isEmpty()) {
            AppCompatImageView bin2 = (AppCompatImageView) binding.webView;
            Intrinsics.checkNotNullExpressionValue(bin2, "imgNotExpandable");
            bin2.setVisibility(View.GONE);
            this.expandedStates.put(chars, false);
            this.hasEmptyCategory = true;
            this.checkedStates.put(chars, true);
        } else if (this.canExpand) {
            AppCompatImageView bin3 = (AppCompatImageView) binding.webView;
            Intrinsics.checkNotNullExpressionValue(bin3, "imgNotExpandable");
            bin3.setVisibility(View.VISIBLE);
            Object expandedState = this.expandedStates.get(chars);

            GenericLayoutBinding binding2 = viewHolder.binding;
            // Anything but an explicit false, null included, shows the row expanded.
            if (!Intrinsics.areEqual(expandedState, false)) {
                ((AppCompatImageView) binding.webView).setImageResource(R.drawable.ic_expand_arrow);
                RecyclerView rvInner2 = (RecyclerView) binding2.quaternary;
                Intrinsics.checkNotNullExpressionValue(rvInner2, "rvRemoveJunk");
                rvInner2.setVisibility(0);
                if (animate) {
                    rvInner2 = (RecyclerView) binding2.quaternary;
                    Intrinsics.checkNotNullExpressionValue(rvInner2, "rvRemoveJunk");
                    // The open action is posted to the view's message queue instead of running
                    // during this bind.
                    rvInner2.post(new ViewAction(rvInner2, 9));
                }
            } else {
                ((AppCompatImageView) binding.webView).setImageResource(R.drawable.ic_item_not_expand);
                RecyclerView rvInner3 = (RecyclerView) binding2.quaternary;
                Intrinsics.checkNotNullExpressionValue(rvInner3, "rvRemoveJunk");
                rvInner3.setVisibility(8);
                if (animate) {
                    RecyclerView rvInner4 = (RecyclerView) binding2.quaternary;
                    Intrinsics.checkNotNullExpressionValue(rvInner4, "rvRemoveJunk");
                    // Animates the height from the measured value to 0 over 300 ms;
                    // ResetHeightListener is attached to the same view for the animation's
                    // lifecycle events.
                    ValueAnimator animator = ValueAnimator.ofInt(new int[]{rvInner4.getMeasuredHeight(), 0});
                    animator.setDuration(300L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new HeightAnimationListener(rvInner4, 5));
                    animator.addListener(new ResetHeightListener(rvInner4, 0));
                    animator.start();
                }
            }
        }

        // hasEmptyCategory is shared by all rows, so until one empty category has been bound, even
        // rows with items show the progress bar.
        if (!this.hasEmptyCategory) {
            ProgressBar bin4 = (ProgressBar) binding.scripts;
            Intrinsics.checkNotNullExpressionValue(bin4, "itemRemoveJunkProgress");
            bin4.setVisibility(View.VISIBLE);
            AppCompatTextView bin5 = (AppCompatTextView) binding.secondary;
            Intrinsics.checkNotNullExpressionValue(bin5, "txtSize");
            bin5.setVisibility(View.GONE);
            AppCompatImageView bin6 = (AppCompatImageView) binding.partner;
            Intrinsics.checkNotNullExpressionValue(bin6, "imgCheck");
            bin6.setVisibility(View.GONE);
        } else {
            // Recomputes and reports the total on each such bind, so onTotalSizeChanged can fire
            // more than once per onBindViewHolder.
            this.calculateTotalSize();
            ProgressBar bin7 = (ProgressBar) binding.scripts;
            Intrinsics.checkNotNullExpressionValue(bin7, "itemRemoveJunkProgress");
            bin7.setVisibility(View.GONE);
            AppCompatTextView bin8 = (AppCompatTextView) binding.secondary;
            Intrinsics.checkNotNullExpressionValue(bin8, "txtSize");
            bin8.setVisibility(View.VISIBLE);
            AppCompatImageView bin9 = (AppCompatImageView) binding.partner;
            Intrinsics.checkNotNullExpressionValue(bin9, "imgCheck");
            bin9.setVisibility(View.VISIBLE);
            ArrayList dataInner6 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
            // An empty category shows the txtCheck text in place of its size and check, and counts
            // as checked.
            if (dataInner6 != null && dataInner6.isEmpty()) {
                AppCompatTextView bin10 = (AppCompatTextView) binding.resource;
                Intrinsics.checkNotNullExpressionValue(bin10, "txtCheck");
                bin10.setVisibility(View.VISIBLE);
                AppCompatTextView bin11 = (AppCompatTextView) binding.secondary;
                Intrinsics.checkNotNullExpressionValue(bin11, "txtSize");
                bin11.setVisibility(View.GONE);
                AppCompatImageView bin12 = (AppCompatImageView) binding.partner;
                Intrinsics.checkNotNullExpressionValue(bin12, "imgCheck");
                bin12.setVisibility(View.GONE);
                this.checkedStates.put(chars, true);
            } else {
                AppCompatTextView bin13 = (AppCompatTextView) binding.resource;
                Intrinsics.checkNotNullExpressionValue(bin13, "txtCheck");
                bin13.setVisibility(View.GONE);
                Object consider = this.checkedStates.get(chars);
                // Seeds false only when no entry exists; for non-empty or missing lists the entry
                // is overwritten with allChecked further down.
                if (consider == null) {
                    this.checkedStates.put(chars, false);
                }
            }
        }

        AppCompatTextView bin14 = (AppCompatTextView) binding.secondary;
        // Reads the size stored by calculateCategorySize; a category never calculated shows 0.
        Long category = (Long) this.categorySizes.get(chars);
        String str = GalleryUtils.formatFileSize(category != null ? category.longValue() : 0L);
        bin14.setText(str);
        ((AppCompatTextView) binding.owner).setText(this.context.getResources().getString(chars));
        Object checkState = this.checkedStates.get(chars);
        boolean isChecked = Intrinsics.areEqual(checkState, true);
        AppCompatImageView bin15 = (AppCompatImageView) binding.partner;
        int category2 = R.drawable.ic_check_new;
        // Provisional image only; the three-way choice at the end of this method replaces it.
        bin15.setImageResource(isChecked ? R.drawable.ic_uncheck_new : category2);

        // allChecked: every known item is flagged; noneChecked: no known item is flagged
        ArrayList dataInner7 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
        boolean allChecked;
        boolean noneChecked;
        // A missing or empty list leaves allChecked false. Items of other types are skipped, so a
        // list holding only such items gives true.
        if (dataInner7 != null && !dataInner7.isEmpty()) {
            ArrayList dataInner8 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
            if (dataInner8 != null) {
                allChecked = true;
                for (Object element : dataInner8) {
                    boolean itemFlag;
                    if (element instanceof ApkFileData) {
                        itemFlag = ((ApkFileData) element).isChecked;
                    } else if (element instanceof OldDocumentData) {
                        itemFlag = ((OldDocumentData) element).isChecked;
                    } else if (element instanceof AppCacheData) {
                        itemFlag = ((AppCacheData) element).isChecked;
                    } else if (element instanceof TempFileData) {
                        itemFlag = ((TempFileData) element).isChecked;
                    } else if (element instanceof EmptyFolderData) {
                        itemFlag = ((EmptyFolderData) element).isChecked;
                    } else {
                        continue;
                    }
                    if (!itemFlag) {
                        allChecked = false;
                        break;
                    }
                }
            } else {
                allChecked = false;
            }
        } else {
            allChecked = false;
        }

        ArrayList dataInner9 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
        // Mirrors allChecked: false for a missing or empty list, and true when no known item is
        // flagged.
        if (dataInner9 == null || dataInner9.isEmpty())
            noneChecked = false;
        else {
            ArrayList dataInner10 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
            if (dataInner10 == null)
                noneChecked = false;
            else {
                noneChecked = true;
                for (Object element : dataInner10) {
                    boolean itemFlag;
                    if (element instanceof ApkFileData) {
                        itemFlag = ((ApkFileData) element).isChecked;
                    } else if (element instanceof OldDocumentData) {
                        itemFlag = ((OldDocumentData) element).isChecked;
                    } else if (element instanceof AppCacheData) {
                        itemFlag = ((AppCacheData) element).isChecked;
                    } else if (element instanceof TempFileData) {
                        itemFlag = ((TempFileData) element).isChecked;
                    } else if (element instanceof EmptyFolderData) {
                        itemFlag = ((EmptyFolderData) element).isChecked;
                    } else {
                        continue;
                    }
                    if (itemFlag) {
                        noneChecked = false;
                        break;
                    }
                }
            }
        }

        ((AppCompatImageView) binding.partner).setEnabled(this.canExpand);
        // Empty lists keep the true set above; in every other case, a missing list included,
        // allChecked is stored so the header state follows the items.
        ArrayList dataInner11 = (ArrayList) this.dataMap.get(Integer.valueOf(chars));
        if (dataInner11 != null && dataInner11.isEmpty()) {
        } else {
            this.checkedStates.put(chars, allChecked);
        }

        AppCompatImageView checkId = (AppCompatImageView) binding.partner;
        // All flagged shows ic_uncheck_new, none flagged keeps ic_check_new, and a mix shows
        // ic_radio_foreground_new. For example, flags true, false, true give the mix image and
        // store false. A missing or empty list also gets the mix image, since both flags are
        // false.
        if (allChecked) {
            category2 = R.drawable.ic_uncheck_new;
        } else if (!noneChecked) {
            category2 = R.drawable.ic_radio_foreground_new;
        }

        checkId.setImageResource(category2);
    }
}
