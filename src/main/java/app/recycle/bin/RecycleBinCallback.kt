/*
 * Serves as a callback for RecycleActivity whose behaviour depends on mode. Mode 0 takes a
 * selected position and refreshes all rows with a selection payload. Mode 1 takes a list of
 * GalleryModel, may request a banner, may put a native-ad entry in front of the list, then sets
 * the adapter items and toggles the empty-state and list views. Any other mode takes a Boolean
 * and, when it is true, starts a multi-select restore. Every mode works on state held by the
 * activity: its adapter, binding, ad-loading flag and cached adModel.
 */
package app.recycle.bin

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.model.AdInListDataModel
import com.selvenor.model.GalleryModel
import com.selrabex.common.utilities.ads.AdModuleController
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity
import app.viewstate.ViewState
import app.ui.dispatch.DebugLog
import app.remoteconfig2.RemoteConfigProvider
import ad.display.AdDisplayHelper
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.album.task2.PathSelectionFunction
import app.binding2.EditorToolbarBinding
import ads.caller.AdListCallback

/**
 * value must match the mode: Int for 0, an ArrayList of GalleryModel for 1, and Boolean for any
 * other mode. Any other type throws ClassCastException.
 */
internal class RecycleBinCallback(private val activity: RecycleActivity, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val position = value as Int
                activity.getDragSelectListener()?.onSelectionChanged(position)
                val adapter = activity.adapter
                if (adapter != null) {
                    val list = adapter.items
                    // Every row from 0 to the item count is notified with the SELECT_CHANGE
                    // integer as payload. A null item list gives a count of 0, so nothing is
                    // notified.
                    adapter.notifyItemRangeChanged(0, list?.size ?: 0, activity.getResources().getInteger(R.integer.SELECT_CHANGE))
                }
            }

            1 -> {
                val data = value as ArrayList<*>

                // Working on a copy lets an ad entry be put at index 0 without touching the
                // caller's list.
                val models1 = ArrayList<GalleryModel>()
                models1.addAll(data as ArrayList<GalleryModel>)
                val binding = activity.getBinding()
                // An empty list also meets the first test at the check below, so it still sets
                // empty items, shows the empty-state views and returns.
                if (models1.isEmpty()) {
                    val id = RecycleActivity.optionId
                    activity.showEmpty()
                } else if (binding != null && !activity.getAdLoading()) {
                    activity.setAdLoading(true)
                    val string2 = activity.getResources().getString(R.string.REC_BIN_SCREEN_ACT_EVENT)
                    val string = activity.getString(R.string.enable_recyclebin_banner)
                    // The enable_recyclebin_banner remote-config value is passed as the fifth
                    // argument of loadBannerAd.
                    val z = RemoteConfigProvider.getRemoteConfig().getBoolean(
                        string
                    )
                    DebugLog.log(
                        "getFirebaseConfigBoolean: ",
                        string,
                        " : ",
                        z,
                        "message"
                    )
                    // The ad frame comes from the binding's root layout. The two lambdas build new
                    // RecycleBinAction objects with modes 3 and 4 each time they run.
                    AdDisplayHelper.loadBannerAd(activity, string2,
                        activity.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
                        false,
                        z,
                        (binding.rootLayout as ViewState).adFrame as FrameLayout,
                        false,
                        activity.getString(R.string.ADLIB_CONST_APP),
                        false,
                        false,
                        { RecycleBinAction(activity, 3).invoke() },
                        { RecycleBinAction(activity, 4).invoke() }
                    )
                }
                // With an empty list, an ad-free state or no internet, the list is applied as it
                // is and the method returns early, skipping the native-ad path.
                if (models1.isEmpty() || GalleryUtils.isAdFree2(activity) || !GalleryUtils.isInternetAvailable(
                        activity
                    )
                ) {
                    // This block repeats the one after the native-ad path so the early return
                    // leaves the screen in the same state.
                    val model = models1
                    val adapter2 = activity.adapter
                    if (adapter2 != null) {
                        adapter2.items = (ArrayList<GalleryModel?>(
                            model
                        ))
                    }
                    if (binding != null) {
                        (binding.bottomRightRadius as FrameLayout).setVisibility(View.GONE)
                        val adapter3 = activity.adapter
                        val list = if (adapter3 != null) adapter3.items else null
                        // The delete button shows only when selectedItems is empty. A null
                        // selectedItems makes the test null == true, which is false, so the button
                        // is hidden.
                        if ((adapter3 != null) && list != null && !list.isEmpty()) {
                            (binding.quaternaryTarget as LinearLayoutCompat).setVisibility(View.GONE)
                            (binding.bottomLeftRadius as RecyclerView).setVisibility(View.VISIBLE)
                            (binding.contentView as EditorToolbarBinding).getDeleteButton().setVisibility(
                                if (adapter3.selectedItems?.isEmpty() == true) View.VISIBLE else View.GONE
                            )
                        } else {
                            (binding.quaternaryTarget as LinearLayoutCompat).setVisibility(View.VISIBLE)
                            (binding.bottomLeftRadius as RecyclerView).setVisibility(View.GONE)
                            (binding.contentView as EditorToolbarBinding).getDeleteButton().setVisibility(View.GONE)
                        }
                    }
                    activity.adapter?.notifyDataSetChanged()
                    return
                } else {
                    // From here the list has data, the app is not ad-free and the network is
                    // available.
                    val string = activity.getString(R.string.enable_recyclebin_native)
                    val z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(
                        string
                    )
                    DebugLog.log(
                        "getFirebaseConfigBoolean: ",
                        string,
                        " : ",
                        z2,
                        "message"
                    )
                    // An ad entry is inserted only when the enable_recyclebin_native flag is true
                    // and the activity reports no native ad shown. Otherwise the list is applied
                    // unchanged.
                    if (z2 && !activity.nativeAdShown()) {
                        val model2 = activity.adModel
                        if (model2 == null) {
                            // A placeholder model (id 0, the AD string, a new AdInListDataModel)
                            // takes position 0, and its adDataModel is what loadNativeAdInList
                            // receives.
                            models1.add(0, GalleryModel(0L, activity.getString(R.string.AD), adInListDataModel = AdInListDataModel()))
                            AdModuleController.with().loadNativeAdInList(
                                activity, activity.getResources().getString(
                                    R.string.REC_BIN_SCREEN_ACT_EVENT
                                ),
                                true,
                                false,
                                models1.get(0).adInListDataModel?.adDataModel,
                                0,
                                activity.getResources().getString(R.string.none_mediaview),
                                { a, b -> AdListCallback(
                                    AdLoadCallback(models1, activity, 0),
                                    3
                                ).invoke(a, b) },
                                { a, b -> AdListCallback(
                                    AdLoadCallback(models1, activity, 1),
                                    4
                                ).invoke(a, b) }
                            )
                        } else {
                            // A cached adModel on the activity is put at the top instead of
                            // loading a new ad.
                            models1.add(0, model2)
                        }
                    }
                }
                // When an ad entry was added, real items move down one place. For example, 5 items
                // become 6, and the first real item sits at position 1.
                val model = models1
                val adapter2 = activity.adapter
                if (adapter2 != null) {
                    adapter2.items = (ArrayList<GalleryModel?>(
                        model
                    ))
                }
                if (binding != null) {
                    (binding.bottomRightRadius as FrameLayout).setVisibility(View.GONE)
                    val adapter3 = activity.adapter
                    val list = if (adapter3 != null) adapter3.items else null
                    if ((adapter3 != null) && list != null && !list.isEmpty()) {
                        (binding.quaternaryTarget as LinearLayoutCompat).setVisibility(View.GONE)
                        (binding.bottomLeftRadius as RecyclerView).setVisibility(View.VISIBLE)
                        (binding.contentView as EditorToolbarBinding).getDeleteButton().setVisibility(
                            if (adapter3.selectedItems?.isEmpty() == true) View.VISIBLE else View.GONE
                        )
                    } else {
                        (binding.quaternaryTarget as LinearLayoutCompat).setVisibility(View.VISIBLE)
                        (binding.bottomLeftRadius as RecyclerView).setVisibility(View.GONE)
                        (binding.contentView as EditorToolbarBinding).getDeleteButton().setVisibility(View.GONE)
                    }
                }
                // A full refresh is needed because the item list was replaced, not edited in
                // place.
                activity.adapter?.notifyDataSetChanged()
                return
            }

            else -> {
                // false does nothing.
                val z = value as Boolean
                if (z) {
                    // The option type and restoring flag are set before the operation starts.
                    activity.setOptionType(activity.getResources().getInteger(R.integer.OPTION_RESTORE))
                    activity.setRestoring(true)
                    // The current viewModel.result is copied, and a null value gives an empty
                    // list. Both RecycleRestoreCallback and PathSelectionFunction get this same
                    // copy.
                    val arrayList: ArrayList<GalleryModel?> = ArrayList()
                    arrayList.addAll(
                        (activity.viewModel.result.getValue() ?: emptyList<Any?>()) as Collection<GalleryModel?>
                    )
                    // The selected items are passed, or an empty list when there is no adapter,
                    // along with the restoring label, RecycleBinAction mode 6,
                    // RecycleRestoreCallback mode 1, PathSelectionFunction mode 5 and false.
                    MediaFileUtils.runMultiSelectOperation(
                        activity,
                        activity.activityLauncher,
                        activity.viewModel.database,
                        activity.getResources().getString(R.string.restoring),
                        activity.adapter?.selectedItems ?: ArrayList<Any?>(),
                        RecycleBinAction(activity, 6),
                        RecycleRestoreCallback(arrayList, activity, 1),
                        PathSelectionFunction(
                            5,
                            arrayList
                        ),
                        false
                    )
                }
            }
        }
    }
}
