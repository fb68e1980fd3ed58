/*
 * Packs many unrelated one-argument callbacks into a single Function1: each instance holds a
 * captured object and a switchId, and invoke picks the behaviour by that id. Ids 7 to 9 forward to
 * handleError, ids 10, 11, 13 and 15 to buildDescriptor, and ids 12 and 14 to describeElement.
 * Those helpers switch on the same id and cast the same captured object, so id and capture must
 * agree. The other ids act directly in invoke: registering a PlayerTrackState factory, handing a
 * floating player off to VideoPlayerActivity, rendering collection, map and type text, regex and
 * substring lookups, tree encoding, and flagging journal errors.
 */
package app.player.factory;

import android.content.Intent;

import com.selvenor.model.GalleryModel;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import com.zenlavex.service.FloatingViewService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.EventLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeReference;
import app.beans.Definition;
import app.beans.DefinitionKind;
import app.builders.SerialDescriptors;
import app.cache.JournalCache;
import app.collections.CollectionBase;
import app.collections.MapBase;
import app.controls.PlaybackControl;
import app.coroutines.SuspendedContinuation;
import app.viewmodel2.ItemLists;
import app.definitions.DefinitionLambda;
import app.descriptors.ContextualKind;
import app.descriptors.DescriptorBuilder;
import app.descriptors.DescriptorImpl;
import app.descriptors.EmptyBuilderAction;
import app.descriptors.SerialDescriptor;
import app.encoding.TreeEncoder;
import app.errors.BranchException;
import app.http.HttpUtil;
import app.internal.GeneratedDescriptor;
import app.internal.SingletonSerializer;
import app.internal.TextSerializer;
import app.io.IoDefaults;
import app.json.JsonNode;
import app.module.DependencyModule;
import app.modules.ModuleDsl;
import app.playback.PlayerEngine;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import app.ranges.IntegerRange;
import app.reflect.TypeInfo;
import app.reflect.TypeProjection;
import app.reflect.Variance;
import app.serialization.CompositeSerializer;
import app.serialization.PolymorphicKindSerializer;
import app.serialization.Serializer;
import app.serialization.SerializerBase;
import app.tasks.CancelableTask;
import app.text.RegexMatch;
import app.text.StringFunctions;
import player.tracks.PlayerTrackState;

// Shared lambda body; switchId selects which behaviour runs.
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * The object the selected behaviour works on; its required type depends on switchId, and a
     * mismatch fails with ClassCastException at the branch's cast.
     */
    public final Object captured;
    /**
     * Selects the branch; any id not listed in invoke's cases falls into its default branch, which
     * treats captured as a JournalCache.
     */
    public final int switchId;

    public DispatchLambda(Object capture, int id) {
        // Arity 1 matches Function1.
        super(1);
        this.switchId = id;
        this.captured = capture;
    }

    /**
     * Fills a descriptor builder for ids 10, 11, 13 and 15; id 15 reaches the default branch,
     * which expects a CompositeSerializer holding three serializers.
     */
    public final void buildDescriptor(DescriptorBuilder builder) {
        int id = this.switchId;
        Object target = this.captured;
        switch (id) {
            case 10: {
                SerializerBase fallback = ((CompositeSerializer) target).firstSerializer;
                SerialDescriptor descriptor;
                List annotations;
                // The annotations come from the first serializer's descriptor; a null serializer,
                // null descriptor or null list leaves the builder with the empty list.
                if (fallback != null && (descriptor = fallback.getDescriptor()) != null) {
                    annotations = descriptor.getAnnotations();
                } else {
                    annotations = null;
                }
                builder.annotations = annotations == null ? EmptyList.INSTANCE : annotations;
                return;
            }
            case 11: {
                // Polymorphic shape: a "type" string element and a "value" element whose
                // contextual descriptor is named after the base class, e.g. a base class with
                // simple name Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(builder, "type", TextSerializer.descriptor);
                PolymorphicKindSerializer serializer = (PolymorphicKindSerializer) target;
                DescriptorBuilder.element(builder, "value",
                        SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                        + ((ClassReference) serializer.baseClass).getSimpleName() + ">", ContextualKind.INSTANCE,
                        new SerialDescriptor[0], EmptyBuilderAction.INSTANCE));
                EmptyList annotations = serializer.annotations;
                builder.annotations = annotations;
                return;
            }
            case 13: {
                EmptyList annotations = ((SingletonSerializer) target).annotations;
                builder.annotations = annotations;
                return;
            }
            default: {
                CompositeSerializer serializer = (CompositeSerializer) target;
                // Elements are added in the order first, second, third, so their indices are 0, 1
                // and 2; secondSerializer and thirdSerializer are cast to Serializer and fail if
                // they are anything else.
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.getDescriptor());
                DescriptorBuilder.element(builder, "second", ((Serializer) serializer.secondSerializer).getDescriptor());
                DescriptorBuilder.element(builder, "third", ((Serializer) serializer.thirdSerializer).getDescriptor());
                return;
            }
        }
    }

    /**
     * Renders one element as "name: serialName", e.g. index 0 with name "id" and element serial
     * name "kotlin.Int" gives "id: kotlin.Int"; an index outside the arrays throws.
     */
    public final String describeElement(int index) {
        int id = this.switchId;
        Object target = this.captured;
        switch (id) {
            case 12: {
                DescriptorImpl descriptor = (DescriptorImpl) target;
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
            }
            default: {
                // Reached by id 14; unlike id 12, the element descriptor comes from a getter
                // rather than from an array.
                GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
        }
    }

    /**
     * The error itself is never inspected; each branch only uses the call as a signal to resume or
     * cancel the captured object.
     */
    public final void handleError(Throwable error) {
        int id = this.switchId;
        Object target = this.captured;
        switch (id) {
            // Id 7 resumes the continuation with Unit rather than with the error, so the waiting
            // code carries on normally.
            case 7:
                ((SuspendedContinuation) target).resumeWith(Unit.INSTANCE);
                return;
            case 8:
                ((CancelableTask) target).cancel();
                return;
            // Reached by id 9.
            default:
                ((CancellationTokenSource) target).cancel();
                return;
        }
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        // Branches that act only for their side effects return this shared Unit.
        Unit unit = Unit.INSTANCE;
        int id = this.switchId;
        Object target = this.captured;
        switch (id) {
            case 0: {
                // Registers a root-scope factory definition for PlayerTrackState in the given
                // module.
                DependencyModule module = (DependencyModule) arg;
                PlayerTrackState viewModel = (PlayerTrackState) target;
                // The captured view model is handed to a DefinitionLambda, which the factory
                // definition runs to produce instances.
                DefinitionLambda definition = new DefinitionLambda(viewModel, 26);
                DefinitionKind kind = DefinitionKind.Factory;
                ClassReference primaryType = (ClassReference) Reflection.getOrCreateKotlinClass(PlayerTrackState.class);
                // Using the root-scope qualifier places the definition in the root scope rather
                // than in a named scope.
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                ModuleDsl.registerFactory(new Definition(rootQualifier, primaryType, definition, kind), module);
                return unit;
            }
            case 1: {
                FloatingViewService service = (FloatingViewService) target;
                try {
                    // An index at or past the end of the track list skips the hand-off, but the
                    // service is still stopped below.
                    if (service.currentIndex < service.getViewModel().tracks.size()) {
                        String filePath = ((GalleryModel) service.getViewModel().tracks.get(service.currentIndex)).getFilePath();
                        String eventName = service.getResources().getString(R.string.FLOATING_VIDEO_RESIZE_EVENT);
                        EventLogger.logEvent(null, eventName);
                        Intent intent = new Intent(service, VideoPlayerActivity.class);
                        intent.putExtra(service.getResources().getString(R.string.VIDEOPATH), filePath);
                        intent.putExtra(service.getResources().getString(R.string.FROM), 1);
                        intent.putExtra(service.getResources().getString(R.string.INDEX), service.currentIndex);
                        String durationKey = service.getResources().getString(R.string.DURATION);
                        PlayerEngine player = service.player;
                        // The duration and playing-state extras are null when no player exists, so
                        // the receiving activity must handle missing values.
                        intent.putExtra(durationKey, player != null ? Long.valueOf(player.getDuration()) : null);
                        String playingKey = service.getResources().getString(R.string.ISPLAY);
                        PlaybackControl playback = service.player;
                        intent.putExtra(playingKey, playback != null ? Boolean.valueOf(playback.isPlaying()) : null);
                        intent.putExtra(service.getResources().getString(R.string.SPEED), service.playbackSpeed);
                        PlayerEngine trackPlayer = service.player;
                        // Subtitle and audio indices are sent only when the player reports a
                        // current track set.
                        if ((trackPlayer != null ? trackPlayer.getCurrentTracks() : null) != null) {
                            intent.putExtra(service.getResources().getString(R.string.SUB_INDEX), service.subtitleIndex);
                            intent.putExtra(service.getResources().getString(R.string.AUD_INDEX), service.audioIndex);
                        }
                        // FLAG_ACTIVITY_NEW_TASK
                        intent.setFlags(268435456);
                        PlayerTrackState viewModel = service.getViewModel();
                        // The track list is moved into the selector's item list and then cleared,
                        // so the view model no longer holds it once the activity starts.
                        ArrayList videoList = service.getViewModel().tracks;
                        ItemLists repository = viewModel.trackSelector;
                        ArrayList videos = repository.items;
                        videos.clear();
                        videos.addAll(videoList);
                        videoList.clear();
                        service.startActivity(intent);
                        service.stopSelf();
                        service.onDestroy();
                    }
                } catch (Exception e) {
                    // Any failure is only printed, and control continues to the stop calls.
                    String message = e.getMessage();
                    System.out.println(message);
                }
                // Runs on every path, so the floating service ends whether or not the hand-off
                // happened.
                service.stopSelf();
                service.onDestroy();
                return unit;
            }
            case 2:
                // Renders one collection element, printing "(this Collection)" when the element is
                // the collection itself so that toString does not recurse into it.
                return arg == (CollectionBase) target ? "(this Collection)" : String.valueOf(arg);
            case 3: {
                Map.Entry entry = (Map.Entry) arg;
                MapBase map = (MapBase) target;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Renders an entry as "key=value", e.g. key "a" and value 1 give "a=1"; a key or
                // value that is the map itself becomes "(this Map)".
                StringBuilder withKey = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                        .append('=');
                Object value = entry.getValue();
                return withKey.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 4: {
                TypeProjection projection = (TypeProjection) arg;
                Variance variance = projection.variance;
                String text;
                // A null variance marks a star projection, rendered as "*".
                if (variance == null) {
                    text = "*";
                } else {
                    TypeInfo type = projection.type;
                    TypeReference reference = null;
                    if (type instanceof TypeReference) {
                        reference = (TypeReference) type;
                    }
                    // Falls back to String.valueOf when the type is not a TypeReference or when
                    // its own rendering returns null.
                    if (reference == null || (text = reference.asString(true)) == null) {
                        text = String.valueOf(type);
                    }
                    // Ordinal 0 leaves the text bare, 1 prefixes "in " and 2 prefixes "out ", e.g.
                    // ordinal 2 with text "String" gives "out String"; any other ordinal throws.
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new BranchException(13, 0);
                            }
                            text = "out ".concat(text);
                        } else {
                            text = "in ".concat(text);
                        }
                    }
                }
                return text;
            }
            case 5: {
                int intValue = ((Number) arg).intValue();
                // The numeric argument is the group index, passed straight to the captured match.
                return ((RegexMatch) target).groupAt(intValue);
            }
            case 6: {
                IntegerRange range = (IntegerRange) arg;
                // Cuts the captured text to the given integer range.
                return StringFunctions.substring((CharSequence) target, range);
            }
            // Ids 7 to 9 share handleError, which switches on the same id.
            case 7:
                this.handleError((Throwable) arg);
                return unit;
            case 8:
                this.handleError((Throwable) arg);
                return unit;
            case 9:
                this.handleError((Throwable) arg);
                return unit;
            case 10:
                this.buildDescriptor((DescriptorBuilder) arg);
                return unit;
            case 11:
                this.buildDescriptor((DescriptorBuilder) arg);
                return unit;
            case 12:
                return this.describeElement(((Number) arg).intValue());
            case 13:
                this.buildDescriptor((DescriptorBuilder) arg);
                return unit;
            case 14:
                return this.describeElement(((Number) arg).intValue());
            case 15:
                this.buildDescriptor((DescriptorBuilder) arg);
                return unit;
            case 16: {
                JsonNode node = (JsonNode) arg;
                TreeEncoder encoder = (TreeEncoder) target;
                // The node is stored under the innermost tag, the last one on the encoder's tag
                // stack; an empty stack makes last throw NoSuchElementException.
                encoder.putElement((String) CollectionsKt.last(encoder.tagStack), node);
                return unit;
            }
            case 17:
                // Ignores its argument and always returns the captured serializer.
                return (Serializer) target;
            default: {
                // Marks the captured cache as having journal errors; the argument is ignored.
                IoDefaults defaults = HttpUtil.defaults;
                ((JournalCache) target).hasJournalErrors = true;
                return unit;
            }
        }
    }
}
