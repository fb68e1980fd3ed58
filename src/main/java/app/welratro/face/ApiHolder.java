/*
 * Extends MainViewModel only to carry one AvatarApi instance, fixed at construction.
 */
package app.welratro.face;

import app.flow2.AvatarApi;
import app.viewmodel2.MainViewModel;

public final class ApiHolder extends MainViewModel {
   public final AvatarApi api;

   public ApiHolder(AvatarApi api) {
      this.api = api;
   }
}
