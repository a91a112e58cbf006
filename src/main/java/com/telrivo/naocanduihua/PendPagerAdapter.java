/*
 * Pager adapter that shows pageIndex + 1 pages from PendingFragmentActivity and builds each page
 * fresh through PendPageFragment.newInstance, so each page reads the static lists when it is
 * created.
 */
package com.telrivo.naocanduihua;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class PendPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
    public PendPagerAdapter(FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
    }

    @Override
    public final int getCount()
    {
        return PendingFragmentActivity.pageIndex + 1;
    }

    @Override
    public final Fragment getItem(int i)
    {
        return PendPageFragment.newInstance(i);
    }
}
