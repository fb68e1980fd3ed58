/*
 * Holds six untyped slots whose meaning is set by the constructor used, and each method casts them
 * to the types its own mode needs. The modes are a view binding built by the bind and inflate
 * factories, drawable tint tables, a content cache index backed by two stores, an EGL helper tied
 * to a RenderTextureView, a capture node, and a MotionLayout holder. The cache mode needs
 * initialize to load its maps; then obtain and remove edit them, and clearCacheEntries persists
 * them. The EGL mode needs initEgl before createSurface and destroySurface. The capture mode needs
 * startCapture to set the active request before onImageAvailable or onCaptureFailure act on it.
 */
package app.animation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsTracker;
import app.views.ViewFinder;
import app.callbacks.CaptureCallbacks;
import app.camera.CameraExecutors;
import app.camera.CaptureAction;
import app.camera.CaptureException;
import app.resource.close.Handle;
import app.camera.ImageReaderWrapper;
import app.capture.CaptureRequest;
import app.capture.CaptureRequestState;
import app.capture.CaptureResult;
import app.capture.ProcessingNode;
import app.capture.RetryCounter;
import app.capture.RetryEvent;
import app.capture.RetryQueue;
import app.color.ColorBlender;
import app.concurrent.HandlerExecutor;
import app.constraint.SharedValueStore;
import androidx.core.content.ContextCompat;
import app.loader.DbUtil;
import app.egl.EglConfigProvider;
import app.egl.EglConfigSpec;
import app.egl.EglContextFactory;
import app.egl.GlThreadManager;
import app.egl.RenderTextureView;
import app.futures.FutureCallbacks;
import app.log.Logger2;
import app.media.MediaUtils;
import app.motion.LayoutListener;
import app.motion.LayoutSpec;
import app.render.DefaultContextFactory;
import app.tags.TagBundle;
import app.tasks.DispatchTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Calling a method meant for another mode fails with a ClassCastException or NullPointerException,
 * because nothing checks kind before casting.
 */
public final class AlbumSelectionCallback {
    /**
     * Set once by the constructor and never changed; the layout getters switch on it, but every
     * branch returns the same cast of root.
     */
    public final int kind;
    /**
     * Per mode: the bound root view, the cache key-to-slot map, the EGL view reference, the active
     * CaptureRequest, the MotionLayout, or a drawable id table.
     */
    public Object root;
    /**
     * Per mode: the second bound view, the id-to-key SparseArray, the EGL10 instance, the
     * ImageReaderWrapper, a list, or a drawable id table.
     */
    public Object extra;
    /**
     * In cache mode, ids whose entries were removed after being persisted; they wait here until
     * the next clearCacheEntries. In EGL mode, the EGLDisplay.
     */
    public Object tertiary;
    /**
     * In cache mode, ids added since the last persist. In EGL mode, the current EGLSurface. In
     * capture mode, the ProcessingNode.
     */
    public Object auxiliary;
    /**
     * In cache mode, the primary CacheStore. In EGL mode, the chosen EGLConfig. In tint mode, the
     * ids tinted with the default tint list.
     */
    public Object delegate;
    /**
     * In cache mode, the older file store, kept only until initialize migrates and deletes it. In
     * EGL mode, the EGLContext.
     */
    public Object fallback;

    /**
     * Image-asset mode with kind 6. The two HashMaps start empty, and the suffix string ".ttf" is
     * kept in fallback.
     */
    public AlbumSelectionCallback(Drawable.Callback callback) {
        this.kind = 6;
        this.root = new app.log.BoundedBuffer(7, 0);
        this.extra = new HashMap();
        this.tertiary = new HashMap();
        this.fallback = ".ttf";
        this.delegate = null;
        // A non-View callback leaves no AssetManager, so auxiliary is null. Construction still
        // completes after the warning.
        if (!(callback instanceof View)) {
            app.animation2.AnimationLog.warn("LottieDrawable must be inside of a view for images to work.");
            this.auxiliary = null;
        } else {
            this.auxiliary = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Kinds 1 and 13 only null out slots, which are null by default anyway. Any other value builds
     * the tint tables, so getTintList works only for objects built on that default branch.
     */
    public AlbumSelectionCallback(int types) {
        this.kind = types;
        switch (types) {
            case 1 -> {
                this.root = null;
                this.fallback = null;
            }
            case 13 -> {
                this.root = null;
                this.extra = null;
                this.tertiary = null;
                this.auxiliary = null;
                this.delegate = null;
                this.fallback = null;
            }
            default -> {
                // drawable id tables used by getTintList
                this.root = new int[]{2131230937, 2131230935, 2131230861};
                // getTintList maps any id in this table to the theme's colorControlNormal list.
                this.extra = new int[]{2131230885, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.tertiary = new int[]{2131230934, 2131230936, 2131230878, R.drawable.abc_text_cursor_material, 2131230931, 2131230932, 2131230933};
                this.auxiliary = new int[]{2131230910, R.drawable.abc_cab_background_internal_bg, 2131230909};
                // getTintList maps ids in this table to abc_tint_default.
                this.delegate = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                // getTintList maps ids in this table to abc_tint_btn_checkable.
                this.fallback = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
            }
        }
    }

    /**
     * Used by the bind and inflate factories, which pass the found views in lookup order and tag
     * the layout with kindValue.
     */
    public AlbumSelectionCallback(ViewGroup rootGroup, View extraView, View tertiaryView, Object auxValue, View delegateView, Object fallbackValue, int kindValue) {
        this.kind = kindValue;
        this.root = rootGroup;
        this.extra = extraView;
        this.tertiary = tertiaryView;
        this.auxiliary = auxValue;
        this.delegate = delegateView;
        this.fallback = fallbackValue;
    }

    /**
     * EGL mode with kind 23. The helper keeps only a WeakReference to the view, so each EGL method
     * calls get() and handles a collected view.
     */
    public AlbumSelectionCallback(WeakReference weakReference) {
        this.kind = 23;
        this.root = weakReference;
    }

    /**
     * Cache index mode with kind 3. The file store reads "cached_content_index.exi" under the
     * given directory and is only a migration source for initialize; the database store is the
     * lasting one.
     */
    public AlbumSelectionCallback(app.database.CacheFileOwner cacheFileOwner, File file) {
        this.kind = 3;
        this.root = new HashMap();
        this.extra = new SparseArray();
        this.tertiary = new SparseBooleanArray();
        this.auxiliary = new SparseBooleanArray();
        app.cache.DatabaseCacheStore callback = new app.cache.DatabaseCacheStore(cacheFileOwner);
        app.cache.FileCacheStore callback2 = new app.cache.FileCacheStore(new File(file, "cached_content_index.exi"));
        this.delegate = callback;
        this.fallback = callback2;
    }

    /**
     * MotionLayout mode with kind 2. Both lists start empty, and auxiliary holds a fixed tag
     * string.
     */
    public AlbumSelectionCallback(MotionLayout motionLayout) {
        this.kind = 2;
        this.extra = new ArrayList();
        this.auxiliary = "ViewTransitionController";
        this.fallback = new ArrayList();
        this.root = motionLayout;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first one missing. The root is
     * cast to RelativeLayout before any lookup, so a wrong root type throws a ClassCastException
     * even when every child is present. The root fills both the root and extra slots, and the
     * object is tagged kind 5.
     */
    public static AlbumSelectionCallback bindProBanner(View view) {
        int i;
        RelativeLayout relativeLayout = (RelativeLayout) view;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.goProBtn, view);
        if (appCompatTextView == null) {
            i = R.id.goProBtn;
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgRocket, view);
            if (appCompatImageView == null) {
                i = R.id.imgRocket;
            } else {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.textLayout, view);
                if (linearLayoutCompat == null) {
                    i = R.id.textLayout;
                } else {
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTry, view);
                    if (appCompatTextView2 == null) {
                        i = R.id.tvTry;
                    } else {
                        return new AlbumSelectionCallback(relativeLayout, relativeLayout, appCompatTextView, appCompatImageView, linearLayoutCompat, appCompatTextView2, 5);
                    }
                }
            }
        }
        // The full resource name of the first missing id goes into the exception, so the message
        // names the exact view the layout lacks.
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * Same fail-fast lookup as bindProBanner, for a search bar with kind 12. The root is cast to
     * LinearLayoutCompat only after all four children are found, and it fills both the root and
     * fallback slots.
     */
    public static AlbumSelectionCallback bindSearchBar(View view) {
        int i;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backBtn, view);
        if (appCompatImageView == null) {
            i = R.id.backBtn;
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.clearIcon, view);
            if (appCompatImageView2 == null) {
                i = R.id.clearIcon;
            } else {
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.searchEdt, view);
                if (appCompatEditText == null) {
                    i = R.id.searchEdt;
                } else {
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.searchIcon, view);
                    if (appCompatImageView3 == null) {
                        i = R.id.searchIcon;
                    } else {
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
                        return new AlbumSelectionCallback(linearLayoutCompat, appCompatImageView, appCompatImageView2, appCompatEditText, appCompatImageView3, linearLayoutCompat, 12);
                    }
                }
            }
        }
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * Reads what writeCacheEntries writes: an int count, then for each entry a UTF key, an int
     * length and that many bytes. A negative length throws an IOException, a zero length stores
     * MediaUtils.EMPTY_BYTES, and a repeated key keeps its last value.
     */
    public static app.cache.CacheEntries readCacheEntries(DataInputStream dataInputStream) throws IOException {
        int i = dataInputStream.readInt();
        HashMap hashMap = new HashMap();
        for (int i2 = 0; i2 < i; i2++) {
            String uTF = dataInputStream.readUTF();
            int i3 = dataInputStream.readInt();
            if (i3 >= 0) {
                // read the value in chunks of at most 10 MiB
                int iMin = Math.min(i3, 10485760);
                byte[] bArr = MediaUtils.EMPTY_BYTES;
                int i4 = 0;
                // The buffer grows only by what is about to be read, so a corrupt, huge length
                // hits end of stream in readFully instead of allocating it all at once. For
                // 26214400 bytes, the reads are 10485760, 10485760 and 5242880; the offset then
                // equals the length and the loop stops.
                while (i4 != i3) {
                    int i5 = i4 + iMin;
                    bArr = Arrays.copyOf(bArr, i5);
                    dataInputStream.readFully(bArr, i4, iMin);
                    iMin = Math.min(i3 - i5, 10485760);
                    i4 = i5;
                }
                hashMap.put(uTF, bArr);
            } else {
                throw new IOException(app.PathUtils.EventNameBuilder.join("Invalid value size: ", i3));
            }
        }
        return new app.cache.CacheEntries(hashMap);
    }

    /**
     * Builds a three-layer star drawable, square and sized by the dimension resource i. The
     * background layer is the full star, secondaryProgress is the half star, and progress is a
     * copy of the full star that repeats horizontally, so one star bitmap can tile across the
     * width.
     */
    public static LayerDrawable createRatingDrawable(DrawableProvider drawableProvider, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable drawable = drawableProvider.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable drawable2 = drawableProvider.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable3;
        // A BitmapDrawable already at the target size is reused as is. Anything else is drawn into
        // a new ARGB_8888 bitmap of exactly that size, so all three layers share one pixel size.
        if (drawable instanceof BitmapDrawable && drawable.getIntrinsicWidth() == dimensionPixelSize
                && drawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) drawable;
            // The progress layer is a separate BitmapDrawable over the same bitmap, so setting
            // REPEAT on it leaves the background layer untiled.
            bitmapDrawable3 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmapCreateBitmap);
            bitmapDrawable3 = new BitmapDrawable(bitmapCreateBitmap);
        }
        bitmapDrawable3.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable4;
        if (drawable2 instanceof BitmapDrawable && drawable2.getIntrinsicWidth() == dimensionPixelSize
                && drawable2.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable4 = (BitmapDrawable) drawable2;
        } else {
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmapCreateBitmap2);
            drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable2.draw(canvas2);
            bitmapDrawable4 = new BitmapDrawable(bitmapCreateBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable4, bitmapDrawable3});
        // These standard ids let a progress-style view find each layer by role instead of by
        // index.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Inflates with the parent so the layout params resolve, without attaching the view. The
     * children are checked in order, and the first missing id raises a NullPointerException. The
     * result has kind 18, and getLinearLayout returns its root.
     */
    public static AlbumSelectionCallback inflateExploreSection(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        View viewInflate = layoutInflater.inflate(R.layout.item_explore_tab_tool_section, viewGroup, false);
        View viewFindViewById = ViewFinder.findChildViewById(R.id.exploreTextLine, viewInflate);
        if (viewFindViewById == null) {
            i = R.id.exploreTextLine;
        } else {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSectionImage, viewInflate);
            if (appCompatImageView == null) {
                i = R.id.ivSectionImage;
            } else {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieView, viewInflate);
                if (lottieAnimationView == null) {
                    i = R.id.lottieView;
                } else {
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rvToolData, viewInflate);
                    if (recyclerView == null) {
                        i = R.id.rvToolData;
                    } else {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.sectionTitle, viewInflate);
                        if (appCompatTextView == null) {
                            i = R.id.sectionTitle;
                        } else {
                            return new AlbumSelectionCallback((LinearLayoutCompat) viewInflate, viewFindViewById, appCompatImageView, lottieAnimationView, recyclerView, appCompatTextView, 18);
                        }
                    }
                }
            }
        }
        String string = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * Inflates with no parent, so layout params on the root element are not applied. The root
     * LinearLayoutCompat fills both the root and tertiary slots, and the object has kind 22.
     */
    public static AlbumSelectionCallback inflateToastStories(LayoutInflater layoutInflater) {
        int i;
        View viewInflate = layoutInflater.inflate(R.layout.custom_toast_stories_edit_layout, (ViewGroup) null, false);
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.btnOk, viewInflate);
        if (appCompatTextView == null) {
            i = R.id.btnOk;
        } else {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
            View viewFindViewById = ViewFinder.findChildViewById(R.id.editTransView, viewInflate);
            if (viewFindViewById == null) {
                i = R.id.editTransView;
            } else {
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.toast_layout_root, viewInflate);
                if (linearLayoutCompat2 == null) {
                    i = R.id.toast_layout_root;
                } else {
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.toastStoriesTextView, viewInflate);
                    if (appCompatTextView2 == null) {
                        i = R.id.toastStoriesTextView;
                    } else {
                        return new AlbumSelectionCallback(linearLayoutCompat, appCompatTextView, linearLayoutCompat, viewFindViewById, linearLayoutCompat2, appCompatTextView2, 22);
                    }
                }
            }
        }
        String string = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * mutate() is called first, so the color filter does not spread to other drawables that share
     * the same constant state. A null mode falls back to TintFilters.DEFAULT_MODE.
     */
    public static void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        int[] emptyState = DrawableStateSets.EMPTY_STATE;
        drawable.mutate().setColorFilter(TintFilters.getPorterDuffColorFilter(i, mode == null ? TintFilters.DEFAULT_MODE : mode));
    }

    /**
     * Linear scan that returns on the first match. The array must be non-null, because a for-each
     * over null throws.
     */
    public static boolean containsId(int i, int[] iArr) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: ColorStateList uses the first state set that matches, so disabled wins over
     * focused and pressed. Focused and pressed get the control highlight blended by
     * ColorBlender.withAlpha with i, and the default state gets i itself. With i set to 0, as for
     * borderless buttons, the default color is fully transparent.
     */
    public static ColorStateList createTintList(Context context, int i) {
        int[] iArr = new int[4];
        int iResolveColor = ThemeAttrs.resolveColor(context, R.attr.colorControlHighlight);
        int iResolveColorInt = ThemeAttrs.resolveColorInt(context, R.attr.colorButtonNormal);
        int[] iArr2 = ThemeAttrs.stateDisabled;
        iArr[0] = iResolveColorInt;
        int[] iArr3 = ThemeAttrs.stateFocused;
        iArr[1] = ColorBlender.withAlpha(iResolveColor, i);
        int[] iArr4 = ThemeAttrs.statePressed;
        iArr[2] = ColorBlender.withAlpha(iResolveColor, i);
        int[][] states = {iArr2, iArr3, iArr4, ThemeAttrs.stateDefault};
        iArr[3] = i;
        return new ColorStateList(states, iArr);
    }

    /**
     * Writes the layout that readCacheEntries expects. Entry order follows the map's iteration
     * order, which does not matter because the reader fills a HashMap. writeUTF throws for a key
     * longer than 65535 encoded bytes.
     */
    public static void writeCacheEntries(app.cache.CacheEntries cacheEntrys, DataOutputStream dataOutputStream) throws IOException {
        Set set = cacheEntrys.entries.entrySet();
        dataOutputStream.writeInt(set.size());
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            dataOutputStream.writeUTF((String) entry.getKey());
            byte[] bArr = (byte[]) entry.getValue();
            dataOutputStream.writeInt(bArr.length);
            dataOutputStream.write(bArr);
        }
    }

    /**
     * Returns the slot for str, creating it when absent. A new id is one more than the highest
     * key, since SparseArray keys are sorted; for keys {0, 1, 5} the id is 6, and an empty index
     * gives 0. The new slot is recorded in the key map, the id map, the new-id set and the primary
     * store.
     */
    public final app.cache.CacheSlot obtainCacheEntry(String str) {
        app.cache.CacheSlot cacheSlot = (app.cache.CacheSlot) ((HashMap) this.root).get(str);
        if (cacheSlot == null) {
            SparseArray sparseArray = (SparseArray) this.extra;
            int size = sparseArray.size();
            int i = size == 0 ? 0 : sparseArray.keyAt(size - 1) + 1;
            if (i < 0) {
                // id overflowed: take the lowest free id
                int i2 = 0;
                // Takes the first index whose key differs from its position. For keys {0, 1, 3,
                // MAX_VALUE} the id is 2; if every position matched, the id is size.
                while (true) {
                    if (i2 >= size) {
                        i = size;
                        break;
                    }
                    if (i2 != sparseArray.keyAt(i2)) {
                        i = i2;
                        break;
                    }
                    i2++;
                }
            }
            cacheSlot = new app.cache.CacheSlot(i, str, app.cache.CacheEntries.DEFAULT_VALUE);
            ((HashMap) this.root).put(str, cacheSlot);
            ((SparseArray) this.extra).put(i, str);
            ((SparseBooleanArray) this.auxiliary).put(i, true);
            ((app.cache.CacheStore) this.delegate).add(cacheSlot);
        }
        return cacheSlot;
    }

    /**
     * Every branch casts root the same way. For a kind whose root is a different layout, this
     * throws a ClassCastException.
     */
    public final RelativeLayout getRelativeLayout() {
        return switch (this.kind) {
            case 4 -> (RelativeLayout) this.root;
            case 14 -> (RelativeLayout) this.root;
            default -> (RelativeLayout) this.root;
        };
    }

    /**
     * Same as the other getters: the kind does not change the result, only whether root's real
     * type makes the cast succeed.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.kind) {
            case 10:
                return (ConstraintLayout) this.root;
            case 16:
                return (ConstraintLayout) this.root;
            case 19:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Succeeds for the factories whose root is a LinearLayoutCompat, such as kinds 12, 18 and 22.
     */
    public final LinearLayoutCompat getLinearLayout() {
        return switch (this.kind) {
            case 9 -> (LinearLayoutCompat) this.root;
            case 18 -> (LinearLayoutCompat) this.root;
            default -> (LinearLayoutCompat) this.root;
        };
    }

    /**
     * Checks fixed drawable ids first, then the id tables in extra, delegate and fallback, then
     * the seekbar thumb. It returns null when no rule matches, meaning no tint. The tables must be
     * non-null, so this needs an object built on the default branch of the int constructor.
     */
    public final ColorStateList getTintList(Context context, int i) {
        if (i == R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (i == 2131230927) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        // The switch thumb list has three states in the order disabled, checked and default, so a
        // disabled checked thumb shows the disabled color. When the theme's thumb color is itself
        // a stateful list, the disabled and default colors come from that list; otherwise each
        // comes from resolving the attribute.
        if (i == R.drawable.abc_switch_thumb_material) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList colorStateListResolveColorStateList = ThemeAttrs.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            if (colorStateListResolveColorStateList != null && colorStateListResolveColorStateList.isStateful()) {
                int[] iArr3 = ThemeAttrs.stateDisabled;
                iArr[0] = iArr3;
                iArr2[0] = colorStateListResolveColorStateList.getColorForState(iArr3, 0);
                iArr[1] = ThemeAttrs.stateChecked;
                iArr2[1] = ThemeAttrs.resolveColor(context, R.attr.colorControlActivated);
                iArr[2] = ThemeAttrs.stateDefault;
                iArr2[2] = colorStateListResolveColorStateList.getDefaultColor();
                return new ColorStateList(iArr, iArr2);
            }
            iArr[0] = ThemeAttrs.stateDisabled;
            iArr2[0] = ThemeAttrs.resolveColorInt(context, R.attr.colorSwitchThumbNormal);
            iArr[1] = ThemeAttrs.stateChecked;
            iArr2[1] = ThemeAttrs.resolveColor(context, R.attr.colorControlActivated);
            iArr[2] = ThemeAttrs.stateDefault;
            iArr2[2] = ThemeAttrs.resolveColor(context, R.attr.colorSwitchThumbNormal);
            return new ColorStateList(iArr, iArr2);
        }
        if (i == R.drawable.abc_btn_default_mtrl_shape) {
            return createTintList(context, ThemeAttrs.resolveColor(context, R.attr.colorButtonNormal));
        }
        if (i == R.drawable.abc_btn_borderless_material) {
            return createTintList(context, 0);
        }
        if (i == R.drawable.abc_btn_colored_material) {
            return createTintList(context, ThemeAttrs.resolveColor(context, R.attr.colorAccent));
        }
        if (i == 2131230922 || i == R.drawable.abc_spinner_textfield_background_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);
        }
        if (containsId(i, (int[]) this.extra)) {
            return ThemeAttrs.resolveColorStateList(context, R.attr.colorControlNormal);
        }
        if (containsId(i, (int[]) this.delegate)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_default);
        }
        if (containsId(i, (int[]) this.fallback)) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (i == R.drawable.abc_seekbar_thumb_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Both stores are opened with uid before anything is read. The maps stay empty until this
     * loads them, so the other cache methods depend on it having run. An IOException thrown while
     * loading escapes before the old store is deleted, so a failed migration leaves the file store
     * in place.
     */
    public final void initialize(long uid) throws IOException {
        ((app.cache.CacheStore) this.delegate).initialize(uid);
        app.cache.CacheStore previousStore = (app.cache.CacheStore) this.fallback;
        if (previousStore != null) {
            previousStore.initialize(uid);
        }
        app.cache.CacheStore legacyStore;
        // migrate from the previous store when only it holds data
        if (!((app.cache.CacheStore) this.delegate).exists()
                && (legacyStore = (app.cache.CacheStore) this.fallback) != null && legacyStore.exists()) {
            ((app.cache.CacheStore) this.fallback).load((HashMap) this.root, (SparseArray) this.extra);
            ((app.cache.CacheStore) this.delegate).storeFully((HashMap) this.root);
        } else {
            ((app.cache.CacheStore) this.delegate).load((HashMap) this.root, (SparseArray) this.extra);
        }
        // Deleting the old store and nulling the slot means any later call skips migration and
        // loads only from the primary store.
        app.cache.CacheStore obsoleteStore = (app.cache.CacheStore) this.fallback;
        if (obsoleteStore != null) {
            obsoleteStore.delete();
            this.fallback = null;
        }
    }

    /**
     * Returns the reader's maximum image count minus the images currently acquired, read under the
     * wrapper's lock so both values come from one moment. With a maximum of 4 and 4 acquired, it
     * returns 0, and startCapture then rejects the request.
     */
    public final int getAvailableImages() {
        AnalyticsTracker.assertThread();
        DbUtil.checkArgument((ImageReaderWrapper) this.extra != null, "The ImageReader is not initialized.");
        ImageReaderWrapper imageReaderWrapper = (ImageReaderWrapper) this.extra;
        synchronized (imageReaderWrapper.lock) {
            return imageReaderWrapper.wrappedReader.getMaxImages() - imageReaderWrapper.acquiredCount;
        }
    }

    /**
     * Images arriving with no active request, or whose tag bundle has no entry for the request's
     * tag key, are closed and dropped. A matching image is passed to the processing node as a
     * CaptureResult. The request is cleared before its completer finishes, so a new capture can
     * start as soon as the future completes.
     */
    public final void onImageAvailable(Handle handle) throws Exception {
        AnalyticsTracker.assertThread();
        if ((CaptureRequest) this.root == null) {
            Logger2.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + handle);
            handle.close();
        } else {
            TagBundle tagBundle = handle.getImageInfo().getTagBundle();
            String tagKey = ((CaptureRequest) this.root).tagKey;
            if ((Integer) tagBundle.tagMap.get(tagKey) == null) {
                Logger2.warn("CaptureNode", "Discarding ImageProxy which was acquired for aborted request");
                handle.close();
                return;
            }
            AnalyticsTracker.assertThread();
            ProcessingNode processingNode = (ProcessingNode) this.auxiliary;
            Objects.requireNonNull(processingNode);
            CaptureRequest request = (CaptureRequest) this.root;
            CaptureResult captureResult = new CaptureResult(request, handle);
            processingNode.onProcess.accept(captureResult);
            CaptureRequest completedRequest = (CaptureRequest) this.root;
            this.root = null;
            CaptureRequestState captureRequestState = (CaptureRequestState) completedRequest.state;
            AnalyticsTracker.assertThread();
            // An aborted request is neither marked started nor completed; its completer is left as
            // it is.
            if (!captureRequestState.aborted) {
                if (!captureRequestState.started) {
                    AnalyticsTracker.assertThread();
                    if (!captureRequestState.aborted && !captureRequestState.started) {
                        captureRequestState.started = true;
                        CaptureCallbacks captureCallback = captureRequestState.retryCounter.captureCallback;
                    }
                }
                captureRequestState.completer.complete(null);
            }
        }
    }

    /**
     * Acts only on a failure for the current request whose id matches, which drops late events for
     * earlier requests. Each failure uses up one retry: with a count of 2, it retries and leaves
     * 1; with 0, it gives up and posts a DispatchTask with the error to the counter's executor. In
     * both cases the state is destroyed and its completer fails with the error.
     */
    public final void onCaptureFailure(RetryEvent retryEvent) {
        AnalyticsTracker.assertThread();
        CaptureRequest captureRequest = (CaptureRequest) this.root;
        if (captureRequest != null && captureRequest.requestId == retryEvent.requestId) {
            CaptureRequestState captureRequestState = (CaptureRequestState) captureRequest.state;
            AnalyticsTracker.assertThread();
            if (!captureRequestState.aborted) {
                RetryCounter retryCounter = captureRequestState.retryCounter;
                AnalyticsTracker.assertThread();
                int remaining = retryCounter.count;
                boolean shouldRetry;
                if (remaining > 0) {
                    shouldRetry = true;
                    retryCounter.count = remaining - 1;
                } else {
                    shouldRetry = false;
                }
                CaptureException error = retryEvent.error;
                if (!shouldRetry) {
                    AnalyticsTracker.assertThread();
                    DispatchTask dispatchTask = new DispatchTask(21, retryCounter, error);
                    retryCounter.executor.execute(dispatchTask);
                }
                captureRequestState.destroy();
                captureRequestState.completer.fail(error);
                // A retry goes to the front of the pending queue and the queue is drained at once,
                // so it runs ahead of requests queued after it.
                if (shouldRetry) {
                    RetryQueue retryQueue = captureRequestState.queue;
                    AnalyticsTracker.assertThread();
                    Logger2.debug("TakePictureManager", "Add a new request for retrying.");
                    retryQueue.pending.addFirst(retryCounter);
                    retryQueue.drain();
                }
            }
        }
    }

    /**
     * Creates the EGL display, config and context, in that order, for the view in root. The first
     * eglChooseConfig call only counts the matches, and the second fills an array of that size.
     * The first config whose two size attributes reach minWidth and minHeight, and whose four
     * channel attributes equal the spec exactly, is chosen. For example, with minWidth 16, a
     * config reporting 8 for the first attribute is skipped. When the view has been collected, no
     * context is made and the failure below is thrown.
     */
    public final void initEgl() {
        EGL10 egl10;
        EGL10 egl = (EGL10) EGLContext.getEGL();
        this.extra = egl;
        EGLDisplay eGLDisplayGetDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        this.tertiary = eGLDisplayGetDisplay;
        if (eGLDisplayGetDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        if (!((EGL10) this.extra).eglInitialize(eGLDisplayGetDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed");
        }
        EGLConfig eGLConfigChooseConfig = null;
        RenderTextureView textureView = (RenderTextureView) ((WeakReference) this.root).get();
        if (textureView != null) {
            EglConfigProvider eglConfigProvider = textureView.config;
            EGL10 egl102 = (EGL10) this.extra;
            EGLDisplay eGLDisplay = (EGLDisplay) this.tertiary;
            EglConfigSpec eglConfigSpec = (EglConfigSpec) eglConfigProvider;
            int[] iArr = new int[1];
            if (!egl102.eglChooseConfig(eGLDisplay, eglConfigSpec.configSpec, null, 0, iArr)) {
                throw new IllegalArgumentException("eglChooseConfig failed");
            }
            int i = iArr[0];
            if (i <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] eGLConfigArr = new EGLConfig[i];
            if (!egl102.eglChooseConfig(eGLDisplay, eglConfigSpec.configSpec, eGLConfigArr, i, iArr)) {
                throw new IllegalArgumentException("eglChooseConfig#2 failed");
            }
            int i2 = 0;
            while (true) {
                if (i2 >= i) {
                    egl10 = egl102;
                    break;
                }
                EGLConfig eGLConfig = eGLConfigArr[i2];
                egl10 = egl102;
                // 12325/12326: depth and stencil sizes
                int configAttrib = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12325);
                int configAttrib2 = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12326);
                if (configAttrib >= eglConfigSpec.minWidth && configAttrib2 >= eglConfigSpec.minHeight) {
                    int configAttrib3 = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12324);
                    int configAttrib4 = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12323);
                    int configAttrib5 = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12322);
                    int configAttrib6 = eglConfigSpec.getConfigAttrib(egl10, eGLDisplay, eGLConfig, 12321);
                    if (configAttrib3 == eglConfigSpec.redSize && configAttrib4 == eglConfigSpec.greenSize && configAttrib5 == eglConfigSpec.blueSize && configAttrib6 == eglConfigSpec.alphaSize) {
                        eGLConfigChooseConfig = eGLConfig;
                        break;
                    }
                }
                i2++;
                egl102 = egl10;
            }
            if (eGLConfigChooseConfig == null) {
                throw new IllegalArgumentException("No config chosen");
            }
            this.delegate = eGLConfigChooseConfig;
            int[] contextAttrs = new int[3];
            EglContextFactory contextFactory = textureView.surfaceConfig;
            EGL10 eGLContext = (EGL10) this.extra;
            EGLDisplay contextDisplay = (EGLDisplay) this.tertiary;
            DefaultContextFactory defaultContextFactory = (DefaultContextFactory) contextFactory;
            contextAttrs[0] = defaultContextFactory.clientVersionAttribute;
            int clientVersion = contextAttrs[1] = ((RenderTextureView) defaultContextFactory.view).eglContextClientVersion;
            // 12344: EGL_NONE terminator
            contextAttrs[2] = 12344;
            // A client version of 0 passes a null attribute list, which asks for EGL's default
            // context; otherwise the attributes give the version attribute, the version value and
            // the terminator.
            this.fallback = eGLContext.eglCreateContext(contextDisplay, eGLConfigChooseConfig, EGL10.EGL_NO_CONTEXT, clientVersion == 0 ? null : contextAttrs);
        } else {
            this.delegate = null;
            this.fallback = null;
        }
        EGLContext eGLCreateContext = (EGLContext) this.fallback;
        if (eGLCreateContext == null || eGLCreateContext == EGL10.EGL_NO_CONTEXT) {
            this.fallback = null;
            throw new RuntimeException(app.PathUtils.EventNameBuilder.join("createContext failed: ", ((EGL10) this.extra).eglGetError()));
        }
        // A fresh context has no surface yet, so createSurface must run before anything is drawn.
        this.auxiliary = null;
    }

    /**
     * Unbinds the current surface and context first, because EGL does not free a surface while it
     * is current. It calls eglDestroySurface only while the view is still reachable, but drops the
     * handle in every case, so calling again does nothing.
     */
    public final void destroySurface() {
        EGLSurface eGLSurface = (EGLSurface) this.auxiliary;
        if (eGLSurface != null && eGLSurface != EGL10.EGL_NO_SURFACE) {
            ((EGL10) this.extra).eglMakeCurrent((EGLDisplay) this.tertiary, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            RenderTextureView textureView = (RenderTextureView) ((WeakReference) this.root).get();
            if (textureView != null) {
                ((EGL10) this.extra).eglDestroySurface((EGLDisplay) this.tertiary, (EGLSurface) this.auxiliary);
            }
            this.auxiliary = null;
        }
    }

    /**
     * Requires initEgl to have succeeded, and throws otherwise. Any earlier surface is destroyed
     * first, so at most one window surface is held. Returns false when no surface can be made or
     * it cannot be made current, leaving the caller to retry after the view's SurfaceTexture
     * changes.
     */
    public final boolean createSurface() {
        if (((EGL10) this.extra) == null) {
            throw new RuntimeException("egl not initialized");
        }
        if (((EGLDisplay) this.tertiary) == null) {
            throw new RuntimeException("eglDisplay not initialized");
        }
        if (((EGLConfig) this.delegate) == null) {
            throw new RuntimeException("eglConfig not initialized");
        }
        destroySurface();
        EGLSurface eGLSurfaceCreateSurface = null;
        RenderTextureView textureView = (RenderTextureView) ((WeakReference) this.root).get();
        if (textureView != null) {
            EGL10 egl = (EGL10) this.extra;
            EGLDisplay eGLDisplay = (EGLDisplay) this.tertiary;
            EGLConfig eGLConfig = (EGLConfig) this.delegate;
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            try {
                // An IllegalArgumentException from the platform is logged and treated as a failed
                // creation rather than thrown.
                eGLSurfaceCreateSurface = egl.eglCreateWindowSurface(eGLDisplay, eGLConfig, surfaceTexture, null);
            } catch (IllegalArgumentException e) {
                GlThreadManager threadManager = RenderTextureView.THREAD_MANAGER;
                Log.e("OooO0O0", "eglCreateWindowSurface", e);
            }
            this.auxiliary = eGLSurfaceCreateSurface;
        } else {
            this.auxiliary = null;
        }
        EGLSurface surface = (EGLSurface) this.auxiliary;
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            // 12299: EGL_BAD_NATIVE_WINDOW
            if (((EGL10) this.extra).eglGetError() == 12299) {
                Log.e("EglHelper", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
            return false;
        }
        if (((EGL10) this.extra).eglMakeCurrent((EGLDisplay) this.tertiary, surface, surface, (EGLContext) this.fallback)) {
            return true;
        }
        app.PathUtils.EventNameBuilder.logError("eglMakeCurrent failed: ", ((EGL10) this.extra).eglGetError(), "EGLHelper");
        return false;
    }

    /**
     * Persists the key map first, and only then frees the ids of removed entries and clears both
     * marker sets. If persist throws, the markers survive for the next attempt. For example, after
     * a persisted id 3 is removed, the id map holds {3: null}; once this runs, the entry is gone
     * and id 3 can be handed out again.
     */
    public final void clearCacheEntries() throws IOException {
        ((app.cache.CacheStore) this.delegate).persist((HashMap) this.root);
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.tertiary;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.extra).remove(((SparseBooleanArray) this.tertiary).keyAt(i));
        }
        ((SparseBooleanArray) this.tertiary).clear();
        ((SparseBooleanArray) this.auxiliary).clear();
    }

    /**
     * Accepts only single-stage requests, and only while the reader has a free image slot. It
     * makes the request active before registering the CaptureAction on its future, so the
     * callbacks that run on the main thread see it in root.
     */
    public final void startCapture(CaptureRequest captureRequest) {
        AnalyticsTracker.assertThread();
        DbUtil.checkArgument(captureRequest.stages.size() == 1, "only one capture stage is supported.");
        DbUtil.checkArgument(getAvailableImages() > 0, "Too many acquire images. Close image to be able to process next.");
        this.root = captureRequest;
        CaptureAction captureAction = new CaptureAction(3, this, captureRequest);
        HandlerExecutor mainExecutor = CameraExecutors.mainThreadExecutor();
        FutureCallbacks.addCallback(captureRequest.captureFuture, captureAction, mainExecutor);
    }

    /**
     * Removes str only when its slot has no listeners and no pending work; an unknown key does
     * nothing. An id added since the last persist is freed at once. A persisted id stays in the id
     * map, mapped to null and marked in tertiary, until clearCacheEntries persists; until then
     * obtainCacheEntry, which reads keyAt, cannot give that id out again.
     */
    public final void removeCacheEntry(String str) {
        app.cache.CacheSlot cacheSlot = (app.cache.CacheSlot) ((HashMap) this.root).get(str);
        if (cacheSlot != null && cacheSlot.listeners.isEmpty() && cacheSlot.pending.isEmpty()) {
            ((HashMap) this.root).remove(str);
            boolean z = ((SparseBooleanArray) this.auxiliary).get(cacheSlot.id);
            ((app.cache.CacheStore) this.delegate).remove(cacheSlot, z);
            int i = cacheSlot.id;
            if (z) {
                ((SparseArray) this.extra).remove(i);
                ((SparseBooleanArray) this.auxiliary).delete(i);
            } else {
                ((SparseArray) this.extra).put(i, null);
                ((SparseBooleanArray) this.tertiary).put(i, true);
            }
        }
    }

    /**
     * Lookup only: returns null for an unknown key, while obtainCacheEntry creates the slot.
     */
    public final app.cache.CacheSlot getCacheEntry(String str) {
        return (app.cache.CacheSlot) ((HashMap) this.root).get(str);
    }

    /**
     * Adds a LayoutListener for this object to the shared store under the spec's primary id,
     * creating that id's set on first use. The store holds only a WeakReference, so it alone does
     * not keep the listener reachable. Each call adds a new reference, because WeakReference uses
     * identity equality and repeated registrations do not merge in the set.
     */
    public final void registerLayoutListener(LayoutSpec layoutSpec, boolean z) {
        int id = layoutSpec.primaryId;
        int tag = layoutSpec.secondaryId;
        SharedValueStore sharedValues = ConstraintLayout.getSharedValues();
        int i = layoutSpec.primaryId;
        LayoutListener layoutListener = new LayoutListener(this, layoutSpec, id, z, tag);
        HashMap map = sharedValues.listenersById;
        HashSet hashSet = (HashSet) map.get(i);
        if (hashSet == null) {
            hashSet = new HashSet();
            map.put(i, hashSet);
        }
        hashSet.add(new WeakReference(layoutListener));
    }
}
