package app.album.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selvenor.model.AlbumModel;

import java.io.IOException;
import java.util.ArrayList;

import app.descriptors.DefaultBuilder;
import app.descriptors.DescriptorKinds;
import app.descriptors.Element2;
import app.flow.core.SuspendIntrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.http2.ErrorCode;
import app.http2.Http2Connection;
import app.serialization.EnumDescriptor;

/**
 * Type 0 hides a failed banner ad, type 1 returns enum entry descriptors, and any other type
 * cancels an HTTP/2 stream.
 */
public final class AdActionLambda2 extends Lambda implements Function0 {
   public final int type;
   public final int index;
   public final Object target;
   public final Object argument;

   /**
    * Type 1 constructor: count entries, name as prefix, enumDescriptor supplying entry names.
    */
   public AdActionLambda2(int count, String name, EnumDescriptor enumDescriptor) {
      super(0);
      this.type = 1;
      this.index = count;
      this.target = name;
      this.argument = enumDescriptor;
   }

   public AdActionLambda2(Object target, int index, Object argument, int type) {
      super(0);
      this.type = type;
      this.target = target;
      this.index = index;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.type) {
         case 0 :
            this.invoke_2();
            return unit;
         case 1 : {
            int count = this.index;
            // Builds one descriptor per entry, named prefix plus dot plus entry name. For example,
            // "A" with names X and Y gives "A.X" and "A.Y". names must hold at least count
            // entries.
            Element2[] descriptors = new Element2[count];
            int position = 0;

            while(position < count) {
               descriptors[position] = SuspendIntrinsics.buildDescriptor((String) this.target + '.' + ((EnumDescriptor)this.argument).names[position], DescriptorKinds.ENUM_ENTRY, new Element2[0], DefaultBuilder.INSTANCE);
               ++position;
            }

            // This type returns the array, not Unit.
            return descriptors;
         }
         default :
            this.invoke_2();
            return unit;
      }
   }

   public final void invoke_2() {
      switch(this.type) {
         case 0: {
            AlbumAdapter2 adapter = (AlbumAdapter2)this.target;
            ArrayList albums = adapter.albums;
            // Marks the album at this position as failed and not loaded. The position must be
            // within albums.
            int position = this.index;
            ((AlbumModel) albums.get(position)).setBannerAdGotFailed(true);
            ((AlbumModel) adapter.albums.get(position)).setBannerGotLoaded(false);
            AdViewHolder holder = (AdViewHolder)this.argument;
            // Both the banner frame and the whole ad layout are hidden.
            View flAdBanner = (FrameLayout) holder.adBinding.flAdBanner;
            flAdBanner.setVisibility(View.GONE);

            View mainAdLayout = (RelativeLayout) holder.adBinding.mainAdLayout;
            mainAdLayout.setVisibility(View.GONE);
            return;
         }
         default: {
            Http2Connection http2Connection = (Http2Connection)this.target;
            int streamId = this.index;
            try {
               // lets the checked IOException be caught
               if (false) {
                  throw (IOException) null;
               }
               // If the write throws, the removal below is skipped and the IOException is
               // swallowed.
               http2Connection.writer.rstStream(streamId, ErrorCode.CANCEL);
               // currentPushRequests is only changed while holding the connection's monitor.
               synchronized(http2Connection) {
                  http2Connection.currentPushRequests.remove(streamId);
               }
            } catch (IOException ignored) {
            }
            return;
         }
      }
   }
}
