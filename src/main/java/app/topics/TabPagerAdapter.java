package app.topics;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BaseEventFragment;
import app.lifecycle.LifecycleRef;
import app.pager.dispatch.AiToolsAdapter;
import app.ui.dispatch.FragmentManagerRef;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter over a list of fragments; the page count always equals the list size.
 */
public final class TabPagerAdapter extends AiToolsAdapter {
    // Records which constructor built the adapter; 2 skips the null check in createFragment
    public final int mode;
    public final List fragments;

    public TabPagerAdapter(FragmentManagerRef fragmentManager, LifecycleRef lifecycle) {
        super(fragmentManager, lifecycle);
        this.mode = 0;
        // Only the lifecycle constructor creates its own list, which starts empty and is filled
        // through addFragment.
        this.fragments = new ArrayList();
    }

    public final void addFragment(BaseEventFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
            case 1: {
                // A position outside the list throws from List.get before any check runs.
                Object fragment = fragments.get(position);
                Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
                return (Fragment) fragment;
            }
            default:
                return (Fragment) fragments.get(position);
        }
    }

    public TabPagerAdapter(List fragments, androidx.fragment.app.FragmentActivity fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.mode = 2;
        // The caller's list is held, not copied, so later changes to it change the pages.
        this.fragments = fragments;
    }

    public TabPagerAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, ArrayList fragmentList) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.mode = 1;
        this.fragments = fragmentList;
    }
}
