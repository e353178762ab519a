/*
 * Feeds a ViewPager2 with one receipt display fragment per receipt in the given list, creating
 * each by position with a shared details flag.
 */
package app.receipts.display;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptFragment;

import java.util.List;

public final class ReceiptsPagerAdapter extends FragmentStateAdapter {

    /**
     * Raw List type; createFragment casts each element back to Receipt. The list is stored as
     * passed, so any later change to it alters what the pager sees.
     */
    private final List receipts;
    private final boolean showDetails;

    public ReceiptsPagerAdapter(List<Receipt> receipts, boolean showDetails, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.receipts = receipts;
        this.showDetails = showDetails;
    }

    @Override
    public Fragment createFragment(int position) {
        // Passes the position on so each fragment knows its own page index along with the receipt
        // and details flag.
        return DisplayReceiptFragment.Companion.newInstance(
                (Receipt) receipts.get(position),
                showDetails, position);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }
}
