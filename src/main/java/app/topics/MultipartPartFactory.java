package app.topics;

/**
 * The news search list's topics-page holder (SearchAdapter's third argument). The search screen
 * has no topics page to hand in and passes none; the adapter keeps nothing of it.
 */
public final class MultipartPartFactory implements app.image.ActionCallback {
    /** An empty page's holder in the reel's topic pager (ImagePagerAdapter): its tap does nothing. */
    @Override
    public void onComplete() {
    }
}
