/*
 * Wraps a single untyped payload whose runtime type, fixed at construction, decides which
 * interface methods can be used: each method casts the payload to the type it needs, so calling a
 * method meant for another payload kind throws ClassCastException. With an ArrayList payload it
 * keeps timed cues sorted by start time and answers which cue is active at a time and when output
 * next changes. With a byte buffer payload it parses boxed WebVTT samples into one timed cue.
 * Other payloads back codec input queuing, a one-shot future result, a nested float lookup, a
 * pending exposure update and audio format resolution.
 */
package media.track;

import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import media.audio.AudioFormatSpec;
import media.buffer.ByteBuffer2;
import media.buffer.PlatformUtil;
import media.buffer.SampleConsumer;
import media.camera.BufferQueue;
import app.resource.close.ExposureController;
import app.resource.close.SurfaceFactory;
import media.chain.FutureChain;
import media.charset.TextEncodings;
import app.loader.DbUtil;
import media.codec.SecureBufferSink;
import media.collection.CueList;
import media.collection.CueListIterator;
import media.collection.TrackCollection;
import media.compat.CameraQuirk;
import media.compat.CameraQuirks;
import media.constants.Constants;
import media.crypto.Holder;
import media.cue.Seekable;
import app.model.SubtitleSink;
import media.cue.TimedCue;
import media.decoder.Decoder;
import media.device.CodecQuirk;
import media.device.DeviceQuirks;
import media.format.FormatUtils;
import media.format.MediaFormat;
import media.format.Pipeline;
import media.future.OutputProducer;
import media.future.TrackTypeProvider;
import media.lifecycle.Lifecycle;
import media.logging.Logger2;
import media.output.TrackOutput;
import media.priority.PriorityListener;
import media.sample.SampleInfo;
import media.settings.AudioFormatBuilder;
import media.source.SampleSource;
import media.source.TrackReader;
import media.tasks.PipelineTask;
import media.text.CueBuilder;
import media.timeline.TrackFormat;
import kotlin.collections.CollectionsKt;
import media.vtt.VttCueBuilder;
import media.vtt.VttParser;

public class TrackBuffer implements SampleSource, TrackReader, BufferQueue,
		TrackTypeProvider, PriorityListener, Lifecycle, TrackOutput,
		SecureBufferSink, Seekable {
	/**
	 * Untyped on purpose: the int constructor or the caller chooses its type, and every accessor
	 * casts it without checking.
	 */
	public Object payload;

	public TrackBuffer(Object rawValue) {
		this.payload = rawValue;
	}

	/**
	 * Builds an instance around a new MediaFormat (id 9) and posts a PipelineTask of kind 2 that
	 * holds both the instance and the chain.
	 */
	public static TrackBuffer create(final Pipeline chain) {
		final TrackBuffer extractor = new TrackBuffer(9);
		chain.post(new PipelineTask(2, extractor, chain));
		return extractor;
	}

	@Override
	public final int getTrackType() {
		return 2;
	}

	@Override
	public final CueList getSampleAt(long j) {
		// b counts the cues that start at or before j, so b - 1 is the latest cue that has begun;
		// e.g. with cues [0,10) and [20,unset), j=15 gives b=1 and an ended cue, so the result is
		// empty, while j=25 gives b=2 and the open cue.
		int b = indexOfSampleAfter(j);
		if (b == 0) {
			CueListIterator emptyIterator = CueList.EMPTY_ITERATOR;
			return TrackCollection.EMPTY;
		}
		TimedCue sampleAt = ((ArrayList<TimedCue>) payload).get(b - 1);
		long j2 = sampleAt.endTimeUs;
		if (j2 != -9223372036854775807L && j >= j2) {
			CueListIterator emptyIterator = CueList.EMPTY_ITERATOR;
			return TrackCollection.EMPTY;
		}
		return sampleAt.cue;
	}

	@Override
	public final void discardSamplesBefore(long j) {
		// Removes every cue that starts at or before j, including one that is still active at j.
		int d9 = indexOfSampleAfter(j);
		if (d9 > 0) {
			((ArrayList<TimedCue>) payload).subList(0, d9).clear();
		}
	}

	@Override
	public final long getNextSampleTime(long j) {
		// Returns the first time after j at which the visible cue changes, or Long.MIN_VALUE if
		// there is none; e.g. with [0,10) and [20,30), j=5 gives 10, j=12 gives 20, j=25 gives 30
		// and j=35 gives MIN_VALUE.
		if (((ArrayList<TimedCue>) payload).isEmpty()) {
			return Long.MIN_VALUE;
		}
		if (j < ((ArrayList<TimedCue>) payload).get(0).startTimeUs) {
			return ((ArrayList<TimedCue>) payload).get(0).startTimeUs;
		}
		for (int i = 1; i < ((ArrayList<TimedCue>) payload).size(); i++) {
			TimedCue timedCue = ((ArrayList<TimedCue>) payload).get(i);
			if (j < timedCue.startTimeUs) {
				long j2 = ((ArrayList<TimedCue>) payload)
						.get(i - 1).endTimeUs;
				long j3 = timedCue.startTimeUs;
				// The previous cue's end is used only when it is set, lies after j and comes
				// before the next start.
				return (j2 == -9223372036854775807L || j2 <= j || j2 >= j3)
						? j3
						: j2;
			}
		}
		TimedCue timedCue2 = CollectionsKt
				.last((ArrayList<TimedCue>) payload);
		long j4 = timedCue2.endTimeUs;
		if (j4 != -9223372036854775807L && j < j4) {
			return j4;
		}
		return Long.MIN_VALUE;
	}

	@Override
	public final long getSyncSampleTime(long j) {
		// Returns the latest change time at or before j: the start of the cue covering j, or the
		// end of the cue that finished before j; e.g. with [0,10) and [20,30), j=5 gives 0, j=15
		// gives 10 and j=20 gives 20.
		if (!((ArrayList<TimedCue>) payload).isEmpty()
				&& j >= ((ArrayList<TimedCue>) payload).get(0).startTimeUs) {
			for (int i = 1; i < ((ArrayList<TimedCue>) payload).size(); i++) {
				long j2 = ((ArrayList<TimedCue>) payload)
						.get(i).startTimeUs;
				if (j == j2) {
					return j2;
				}
				if (j < j2) {
					TimedCue timedCue = ((ArrayList<TimedCue>) payload)
							.get(i - 1);
					long j3 = timedCue.endTimeUs;
					return (j3 == -9223372036854775807L || j3 > j)
							? timedCue.startTimeUs
							: j3;
				}
			}
			TimedCue timedCue2 = CollectionsKt
					.last((ArrayList<TimedCue>) payload);
			long j4 = timedCue2.endTimeUs;
			return (j4 == -9223372036854775807L || j < j4)
					? timedCue2.startTimeUs
					: j4;
		}
		// Empty list or j before the first start yields the unset marker.
		return -9223372036854775807L;
	}

	@Override
	public final boolean insertSorted(TimedCue timedCue, long j) {
		long j2 = timedCue.startTimeUs;
		// -9223372036854775807L marks an unset time
		DbUtil.checkArgument(j2 != -9223372036854775807L);
		boolean z = false;
		if (j2 <= j) {
			long j3 = timedCue.endTimeUs;
			if (j3 == -9223372036854775807L || j < j3) {
				z = true;
			}
		}
		for (int i = ((ArrayList<TimedCue>) payload).size()
				- 1; i >= 0; i--) {
			if (j2 >= ((ArrayList<TimedCue>) payload)
					.get(i).startTimeUs) {
				((ArrayList<TimedCue>) payload).add(i + 1,
						timedCue);
				return z;
			}
			// A later-starting cue that has already begun by j hides the new cue; e.g. with a
			// stored start of 5, inserting start 3 with an unset end at j=6 returns false.
			if (((ArrayList<TimedCue>) payload)
					.get(i).startTimeUs <= j) {
				z = false;
			}
		}
		((ArrayList<TimedCue>) payload).add(0, timedCue);
		return z;
	}

	/**
	 * Linear scan over the sorted list; returns the count of cues starting at or before j, e.g.
	 * starts 0 and 20 with j=20 give 2.
	 */
	public final int indexOfSampleAfter(long j) {
		int i = 0;
		while (i < ((ArrayList<TimedCue>) payload).size()) {
			if (j < ((ArrayList<TimedCue>) payload)
					.get(i).startTimeUs) {
				return i;
			}
			i++;
		}
		return ((ArrayList<TimedCue>) payload).size();
	}

	@Override
	public final void parseSamples(byte[] bArr, int i, int i2,
			SubtitleSink subtitleSink, SampleConsumer muxer) {
		ByteBuffer2 byteBuffer2 = (ByteBuffer2) payload;
		// Setting the limit to i+i2 before the position keeps every read inside the given slice.
		byteBuffer2.setData(bArr, i + i2);
		byteBuffer2.setPosition(i);
		ArrayList arrayList = new ArrayList();
		while (((ByteBuffer2) payload).remaining() > 0) {
			DbUtil.checkArgument(
					"Incomplete Mp4Webvtt Top Level box header found.",
					((ByteBuffer2) payload).remaining() >= 8);
			int readInt = ((ByteBuffer2) payload).readInt();
			// The size includes the 8-byte header and 4 of those bytes are already consumed, so
			// size - 4 must still fit in what remains.
			DbUtil.checkArgument(
					"Invalid Mp4Webvtt Top Level box size found.",
					readInt >= 8
							&& readInt - 4 <= ((ByteBuffer2) payload).remaining());
			// 'vttc' cue box
			if (((ByteBuffer2) payload).readInt() == 1987343459) {
				// Bytes of child boxes left inside this cue box.
				int i3 = readInt - 8;
				CharSequence str = null;
				CueBuilder cueBuilder = null;
				while (i3 > 0) {
					DbUtil.checkArgument(
							"Incomplete vtt cue box header found.",
							i3 >= 8);
					int readInt2 = ((ByteBuffer2) payload).readInt();
					int readInt3 = ((ByteBuffer2) payload).readInt();
					int i4 = i3 - 8;
					DbUtil.checkArgument(
							"Invalid vtt cue box size found.",
							readInt2 >= 8 && readInt2 - 8 <= i4);
					int sdkVersion = PlatformUtil.SDK_VERSION;
					// Decodes the body in place from the current position, before the skip moves
					// past it.
					String readString = new String(
							((ByteBuffer2) payload).data,
							((ByteBuffer2) payload).position,
							readInt2 - 8, TextEncodings.UTF_8);
					((ByteBuffer2) payload).skip(readInt2 - 8);
					i3 = i4 - (readInt2 - 8);
					// 'sttg' settings box
					if (readInt3 == 1937011815) {
						VttCueBuilder vttCueBuilder = new VttCueBuilder();
						VttParser.parseCue(readString, vttCueBuilder);
						// If several settings boxes occur, the last one wins; the same holds for
						// payload boxes.
						cueBuilder = vttCueBuilder.build();
					// 'payl' payload box
					} else if (readInt3 == 1885436268) {
						String trim = readString.trim();
						str = VttParser.parseCueText(null, trim,
								Collections.emptyList());
					}
				}
				// A cue box without a payload box still yields a cue, with empty text.
				if (str == null) {
					str = "";
				}
				if (cueBuilder != null) {
					cueBuilder.text = str;
					arrayList.add(cueBuilder.build());
				} else {
					Pattern pattern = VttParser.PATTERN;
					VttCueBuilder vttCueBuilder2 = new VttCueBuilder();
					vttCueBuilder2.text = str;
					arrayList.add(vttCueBuilder2.build().build());
				}
			} else {
				((ByteBuffer2) payload).skip(readInt - 8);
			}
		}
		// Emitted even when no cue box was found, carrying an empty list.
		muxer.accept(new TimedCue(arrayList, -9223372036854775807L,
				-9223372036854775807L));
	}

	public final Decoder getBuffer() {
		return (Decoder) payload;
	}

	@Override
	public final void queueSecureBuffer(int i, Holder holder, long j,
			int i2) {
		((MediaCodec) payload).queueSecureInputBuffer(i,
				0, holder.cryptoInfo, j, i2);
	}

	@Override
	public final void release() {
	}

	@Override
	public void setSampleOffset(int i) {
	}

	@Override
	public final boolean isKeyFrame(Object obj) {
		return ((SampleInfo) obj).keyFrame;
	}

	@Override
	public final int getSampleSize(Object obj) {
		return ((SampleInfo) obj).size;
	}

	@Override
	public final Object setChainResult(OutputProducer obj) {
		DbUtil.checkState(((FutureChain) payload).result == null,
				"The result can only set once!");
		((FutureChain) payload).result = obj;
		return "FutureChain[" + payload + "]";
	}

	public TrackBuffer() {
	}

	@Override
	public final void clear() {
		((ArrayList<TimedCue>) payload).clear();
	}

	@Override
	public final void queueBuffer(int i, int i2, int i3, long j) {
		((MediaCodec) payload).queueInputBuffer(i,
				0, i2, j, i3);
	}

	@Override
	public final MediaFormat getOutputFormat() {
		return (MediaFormat) payload;
	}

	@Override
	public final void applyParameters(Bundle bundle) {
		((MediaCodec) payload).setParameters(bundle);
	}

	public final TrackFormat getTimeline() {
		return new TrackFormat(
				FormatUtils.convert((MediaFormat) payload));
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void shutdown() {
	}

	/**
	 * Reads a two-level map, obj to name to float[], returning the first element, or NaN if either
	 * key is missing, the inner map is null, or the array is null or empty.
	 */
	public final float getFloatValue(Object obj, String str) {
		float[] fArr;
		if (!((HashMap) payload).containsKey(obj)) {
			return Float.NaN;
		}
		HashMap hashMap = (HashMap) ((HashMap) payload)
				.get(obj);
		if (hashMap != null && hashMap.containsKey(str)
				&& (fArr = (float[]) hashMap.get(str)) != null
				&& fArr.length > 0) {
			return fArr[0];
		}
		return Float.NaN;
	}

	public final void flushPendingUpdate() {
		ExposureController exposureController = (ExposureController) payload;
		// Reading and clearing the pending value in one step under this lock means a second call
		// finds null and does nothing.
		synchronized (exposureController.pendingValue) {
			Integer num = (Integer) exposureController.pendingValue
					.getAndSet(null);
			if (num != null
					&& num.intValue() != exposureController.getTargetValue()) {
				exposureController.applyValue();
			}
		}
	}

	@Override
	public final void start() {
	}

	@Override
	public final Object get() {
		int i;
		int u = SurfaceFactory.resolveEncoding(
				(AudioFormatSpec) payload);
		int u2 = SurfaceFactory.resolveBitDepth(
				(AudioFormatSpec) payload);
		int i2 = ((AudioFormatSpec) payload).channelCount;
		if (i2 == -1) {
			Logger2.info("DefAudioResolver",
					"Using fallback AUDIO channel count: 1");
			i2 = 1;
		} else {
			Logger2.info("DefAudioResolver",
					"Using supplied AUDIO channel count: " + i2);
		}
		Range range = ((AudioFormatSpec) payload).sampleRates;
		if (AudioFormatSpec.DEFAULT_RANGE.equals(range)) {
			i = 44100;
			Logger2.info("DefAudioResolver",
					"Using fallback AUDIO sample rate: 44100Hz");
		} else {
			i = SurfaceFactory.resolveSampleRate(
					range, i2, u2,
					(Integer) range.getUpper());
			Logger2.info("DefAudioResolver",
					"Using AUDIO sample rate resolved from AudioSpec: " + i
							+ "Hz");
		}
		List list = Constants.EMPTY_LIST;
		AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
		audioFormatBuilder.encoding = -1;
		audioFormatBuilder.sampleRate = -1;
		audioFormatBuilder.channelCount = -1;
		audioFormatBuilder.bitDepth = -1;
		audioFormatBuilder.encoding = u;
		audioFormatBuilder.bitDepth = u2;
		audioFormatBuilder.channelCount = i2;
		audioFormatBuilder.sampleRate = i;
		return audioFormatBuilder.build();
	}

	@Override
	public void setPriority(int i) {
	}

	// The id selects which kind of payload this instance wraps.
	public TrackBuffer(int id) {
		// Id 9 pairs with the format methods, 15 with getBuffer, 16 with getFloatValue, 27 with
		// the cue list methods and 29 with parseSamples; any unlisted id looks up a camera quirk.
		switch (id) {
			case 9:
				this.payload = MediaFormat.create();
				break;
			case 12:
				this.payload = (CodecQuirk) DeviceQuirks.QUIRKS.get(CodecQuirk.class);
				break;
			case 15:
				this.payload = new Decoder();
				break;
			case 16:
				this.payload = new HashMap<>();
				break;
			case 27:
				this.payload = new ArrayList<>();
				break;
			case 29:
				this.payload = new ByteBuffer2();
				break;
			default:
				this.payload = (CameraQuirk) CameraQuirks.QUIRKS.get(CameraQuirk.class);
				break;
		}
	}
}
