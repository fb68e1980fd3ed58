/*
 * One object implements many unrelated callback interfaces: window insets, activity results,
 * Bundle factories, Firebase task continuations, value transformers and reward listeners. The id
 * passed at construction selects each method's behaviour through a when on id. An id with its own
 * case in one method falls to the else branch in every other method that switches on id. Methods
 * without a when delegate the same way for every id. Apart from id, the instance holds no state.
 */
package shaded.callbacks

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.applovin.impl.o2
import com.applovin.impl.q4
import com.applovin.impl.sd
import com.applovin.impl.u
import com.applovin.impl.ud
import com.applovin.impl.uo
import com.applovin.impl.ve
import com.applovin.impl.wa
import com.applovin.impl.xe
import com.applovin.impl.xq
import com.applovin.impl.z6
import com.applovin.impl.z7
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogEvent
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.InputStream
import java.io.ObjectInputStream
import shaded.activityresult.ResultCallback
import shaded.callback.EventCallback
import shaded.listener.InsetsListener
import ads.reward.RewardAdManager
import ads.rewardinterstitial.RewardedInterstitialManager
import shaded.serialization.ObjectInputStreamProvider
import shaded.serialization.ObjectInputStreams
import shaded.view.ValueTransformer
import shaded.view.ViewInsets

/**
 * Implements the callbacks of several call sites; [id] selects the behaviour of each one.
 */
public class CallbackDispatcher(public val id: Int) : InsetsListener, o2.a<o2>, q4<z6.a>, wa.a, ve.a<Long, Any?>,
    ResultCallback<ActivityResult>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    OnUserEarnedRewardListener, EventCallback<DispatchEvent>, ValueTransformer<Any?, Any?>,
    ObjectInputStreamProvider {

    public constructor(message: ChannelMessage, id: Int) : this(id)

    /**
     * Ids 12 and else run the same steps: zero the horizontal margins, set the bottom margin to
     * the bottom inset, then report the insets as consumed.
     */
    override fun onApplyInsets(view: View, insets: ViewInsets): ViewInsets {
        val impl = insets.impl
        when (id) {
            12 -> {
                // inset types mask 7
                val systemBars = impl.getInsets(7)
                // Throws ClassCastException if the view's parent did not give it margin-aware
                // layout params.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.bottomMargin = systemBars.bottom
                // Assigns the params again so the view picks up the changed margins; editing the
                // object alone does not request a new layout.
                view.layoutParams = params
                return ViewInsets.CONSUMED
            }
            else -> {
                // inset types mask 7
                val systemBars = impl.getInsets(7)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.bottomMargin = systemBars.bottom
                view.layoutParams = params
                return ViewInsets.CONSUMED
            }
        }
    }

    // The results are not used by any of the call sites.
    override fun onActivityResult(result: ActivityResult) {
        // Every id, including 9 and 10, does nothing.
        when (id) {
            9 -> {}
            10 -> {}
            else -> {}
        }
    }

    /**
     * Each id picks the factory that builds the o2 from the bundle. Any id other than 0–5 and 11
     * falls back to z7, including 12.
     */
    override fun a(bundle: Bundle): o2 = when (id) {
        0 -> sd.d.HISPj7KHQ7(bundle)
        1 -> sd.f.HISPj7KHQ7(bundle)
        2 -> u.HISPj7KHQ7(bundle)
        3 -> u.a.HISPj7KHQ7(bundle)
        4 -> ud.HISPj7KHQ7(bundle)
        5 -> uo.HISPj7KHQ7(bundle)
        11 -> xq.HISPj7KHQ7(bundle)
        else -> z7.HISPj7KHQ7(bundle)
    }

    /**
     * For example, id 6 calls c(), id 7 calls b(), and id 0 or 12 calls a().
     */
    override fun accept(value: z6.a) {
        when (id) {
            6 -> value.c()
            7 -> value.b()
            else -> value.a()
        }
    }

    /**
     * Id 0 expects a MessagingClientEventExtension and id 2 a FirebaseMlLogEvent. Every other id,
     * including 1, expects a PerfMetric. A value of another type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = when (id) {
        0 -> (value as MessagingClientEventExtension).toByteArray()
        2 -> FirebaseMlLogEvent.HISPj7KHQ7(value as FirebaseMlLogEvent)
        else -> (value as PerfMetric).toByteArray()
    }

    /**
     * Every id ignores the event.
     */
    override fun invoke(value: DispatchEvent) {
        when (id) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            else -> {}
        }
    }

    /**
     * Clears the pending-reward flag on one of two managers: RewardAdManager for id 7,
     * RewardedInterstitialManager for any other id.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (id) {
            7 -> RewardAdManager.rewardPending = false
            else -> RewardedInterstitialManager.rewardPending = false
        }
    }

    /**
     * Ignores id and returns whatever ObjectInputStreams.create builds on the stream.
     */
    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream =
        ObjectInputStreams.create(stream)

    /**
     * Id 4 expects a ConfigContainer. Ids 5 and else expect a FetchResponse but route to different
     * FirebaseRemoteConfig methods. The returned Task's type is not checked at runtime, so a
     * mismatch surfaces later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> = when (id) {
        4 -> FirebaseRemoteConfig.eyd3OXAZgV(result as ConfigContainer) as Task<Any?>
        5 -> FirebaseRemoteConfig.BsUTWEAMAI(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
        else -> FirebaseRemoteConfig.R7N8DF4OVS(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
    }

    /**
     * Ignores id and hands value to xe.HISPj7KHQ7.
     */
    override fun a(value: Long): Any? = xe.HISPj7KHQ7(value)

    /**
     * Ignores id and passes the finished task to FirebaseModelDownloader.R7N8DF4OVS.
     */
    override fun then(task: Task<Any?>): Any? = FirebaseModelDownloader.R7N8DF4OVS(task)

    /**
     * Ignores id and forwards all five integers, in order, to wa.HISPj7KHQ7.
     */
    override fun a(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean =
        wa.HISPj7KHQ7(first, second, third, fourth, fifth)
}
