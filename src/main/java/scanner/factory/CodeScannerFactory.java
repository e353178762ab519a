/*
 * Supplies the code scanner screen's components for the ScreenComponents interface, returning a
 * new CodeScannerDefaultContract as the fragment component and a new CodeScannerContract as the
 * activity component on every call.
 */
package scanner.factory;

import com.fennerex.code_scanner.ui.CodeScannerContract;
import com.fennerex.code_scanner.ui.CodeScannerDefaultContract;

import component.ActivityComponent;
import component.FragmentComponent;
import component.ScreenComponents;

public final class CodeScannerFactory implements ScreenComponents {
    @Override
    public FragmentComponent getFragmentComponent() {
        return new CodeScannerDefaultContract();
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return new CodeScannerContract();
    }
}
