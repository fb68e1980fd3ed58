/*
 * Animates ViewPager pages: a page left of centre slides up while staying opaque and full size, a
 * page right of centre fades and shrinks toward 75%, and pages further out are hidden.
 */
package app.zoomanim;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public final class CardSlideTransformer implements PageTransformer {
    @Override
    public final void transformPage(View page, float f) {
        if (f < -1.0f) { // [-Infinity,-1)
            page.setAlpha(0f);
        } else if (f <= 0.0f) { // [-1,0]
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationY((page.getHeight() * f));
            page.setTranslationX((page.getWidth() * -1 * f));
        } else if (f <= 1.0f) { // (0,1]
            page.setAlpha(1 - f);
            page.setTranslationX((page.getWidth() * -1 * f));
            double abs = 1 - Math.abs((double) f);
            // Example: f = 0.5 gives alpha 0.5 and scale 0.875.
            float scale = (float) (abs * (1 - 0.75f) + 0.75f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(0f);
        }
    }
}
