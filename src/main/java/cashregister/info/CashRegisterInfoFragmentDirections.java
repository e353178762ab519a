/*
 * Supplies the navigation action that leads from the cash register info screen to the cash
 * register list, carrying no arguments.
 */
package cashregister.info;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ua.in.checkbox.R;

public abstract class CashRegisterInfoFragmentDirections {
    public static NavDirections actionToCashRegisterList() {
        return new ActionOnlyNavDirections(R.id.cash_register_info_to_cash_register_list);
    }
}
