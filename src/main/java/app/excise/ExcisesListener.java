/*
 * Callback that receives a position and the item now at that position.
 */
package app.excise;

import com.fennerex.application.domain.models.LanvaDex;

public interface ExcisesListener {
    void onPositionChanged(int position, LanvaDex lanvaDex);
}
