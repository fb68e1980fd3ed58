package ai.avatar.sub;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityAiToolBinding;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Coroutine body that switches the owning fragment's screen into its "no data" state.
 */
public final class WelraTroNoDataUpdater extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {

    public final WelraTroSubFragment owner;

    @Override
    public final Object invokeSuspend(Object result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSingletons = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(result);
        int defaultFlag = WelraTroSubFragment.DEFAULT_FLAG;
        WelraTroSubFragment welraTroSubFragment = this.owner;
        // This runs before the binding check, so the shimmer call happens even when the view
        // binding is null.
        welraTroSubFragment.setShimmerVisible(true);
        ActivityAiToolBinding activityAiToolBinding = welraTroSubFragment.binding;
        // A null binding means there are no views to update, and all panel changes are skipped.
        if (activityAiToolBinding != null) {
            // Only the text needs the activity, so only the text is guarded. The visibility
            // changes below still run on a detached fragment.
            if (GalleryUtils.isFragmentAlive(welraTroSubFragment)) {
                ((AppCompatTextView) activityAiToolBinding.noDataText).setText(welraTroSubFragment.requireActivity().getString(R.string.no_data_found));
            }
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityAiToolBinding.noDataFound;
            oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(linearLayoutCompat, "noDataFound");
            // 0 is View.VISIBLE and 8 is View.GONE. The no-data panel ends up as the only one of
            // these four that is shown.
            linearLayoutCompat.setVisibility(0);
            FrameLayout frameLayout = (FrameLayout) activityAiToolBinding.progressBar;
            oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(frameLayout, "progressBar");
            frameLayout.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) activityAiToolBinding.recyclerViewWelraTroSub;
            oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(recyclerView, "recyclerViewWelraTroSub");
            recyclerView.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) activityAiToolBinding.noInternetConnection;
            oOOO0O0O.o0OOOooO.eyd3OXAZgV.Ooooooo(linearLayoutCompat2, "noInternetConnection");
            linearLayoutCompat2.setVisibility(8);
        }
        return OooOOOO.HISPj7KHQ7;
    }

    public WelraTroNoDataUpdater(WelraTroSubFragment welraTroSubFragment, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        super(2, completion);
        this.owner = welraTroSubFragment;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // Each run gets a fresh instance bound to the same owner.
        return new WelraTroNoDataUpdater(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body is run directly and unit is returned, never the suspension marker.
        WelraTroNoDataUpdater welraTroNoDataUpdater = (WelraTroNoDataUpdater) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) completion);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        welraTroNoDataUpdater.invokeSuspend(unit);
        return unit;
    }
}
