package app.ads.view;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import com.syvitec.gallery.photoeditor.photo.album.R;



/**
 * Behaviour depends on kind: each constructor picks the types held in first and second, and each
 * method casts them to the types it needs. Calling a method on a holder built for another kind
 * fails with ClassCastException. The holders of the start set (the sticker row, the ad row) stand
 * here; the Glide pool, billing logger, decoder and news-hub forms wait in pending/ as TypedHolder2.
 */
public final class TypedHolder {
    public int kind;
    public Object first;
    public Object second;

    /**
     * The caller must pass values whose types match what the methods for that kind cast to.
     */
    public TypedHolder(int size, Object t1, Object t2) {
        this.kind = size;
        this.first = t1;
        this.second = t2;
    }

    public TypedHolder(int kind, int i)
    {
        this.kind = kind;
    }

    /**
     * The ad layout is inflated without attaching, so parent only supplies layout params. A
     * missing fl_ad child throws NullPointerException naming the resource, instead of producing a
     * kind-8 holder with a null frame.
     */
    public static TypedHolder inflateAdItem(
            LayoutInflater inflater,
            ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.item_ad, parent, false);
        int id = R.id.fl_ad;

        FrameLayout frameLayout = (FrameLayout) app.views.ViewFinder.findChildViewById(id, rootView);
        if (frameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TypedHolder(8,(RelativeLayout) rootView,frameLayout);
    }

    /**
     * For example, 100, 50, ARGB_8888 gives "[100x50], ARGB_8888".
     */
    public static String describeSize(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                return "AttributeStrategy:\n  " + second;
            default:
                return super.toString();
        }
    }
}
