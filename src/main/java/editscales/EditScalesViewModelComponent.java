package editscales;

import com.fennerex.peripherals.domain.models.Scales;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesViewModel;

/**
 * Builds an EditScalesViewModel for the given scales; the other constructor arguments come from the
 * graph.
 */
public interface EditScalesViewModelComponent {
    EditScalesViewModel get(Scales scales);
}
