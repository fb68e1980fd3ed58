/*
 * Two untyped slots, first and second, take their meaning from whichever constructor ran, and kind
 * records which one that was. Depending on that choice the holder acts as a primary-plus-backup
 * file pair for guarded writes and reads, or as a profile source that checks an override map
 * before a wrapped provider. It can also create an instance of the Class in first, cancel a timer,
 * or hold a plain pair such as preferences and key or a layout root and its ad container. Each
 * method casts the slots to the types it expects, so callers must only use the methods that match
 * their constructor.
 */
package app.prefs2;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.Mapper;
import app.callbacks.RequestPayload;
import app.camera.Profile;
import app.camera.ProfileConfig;
import app.camera.ProfileEntry;
import app.camera.ProfileIndex;
import app.camera.ProfileOptions;
import app.camera.ProfileProvider;
import kotlin.jvm.internal.Intrinsics;
import app.compat.ProfileRule;
import app.dispatch.Dispatcher;
import app.fileio.FileOutput;
import app.fileio.Logger;
import app.gson.ObjectConstructor;
import app.gson.UnsafeAllocator;
import app.keys.ProfileKeys;
import app.mapping.MapperRegistry;
import app.mapping.RangeResult;
import app.ranges.RangeSpec;
import app.component.ComponentRegistry;
import app.request.NameSelector;
import app.resize.AppIdProvider;
import app.saver.SharedPreferencesSaver;
import app.sizes.SizeConstants;
import app.timer.TrackTimer;
import app.url.RequestUrl;
import app.loader.DbUtil;
import app.values.ValueWrapper;
import app.views.ViewFinder;
import app.wrapper2.TaggedHolder;

public final class TypedHolder implements ProfileProvider, ObjectConstructor {
    public int kind;
    public Object first;
    public Object second;

    /**
     * The string goes to second and the map to first under kind 6, because the three-argument
     * constructor stores its second argument in second.
     */
    public TypedHolder(String str, Map map) {
        this(6, str, map);
    }

    public final boolean hasAnyFile() {
        return ((File) this.first).exists() || ((File) this.second).exists();
    }

    /**
     * Keeps the last good contents before the primary is truncated. With no backup, the primary is
     * renamed to it. With a backup already present, the primary is deleted, so the older backup
     * stays as the copy that openRead would restore.
     */
    public final FileOutput startWrite() throws IOException {
        if (((File) this.first).exists()) {
            if (!((File) this.second).exists()) {
                // A failed rename is only logged, and the write still goes on to truncate the
                // primary.
                if (!((File) this.first).renameTo((File) this.second)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Couldn't rename file ");
                    sb.append((File) this.first);
                    sb.append(" to backup file ");
                    sb.append((File) this.second);
                    Logger.warn("AtomicFile", sb.toString());
                }
            } else {
                ((File) this.first).delete();
            }
        }

        try {
            return new FileOutput((File) this.first);
        } catch (FileNotFoundException e) {
            // The open is retried once after creating the parent directories. mkdirs also returns
            // false when the directory already exists, and in that case the code falls through to
            // the exception below.
            File parentFile = ((File) this.first).getParentFile();
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    return new FileOutput((File) this.first);
                } catch (FileNotFoundException e2) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Couldn't create ");
                    sb2.append((File) this.first);
                    throw new IOException(sb2.toString(), e2);
                }
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Couldn't create ");
            sb3.append((File) this.first);
            throw new IOException(sb3.toString(), e);
        }
    }

    @Override
    public final Profile getProfile(int i) {
        return lookup(i);
    }

    /**
     * An override entry wins even when its value is null, because containsKey is checked rather
     * than the returned value. With no map, or no entry for i, the provider in first answers.
     */
    public final Profile lookup(int i) {
        if (this.second != null && ((Map) this.second).containsKey(Integer.valueOf(i))) {
            return (Profile) ((Map) this.second).get(Integer.valueOf(i));
        }
        return ((ProfileProvider) this.first).getProfile(i);
    }

    /**
     * A surviving backup is taken as the good copy. The primary is deleted and the backup is
     * renamed into its place before opening. With no backup, the primary is opened as it is, and a
     * missing file throws FileNotFoundException.
     */
    public final FileInputStream openRead() throws FileNotFoundException {
        if (((File) this.second).exists()) {
            ((File) this.first).delete();
            ((File) this.second).renameTo((File) this.first);
        }
        return new FileInputStream((File) this.first);
    }

    @Override
    public final boolean hasProfile(int i) {
        return lookup(i) != null;
    }

    public static TypedHolder ofString(String string) {
        return new TypedHolder(17, string, null);
    }

    /**
     * The root must be a RelativeLayout and goes into first, while the fl_ad FrameLayout goes into
     * second. A missing fl_ad child throws, with the resource name in the message.
     */
    public static TypedHolder fromAdView(View view) {
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(R.id.fl_ad, view);
        if (frameLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.fl_ad));
        }
        return new TypedHolder(8, frameLayout, (RelativeLayout) view);
    }

    /**
     * first must hold a Class. Any exception from UnsafeAllocator is rethrown as a
     * RuntimeException that names the class and wraps the cause.
     */
    @Override
    public final Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.first);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to create instance of ");
            sb.append((Class) this.first);
            sb.append(".");
            sb.append(" Registering an InstanceCreator");
            sb.append(" or a TypeAdapter for this type, or adding a no-args constructor");
            sb.append(" may fix this problem.");
            throw new RuntimeException(sb.toString(), e);
        }
    }

    /**
     * The cancelled flag is set before the future is cancelled with interruption allowed. first is
     * then cleared, so a repeat call does nothing.
     */
    public final void cancelTimer() {
        if (this.first != null) {
            TrackTimer trackTimer = (TrackTimer) this.first;
            ((AtomicBoolean) trackTimer.cancelled).set(true);
            ((ScheduledFuture) trackTimer.future).cancel(true);
        }
        this.first = null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 17:
                return (String) this.second;
            case 18:
                StringBuilder sb = new StringBuilder();
                sb.append("Request{url=");
                sb.append((RequestUrl) this.first);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public TypedHolder() {
        this.kind = 7;
    }

    /**
     * Kind 10 gets two empty HashMaps, and 14 gets a HashMap in second only. Kind 13 leaves both
     * slots null, and every other kind gets an empty LinkedHashSet in first.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            case 10:
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            case 13:
                return;
            case 14:
                this.second = new HashMap();
                return;
            default:
                this.first = new LinkedHashSet();
                return;
        }
    }

    public TypedHolder(int i, View view, ViewGroup viewGroup) {
        this.kind = i;
        this.first = viewGroup;
        this.second = view;
    }

    public TypedHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public TypedHolder(RequestPayload reqPayload, int i) {
        this(reqPayload);
    }

    public TypedHolder(RequestPayload reqPayload) {
        this.kind = 1;
        this.second = reqPayload;
        this.first = null;
    }

    public TypedHolder(NameSelector nameSelector, int i) {
        this(nameSelector);
    }

    public TypedHolder(SharedPreferences sharedPreferences, String str) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.first = sharedPreferences;
        this.second = str;
    }

    public TypedHolder(ValueWrapper valueWrapper) {
        this(new SharedPreferencesSaver(valueWrapper));
    }

    public TypedHolder(SharedPreferencesSaver saver) {
        this.kind = 11;
        this.second = new ComponentRegistry(2);
        this.first = saver;
    }

    /**
     * Kind 4: the backup path is the primary path with .bak appended, so data/a.xml pairs with
     * data/a.xml.bak.
     */
    public TypedHolder(File file) {
        this.kind = 4;
        this.first = file;
        this.second = new File(file.getPath() + ".bak");
    }

    /**
     * Kind 3: first holds the provider, and second is set only when the index carries a
     * ProfileRule annotation. Without one, second stays null and lookup always delegates.
     */
    public TypedHolder(ProfileProvider profileProvider, ProfileIndex profileIndex, ProfileOptions profileOptions) {
        Mapper mapper = MapperRegistry.holder;
        this.kind = 3;
        Map hashMap = null;
        this.first = profileProvider;
        ArrayList annotated = profileIndex.getAnnotated(ProfileRule.class);
        if (!annotated.isEmpty()) {
            DbUtil.require(annotated.size() == 1, null);
            ProfileRule profileRule = (ProfileRule) annotated.get(0);
            ProfileProvider profileProvider2 = (ProfileProvider) this.first;
            // Overrides are built only for one device brand and model, matched case-insensitively
            // from Build. Every other device gets an empty map, so lookup still delegates.
            if ("motorola".equalsIgnoreCase(Build.BRAND)
                    && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Overrides need mode "1" and no existing profile 4. Otherwise hashMap stays null
                // and second is left null.
                if ("1".equals(profileOptions.getMode())) {
                if (!profileProvider2.hasProfile(4)) {
                	Profile profile = profileProvider2.getProfile(1);
                	ProfileEntry profileEntry = null;
                	if (profile != null && !profile.getEntries().isEmpty()) {
                		profileEntry = (ProfileEntry) profile.getEntries().get(0);
                    }
                	if (profileEntry != null) {
                		RangeResult rangeResult = (RangeResult) mapper.apply(ProfileKeys.of(profileEntry));
                		android.util.Range range = rangeResult != null ? rangeResult.getRange() : RangeSpec.FALLBACK;
                		Size size = SizeConstants.holder;
                		ProfileEntry computed = AppIdProvider.compute(profileEntry, size, range);
                		ProfileConfig config = ProfileConfig.of(profile.getFormat(), profile.getQuality(), profile.getLimit(), Collections.singletonList(computed));
                		hashMap = new HashMap();
                		hashMap.put(4, config);
                		Size size2 = new Size(profileEntry.width, profileEntry.height);
                		// Profile 1 is replaced as well when SizeConstants.holder covers more
                		// pixels than the first entry. For example, 1280x720 (921600) beats
                		// 640x480 (307200); an equal or smaller area keeps the original.
                		if (size.getWidth() * size.getHeight() > size2.getWidth() * size2.getHeight()) {
                			hashMap.put(1, config);
                        }
                    }
                }
            }
            } else {
            	hashMap = Collections.emptyMap();
            }
            // The map is copied into a new HashMap, so second can be changed even when the source
            // is the immutable empty map.
            if (hashMap != null) {
                this.second = new HashMap(hashMap);
            }
        }
    }

    /**
     * Kind 18: the selector's url goes to first, which toString prints, and its dispatcher is
     * wrapped in a TaggedHolder in second.
     */
    public TypedHolder(NameSelector nameSelector) {
        this.kind = 18;
        this.first = (RequestUrl) nameSelector.url;
        Dispatcher dispatcher = (Dispatcher) nameSelector.dispatcher;
        this.second = new TaggedHolder(dispatcher, 0);
    }
}
