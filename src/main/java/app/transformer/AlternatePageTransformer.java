package app.transformer;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The news reel's page transformer while its feed refreshes (MultiActionLambda 27): the pages
 * slide plainly, without the stacking of the reel's standard transformer, whose alpha, shift and
 * depth it clears.
 */
public final class AlternatePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        ViewCompat.setTranslationZ(page, 0f);
    }
}
