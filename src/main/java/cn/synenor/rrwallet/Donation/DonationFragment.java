/*
 * Supplies one shared fragment that shows the donation layout and does no setup or title bar work
 * of its own.
 */
package cn.synenor.rrwallet.Donation;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentDonationBinding;

public class DonationFragment extends BaseFragment<FragmentDonationBinding> {

    /**
     * Public and static, so the one instance lives for the whole process; nothing here resets it
     * to null.
     */
    public static DonationFragment mDonationFragment;

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating a fragment.
     */
    public static DonationFragment newInstance() {
        if (mDonationFragment == null) {
            synchronized (DonationFragment.class) {
                if (mDonationFragment == null) {
                    mDonationFragment = new DonationFragment();
                }
            }
        }
        return mDonationFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_donation;
    }

    @Override
    public void init() {

    }

    @Override
    public void setTitleBar() {

    }
}
