/*
 * Wraps another RecyclerView adapter and appends one extra row at the end whenever the loading
 * state is not NONE. Positions before that row, and view types other than the loading one, are
 * delegated unchanged to the wrapped adapter; the extra row uses the loading layout resource id as
 * its view type and an EndlessLoadingViewHolder that shows the current state and holds the
 * callback. setLoadingState keeps the row count and the change notifications in step.
 */
package app.ui.endless;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.adapters.endless.EndlessLoadingState;

import kotlin.jvm.internal.Intrinsics;

public final class EndlessLoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * The layout resource id doubles as the view type, so it must differ from every view type the
     * wrapped adapter returns, or those rows would be given loading holders.
     */
    private static final int loadingViewType = EndlessLoadingViewHolder.Companion.getLayoutRes();
    /**
     * Never invoked here; passed to each loading holder that is created.
     */
    private final kotlin.jvm.functions.Function0 endlessLoadingCallback;
    /**
     * NONE means no extra row; any other value adds exactly one row at index
     * wrappedAdapter.getItemCount().
     */
    private EndlessLoadingState loadingState;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public EndlessLoadingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter, kotlin.jvm.functions.Function0 endlessLoadingCallback) {
        super();
        Intrinsics.checkNotNullParameter(wrappedAdapter, "wrappedAdapter");
        Intrinsics.checkNotNullParameter(endlessLoadingCallback, "endlessLoadingCallback");
        this.wrappedAdapter = wrappedAdapter;
        this.endlessLoadingCallback = endlessLoadingCallback;
        this.loadingState = EndlessLoadingState.NONE;
    }

    private final int getLoadingPosition() {
        // Example: 20 wrapped items with the row shown gives a count of 21, so the loading
        // position is 20.
        return this.loadingState != EndlessLoadingState.NONE ? getItemCount() - 1 : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (isLoadingPosition(i)) {
            // The cast holds because this position reports the loading view type, so its holder
            // came from createLoadingViewHolder.
            bindLoadingViewHolder((EndlessLoadingViewHolder) viewHolder);
        } else {
            // Indices pass through as they are because the extra row is always last, so every
            // earlier position lines up with the wrapped adapter.
            this.wrappedAdapter.onBindViewHolder(viewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (i == loadingViewType) {
            viewHolder = createLoadingViewHolder(parent);
        } else {
            viewHolder = this.wrappedAdapter.onCreateViewHolder(parent, i);
            Intrinsics.checkNotNull(viewHolder);
        }
        return viewHolder;
    }

    public final boolean isLoadingPosition(int i) {
        return this.loadingState != EndlessLoadingState.NONE && i == getLoadingPosition();
    }

    public final void bindLoadingViewHolder(EndlessLoadingViewHolder endlessLoadingViewHolder) {
        Intrinsics.checkNotNullParameter(endlessLoadingViewHolder, "holder");
        endlessLoadingViewHolder.showState(this.loadingState);
    }

    public final RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(EndlessLoadingViewHolder.Companion.getLayoutRes(), parent, false);
        Intrinsics.checkNotNull(view);
        // Each loading holder receives the same callback instance.
        return new EndlessLoadingViewHolder(view, this.endlessLoadingCallback);
    }

    // Shows, updates or removes the loading row at the end of the list
    public final void setLoadingState(EndlessLoadingState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        EndlessLoadingState oldState = this.loadingState;
        // Order matters for the counts. Example with n wrapped items: NONE to LOADING sets the
        // state first, so getItemCount becomes n+1 and the insert is reported at n; LOADING to
        // NONE reports the removal at n while the count is still n+1, and only then clears the
        // state.
        if (oldState != value) {
            boolean wasShown = oldState != EndlessLoadingState.NONE;
            boolean isShown = value != EndlessLoadingState.NONE;
            if (wasShown && isShown) {
                this.loadingState = value;
                // Switching between two shown states keeps the count and only rebinds the last
                // row.
                notifyItemChanged(getItemCount() - 1);
            } else if (isShown) {
                this.loadingState = value;
                notifyItemInserted(getItemCount() - 1);
            } else if (wasShown) {
                notifyItemRemoved(getItemCount() - 1);
                this.loadingState = value;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.loadingState != EndlessLoadingState.NONE ? this.wrappedAdapter.getItemCount() + 1 : this.wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int i) {
        // The loading row reports -1 as its id; every other position uses the wrapped adapter's
        // id.
        return !isLoadingPosition(i) ? this.wrappedAdapter.getItemId(i) : -1;
    }

    @Override
    public int getItemViewType(int i) {
        // The loading view type is returned only at the loading position.
        return !isLoadingPosition(i) ? this.wrappedAdapter.getItemViewType(i) : loadingViewType;
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getLoadingViewType() {
            return EndlessLoadingAdapter.loadingViewType;
        }
    }
}
