/*
 * Builds plain receipt text of a fixed character width by collecting formatted lines and joining
 * them. Each add method appends one or more width-sized lines through the FormattingKt helpers and
 * returns the builder for chaining. render joins all lines added so far with newlines. The
 * $default statics let callers leave out trailing arguments: defaults chosen by a bit mask are
 * filled in before the call is forwarded to the real method.
 */
package app.receipt.layout;

import com.fennerex.application.util.printform.text.Align;
import com.fennerex.application.util.printform.text.FormattingKt;
import com.fennerex.application.util.printform.text.RulerStyle;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptTextBuilder {
    private final int width;
    /**
     * Grows with each add call and is never cleared, so render can be called more than once and
     * each result holds every earlier line.
     */
    private final List lines = new ArrayList();

    public ReceiptTextBuilder(int width) {
        this.width = width;
    }

    // Applies the default arguments selected by the bit mask, then delegates to addRuler.
    public static /* synthetic */ ReceiptTextBuilder addRuler$default(ReceiptTextBuilder builder, String label, RulerStyle style, Align align, int mask, Object marker) {
        // Bit 1 selects the label, bit 2 the style and bit 4 the alignment; for example, mask 5
        // gives an empty centered label with the style that was passed in. The marker argument is
        // ignored.
        if ((mask & 1) != 0) {
            label = "";
        }
        if ((mask & 2) != 0) {
            style = RulerStyle.LINE;
        }
        if ((mask & 4) != 0) {
            align = Align.CENTER;
        }
        return builder.addRuler(label, style, align);
    }

    // Applies the default alignment when selected by the bit mask, then delegates to addText.
    public static /* synthetic */ ReceiptTextBuilder addText$default(ReceiptTextBuilder builder, String text, Align align, int mask, Object marker) {
        // Bit 2 stands for the second parameter, align, because text has no default; mask 2 gives
        // LEFT.
        if ((mask & 2) != 0) {
            align = Align.LEFT;
        }
        return builder.addText(text, align);
    }

    public final ReceiptTextBuilder addLeftRight(String left, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.lines.add(FormattingKt.formatTwoColumns(left, right, this.width, 0));
        return this;
    }

    public final String render() {
        return String.join("\n", this.lines);
    }

    public final ReceiptTextBuilder addRuler(String label, RulerStyle style, Align align) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(align, "align");
        String fill;
        // Any style other than LINE and BOLD_LINE falls back to a space fill.
        switch (style) {
            case LINE:
                fill = "-";
                break;
            case BOLD_LINE:
                fill = "=";
                break;
            default:
                fill = " ";
                break;
        }
        // Any alignment other than RIGHT and LEFT, CENTER included, centers the label.
        switch (align) {
            case RIGHT:
                this.lines.add(FormattingKt.alignRight(label, this.width, fill));
                break;
            case LEFT:
                this.lines.add(FormattingKt.alignLeft(label, this.width, fill));
                break;
            default:
                this.lines.add(FormattingKt.alignCenter(label, this.width, fill));
                break;
        }
        return this;
    }

    public final ReceiptTextBuilder addText(String text, Align align) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(align, "align");
        // The text is split at line breaks and each piece becomes its own aligned line, so
        // multi-line text adds several lines and empty text adds one empty line.
        for (String str : (List<String>) StringsKt.lines(text)) {
            switch (align) {
                case RIGHT:
                    // Text lines pass a null fill to the alignment helpers, unlike rulers, which
                    // always pass a fill character.
                    this.lines.add(FormattingKt.alignRight(str, this.width, (String) null));
                    break;
                case CENTER:
                    this.lines.add(FormattingKt.alignCenter(str, this.width, (String) null));
                    break;
                case LEFT:
                    this.lines.add(FormattingKt.alignLeft(str, this.width, (String) null));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return this;
    }
}
