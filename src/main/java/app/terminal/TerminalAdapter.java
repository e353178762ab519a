/*
 * Shows Terminal items in a RecyclerView, one row per terminal with its name, and reports taps to
 * a (Terminal, position) callback. Both onCreateViewHolder overloads inflate
 * WelmelorTerminalBinding and give the callback to a new TerminalViewHolder. Both bind paths cast
 * the holder and the item and call bind, which records the terminal for the click listener. At tap
 * time the click listener reads the adapter position and calls the callback only when the row has
 * a position and a bound terminal.
 */
package app.terminal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.OnItemClickListener;
import app.ui.binding.WelmelorTerminalBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalAdapter extends BaseRecyclerAdapter {

    /**
     * Shared by every holder this adapter creates; it receives the tapped terminal and its adapter
     * position.
     */
    private final Function2<Terminal, Integer, Unit> onItemClick;

    public TerminalAdapter(List<Terminal> terminalList, Function2<Terminal, Integer, Unit> onClick) {
        super(terminalList);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onItemClick = onClick;
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast requires every holder to come from this adapter's onCreateViewHolder; any other
        // holder type throws ClassCastException.
        this.bindTerminal((TerminalViewHolder) holder, position);
    }

    @Override public void onBindViewHolderCompat(BaseViewHolder holder, int position) {
        this.bindTerminalCompat((TerminalViewHolder) holder, position);
    }

    public void bindTerminal(TerminalViewHolder holder,
                             int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast requires getItem to return a Terminal for this position.
        Terminal terminal = (Terminal)this.getItem(position);
        holder.bind(terminal);
    }

    /**
     * Same steps as bindTerminal, reached through onBindViewHolderCompat.
     */
    public void bindTerminalCompat(TerminalViewHolder holder,
                                   int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Terminal terminal = (Terminal)this.getItem(position);
        holder.bind(terminal);
    }

    @Override
    public TerminalViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType, OnItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        // attachToParent is false, so the row is not added to parent here; RecyclerView attaches
        // it later.
        WelmelorTerminalBinding binding =
            WelmelorTerminalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TerminalViewHolder(onItemClick, binding);
    }

    /**
     * Builds the same holder as the other overload; in both, clicks go to onItemClick.
     */
    @Override
    public TerminalViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WelmelorTerminalBinding binding =
            WelmelorTerminalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TerminalViewHolder(onItemClick, binding);
    }

    public static final class TerminalViewHolder extends BaseViewHolder {
        private final WelmelorTerminalBinding binding;
        private Terminal terminal;

        public TerminalViewHolder(Function2<Terminal, Integer, Unit> onClick,
                                  WelmelorTerminalBinding ui) {
            super(ui.getRoot(), null, 2, null);
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            Intrinsics.checkNotNullParameter(ui, "ui");
            Intrinsics.checkNotNullExpressionValue(ui.getRoot(), "getRoot(...)");
            binding = ui;

            binding.getRoot().setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no
                // current position, for example while it is being removed, so such taps are
                // dropped.
                int position = this.getAdapterPosition();
                if (position != -1) {
                    Terminal terminal = this.terminal;
                    // Null until bind has run, so a tap on a row that was never bound does
                    // nothing.
                    if (terminal != null) {
                        onClick.invoke(terminal, position);
                    }
                }
            });
        }

        public final void bind(Terminal terminal) {
            Intrinsics.checkNotNullParameter(terminal, "terminal");
            // Kept so the click listener reports the item the row shows now, even after the holder
            // is reused for another row.
            this.terminal = terminal;
            binding.terminalText.setText(terminal.getName());
        }

    }
}
