/*
 * Turns pinch gestures into column-count changes for one of five grid screens, reading and writing
 * that screen's binding, span bounds, spanCount field and grid layout manager. The shared
 * stateHolder, cast to PinchZoomTouchListener, supplies the span count currently shown, and
 * onScale compares the screen's new spanCount against it to decide whether to resize.
 * ScaleGestureDetector calls onScaleBegin, then onScale repeatedly, then onScaleEnd. The first
 * halts scrolling and turns off overscroll, the middle steps the span and starts a 200 ms
 * animation, and the last turns overscroll back on.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.animation.ValueAnimator;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import app.scroll.ZoomStateHolder;
import app.album.task.AllMediaFragment;
import app.binding.HomeScreenBinding;
import app.ui.binding2.NewsListBinding;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding;
import app.animation.AnimatorEndDispatcher;
import app.animation.ViewState;
import app.animation.AnimationUpdateListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Drives pinch-to-zoom on a media grid by stepping the column count one span at a time. The kind
 * value chooses the host type: 0 AlnoTorListActivity, 1 FavoriteActivity, 2
 * AllMediaFragment, 3 MediaListActivity, and any other value SearchPhotoColorActivity. If host is
 * not of the matching type, every callback throws ClassCastException.
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Selects the switch branch in every callback and stays fixed for the life of the listener.
     */
    public final int kind;
    /**
     * Screen whose binding and span fields are read and written; its runtime type must match kind.
     */
    public final Object host;
    /**
     * Read only through a cast to PinchZoomTouchListener for its spanCount, so any other
     * ZoomStateHolder makes onScale throw ClassCastException.
     */
    public final ZoomStateHolder stateHolder;

    /**
     * Stores the three values as given; nothing here ties the host's type to kind, so a mismatch
     * first surfaces on the first gesture callback.
     */
    public ZoomGestureListener(Object host, ZoomStateHolder stateHolder, int kind) {
        this.kind = kind;
        this.host = host;
        this.stateHolder = stateHolder;
    }

    /**
     * Runs for each scale step of a gesture and returns true in every branch. That tells
     * ScaleGestureDetector the step was handled, so the next scale factor is measured from this
     * point rather than accumulated from the gesture start.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        int kind = this.kind;
        ZoomStateHolder stateHolder = this.stateHolder;
        Object host = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                HomeScreenBinding homeScreenBinding = ((AlnoTorListActivity) host).binding;
                // The binding behaves like a Kotlin lateinit property: when it is null, Intrinsics
                // throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (homeScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) homeScreenBinding.recyclerView).stopScroll();
                // Ratio of the finger spread now to the spread at the previous handled step; above
                // 1 the fingers moved apart, below 1 they moved together.
                double scaleFactor = detector.getScaleFactor();
                AlnoTorListActivity alnoTorListActivity = (AlnoTorListActivity) host;
                int maxSpanCount = alnoTorListActivity.maxSpanCount;
                int minSpanCount = alnoTorListActivity.minSpanCount;
                // The span count now on screen is taken from the shared state holder, not from the
                // activity's own spanCount field.
                int currentSpanCount = ((PinchZoomTouchListener) stateHolder).spanCount;
                // Spreading past 5% drops one column and pinching past 5% adds one, each clamped
                // to the activity's bounds. With current 3, min 2 and max 5, a factor of 1.1 gives
                // coerceIn(2, 2, 5) = 2, and at current 2 the same factor gives coerceIn(1, 2, 5)
                // = 2 again. A factor from 0.95 to 1.05 leaves spanCount as it was.
                if (scaleFactor > 1.05d) {
                    alnoTorListActivity.spanCount = RangesKt.coerceIn(currentSpanCount - 1, minSpanCount, maxSpanCount);
                } else if (scaleFactor < 0.95d) {
                    alnoTorListActivity.spanCount = RangesKt.coerceIn(currentSpanCount + 1, minSpanCount, maxSpanCount);
                }
                // Resizes only when the activity's count differs from the holder's. While the two
                // differ, this block runs again on later steps, even for a factor inside the 0.95
                // to 1.05 band.
                if (alnoTorListActivity.spanCount != ((PinchZoomTouchListener) stateHolder).spanCount) {
                    HomeScreenBinding homeScreenBinding2 = alnoTorListActivity.binding;
                    if (homeScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) homeScreenBinding2.recyclerView).stopScroll();
                    GridLayoutManager gridLayoutManager = alnoTorListActivity.gridLayoutManager;
                    // A null layout manager skips the span change, yet the animator below is still
                    // built and started.
                    if (gridLayoutManager != null) {
                        gridLayoutManager.setSpanCount(alnoTorListActivity.spanCount);
                    }
                    // Animates integer values from the holder's count to the new count over 200
                    // ms; for a step from 3 to 2 the values run from 3 down to 2, and the update
                    // and end listeners receive each value and the finish.
                    ValueAnimator animator = ValueAnimator.ofInt(((PinchZoomTouchListener) stateHolder).spanCount, alnoTorListActivity.spanCount);
                    animator.setDuration(200L);
                    animator.addUpdateListener(new AnimationUpdateListener(alnoTorListActivity, 5));
                    animator.addListener(new AnimationEndListener(0));
                    animator.start();
                }
                return true;
            // Same steps as the first branch, applied to FavoriteActivity's listRecycler, with an
            // AnimatorEndDispatcher bound to the activity as the end listener.
            case 1:
                Intrinsics.checkNotNullParameter(detector, "detector");
                NewsListBinding newsListBinding = ((FavoriteActivity) host).binding;
                if (newsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding.listRecycler.stopScroll();
                double scaleFactor2 = detector.getScaleFactor();
                FavoriteActivity favoriteActivity = (FavoriteActivity) host;
                int maxSpanCount2 = favoriteActivity.maxSpanCount;
                int minSpanCount2 = favoriteActivity.minSpanCount;
                // The holder's count is the baseline here as well, so all five screens share one
                // notion of the span on screen.
                int currentSpanCount2 = ((PinchZoomTouchListener) stateHolder).spanCount;
                if (scaleFactor2 > 1.05d) {
                    favoriteActivity.spanCount = RangesKt.coerceIn(currentSpanCount2 - 1, minSpanCount2, maxSpanCount2);
                } else if (scaleFactor2 < 0.95d) {
                    favoriteActivity.spanCount = RangesKt.coerceIn(currentSpanCount2 + 1, minSpanCount2, maxSpanCount2);
                }
                if (favoriteActivity.spanCount != ((PinchZoomTouchListener) stateHolder).spanCount) {
                    NewsListBinding newsListBinding2 = favoriteActivity.binding;
                    if (newsListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newsListBinding2.listRecycler.stopScroll();
                    GridLayoutManager gridLayoutManager2 = favoriteActivity.gridLayoutManager;
                    if (gridLayoutManager2 != null) {
                        gridLayoutManager2.setSpanCount(favoriteActivity.spanCount);
                    }
                    ValueAnimator animator2 = ValueAnimator.ofInt(((PinchZoomTouchListener) stateHolder).spanCount, favoriteActivity.spanCount);
                    animator2.setDuration(200L);
                    animator2.addUpdateListener(new AnimationUpdateListener(favoriteActivity, 6));
                    animator2.addListener(new AnimatorEndDispatcher(favoriteActivity, 14));
                    animator2.start();
                }
                return true;
            // Same steps for AllMediaFragment, whose RecyclerView is held in the binding's extra
            // field and whose grid manager field is named layoutManager.
            case 2:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ViewState viewState = ((AllMediaFragment) host).binding;
                if (viewState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) viewState.extra).stopScroll();
                double scaleFactor3 = detector.getScaleFactor();
                AllMediaFragment allMediaFragment = (AllMediaFragment) host;
                int maxSpanCount3 = allMediaFragment.maxSpanCount;
                int minSpanCount3 = allMediaFragment.minSpanCount;
                int currentSpanCount3 = ((PinchZoomTouchListener) stateHolder).spanCount;
                if (scaleFactor3 > 1.05d) {
                    allMediaFragment.spanCount = RangesKt.coerceIn(currentSpanCount3 - 1, minSpanCount3, maxSpanCount3);
                } else if (scaleFactor3 < 0.95d) {
                    allMediaFragment.spanCount = RangesKt.coerceIn(currentSpanCount3 + 1, minSpanCount3, maxSpanCount3);
                }
                if (allMediaFragment.spanCount != ((PinchZoomTouchListener) stateHolder).spanCount) {
                    ViewState viewState2 = allMediaFragment.binding;
                    if (viewState2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) viewState2.extra).stopScroll();
                    GridLayoutManager gridLayoutManager3 = allMediaFragment.layoutManager;
                    if (gridLayoutManager3 != null) {
                        gridLayoutManager3.setSpanCount(allMediaFragment.spanCount);
                    }
                    ValueAnimator animator3 = ValueAnimator.ofInt(((PinchZoomTouchListener) stateHolder).spanCount, allMediaFragment.spanCount);
                    animator3.setDuration(200L);
                    // The span is set on the layout manager even when the fragment is detached,
                    // but the animator only gets listeners and is started while the fragment has
                    // both a context and an activity; otherwise it is created and dropped.
                    if (allMediaFragment.getContext() != null && allMediaFragment.getActivity() != null) {
                        animator3.addUpdateListener(new AnimationUpdateListener(allMediaFragment, 7));
                        animator3.addListener(new AnimationEndListener(1));
                        animator3.start();
                    }
                }
                return true;
            // Same steps for MediaListActivity, whose list is the binding's recyclerView.
            case 3:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivityMediaListBinding multiLayoutBinding = ((MediaListActivity) host).binding;
                if (multiLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) multiLayoutBinding.recyclerView).stopScroll();
                double scaleFactor4 = detector.getScaleFactor();
                MediaListActivity mediaListActivity = (MediaListActivity) host;
                int maxSpanCount4 = mediaListActivity.maxSpanCount;
                int minSpanCount4 = mediaListActivity.minSpanCount;
                int currentSpanCount4 = ((PinchZoomTouchListener) stateHolder).spanCount;
                if (scaleFactor4 > 1.05d) {
                    mediaListActivity.spanCount = RangesKt.coerceIn(currentSpanCount4 - 1, minSpanCount4, maxSpanCount4);
                } else if (scaleFactor4 < 0.95d) {
                    mediaListActivity.spanCount = RangesKt.coerceIn(currentSpanCount4 + 1, minSpanCount4, maxSpanCount4);
                }
                if (mediaListActivity.spanCount != ((PinchZoomTouchListener) stateHolder).spanCount) {
                    ActivityMediaListBinding multiLayoutBinding2 = mediaListActivity.binding;
                    if (multiLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) multiLayoutBinding2.recyclerView).stopScroll();
                    GridLayoutManager gridLayoutManager4 = mediaListActivity.gridLayoutManager;
                    if (gridLayoutManager4 != null) {
                        gridLayoutManager4.setSpanCount(mediaListActivity.spanCount);
                    }
                    ValueAnimator animator4 = ValueAnimator.ofInt(((PinchZoomTouchListener) stateHolder).spanCount, mediaListActivity.spanCount);
                    animator4.setDuration(200L);
                    animator4.addUpdateListener(new AnimationUpdateListener(mediaListActivity, 8));
                    animator4.addListener(new AnimationEndListener(2));
                    animator4.start();
                }
                return true;
            // Any kind other than 0 to 3 lands here and treats host as SearchPhotoColorActivity.
            default:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivitySearchPhotoColorBinding newsListBinding3 = ((SearchPhotoColorActivity) host).binding;
                if (newsListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding3.recyclerView.stopScroll();
                double scaleFactor5 = detector.getScaleFactor();
                SearchPhotoColorActivity searchPhotoColorActivity = (SearchPhotoColorActivity) host;
                int maxSpanCount5 = searchPhotoColorActivity.maxSpanCount;
                int minSpanCount5 = searchPhotoColorActivity.minSpanCount;
                int currentSpanCount5 = ((PinchZoomTouchListener) stateHolder).spanCount;
                // Example of the upper clamp: with current 4, min 2 and max 5, a factor of 0.9
                // gives coerceIn(5, 2, 5) = 5; pinching again at 5 gives coerceIn(6, 2, 5) = 5, so
                // the counts match and no animation starts.
                if (scaleFactor5 > 1.05d) {
                    searchPhotoColorActivity.spanCount = RangesKt.coerceIn(currentSpanCount5 - 1, minSpanCount5, maxSpanCount5);
                } else if (scaleFactor5 < 0.95d) {
                    searchPhotoColorActivity.spanCount = RangesKt.coerceIn(currentSpanCount5 + 1, minSpanCount5, maxSpanCount5);
                }
                if (searchPhotoColorActivity.spanCount != ((PinchZoomTouchListener) stateHolder).spanCount) {
                    ActivitySearchPhotoColorBinding newsListBinding4 = searchPhotoColorActivity.binding;
                    if (newsListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    newsListBinding4.recyclerView.stopScroll();
                    GridLayoutManager gridLayoutManager5 = searchPhotoColorActivity.gridLayoutManager;
                    if (gridLayoutManager5 != null) {
                        gridLayoutManager5.setSpanCount(searchPhotoColorActivity.spanCount);
                    }
                    ValueAnimator animator5 = ValueAnimator.ofInt(((PinchZoomTouchListener) stateHolder).spanCount, searchPhotoColorActivity.spanCount);
                    animator5.setDuration(200L);
                    animator5.addUpdateListener(new AnimationUpdateListener(searchPhotoColorActivity, 9));
                    animator5.addListener(new AnimatorEndDispatcher(searchPhotoColorActivity, 15));
                    animator5.start();
                }
                return true;
        }
    }

    /**
     * Called once when a scale gesture starts and returns the superclass result, which for
     * SimpleOnScaleGestureListener is true, so the detector goes on to deliver onScale calls.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                HomeScreenBinding homeScreenBinding = ((AlnoTorListActivity) host).binding;
                if (homeScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) homeScreenBinding.recyclerView).stopScroll();
                // The binding is read again before changing overscroll, and a null here throws the
                // same UninitializedPropertyAccessException from the code after the if. Mode 2 is
                // View.OVER_SCROLL_NEVER, which hides edge effects while the grid is resized.
                HomeScreenBinding homeScreenBinding2 = ((AlnoTorListActivity) host).binding;
                if (homeScreenBinding2 != null) {
                    ((RecyclerView) homeScreenBinding2.recyclerView).setOverScrollMode(2);
                    return super.onScaleBegin(detector);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same order for the favorite list: stop scrolling, then set listRecycler's overscroll
            // mode to never.
            case 1:
                Intrinsics.checkNotNullParameter(detector, "detector");
                NewsListBinding newsListBinding = ((FavoriteActivity) host).binding;
                if (newsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding.listRecycler.stopScroll();
                NewsListBinding newsListBinding2 = ((FavoriteActivity) host).binding;
                if (newsListBinding2 != null) {
                    newsListBinding2.listRecycler.setOverScrollMode(2);
                    return super.onScaleBegin(detector);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same order for the fragment, reaching its RecyclerView through the binding's extra
            // field.
            case 2:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ViewState viewState = ((AllMediaFragment) host).binding;
                if (viewState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) viewState.extra).stopScroll();
                ViewState viewState2 = ((AllMediaFragment) host).binding;
                if (viewState2 != null) {
                    ((RecyclerView) viewState2.extra).setOverScrollMode(2);
                    return super.onScaleBegin(detector);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same order for MediaListActivity's recyclerView.
            case 3:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivityMediaListBinding multiLayoutBinding = ((MediaListActivity) host).binding;
                if (multiLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) multiLayoutBinding.recyclerView).stopScroll();
                ActivityMediaListBinding multiLayoutBinding2 = ((MediaListActivity) host).binding;
                if (multiLayoutBinding2 != null) {
                    ((RecyclerView) multiLayoutBinding2.recyclerView).setOverScrollMode(2);
                    return super.onScaleBegin(detector);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any kind other than 0 to 3 treats host as SearchPhotoColorActivity here, matching
            // onScale.
            default:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivitySearchPhotoColorBinding newsListBinding3 = ((SearchPhotoColorActivity) host).binding;
                if (newsListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding3.recyclerView.stopScroll();
                ActivitySearchPhotoColorBinding newsListBinding4 = ((SearchPhotoColorActivity) host).binding;
                if (newsListBinding4 != null) {
                    newsListBinding4.recyclerView.setOverScrollMode(2);
                    return super.onScaleBegin(detector);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Called once when the gesture ends. It only restores overscroll and leaves the span count
     * alone, so the last value set in onScale stays in effect.
     */
    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector detector) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                HomeScreenBinding homeScreenBinding = ((AlnoTorListActivity) host).binding;
                // Mode 0 is View.OVER_SCROLL_ALWAYS and is set regardless of the mode the list had
                // before onScaleBegin changed it.
                if (homeScreenBinding != null) {
                    ((RecyclerView) homeScreenBinding.recyclerView).setOverScrollMode(0);
                    super.onScaleEnd(detector);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same restore for FavoriteActivity's listRecycler; a missing binding throws before
            // the superclass is called.
            case 1:
                Intrinsics.checkNotNullParameter(detector, "detector");
                NewsListBinding newsListBinding = ((FavoriteActivity) host).binding;
                if (newsListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding.listRecycler.setOverScrollMode(0);
                super.onScaleEnd(detector);
                return;
            // Same restore for the fragment's RecyclerView in the binding's extra field.
            case 2:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ViewState viewState = ((AllMediaFragment) host).binding;
                if (viewState != null) {
                    ((RecyclerView) viewState.extra).setOverScrollMode(0);
                    super.onScaleEnd(detector);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Same restore for MediaListActivity's recyclerView.
            case 3:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivityMediaListBinding multiLayoutBinding = ((MediaListActivity) host).binding;
                if (multiLayoutBinding != null) {
                    ((RecyclerView) multiLayoutBinding.recyclerView).setOverScrollMode(0);
                    super.onScaleEnd(detector);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any kind other than 0 to 3 restores overscroll on SearchPhotoColorActivity's
            // recyclerView.
            default:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ActivitySearchPhotoColorBinding newsListBinding2 = ((SearchPhotoColorActivity) host).binding;
                if (newsListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                newsListBinding2.recyclerView.setOverScrollMode(0);
                super.onScaleEnd(detector);
                return;
        }
    }
}
