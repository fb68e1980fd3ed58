/*
 * Receives values emitted by a news flow and stores each one as a SuccessState in the
 * NewsViewModel holder chosen by stateIndex, using the same mapping as ErrorHandler: 0
 * loadingState, 1 refreshState, 2 selectedTopic, 3 uiState, and any other value topicsState. emit
 * unwraps TopicList data for index 3 and passes NewsData to updateState for the rest. Loading and
 * refresh also update lastPage.
 */
package app.news.repository;

import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.TopicList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.result.SuccessState;

public final class NewsCollector implements FlowCollector {
   public final int stateIndex;
   public final NewsViewModel viewModel;

   public NewsCollector(NewsViewModel viewModel, int stateIndex) {
      this.stateIndex = stateIndex;
      this.viewModel = viewModel;
   }

   /**
    * emit never calls this with index 3, so the default branch here serves only indices outside 0
    * to 3.
    */
   public final Unit updateState(NewsData data) {
      Unit unit = Unit.INSTANCE;
      NewsViewModel model = this.viewModel;
      switch(this.stateIndex) {
      case 0:
         model.loadingState.setValue(new SuccessState(data));
         // The load and the refresh record the page count, taken from the total reported with this
         // page.
         model.lastPage = data.getTotalPage();
         break;
      case 1:
         model.refreshState.setValue(new SuccessState(data));
         model.lastPage = data.getTotalPage();
         break;
      case 2:
         model.selectedTopic.setValue(new SuccessState(data));
         break;
      default:
         model.topicsState.setValue(new SuccessState(data));
      }

      return unit;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      switch(this.stateIndex) {
      case 0:
         updateState((NewsData)value);
         break;
      case 1:
         updateState((NewsData)value);
         break;
      case 2:
         updateState((NewsData)value);
         break;
      case 3:
         // Stores what getData returns, not the TopicList itself.
         this.viewModel.uiState.setValue(new SuccessState(((TopicList)value).getData()));
         break;
      default:
         updateState((NewsData)value);
      }

      return unit;
   }
}
