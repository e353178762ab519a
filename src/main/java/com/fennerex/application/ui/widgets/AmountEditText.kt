/*
 * Money input field that turns XML flags into input behaviour and reads or writes its text through
 * MoneyConverter. init reads the attributes first, because the text watcher and focus listener it
 * picks afterwards depend on coinMode, decimalMode and selectOnFocus. The value getters parse the
 * current text on each call rather than caching a number.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.widget2.DecimalFocusListener
import money.MoneyConverter
import ua.`in`.checkbox.R.styleable as StyleableResources
import app.ui.textwatchers.OneDecimalTextWatcher
import app.ui.textwatchers.TwoDecimalTextWatcher
import java.math.BigDecimal

class AmountEditText : AppCompatEditText {

    private var decimalMode = false
    private var coinMode = false
    private var selectOnFocus: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableResources.AmountEditText, 0, 0)
        try {
            selectOnFocus = typedArray.getBoolean(StyleableResources.AmountEditText_selectOnFocus, true)
            decimalMode = typedArray.getBoolean(StyleableResources.AmountEditText_decimalMode, false)
            coinMode = typedArray.getBoolean(StyleableResources.AmountEditText_coinMode, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * coinMode selects the one-decimal watcher and otherwise the two-decimal one; decimalMode is
     * handed to either.
     */
    private fun attachTextWatcher() {
        addTextChangedListener(
            if (coinMode)
                OneDecimalTextWatcher(this, decimalMode)
            else
                TwoDecimalTextWatcher(this, decimalMode)
        )
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)
        // Requests a numeric keyboard with a decimal point without changing any other text view
        // state.
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        attachTextWatcher()
        onFocusChangeListener = DecimalFocusListener(selectOnFocus)
    }

    val valueAsCoins: Long
        get() = MoneyConverter.INSTANCE.parseCents(text.toString(), true)

    fun getValueAsDecade(isDecade: Boolean): Long =
        MoneyConverter.INSTANCE.parseCentsWithScale(text.toString(), true, isDecade)

    val valueAsMoney: BigDecimal
        get() = MoneyConverter.INSTANCE.parseAmount(text.toString(), true, false)

    fun setValueCoins(coins: Long) {
        // Widens the Long into a BigDecimal so both overloads share one conversion.
        setValueCoins(BigDecimal(coins))
    }

    fun setValueCoins(coins: BigDecimal) {
        val text = MoneyConverter.INSTANCE.centsToAmount(coins).toString()
        // setText also runs the attached text watcher, so the written text goes through it as
        // well.
        setText(text)
    }
}
