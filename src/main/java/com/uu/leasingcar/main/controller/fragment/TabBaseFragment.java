package com.uu.leasingcar.main.controller.fragment;

import com.uu.foundation.common.base.fragment.BasicBarFragment;
import com.uu.leasingcar.main.constant.TabHostOptions;

/**
 * Base of the main-screen tab fragments. The shown tab puts its name in the bar title. A tab
 * shown for the first time, or again after the screen resumes, gets onHiddenChanged(false) as on a
 * tab switch, so its own bar items (shadow, right item) are set up then too.
 */
public abstract class TabBaseFragment extends BasicBarFragment {

    protected abstract TabHostOptions myOption();

    @Override
    public void onResume() {
        super.onResume();
        // Only the shown tab sets the bar title again on resume; a hidden tab leaves it alone.
        if (!isHidden()) {
            onHiddenChanged(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setupBarTitle();
        }
    }

    private void setupBarTitle() {
        // Can be called while detached, and then there is no bar activity to set a title on.
        if (getActivity() != null) {
            getBarActivity().setTitle(myOption().getName());
        }
    }
}
