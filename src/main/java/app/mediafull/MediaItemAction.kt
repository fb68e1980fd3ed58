package app.mediafull

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity

/** The viewer's answer to a page swiped in its adapter: the header shows the item now current. */
class MediaItemAction(private val activity: MediaFullScreenActivity) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        activity.updateCurrentItemInfo()
    }
}
