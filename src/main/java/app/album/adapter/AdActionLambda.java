/*
 * Runs, as a no-argument Kotlin function, an action chosen by type. Only type 0 does anything: it
 * marks an album row's banner ad as failed and hides that row's ad views. Any other type returns
 * at once. Callers pass the owning adapter as target, the row position as index and the row's
 * holder as argument.
 */
package app.album.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selvenor.model.AlbumModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Type 0 hides a failed banner ad (the all-albums list's ad row). The enum-descriptor (1) and
 * HTTP/2 stream-cancel forms wait in pending/ as AdActionLambda2.
 */
public final class AdActionLambda extends Lambda implements Function0 {
   public final int type;
   public final int index;
   public final Object target;
   public final Object argument;

   public AdActionLambda(Object target, int index, Object argument, int type) {
      // Arity 0 matches Function0.
      super(0);
      this.type = type;
      this.target = target;
      this.index = index;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      switch(this.type) {
         case 0: {
            AlbumAdapter2 adapter = (AlbumAdapter2)this.target;
            ArrayList albums = adapter.albums;
            // index must be a valid position in albums, or get throws. Both flags are set so the
            // row reads as failed and not loaded.
            int position = this.index;
            ((AlbumModel) albums.get(position)).setBannerAdGotFailed(true);
            ((AlbumModel) adapter.albums.get(position)).setBannerGotLoaded(false);
            AdViewHolder holder = (AdViewHolder)this.argument;
            View flAdBanner = (FrameLayout) holder.adBinding.context;
            flAdBanner.setVisibility(View.GONE);

            View mainAdLayout = (RelativeLayout) holder.adBinding.cache;
            mainAdLayout.setVisibility(View.GONE);
            return;
         }
         default:
            return;
      }
   }
}
