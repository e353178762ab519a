/*
 * Callback that receives the index and the non-null LanvaDex item when a position is selected.
 */
package lanvadex.dialog;

import androidx.annotation.NonNull;

import com.fennerex.application.domain.models.LanvaDex;

public interface LanvaDexListener {

    void onPositionSelected(int position, @NonNull LanvaDex item);

}
