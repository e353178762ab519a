package resources.ids;

import androidx.annotation.StyleRes;

public abstract class StyleIds {
    /**
     * Literal style id rather than an R reference; resource changes can invalidate it.
     */
    @StyleRes public static final int styleId = 2132083174;
}
