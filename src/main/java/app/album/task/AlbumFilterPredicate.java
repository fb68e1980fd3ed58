/*
 * Acts as a Kotlin one-argument function object whose behaviour depends on its kind, and shared
 * instances are exposed as constants. Kinds 0 to 2 test an AlbumModel and return a Boolean: kind 0
 * matches public albums with no media, and kinds 1 and 2 match any album with no media. Kind 3
 * accepts a GalleryModel and kind 4 an ExploreTabToolsSection, and both return Unit with no
 * further work, kind 4 after a null check.
 */
package app.album.task;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.ExploreTabToolsSection;
import com.selvenor.model.GalleryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumFilterPredicate extends Lambda implements Function1 {

   public static final AlbumFilterPredicate PUBLIC_EMPTY = new AlbumFilterPredicate(0);
   public static final AlbumFilterPredicate EMPTY = new AlbumFilterPredicate(1);
   public static final AlbumFilterPredicate DEFAULT_EMPTY = new AlbumFilterPredicate(2);
   public static final AlbumFilterPredicate GALLERY = new AlbumFilterPredicate(3);
   public static final AlbumFilterPredicate TOOLS_SECTION = new AlbumFilterPredicate(4);
   public final int kind;

   public AlbumFilterPredicate(int i) {
      super(1);
      this.kind = i;
   }

   @Override
   public final Object invoke(Object variable) {
      switch (this.kind) {
         case 0:
            return matches((AlbumModel) variable);
         case 1:
            return matches((AlbumModel) variable);
         case 2:
            return matches((AlbumModel) variable);
         case 3:
            GalleryModel it = (GalleryModel) variable;
            return Unit.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter((ExploreTabToolsSection) variable, "it");
            return Unit.INSTANCE;
      }
   }

   /**
    * Any kind other than 0 or 1 uses the default check on the media list alone; for example, a
    * private album with no media matches kind 1 but not kind 0.
    */
   public final Boolean matches(AlbumModel albumModel) {
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(albumModel, "it");
            return albumModel.isPublic() && albumModel.getData().isEmpty();
         case 1:
            Intrinsics.checkNotNullParameter(albumModel, "it");
            return albumModel.getData().isEmpty();
         default:
            Intrinsics.checkNotNullParameter(albumModel, "it");
            return albumModel.getData().isEmpty();
      }
   }
}
