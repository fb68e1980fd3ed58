@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.dispatch2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.work.impl.WorkDatabase
import app.common.CommonUtils
import app.events.ActionEvent
import app.files.FileUtils
import app.mediaedit.BrushEditCallback
import app.mediaedit.LightEditCallback
import app.mediaedit.LightEditErrorTask
import app.mediaedit.LightEditFileTask
import app.paywall.PaywallLaunchBlock
import app.photoedit.PhotoEditCallback
import app.photoedit.PhotoFileTask
import app.premium.PremiumNavigator
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity
import com.brarelor.crop.view.CropActivity
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity
import com.selvenor.presentation.paywall.activity.PaywallActivity
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import oOOO0O0O.OooooOO.OooOo
import app.media.actions.OoooooO
import app.callbacks3.o0OO00O
import app.compose.internal.OoooOoo
import app.compose.internal.o000oOoO
import oOOO0O0O.oO00Ooo0.OoooO00

/**
 * Function object whose behaviour is selected by [id]; [caller] and [target] hold the captured values.
 */
class DispatchLambda2(@JvmField val id: Int, @JvmField val caller: Any?, @JvmField val target: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes id at 7, so invoking this object runs the node walk in runAction with the layout node
     * as target and the reference as the result holder.
     */
    constructor(layoutNode: androidx.compose.ui.node.HISPj7KHQ7, configRef: Ref.ObjectRef<*>) : this(7, configRef, layoutNode)

    /**
     * Only ids 1, 12 and 23 produce a value here; every other id runs runAction and returns Unit.
     */
    override fun invoke(): Any? {
        return when (id) {
            1 -> {
                val knownRect = caller as oOOO0O0O.o000000o.DxDJysLV5r?
                if (knownRect == null) {
                    var coordinates = (target as oOOO0O0O.OoooooO.R7N8DF4OVS).o00oO0o
                    // Coordinates that fail this check count as absent, so the branch yields null
                    // instead of a size-based value.
                    if (coordinates == null || !coordinates.OyIbF7L6XB()) {
                        coordinates = null
                    }
                    if (coordinates != null) {
                        val size = oOOO0O0O.oO00Ooo0.OooOOo.OooOoO(coordinates.OooO0O0())
                        oOOO0O0O.oO00Ooo0.OooOOo.Wja3o2vx62(oOOO0O0O.o000000o.eyd3OXAZgV.Wja3o2vx62, size)
                    } else {
                        null
                    }
                } else {
                    knownRect
                }
            }
            12 -> {
                val context = caller as Context
                val name = (target as oOOO0O0O.o000o0o.Wja3o2vx62).HISPj7KHQ7
                val fileName = name + ".preferences_pb"
                // Built from the application context, so the path under filesDir does not depend
                // on which Context was passed.
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            23 -> {
                val activity = caller as PaywallActivity
                // The old list is emptied before prepare runs, and activity.items is then replaced
                // by the helper's list rather than refilled.
                activity.items.clear()
                val paywallScreenFrom = activity.paywallScreenFrom
                val paywallHelper = activity.paywallHelper
                paywallHelper.prepare(paywallScreenFrom, true)
                activity.items = paywallHelper.items
                CommonUtils.mainScope.launch(
                    block = PaywallLaunchBlock(activity, target as () -> Any?, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Any id without its own case falls into the last branch, which casts caller to
     * AdjustBrushEditActivity; other caller types make it throw ClassCastException.
     */
    fun runAction() {
        when (id) {
            0 -> {
                val valueRef = caller as Ref.ObjectRef<Any?>
                valueRef.element = app.media.actions.OooOoO.OooO0o(target as OooOo, oOOO0O0O.o0000oO.OooOo.HISPj7KHQ7)
            }
            2 -> {
                val state = caller as app.compose.internal.OooOO0O
                target as o000oOoO
                app.compose.internal.OooOO0O.Wja3o2vx62(state, null, null)
            }
            3 -> {
                val an = caller as app.list.DxDJysLV5r
                val channel = target as app.compose.internal.OooOo0o
                val values = an.OooooOo
                val size = an.OooooOO
                // Only the first size slots of the backing array are read, and each of those must
                // be non-null for the cast to Any to succeed.
                for (index in 0 until size) {
                    val value = values[index] as Any
                    (channel as app.compose.internal.OooOOo0).OooOOo0(value)
                }
            }
            4 -> {
                caller as oOOO0O0O.o000000.Wja3o2vx62
                throw NullPointerException()
            }
            5 -> {
                val d = target as oOOO0O0O.o000000O.OooO0Oo
                val s = caller as Ref.ObjectRef<Any?>
                s.element = d.OooooOO()
            }
            7 -> {
                // Walks the node chain from the tail towards the head, visiting nodes of kind 8.
                val el2 = (target as androidx.compose.ui.node.HISPj7KHQ7).o0OO00O
                val result = caller as Ref.ObjectRef<Any?>
                // The walk is skipped entirely unless bit 8 is set in this flag word.
                if ((el2.BsUTWEAMAI.Oooooo and 8) != 0) {
                    var child: app.alignment.OooO0o0? = el2.DxDJysLV5r
                    while (child != null) {
                        if ((child.Oooooo0 and 8) != 0) {
                            var tail: app.alignment.OooO0o0? = child
                            var mutableVector: app.list.OyIbF7L6XB? = null
                            while (tail != null) {
                                if (tail is OoooooO) {
                                    val focusable = tail as OoooooO
                                    if (focusable.SJowARcXwM()) {
                                        val config = oOOO0O0O.o0000OO.cWbN6pumKk()
                                        result.element = config
                                        config.Oooooo0 = true
                                    }
                                    // result.element must already hold a cWbN6pumKk by this point;
                                    // if SJowARcXwM() returned false and nothing was stored
                                    // earlier, the casts below fail on null.
                                    if (focusable.OoooO0O()) {
                                        (result.element as oOOO0O0O.o0000OO.cWbN6pumKk).OooooOo = true
                                    }
                                    focusable.OooOO0(result.element as oOOO0O0O.o0000OO.cWbN6pumKk)
                                } else if ((tail.Oooooo0 and 8) != 0 && tail is app.media.actions.OooO0Oo) {

                                    // Collects the kind-8 nodes from this node's child chain.
                                    var node = (tail as app.media.actions.OooO0Oo).o00oO0o
                                    var count = 0
                                    while (node != null) {
                                        if ((node.Oooooo0 and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                tail = node
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = app.list.OyIbF7L6XB(arrayOfNulls<app.alignment.OooO0o0>(16))
                                                }
                                                if (tail != null) {
                                                    mutableVector.Wja3o2vx62(tail)
                                                    tail = null
                                                }
                                                mutableVector.Wja3o2vx62(node)

                                            }
                                        }
                                        node = node.Ooooooo
                                    }
                                    // With exactly one match the loop continues straight from that
                                    // node, and the vector is not used.
                                    if (count == 1) {
                                        continue
                                    }

                                }

                                tail = app.media.actions.OooOoO.BsUTWEAMAI(mutableVector)

                            }
                        }

                        child = child.OoooooO

                    }
                }
            }
            8 -> {
                val cs = caller as app.media.actions.Oooo000
                var ps: oOOO0O0O.o0000oO.OooOoO0? = null
                val nodeCoordinator = cs.HISPj7KHQ7().o00Ooo
                if (nodeCoordinator != null) {
                    ps = nodeCoordinator.ooOO
                }
                // Falls back to a scope derived from HISPj7KHQ7_2 when there is no coordinator or
                // it has no scope.
                if (ps == null) {
                    ps = (app.media.actions.OooOoO.OooOOOo(cs.HISPj7KHQ7_2) as app.callbacks3.OooOOOO).getPlacementScope()
                }

                val placement = target as app.media.actions.OooOooO
                val layerBlock = placement.o000000O
                // Without a layer block the position is used as it is. With one, the offset is
                // added to each coordinate separately.
                if (layerBlock == null) {
                    val placeable: oOOO0O0O.o0000O0O.o000oOoO = cs.HISPj7KHQ7()
                    oOOO0O0O.o0000oO.OooOoO0.eyd3OXAZgV(placeable, placement.o000000o, placement.o00000)
                } else {
                    val placeable: oOOO0O0O.o0000oO.OooOoO = cs.HISPj7KHQ7()
                    val position = placement.o000000o
                    val offset = placeable.OoooooO()
                    // Both values pack x in the high and y in the low 32 bits.
                    placeable.Oooo0o0(
                        oOOO0O0O.o0Oooo0o.OooO0oo.Wja3o2vx62(
                            (position shr 32).toInt() + (offset shr 32).toInt(),
                            (position and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt()
                        ),
                        placement.o00000,
                        layerBlock
                    )
                }
            }
            9 -> {
                val receiver = caller as oOOO0O0O.o0000O0O.o000oOoO
                val value = target as oOOO0O0O.o00000.OooO0o
                receiver.OooooOo(value)
            }
            10 -> {
                caller as o0OO00O
            }
            11 -> {
                val typeFalls = (caller as OoooOoo)
                // value must already be a non-null Boolean, or the cast throws.
                typeFalls.value = !(typeFalls.value as Boolean)
                val position = (target as oOOO0O0O.o000OoO.OooO0oo)
                position.DxDJysLV5r = true
            }
            13 -> {
                app.imaging.OooOOOO.DxDJysLV5r().HISPj7KHQ7(oOOO0O0O.o00OoOOO.OooO0oO.HISPj7KHQ7, "NetworkRequestConstraintController unregister callback")
                val rc = caller as oOOO0O0O.o00OoOOO.cWbN6pumKk
                val networkCallback = target as oOOO0O0O.o00OoOOO.BsUTWEAMAI
                // ConnectivityManager throws IllegalArgumentException if this callback is not
                // currently registered.
                rc.HISPj7KHQ7_2.unregisterNetworkCallback(networkCallback)
            }
            14 -> {
                val tracker = (caller as oOOO0O0O.o00OoOOo.eyd3OXAZgV).HISPj7KHQ7_2
                val listener = target as oOOO0O0O.o00OoOOo.HISPj7KHQ7
                synchronized(tracker.eyd3OXAZgV_2) {
                    // The removal and the empty check share one lock, so DxDJysLV5r() runs only
                    // when the last listener is removed. Removing a listener that is absent does
                    // nothing.
                    if (tracker.DxDJysLV5r.remove(listener) && tracker.DxDJysLV5r.isEmpty()) {
                        tracker.DxDJysLV5r()
                    }
                }
            }
            15 -> {
                val m = caller as app.media.tasks.OooOoO
                val database: WorkDatabase = m.OooO00o
                val id = target as UUID
                // The database call runs first, and OooO.Wja3o2vx62 runs only after it returns.
                database.OooO0oO(app.task.HISPj7KHQ7(18, m, id))
                app.media.tasks.OooO.Wja3o2vx62(m.OyIbF7L6XB, m.OooO00o, m.OooO0OO)
            }
            16 -> {
                val m = caller as app.media.tasks.OooOoO
                val database: WorkDatabase = m.OooO00o
                val tag = target as String
                database.OooO0oO(oOOO0O0O.o00Ooo00.HISPj7KHQ7(database, tag, m, 1))
                app.media.tasks.OooO.Wja3o2vx62(m.OyIbF7L6XB, m.OooO00o, m.OooO0OO)
            }
            // Wja3o2vx62(null) runs before any check, so it happens even when the state is left
            // unchanged.
            17 -> { (caller as OoooO00).Wja3o2vx62(null)
                val activity = target as AvatarProcessingActivity
                // The state changes only when a resume is pending and no open ad is showing. A
                // ready activity gets (false, false, false, 0), otherwise (true, true, true, 1).
                if(activity.shouldResumeAfterAd) {
                    if(!AdModuleController.with().isOpenAdVisible(activity)) {
                        if(CommonUtils.isReady(activity)) {
                            activity.updateState(false, false , false, 0)
                        } else {
                            activity.updateState(true, true, true, 1)
                        }
                    }
                }

            }
            18 -> {
                CropActivity.applyResult(caller as CropActivity, target as String)
            }
            19 -> {
                val resActivity = caller as AiToolsResultSaveActivity
                val getProduct: String
                // For the cartoonize tool the event records the style name; every other tool
                // records its tool name.
                if (resActivity.toolName == resActivity.getString(R.string.CARTOONIZE_AI)) {
                    getProduct = resActivity.styleName
                } else {
                    getProduct = resActivity.toolName
                }
                val event: String = resActivity.resources.getString(R.string.AI_RSLT_TOOL_RM_WATERMARK_EVENT)
                val bundle3 = Bundle()
                bundle3.putString(resActivity.resources.getString(R.string.AI_EVENT), getProduct)
                oOOO0O0O.o0Oooo0o.OooO0oo.cWbN6pumKk(bundle3, event)

                val eventTypeString = resActivity.resources.getString(R.string.AI_EDIT_RESULT_ACT_EVENT)
                val source = resActivity.resources.getString(R.string.paywall_plan_pass_from_ai_module)
                // The paywall opens before the target flag is set to false, and that flag is
                // cleared on every pass through this branch.
                PremiumNavigator.openPaywall(
                    resActivity,
                    eventTypeString,
                    0,
                    null,
                    false,
                    source,
                    true,
                    null,
                    null,
                    false,
                    true,
                    null,
                    null,
                    3534
                )
                (target as OoooOoo).value = false
            }
            21 -> {
                val progressView = caller as FrameLayout
                // The view is hidden before the callback runs, so the callback sees it as GONE.
                progressView.visibility = View.GONE
                val onDone = target as () -> Any?
                onDone.invoke()
            }
            22 -> {
                val mVar = caller as Ref.BooleanRef
                // The flag is set before the callback runs, so the callback sees it as true.
                mVar.element = true
                val onDone = target as () -> Any?
                onDone.invoke()
            }
            25 -> {
                val activity = caller as DuplicatePhotoActivity
                CommonUtils.processIntent(activity, activity.getIntent(), DispatchCallback(12, target as () -> Any?))
            }
            26 -> {
                val file = caller as File
                val isNeedCrop = FileUtils.isValid(file)
                val activity = target
                // A file that passes isValid is processed in the background; any other file makes
                // the activity reprocess its intent.
                if (isNeedCrop) {
                    val act = activity as PhotoEditActivity
                    val progressView: View? = act.binding?.progressContainer as FrameLayout?
                    progressView?.visibility = View.VISIBLE
                    // isProcessing is set even when binding is null and no progress view is shown.
                    act.isProcessing = true
                    CommonUtils.backgroundScope.launch(
                        block = PhotoFileTask(act, file, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val act = activity as PhotoEditActivity
                    CommonUtils.processIntent(act, act.getIntent(), PhotoEditCallback(act, 17))
                }
            }
            else -> {
                val activity = caller as AdjustBrushEditActivity
                val loaderView: View? = activity.binding?.loaderContainer as FrameLayout?
                loaderView?.visibility = View.GONE
                app.concurrent.EventBus.getDefault().post(ActionEvent(target as String))
                CommonUtils.processIntent(activity, activity.intent, BrushEditCallback(activity, 10))
            }
        }
    }


}
