package app.callbacks

import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.adview.b
import com.applovin.impl.tr
import com.applovin.impl.ub
import androidx.media3.common.Wja3o2vx62
import app.analytics.PlaybackAnalyticsListener
import app.analytics.PlaybackEventTime
import app.colorspace.ColorSpaceDefaults
import app.colorspace.TransferCurve
import app.decoder.DecoderEvaluation
import app.eventstore.StoreFunction
import app.extractor.ConstructorSupplier
import app.extractor.ExtractorInfo
import app.extractor.ExtractorRegistry
import app.media.ResourceHolder
import app.mediacodec.CodecInfo
import app.mediacodec.CodecScorer
import app.output.OutputListener
import app.player.PlayerCallback
import app.player.PlayerListener
import app.sync.StoreSyncException
import app.transport.PayloadTransformer
import app.ui.view.InsetsListener
import app.ui.view.ViewInsets
import app.util.ListenerEvent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class InsetsHandler2(
    val id: Int,
) : Callback, TransferCurve, CodecScorer, PlayerCallback, ConstructorSupplier, OutputListener, ListenerEvent,
    InsetsListener, ub.b, PayloadTransformer, StoreFunction, PlayerListener {

    /**
     * Only id is kept; the other arguments are ignored.
     */
    constructor(
        eventTime: PlaybackEventTime,
        format: Wja3o2vx62,
        evaluation: DecoderEvaluation,
        id: Int,
    ) : this(id)

    /**
     * The id picks the layout strategy. Every branch except 22 casts to MarginLayoutParams, which
     * throws ClassCastException if the parent supplies another params type.
     */
    override fun onApplyWindowInsets(view: View, performer: ViewInsets): ViewInsets {
        when (id) {
            17 -> {
                val insets = performer.impl.getInsets(7).bottom
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                advertiser.bottomMargin = insets
                // Reassigning the params triggers a layout pass; mutating them in place alone
                // would not.
                view.layoutParams = advertiser
                // Consuming stops the insets from reaching children, so the bottom margin is
                // applied once, here.
                return ViewInsets.consumed
            }
            18 -> {
                val insets = performer.impl.getInsets(7).bottom
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                advertiser.bottomMargin = insets
                view.layoutParams = advertiser
                return ViewInsets.consumed
            }
            19 -> {
                val insets = performer.impl.getInsets(7).bottom
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                advertiser.bottomMargin = insets
                view.layoutParams = advertiser
                return ViewInsets.consumed
            }
            20 -> {
                val insets = performer.impl.getInsets(7).bottom
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                advertiser.bottomMargin = insets
                view.layoutParams = advertiser
                return ViewInsets.consumed
            }
            23 -> {
                val insets = performer.impl.getInsets(7).bottom
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                advertiser.bottomMargin = insets
                view.layoutParams = advertiser
                return ViewInsets.consumed
            }
            else -> {
                val insets = performer.impl.getInsets(7)
                val advertiser = view.layoutParams as ViewGroup.MarginLayoutParams
                advertiser.leftMargin = 0
                advertiser.rightMargin = 0
                // Here the view's height is set to the bottom inset instead of its margin.
                advertiser.height = insets.bottom
                view.layoutParams = advertiser
                return ViewInsets.consumed
            }
        }
    }

    override fun isSoftwareCodec(codecInfo: Any?): Int {
        // The prefix match is case-sensitive, and any argument that is not a CodecInfo throws.
        return if ((codecInfo as CodecInfo).name.startsWith("OMX.google")) 1 else 0
    }

    override fun invoke(event: Any) {
        val listener = event as PlaybackAnalyticsListener
        when (id) {
            0 -> {
                listener.javaClass
            }
            else -> {
                listener.javaClass
            }
        }
    }

    /**
     * For id 14 this is the sRGB encoding curve, 1.055·x^(1/2.4) − 0.055, falling to 12.92·x below
     * the 0.0031308 knee. For id 15 it is the inverse, ((x + 0.055)/1.055)^2.4, falling to x/12.92
     * below 0.04045. Other ids return the value unchanged.
     */
    override fun gammaTransform(value: Double): Double {
        var DEFAULT_SIZE = 0.0
        when (id) {
            14 -> {
                val heightWithPadding = ColorSpaceDefaults.table
                DEFAULT_SIZE =
                    if (value < 0.0) -value else value
                val inches =
                    if (DEFAULT_SIZE >= 0.0031308049535603718) (Math.pow(
                        DEFAULT_SIZE,
                        0.4166666666666667
                    ) - 0.05213270142180095) / 0.9478672985781991 else DEFAULT_SIZE / 0.07739938080495357
                // The curve is applied to the magnitude and the sign is put back, so negative
                // inputs mirror positive ones. For id 15, 0.5 gives about 0.214 and −0.5 gives
                // about −0.214.
                return Math.copySign(inches, value)
            }
            15 -> {
                val heightWithPadding = ColorSpaceDefaults.table
                DEFAULT_SIZE =
                    if (value < 0.0) -value else value
                val inches =
                    if (DEFAULT_SIZE >= 0.04045) Math.pow(
                        0.9478672985781991 * DEFAULT_SIZE + 0.05213270142180095,
                        2.4
                    ) else 0.07739938080495357 * DEFAULT_SIZE
                return Math.copySign(inches, value)
            }
        }
        return value
    }

    override fun onError(e: Exception) {
    }

    override fun a(item: Any) {
        tr.d(item as b)
    }

    override fun accept(error: Any) {
        (error as ResourceHolder).resource.release()
    }

    /**
     * Ids 27 and 28 always throw, with e as the cause. Other ids read column 0 of the next row,
     * and return 0 when there is none.
     */
    override fun apply(e: Any): Any? {
        return when (id) {
            27 -> throw StoreSyncException(
                "Timed out while trying to acquire the lock.",
                e as Throwable
            )
            28 -> throw StoreSyncException(
                "Timed out while trying to open db.",
                e as Throwable
            )
            else -> {
                return run {
                    val actual = e as Cursor
                    if (actual.moveToNext()) actual.getLong(0) else 0L
                }
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * If a class is absent or lacks the member, the reflective lookups throw the declared
     * exceptions to the caller.
     */
    override fun getExtractorConstructor(): Constructor<out ExtractorInfo>? {
        return when (id) {
            4 -> {
                ExtractorRegistry.typeOrder
                // Comparing with true means a null or non-Boolean result also yields null.
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(ExtractorInfo::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                ExtractorRegistry.typeOrder
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(ExtractorInfo::class.java)
                    .getConstructor()
            }
        }
    }
}
