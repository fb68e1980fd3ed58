/*
 * Coroutine step, run through invoke like a two-argument suspend lambda, that stores a bitmap on
 * the photo edit activity, labels the title view when one exists, and makes the title visible.
 * create copies the captured activity and bitmap into an instance bound to the new continuation,
 * and invokeSuspend runs to completion without suspending.
 */
package editor.photoedit;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import editor.holder.EditViewHolder;
import editor.state.EditState;
import editor.util.TitleUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Stores the loaded bitmap on the activity, sets the edit title and shows the result.
public final class EditTitleSetup extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PhotoEditActivity activity;
   public final Bitmap bitmap;

   public EditTitleSetup(PhotoEditActivity activity, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EditTitleSetup(this.activity, this.bitmap, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      EditTitleSetup setup = (EditTitleSetup)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      setup.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // This writes activity.bitmap, not the originalBitmap field that EditBitmapSetup sets.
      this.activity.bitmap = this.bitmap;
      EditState editState = this.activity.editState;
      // A null editState gives a null holder; otherwise viewHolder is cast to EditViewHolder,
      // which throws if it holds another type.
      EditViewHolder holder;
      if (editState != null) {
         holder = (EditViewHolder)editState.viewHolder;
      } else {
         holder = null;
      }

      AppCompatTextView titleView;
      if (holder != null) {
         titleView = holder.titleView;
      } else {
         titleView = null;
      }

      // The title text is set only when editState, its holder and the holder's title view are all
      // present; otherwise this step is skipped.
      if (titleView != null) {
         TitleUtils.setupTitle(this.activity, R.string.edit, titleView);
      }

      // Visibility is switched on even when the title text was not set.
      this.activity.setTitleVisible(true);
      return Unit.INSTANCE;
   }
}
