/*
 * Pages through three wallet-record lists, each one a new WalletDetailListFragment whose type
 * filter is chosen by page position. The fragment reads that type in its own onCreate to make its
 * first request.
 */
package com.uu.leasingcar.wallet.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uu.leasingcar.wallet.controller.fragment.WalletDetailListFragment;
import com.uu.leasingcar.wallet.utils.WalletConstant;

public class WalletDetailAdapter extends FragmentPagerAdapter{

    public WalletDetailAdapter(FragmentManager fm){
    super(fm);
    }

@Override
public Fragment getItem(int position){

    WalletDetailListFragment fragment = new WalletDetailListFragment();
    // type is set right after construction, before the pager adds the fragment, so the fragment's
    // onCreate already sees it; page 0 uses type 0.
    if (position == 0){
        fragment.type = 0;
    }else if (position == 1){
        fragment.type = WalletConstant.sWithdrawIncome;
    }else if (position == 2){
        fragment.type = WalletConstant.sWithdrawExpend;
    }
    return fragment;

}

@Override
public int getCount(){

// Must match the three positions handled in getItem; any other position would yield a fragment
// with type left at 0.
return 3;
}

}
