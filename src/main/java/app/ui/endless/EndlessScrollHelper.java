/*
 * Installs an EndlessLoadingAdapter around the RecyclerView's current adapter and keeps the two in
 * step. The constructor needs an adapter to be set already; it registers an observer on the
 * original adapter that re-issues each change notification on the wrapper, then makes the wrapper
 * the RecyclerView's adapter. setLoadingState does not apply a change at once: it posts one
 * reusable runnable on a Handler and cancels any pending post, so only the last state set before
 * the runnable executes reaches the adapter.
 */
package app.ui.endless;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.adapters.endless.EndlessLoadingState;

import kotlin.jvm.internal.Intrinsics;

public final class EndlessScrollHelper {
    private final Handler handler;
    private final LoadingStateRunnable loadingRunnable;
    private final RecyclerView recyclerView;
    private final RecyclerView.AdapterDataObserver scrollObserver;
    private EndlessLoadingAdapter wrapperAdapter;

    public EndlessScrollHelper(RecyclerView recyclerView, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.recyclerView = recyclerView;
        // Bound to the looper of the constructing thread, so posted updates run there;
        // constructing on a thread without a looper throws.
        this.handler = new Handler();
        this.loadingRunnable = new LoadingStateRunnable();
        // Forwards the changes of the wrapped adapter to the wrapper adapter
        this.scrollObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Positions pass through without offset because the loading row is last, so
                // wrapped indices equal wrapper indices.
                wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
        // Throws if no adapter is set yet, so the helper must be created after setAdapter.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        this.wrapperAdapter = new EndlessLoadingAdapter(adapter, callback);
        // Registered on the original adapter, which the wrapper keeps delegating to after it
        // replaces it in the RecyclerView.
        adapter.registerAdapterDataObserver(this.scrollObserver);
        EndlessLoadingAdapter endlessLoadingAdapter = this.wrapperAdapter;
        if (endlessLoadingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wrapperAdapter");
        }
        recyclerView.setAdapter(endlessLoadingAdapter);
    }

    public final int getItemViewType(int position) {
        EndlessLoadingAdapter endlessLoadingAdapter = this.wrapperAdapter;
        if (endlessLoadingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wrapperAdapter");
        }
        return endlessLoadingAdapter.getItemViewType(position);
    }

    /**
     * The state last set, which the adapter shows once the posted update has run.
     */
    public final EndlessLoadingState getLoadingState() {
        return this.loadingRunnable.state;
    }

    public final void setLoadingState(EndlessLoadingState endlessLoadingState) {
        Intrinsics.checkNotNullParameter(endlessLoadingState, "endlessLoadingState");
        // Example: setting LOADING and then NONE before the handler runs cancels the first post,
        // so the adapter goes straight from its current state to NONE, and if it is already NONE
        // nothing is notified.
        this.handler.removeCallbacks(this.loadingRunnable);
        this.loadingRunnable.setState(endlessLoadingState);
        this.handler.post(this.loadingRunnable);
    }

    public final class LoadingStateRunnable implements Runnable {
        /**
         * Updated at once by setLoadingState, while the adapter sees the value only when run
         * executes.
         */
        private EndlessLoadingState state = EndlessLoadingState.NONE;

        public final void setState(EndlessLoadingState state) {
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            this.state = state;
        }

        @Override
        public void run() {
            EndlessLoadingAdapter endlessLoadingAdapter = wrapperAdapter;
            if (endlessLoadingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wrapperAdapter");
            }
            // The adapter ignores a value equal to its current state, so repeated posts of the
            // same state cause no notifications.
            endlessLoadingAdapter.setLoadingState(state);
        }
    }
}
