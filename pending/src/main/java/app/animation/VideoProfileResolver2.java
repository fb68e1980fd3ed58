package app.animation;

import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import app.actionmode.TokenEncryptor;
import app.cache.CacheEntry;
import app.cache.CacheStore;
import app.callbacks.ProfileTransform;
import app.candidate.SizeCandidate;
import app.check.Checks;
import app.compat.RangeCompatibility;
import app.config.ComponentConfig;
import app.constants.SizeConstants;
import app.encoder.CodecInfo;
import app.encoder.EncoderCapability;
import app.encoder.EncoderSettings;
import app.encoder.EncoderSettingsBuilder;
import app.encoder.ProfileDefaults;
import app.filter.RangeProfileSource;
import app.function.Transformer;
import app.holder.TypedHolder;
import app.inject.Providers;
import app.inject.TokenProvider;
import app.logging.Logger2;
import app.logging.NameSelector;
import app.math.ProfileMath;
import app.node.ProfileNode;
import app.profile.ProfileCandidate;
import app.profile.ProfileEntry;
import app.profile.ProfileProvider;
import app.profile.Timebase;
import app.profile.VideoSpec;
import app.provider.ProfileAvailability;
import app.quality.BitrateSpec;
import app.quality.ModeSpec;
import app.quality.RunMode;
import app.quality.SizeLookup;
import app.range.DynamicRange;
import app.resource.close.LayoutNode;
import app.size.SizeComparator;
import app.wrapper2.TaggedHolder;
import app.throttle.ThrottleFactory;
import app.token.TokenIndexSource;
import app.token.TokenSource;
import app.validation.VideoResolutionValidator;
import app.billing.TaggedWrapper;

/**
 * Shared holder whose meaning of the fields depends on {@link #kind}.
 */
public final class VideoProfileResolver2 implements ProfileProvider, ProfileAvailability {
    /**
     * Log tag used by every message written from get().
     */
    private static final String TAG = "VidEncVdPrflRslvr";

    /**
     * Selects which constructor filled the fields and how they are read; the getters below do not
     * branch on it.
     */
    public final int kind;
    public final Object source;
    public final Object inputs;
    public final Object sizes;
    public final Object resolution;
    public final Object videoProfile;
    public final Object cache;
    public final Object frameRateRange;

    public VideoProfileResolver2(Object source, Object inputs, Object sizes, Object resolution, Object videoProfile,
            Object cache, Object frameRateRange, int kind) {
        this.kind = kind;
        this.source = source;
        this.inputs = inputs;
        this.sizes = sizes;
        this.resolution = resolution;
        this.videoProfile = videoProfile;
        this.cache = cache;
        this.frameRateRange = frameRateRange;
    }

    /**
     * Kind 1 resolves encoder profiles, merging extra video specs for each supported dynamic
     * range.
     */
    public VideoProfileResolver2(TokenEncryptor webViewClientCompat, ArrayList supportedModes, Set supportedDynamicRanges,
            List candidateSizes) {
        ProfileTransform defaultTransform = ProfileDefaults.DEFAULT_TRANSFORM;
        this.kind = 1;
        this.cache = new HashMap<>();
        this.frameRateRange = new HashMap<>();
        // Checked before any field is stored, so one range that is not fully specified rejects the
        // whole set.
        for (DynamicRange dynamicRange : (Set<DynamicRange>) supportedDynamicRanges) {
            if (!dynamicRange.isFullySpecified()) {
                throw new IllegalArgumentException("Contains non-fully specified DynamicRange: " + dynamicRange);
            }
        }
        this.source = webViewClientCompat;
        // Modes, ranges and sizes are copied into sets, so later changes to the caller's
        // collections do not reach this resolver.
        this.inputs = new HashSet<>(supportedModes);
        this.resolution = new HashSet<>(supportedDynamicRanges);
        this.sizes = new HashSet<>(candidateSizes);
        this.videoProfile = defaultTransform;
    }

    /**
     * Kind 15 wires memoized providers; each stage reads from the token source or from an earlier
     * memoized stage, so the assignment order matters.
     */
    public VideoProfileResolver2(ComponentConfig config) {
        this.kind = 15;
        this.source = this;
        this.inputs = new TokenSource(config);
        this.sizes = Providers.memoize(new TokenIndexSource((TokenProvider) this.inputs, 1));
        TokenProvider tokenSource = (TokenProvider) this.inputs;
        this.resolution = Providers.memoize(new NameSelector(tokenSource, this.sizes));
        TokenProvider indexSource = (TokenProvider) this.inputs;
        this.videoProfile = Providers.memoize(new TokenIndexSource(indexSource, 0));
        TokenProvider selectorProvider = (TokenProvider) this.resolution;
        TokenProvider baseProvider = (TokenProvider) this.inputs;
        this.cache = Providers.memoize(new TypedHolder(29, selectorProvider, this.videoProfile, baseProvider));
        this.frameRateRange = Providers.memoize(new TaggedHolder(this.cache, 18));
    }

    /**
     * Kind 0 inflates a tooltip view and prepares its window parameters; the rectangle and both
     * int pairs start empty.
     */
    public VideoProfileResolver2(Context context) {
        this.kind = 0;
        this.resolution = new WindowManager.LayoutParams();
        this.videoProfile = new Rect();
        this.cache = new int[2];
        this.frameRateRange = new int[2];
        this.source = context;
        this.inputs = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.sizes = (TextView) ((View) this.inputs).findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.resolution).setTitle(VideoProfileResolver2.class.getSimpleName());
        ((WindowManager.LayoutParams) this.resolution).packageName = ((Context) this.source).getPackageName();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.resolution;
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        params.flags = 24;
    }

    /**
     * Kind 11 stores four nodes plus a cache store and entry; frameRateRange holds a throttled
     * wrapper (150, tag 3) that refers back to this instance.
     */
    public VideoProfileResolver2(ProfileNode first, ProfileNode second, ProfileNode third, ProfileNode fourth,
            CacheStore cacheStore, CacheEntry cacheEntry) {
        this.kind = 11;
        this.frameRateRange = ThrottleFactory.create(150, new TaggedWrapper(this, 3));
        this.source = first;
        this.inputs = second;
        this.sizes = third;
        this.resolution = fourth;
        this.videoProfile = cacheStore;
        this.cache = cacheEntry;
    }

    public final ProfileEntry resolveProfile(int videoProfileId) {
        // containsKey rather than a null check, because a null result is cached too and must not
        // be resolved again.
        if (((Map) this.cache).containsKey(videoProfileId)) {
            return (ProfileEntry) ((Map) this.cache).get(videoProfileId);
        }

        ProfileEntry baseProfile = ((ProfileProvider) this.source).getProfile(videoProfileId);

        // The first mode whose id equals the requested profile id is used; without one, the base
        // profile is cached and returned as is.
        RunMode matchingMode = null;
        Iterator modeIterator = ((Set) this.inputs).iterator();
        while (modeIterator.hasNext()) {
            RunMode mode = (RunMode) modeIterator.next();
            if (((ModeSpec) mode).id == videoProfileId) {
                matchingMode = mode;
                break;
            }
        }

        if (matchingMode != null) {
            if (baseProfile != null) {
                // The base profile is kept unchanged only when it has a spec for every supported
                // dynamic range.
                boolean allRangesSupported = true;
                for (DynamicRange dynamicRange : (Set<DynamicRange>) this.resolution) {
                    if (!isProfileCompatible(baseProfile, dynamicRange)) {
                        allRangesSupported = false;
                        break;
                    }
                }
                if (allRangesSupported) {
                    ((Map) this.cache).put(videoProfileId, baseProfile);
                    return baseProfile;
                }
            }

            Checks.checkArgument(((Set) this.inputs).contains(matchingMode));
            ModeSpec modeSpec = (ModeSpec) matchingMode;
            ProfileEntry additionalBase = ((ProfileProvider) this.source).getProfile(modeSpec.id);

            ProfileCandidate additionalProfile = null;
            // Only sizes present both in the mode and in the supported candidate sizes are tried;
            // the first size that yields any spec ends the loop.
            Iterator candidateSizeIterator = modeSpec.sizes.iterator();
            while (candidateSizeIterator.hasNext()) {
                Size currentSize = (Size) candidateSizeIterator.next();
                if (!((Set) this.sizes).contains(currentSize)) {
                    continue;
                }

                TreeMap<Size, SizeCandidate> preferredSizes = new TreeMap<>(new SizeComparator(false));
                ArrayList additionalVideoSpecs = new ArrayList<>();
                for (DynamicRange dynamicRange : (Set<DynamicRange>) this.resolution) {
                    // Ranges already covered by the base profile need no extra spec.
                    if (additionalBase != null && isProfileCompatible(additionalBase, dynamicRange)) {
                        continue;
                    }

                    SizeLookup sizeLookup;
                    // One SizeLookup per dynamic range is built on first use and reused for later
                    // sizes and later profile ids.
                    if (((Map) this.frameRateRange).containsKey(dynamicRange)) {
                        sizeLookup = (SizeLookup) ((Map) this.frameRateRange).get(dynamicRange);
                        Objects.requireNonNull(sizeLookup);
                    } else {
                        RangeProfileSource rangeSource = new RangeProfileSource((ProfileProvider) this.source,
                                dynamicRange);
                        sizeLookup = new SizeLookup(rangeSource);
                        ((Map) this.frameRateRange).put(dynamicRange, sizeLookup);
                    }

                    SizeCandidate videoProfileCandidate = sizeLookup.findCandidate(currentSize);
                    if (videoProfileCandidate == null) {
                        continue;
                    }

                    VideoSpec videoSpec = videoProfileCandidate.videoSpec;
                    EncoderSettings encoderSettings = ProfileMath.toEncoderSettings(videoSpec);
                    EncoderCapability transformedProfile = (EncoderCapability) ((Transformer) this.videoProfile)
                            .apply(encoderSettings);

                    // A spec is kept only when the transformed encoder capability accepts the
                    // exact width and height of the size being tried.
                    if (transformedProfile != null
                            && transformedProfile.isSupported(currentSize.getWidth(), currentSize.getHeight())) {
                        preferredSizes.put(new Size(videoSpec.width, videoSpec.height), videoProfileCandidate);
                        additionalVideoSpecs.add(VideoResolutionValidator.createSpecEntry(videoSpec, currentSize,
                                transformedProfile.getLimits()));
                    }
                }

                if (additionalVideoSpecs.isEmpty()) {
                    continue;
                }

                Size nearestSize = SizeConstants.DEFAULT;
                // Prefer the nearest candidate ordered at or above the current size, falling back
                // to the nearest below.
                Map.Entry<Size, SizeCandidate> entry = preferredSizes.ceilingEntry(currentSize);
                SizeCandidate sizeCandidate = null;

                if (entry != null) {
                    sizeCandidate = entry.getValue();
                } else {
                    entry = preferredSizes.floorEntry(currentSize);
                    if (entry != null) {
                        sizeCandidate = entry.getValue();
                    }
                }

                ProfileEntry primaryProfile = (ProfileEntry) sizeCandidate;
                // At least one spec was added, so preferredSizes is not empty and one of the two
                // lookups finds an entry.
                Objects.requireNonNull(primaryProfile);
                int primaryWidth = primaryProfile.getWidth();
                int primaryHeight = primaryProfile.getHeight();
                List primaryOtherSpecs = primaryProfile.getOtherSpecs();

                additionalProfile = ProfileCandidate.create(primaryWidth, primaryHeight, primaryOtherSpecs,
                        additionalVideoSpecs);
                break;
            }

            // With neither a base nor an additional profile, null is cached for this id.
            if (baseProfile == null && additionalProfile == null) {
                baseProfile = null;
            } else {
                // Width, height and other specs come from the base profile when there is one,
                // otherwise from the additional profile.
                int width = baseProfile != null ? baseProfile.getWidth() : additionalProfile.width;
                int height = baseProfile != null ? baseProfile.getHeight() : additionalProfile.height;
                List otherSpecsList = baseProfile != null ? baseProfile.getOtherSpecs() : additionalProfile.otherSpecs;

                // Base specs come first, then the added ones; a base with 1 spec plus 2 added
                // gives 3.
                ArrayList mergedVideoSpecs = new ArrayList<>();
                if (baseProfile != null) {
                    mergedVideoSpecs.addAll(baseProfile.getVideoSpecs());
                }
                if (additionalProfile != null) {
                    mergedVideoSpecs.addAll(additionalProfile.videoSpecs);
                }
                baseProfile = ProfileCandidate.create(width, height, otherSpecsList, mergedVideoSpecs);
            }
        }

        ((Map) this.cache).put(videoProfileId, baseProfile);
        return baseProfile;
    }

    // Whether any video spec of the profile supports the given dynamic range.
    private static boolean isProfileCompatible(ProfileEntry profile, DynamicRange dynamicRange) {
        for (VideoSpec videoSpec : (List<VideoSpec>) profile.getVideoSpecs()) {
            if (RangeCompatibility.isCompatible(videoSpec, dynamicRange)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ProfileEntry getProfile(int videoProfileId) {
        return resolveProfile(videoProfileId);
    }

    @Override
    public final boolean hasProfile(int videoProfileId) {
        // Resolves the profile and so fills the cache for this id as a side effect.
        return resolveProfile(videoProfileId) != null;
    }

    @Override
    public final Object get() {
        int finalizedFrameRate;
        int resolvedFrameRate;
        int originalFrameRate = ((VideoSpec) this.videoProfile).frameRate;
        Range<Integer> frameRateRange = LayoutNode.UNSPECIFIED;

        // With an unspecified operating range the profile's own rate is kept; otherwise it is
        // clamped, so a 60fps profile in a 15 to 30 range gives 30.
        if (Objects.equals((Range<Integer>) this.frameRateRange, frameRateRange)) {
            resolvedFrameRate = originalFrameRate;
            finalizedFrameRate = resolvedFrameRate;
        } else {
            resolvedFrameRate = ((Range<Integer>) this.frameRateRange).clamp(originalFrameRate);
            finalizedFrameRate = resolvedFrameRate;
        }

        // The log prints a placeholder text instead of the unspecified range object.
        Object resolvedOperatingRange = !Objects.equals((Range<Integer>) this.frameRateRange, frameRateRange)
                ? (Range<Integer>) this.frameRateRange : "<UNSPECIFIED>";
        Logger2.log(TAG, String.format(
                "Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
                finalizedFrameRate, originalFrameRate, resolvedOperatingRange));

        Logger2.log(TAG, "Resolved VIDEO frame rate: " + finalizedFrameRate + "fps");

        Range<Integer> bitrateRange = ((BitrateSpec) this.sizes).bitrateRange;

        Logger2.log(TAG, "Using resolved VIDEO bitrate from EncoderProfiles");

        int originalBitrate = ((VideoSpec) this.videoProfile).bitrate;
        int bitDepth = ((DynamicRange) this.cache).bitDepth;
        int inputWidth = ((Size) this.resolution).getWidth();
        int profileWidth = ((VideoSpec) this.videoProfile).width;
        int inputHeight = ((Size) this.resolution).getHeight();
        int profileHeight = ((VideoSpec) this.videoProfile).height;
        int profileLevel = ((VideoSpec) this.videoProfile).profileLevel;

        // The helper receives the resolved and the original frame rate, the requested and the
        // profile dimensions, bit depth, level and the allowed bitrate range.
        int computedBitrate = ProfileMath.computeBitrate(
                originalBitrate,
                bitDepth,
                profileLevel,
                finalizedFrameRate,
                ((VideoSpec) this.videoProfile).frameRate,
                inputWidth,
                profileWidth,
                inputHeight,
                profileHeight,
                bitrateRange);

        int codec = ((VideoSpec) this.videoProfile).codec;

        CodecInfo codecInfo = ProfileMath.findCodecInfo(codec, (String) this.source);

        EncoderSettingsBuilder builder = EncoderSettings.builder();

        String mimeType = (String) this.source;

        // mimeType, timebase and resolution are required; each null throws NullPointerException
        // naming the field before the builder is completed.
        if (mimeType == null) {
            throw new NullPointerException("Null mimeType");
        }

        builder.mimeType = mimeType;

        Timebase timebase = (Timebase) this.inputs;

        if (timebase == null) {
            throw new NullPointerException("Null inputTimebase");
        }

        builder.timebase = timebase;

        Size resolution = (Size) this.resolution;

        if (resolution == null) {
            throw new NullPointerException("Null resolution");
        }

        builder.resolution = resolution;
        builder.bitrate = computedBitrate;
        builder.frameRate = finalizedFrameRate;
        builder.codec = codec;
        builder.codecInfo = codecInfo;

        return builder.build();
    }

    public final ConstraintLayout getConstraintLayout() {
        // Every branch performs the same cast, so kind does not change the result; a source of
        // another type throws ClassCastException.
        return switch (this.kind) {
            case 10 -> (ConstraintLayout) this.source;
            case 13 -> (ConstraintLayout) this.source;
            case 3 -> (ConstraintLayout) this.source;
            case 8 -> (ConstraintLayout) this.source;
            default -> (ConstraintLayout) this.source;
        };
    }

    /**
     * Both branches cast source the same way; kind has no effect.
     */
    public final LinearLayoutCompat linearLayout() {
        return switch (this.kind) {
            case 12 -> (LinearLayoutCompat) this.source;
            default -> (LinearLayoutCompat) this.source;
        };
    }

    /**
     * All branches return source cast to RelativeLayout, whatever kind is.
     */
    public final RelativeLayout relativeLayout() {
        return switch (this.kind) {
            case 7 -> (RelativeLayout) this.source;
            case 4 -> (RelativeLayout) this.source;
            default -> (RelativeLayout) this.source;
        };
    }
}
