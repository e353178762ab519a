/*
 * Helpers that open LanvaDex parameter and excise dialogs on a Fragment's child fragment manager,
 * each shown under a request key that the dialog's Companion builds from paramInt.
 */
package app.norsalia.di;

import androidx.fragment.app.Fragment;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.ui.dialogs.receipt_position.excises.LanvaDexExcisesDialog;
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class LanvaDexDialogs {

    /**
     * The request key is derived from paramInt, so results from dialogs opened with different
     * values stay apart. The flags reach newInstance reordered: z4 first, then z, z2
     * and z3.
     */
    public static final void showParametersDialog(
            Fragment fragment,
            int paramInt,
            LanvaDex lanvaDex,
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(lanvaDex, "receiptItem");
        LanvaDexParametersDialog.Companion companion = LanvaDexParametersDialog.Companion;
        // The third newInstance argument is always null from this helper.
        companion.newInstance(paramInt,
                        lanvaDex, null, z4, z, z2, z3)
                .show(fragment.getChildFragmentManager(), companion.requestKey(paramInt));
    }

    /**
     * Default-argument bridge in which each set bit in i2 replaces one flag with its default: bit
     * 4 for z (true), 8 for z2 (true), 16 for z3 (false) and 32 for z4 (true). With i2 = 20, z
     * becomes true and z3 false, while z2 and z4 keep the passed values.
     */
    public static void showParametersDialog$default(
            Fragment fragment,
            int i,
            LanvaDex position,
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4,
            int i2,
            Object obj) {

        boolean z5 = (i2 & 4) != 0 ? true : z;
        boolean z6 = (i2 & 8) != 0 ? true : z2;
        boolean z7 = (i2 & 16) != 0 ? false : z3;
        boolean z8 = (i2 & 32) != 0 ? true : z4;

        showParametersDialog(fragment, i, position, z5, z6, z7, z8);
    }

    public static final void showExcisesDialog(Fragment fragment, int paramInt, LanvaDex lanvaDex, List list) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(lanvaDex, "receiptItem");
        Intrinsics.checkNotNullParameter(list, "receiptExcises");
        LanvaDexExcisesDialog.Companion companion = LanvaDexExcisesDialog.Companion;
        // The excise list is passed through as given; it is only checked for non-null.
        companion.newInstance(paramInt, lanvaDex, list).show(fragment.getChildFragmentManager(), companion.requestKey(paramInt));
    }

}
