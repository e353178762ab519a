package weighing;

import com.fennerex.peripherals.domain.models.Scales;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightViewModel;

/**
 * Builds a WeightViewModel from the weighing arguments of the dialog; the other constructor
 * arguments come from the graph.
 */
public interface WeightViewModelComponent {
    WeightViewModel get(Scales scales, Long scalesId, boolean resettable, boolean autoSelect);
}
