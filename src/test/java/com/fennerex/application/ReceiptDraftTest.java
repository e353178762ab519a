package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.idle;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SellTest.fragment;
import static com.fennerex.application.SessionTest.clickDialogButton;
import static com.fennerex.application.ShiftTest.dialogView;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaContainerFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.view.KeyEvent;

import com.fennerex.application.ui.screens.cabinet.products.selector.product.NorsaLiaFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.postpone.PostponeReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.widgets.EventsFrameLayout;
import com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.navigation.fragment.NavHostFragment;

import com.fennerex.application.ui.screens.cabinet.products.scanner.ProductsBarcodeScannerFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.cart.NewCartSellReceiptFragment;
import com.fennerex.application.ui.widgets.barcode.CodeScannerView;

import com.fennerex.application.ui.screens.cabinet.products.selector.cart.CartFragment;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ua.in.checkbox.R;

/** Building a receipt from the cabinet's sell entry: goods, positions, discounts, postponing, the integration cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class ReceiptDraftTest {

    /** A good whose UKTZED code asks for excise stamps. */
    static final String BRANDY = "{\"id\": \"3c9d5e7f-0000-4000-8000-0000000000a3\", \"code\": \"1003\", \"barcode\": \"4820000000035\","
            + " \"name\": \"Brandy 0.5 l\", \"type\": \"PRODUCT\", \"price\": 45000, \"uktzed\": \"2208201200\","
            + " \"taxes\": [{\"code\": 1, \"extra_rate\": null}], \"is_weight\": false, \"children\": []}";

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so the server started by the test's restart does
        // not outlive it.
        StandInApplication.server.stop();
    }

    /** The cabinet with an open shift and the sell screen shown; the drawer holds 100.00 and the seed has these goods too. */
    static Activity sellScreen(String... goods) {
        // An empty change keeps the seed as it is, apart from the cash balance and the appended
        // goods.
        return sellScreen(seed -> { }, goods);
    }

    /**
     * The seed is edited inside restartWithSeed's callback, so every change is in place before the
     * shift opens and the cabinet first reads its data.
     */
    static Activity sellScreen(java.util.function.Consumer<JsonObject> change, String... goods) {
        StandInApplication.restartWithSeed(seed -> {
            // 10000 is the 100.00 the Javadoc names, held here in hundredths.
            seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject().addProperty("cash_balance", 10000);
            // Each good's JSON text is parsed and appended after the seed's own goods, so a test
            // that adds BRANDY sees three goods and calls selector with 3.
            for (String good : goods) seed.getAsJsonArray("goods").add(JsonParser.parseString(good));
            // The change runs after the goods are appended, yet get(0) and get(1) in a change
            // still reach the seed's own goods, because appended goods come after them.
            change.accept(seed);
        });
        // The cabinet activity that openShift returns is the one every later helper taps on.
        return openSellScreen(ShiftTest.openShift());
    }

    /** Opens the cabinet's sell screen; returns the cabinet. */
    static Activity openSellScreen(Activity cabinet) {
        click(cabinet, R.id.sellButton);
        // The sell screen is a fragment inside the cabinet, not a new activity, so the wait is for
        // that fragment to appear.
        waitFor("the sell screen", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null);
        return cabinet;
    }

    /** Opens the goods selector (past its first-time onboarding) and waits for this many goods. */
    static RecyclerView selector(Activity cabinet, int count) {
        click(cabinet, R.id.addProductsButton);
        // On first use the selector shows its onboarding; the test waits for it and then presses
        // its second button through the view's data binding, which leads on to the goods list.
        waitFor("the onboarding", () -> fragment(cabinet, NorsaLiaOnboardingFragment.class) != null);
        ((app.ui.binding.NorsaLiaOnboardingBinding) androidx.databinding.DataBindingUtil.findBinding(
                fragment(cabinet, NorsaLiaOnboardingFragment.class).getView())).secondButton.performClick();
        // The list view exists only after the onboarding is left, so its lookup has to wait.
        waitFor("the goods list", () -> cabinet.findViewById(R.id.productsRecyclerView) != null);
        RecyclerView goods = cabinet.findViewById(R.id.productsRecyclerView);
        // getChildCount counts only the laid-out rows, so the wait matches the number of goods
        // only while they all fit on the screen that the qualifier sizes.
        waitFor(count + " goods", () -> goods.getChildCount() == count);
        return goods;
    }

    /** Taps the price of the good in this row and gives its price. */
    static void pick(Activity cabinet, RecyclerView goods, int row, String price) {
        // The row's clickArea asks for a price in a dialog, whereas a tap on the whole row adds
        // the good at once (see aTappedGoodJoinsTheSelectionAtItsPriceOncePerTap).
        goods.getChildAt(row).findViewById(R.id.clickArea).performClick();
        idle();
        ((EditText) dialogView(cabinet, R.id.priceEditText)).setText(price);
        // dialogView finds the field among the shown dialogs, so the price dialog must already be
        // open, which the idle above ensures.
        dialogView(cabinet, R.id.okButton).performClick();
        // Idling here lets the selection update before a second pick looks for the next row.
        idle();
    }

    /** Confirms the selection and waits for the receipt's positions. */
    static RecyclerView toReceipt(Activity cabinet, int positions) {
        // The container's total bar hands the selection over to the sell screen.
        fragment(cabinet, NorsaLiaContainerFragment.class).getView().findViewById(R.id.totalWrapper).performClick();
        // Both conditions are needed: the sell fragment can be back before its list has bound
        // every position.
        waitFor("the receipt's positions", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == positions);
        return cabinet.findViewById(R.id.receiptDraftRecyclerView);
    }

    /** Puts the two seeded goods on the shown sell screen's receipt (the coffee at 125.50, the tea at 48.00) and returns its positions. */
    static RecyclerView twoSeededGoods(Activity cabinet) {
        RecyclerView goods = selector(cabinet, 2);
        // A tapped price asks for the price; each confirmed one joins the selection.
        pick(cabinet, goods, 0, "125.50");
        pick(cabinet, goods, 1, "48");
        return toReceipt(cabinet, 2);
    }

    static String screen(Activity activity) {
        // AppDriver.texts on the decor view gathers the texts of the whole window; tests look for
        // parts such as "Total 251.00" in it.
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** The screen's texts, once they hold this part. */
    static String screenShowing(Activity activity, String part) {
        waitFor("the text " + part, () -> screen(activity).contains(part));
        // The texts are read again after the wait, so the caller gets a copy that holds the part.
        return screen(activity);
    }

    /**
     * Unlike AppDriver.type, this works on a field inside a shown dialog, then idles so work
     * posted by the text change runs before the next step.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) dialogView(activity, id)).setText(text);
        idle();
    }

    /**
     * A dialog's button, tapped; idling runs what the click posted.
     */
    static void tap(Activity activity, int id) {
        dialogView(activity, id).performClick();
        idle();
    }

    /** Pays the shown receipt in cash from the payment screen and answers the done receipt's text. */
    static String payInCash(Activity cabinet, String cash) {
        // Each test starts from a fresh seed, so the first paid receipt is always "SALE No. 1";
        // pay pays with the given cash and doneReceipt gives the screen whose text is returned.
        click(cabinet, R.id.receiptButton);
        return screenShowing(ReceiptsTest.doneReceipt(ReceiptsTest.pay(cabinet, cash)), "SALE No. 1");
    }

    /** A left swipe across the row, as a finger would make it. */
    static void swipeLeft(RecyclerView list, View row) {
        // All events share one down time, and each move's event time grows by 10 ms, as in a real
        // gesture.
        long down = SystemClock.uptimeMillis();
        // The finger starts at the row's vertical middle and 90 % across it; for a row 1000 px
        // wide, x starts at 900.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() * 0.9f;
        // Events go to the list rather than the row, so the list's own touch handling sees the
        // gesture as if it came from the screen.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of a tenth of the width each: with a 1000 px row, x goes 800, 700 … down
            // to -100 by step 10.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * row.getWidth() / 10f, y, 0));
        }
        // The finger lifts one full row's width left of where it began, 110 ms after touching
        // down.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // Idling lets the swipe's removal and the list's rebinding run before the caller checks
        // the rows.
        idle();
    }

    @Test
    public void aTappedGoodJoinsTheSelectionAtItsPriceOncePerTap() {
        Activity cabinet = sellScreen();
        RecyclerView goods = selector(cabinet, 2);
        for (int tap = 0; tap < 2; tap++) {
            // A tap on the whole row, not on its price area, so no price dialog is expected.
            goods.getChildAt(0).performClick();
            idle();
        }
        // The message shows which dialogs were open, if any were.
        assertTrue(String.valueOf(AppDriver.dialogViews(cabinet)), AppDriver.dialogViews(cabinet).isEmpty());
        toReceipt(cabinet, 1);
        // Two taps on one good make one position: 2 × 125.50 = 251.00.
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 251.00"));
    }

    @Test
    public void aPositionsCountAndPriceAreEditedAndASwipeRemovesIt() {
        Activity cabinet = sellScreen();
        RecyclerView positions = twoSeededGoods(cabinet);
        // The first position is the coffee; tapping it opens its menu, from which edit opens the
        // count and price fields.
        positions.getChildAt(0).performClick();
        idle();
        tap(cabinet, R.id.button_edit);
        type(cabinet, R.id.countEditText, "3");
        type(cabinet, R.id.priceEditText, "100");
        tap(cabinet, R.id.okButton);
        // Count 3 at 100 gives 300.00, plus the tea's 48.00 gives 348.00.
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 348.00"));
        // Swiping the second row away removes the tea and leaves 300.00.
        swipeLeft(positions, positions.getChildAt(1));
        waitFor("one position", () -> positions.getChildCount() == 1);
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 300.00"));
    }

    @Test
    public void aLoweredCountOfAnExciseGoodAsksForItsStampsAndAMalformedStampIsRefused() {
        Activity cabinet = sellScreen(BRANDY);
        // Three rows: the seed's two goods and BRANDY.
        RecyclerView goods = selector(cabinet, 3);
        // The goods come sorted by name: the brandy is first.
        pick(cabinet, goods, 0, "450");
        RecyclerView positions = toReceipt(cabinet, 1);
        // Two bottles without stamps, then keeping one asks for its stamp.
        for (String count : new String[]{"2", "1"}) {
            // The row is tapped again until the position's parameters show: a tap on a row the list is still rebinding is lost.
            waitFor("the position's parameters", () -> {
                positions.getChildAt(0).performClick();
                idle();
                // A tap may open the position's menu or land while the list rebinds; when the menu
                // shows, its edit button is pressed, and the loop repeats until the count field is
                // present.
                if (AppDriver.dialogViews(cabinet).stream().anyMatch(dialog -> dialog.findViewById(R.id.button_edit) != null)) tap(cabinet, R.id.button_edit);
                return AppDriver.dialogViews(cabinet).stream().anyMatch(dialog -> dialog.findViewById(R.id.countEditText) != null);
            });
            // Count 2 first, then 1: lowering the count of this excise good is what asks for a
            // stamp.
            type(cabinet, R.id.countEditText, count);
            tap(cabinet, R.id.okButton);
        }
        // The first stamp is refused for its format; the second is kept, which the position's menu
        // shows later.
        for (String stamp : new String[]{"ABC12345", "ABCD123456"}) {
            type(cabinet, R.id.numberEditText, stamp);
            ((EditText) dialogView(cabinet, R.id.numberEditText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            // Idling lets the editor action's validation run before its error is read.
            idle();
            // Only the first, eight-character stamp is checked for the format warning; the second
            // is sent in without a check here.
            if (stamp.length() == 8) {
                assertTrue(String.valueOf(((TextInputLayout) dialogView(cabinet, R.id.numberInputLayout)).getError()),
                        cabinet.getString(R.string.excises_invalid_format_warning).equals(String.valueOf(((TextInputLayout) dialogView(cabinet, R.id.numberInputLayout)).getError())));
            }
        }
        // Saving closes the stamps entry and keeps the accepted stamp on the position.
        tap(cabinet, R.id.saveButton);
        // The position's menu lists the stamp it kept.
        positions.getChildAt(0).performClick();
        idle();
        // The menu's stamp list shows the stamp that was accepted.
        assertTrue(AppDriver.texts(dialogView(cabinet, R.id.excisesRecyclerView)).contains("ABCD123456"));
        // Its excise action opens the stamps entry.
        tap(cabinet, R.id.button_edit_excise);
        // The stamps entry is found by its number field among the shown dialogs.
        waitFor("the stamps entry", () -> AppDriver.dialogViews(cabinet).stream().anyMatch(dialog -> dialog.findViewById(R.id.numberEditText) != null));
    }

    @Test
    public void theChecksBeforePayShowTheirMessages() {
        Activity cabinet = sellScreen();
        // The pay button of an empty receipt is hidden; its check stands behind it.
        press(cabinet.findViewById(R.id.receiptButton));
        assertShown(cabinet, R.string.receipt_empty_error);
        RecyclerView goods = selector(cabinet, 2);
        // A price of 600000 makes a receipt that the pay check turns away with the maximum-sum
        // alert.
        pick(cabinet, goods, 0, "600000");
        RecyclerView positions = toReceipt(cabinet, 1);
        press(cabinet.findViewById(R.id.receiptButton));
        assertShown(cabinet, R.string.max_sum_alert_title);
        // A discount above the position's sum.
        positions.getChildAt(0).performClick();
        idle();
        tap(cabinet, R.id.button_add_discount);
        // The amount radio button switches the discount from a percent to a fixed amount.
        tap(cabinet, R.id.amountRadioButton);
        // 700000 off a 600000 position is more than the position's sum, which the pay check
        // reports.
        type(cabinet, R.id.amountEditText, "700000");
        tap(cabinet, R.id.addButton);
        press(cabinet.findViewById(R.id.receiptButton));
        assertShown(cabinet, R.string.receipt_position_sum_error);
    }

    @Test
    public void theCatalogueFindsSortsShowsGroupsAndTakesAWedgeScannedBarcode() {
        Activity cabinet = sellScreen(BRANDY);
        RecyclerView goods = selector(cabinet, 3);
        TextView search = find(fragment(cabinet, NorsaLiaFragment.class).getView(), ImprovedAutoCompleteTextView.class);
        // Typing "TEA" in capitals finds "Green tea 100 g", so the search is shown to ignore case.
        search.setText("TEA");
        waitFor("the found good", () -> goods.getChildCount() == 1 && AppDriver.texts(goods).contains("Green tea 100 g"));
        search.setText("");
        // Clearing the search brings back all three goods.
        waitFor("all goods", () -> goods.getChildCount() == 3);
        // Sorted by name, last first.
        View container = fragment(cabinet, NorsaLiaContainerFragment.class).getView();
        // The container's first image opens the sort options; a chip picks the order, and apply
        // sets it.
        container.findViewById(R.id.first_image).performClick();
        idle();
        tap(cabinet, R.id.chip_name_desc);
        tap(cabinet, R.id.applyButton);
        waitFor("goods by name, last first", () -> goods.getChildCount() == 3 && AppDriver.texts(goods.getChildAt(0)).contains("Green tea 100 g")
                && AppDriver.texts(goods.getChildAt(2)).contains("Brandy 0.5 l"));
        // A keyboard-wedge scanner types the barcode's digits.
        for (char digit : "4820000000011".toCharArray()) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // Digit chars map onto key codes because KEYCODE_0 to KEYCODE_9 are consecutive:
                // for '4', KEYCODE_0 + '4' - '0' is KEYCODE_4. Each digit is sent as a press and a
                // release.
                find(container, EventsFrameLayout.class).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_0 + digit - '0'));
            }
        }
        // The typed digits filter the list down to the coffee.
        waitFor("the scanned good", () -> goods.getChildCount() == 1 && AppDriver.texts(goods).contains("Coffee beans 250 g"));
    }

    @Test
    public void theSelectorShowsGroupsTheirSubgroupsAndASubgroupsGoodsAndBackShowsTheParentsAgain() {
        // The coffee is a good of the Drinks group, beside its Tea subgroup.
        Activity cabinet = sellScreen(seed -> seed.getAsJsonArray("goods").get(0).getAsJsonObject()
                .addProperty("group_id", "6d0e1f2a-0000-4000-8000-0000000000b1"), BRANDY);
        // Three goods, because BRANDY is added to the seed's two.
        selector(cabinet, 3);
        View container = fragment(cabinet, NorsaLiaContainerFragment.class).getView();
        // Groups: the top ones, then a group's subgroups, then a subgroup's goods.
        container.findViewById(R.id.second_image).performClick();
        waitFor("the groups", () -> cabinet.findViewById(R.id.groupsRecyclerView) != null);
        RecyclerView groups = cabinet.findViewById(R.id.groupsRecyclerView);
        for (String group : new String[]{"Drinks", "Tea"}) {
            // Each level is waited for, since the list rebinds after every click.
            waitFor("the group " + group, () -> row(groups, group) != null);
            row(groups, group).performClick();
        }
        waitFor("the group's good", () -> row(groups, "Green tea 100 g") != null);
        // Inside Tea only its own good shows: the coffee, which sits in Drinks, and the Bakery row
        // are both absent.
        assertTrue(AppDriver.texts(groups), row(groups, "Coffee beans 250 g") == null && row(groups, "Bakery") == null);
        ((androidx.activity.ComponentActivity) cabinet).getOnBackPressedDispatcher().onBackPressed();
        // Back goes up one level to Drinks, which shows its Tea subgroup and its own good, the
        // coffee.
        waitFor("the parent's subgroup and good", () -> row(groups, "Tea") != null && row(groups, "Coffee beans 250 g") != null);
    }

    /** The first view of this type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        // Depth first, root first: the first match in child order is returned, and null means no
        // view of the type.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row showing this text, or null. */
    static View row(RecyclerView list, String text) {
        // Only laid-out rows are searched, and the match is a case-sensitive substring, so the
        // first row containing the text wins; a row scrolled out of view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the view and runs what the tap posts (a click() would run past a snackbar's time). */
    static void press(View view) {
        view.performClick();
        // Advancing the main looper by only 200 ms runs the tap's posted work while the clock
        // stays short of a snackbar's display time, so assertShown can still find the message.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** The message shows on the screen, in a dialog or as a toast. */
    static void assertShown(Activity activity, int message) {
        String text = activity.getString(message);
        // The message may be on screen, in a dialog, in a toast (which must match the whole text),
        // or in the latest shadow dialog, which counts only while it is showing.
        waitFor("the message " + text, () -> screen(activity).contains(text) || text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                || AppDriver.dialogViews(activity).stream().anyMatch(v -> AppDriver.texts(v).contains(text))
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    @Test
    public void aFreeFormGoodNeedsANameAndIsSoldWithItsTax() {
        Activity cabinet = sellScreen();
        // The free-form button is waited on until it is shown, not just until it exists.
        waitFor("the free-form entry", () -> cabinet.findViewById(R.id.createProductButton).isShown());
        click(cabinet, R.id.createProductButton);
        // The form is ready once its two tax chips are loaded; the first chip sets the good's tax.
        waitFor("the form", () -> cabinet.findViewById(R.id.taxChips) != null && ((ViewGroup) cabinet.findViewById(R.id.taxChips)).getChildCount() == 2);
        ((ViewGroup) cabinet.findViewById(R.id.taxChips)).getChildAt(0).performClick();
        // AppDriver.type fills fields on the activity through their input layouts, unlike the
        // local type, which fills dialog fields.
        AppDriver.type(cabinet, R.id.priceInputLayout, "30");
        AppDriver.type(cabinet, R.id.countInputLayout, "1");
        AppDriver.type(cabinet, R.id.codeInputLayout, "D1");
        // Creating without a name must leave an error on the name field.
        click(cabinet, R.id.createButton);
        assertTrue(((TextInputLayout) cabinet.findViewById(R.id.nameInputLayout)).getError() != null);
        AppDriver.type(cabinet, R.id.nameInputLayout, "Delivery");
        click(cabinet, R.id.createButton);
        waitFor("the receipt's position", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 1);
        // Cash of exactly 30 pays the 30.00 receipt.
        String receipt = payInCash(cabinet, "30");
        // (?s) lets . match newlines, so the name line and the SUM line may be anywhere in the
        // receipt text as long as each ends its line.
        assertTrue(receipt, receipt.matches("(?s).*Delivery +30\\.00\n.*SUM +30\\.00\n.*"));
    }

    @Test
    public void aPostponedReceiptIsListedResumedAndDeleted() {
        Activity cabinet = sellScreen();
        pick(cabinet, selector(cabinet, 2), 0, "125.50");
        RecyclerView positions = toReceipt(cabinet, 1);
        click(cabinet, R.id.receiptButton);
        // Robolectric records an activity start instead of running it, so the test waits for the
        // intent and builds the payment screen itself from it.
        waitFor("the payment screen", () -> opens(cabinet, PaymentReceiptActivity.class));
        Activity payment = open(PaymentReceiptActivity.class, opened(cabinet));
        // The payment screen's second image postpones the receipt under the name typed into the
        // dialog.
        click(payment, R.id.second_image);
        type(payment, R.id.nameEditText, "Table 5");
        tap(payment, R.id.okButton);
        waitFor("the postponed receipt", payment::isFinishing);
        // The sell screen is emptied, then the postponed receipt is resumed from the cabinet's list.
        swipeLeft(positions, positions.getChildAt(0));
        waitFor("an empty receipt", () -> positions.getChildCount() == 0);
        Activity list = postponedReceipts(cabinet);
        RecyclerView receipts = list.findViewById(R.id.receiptsRecyclerView);
        row(receipts, "Table 5").performClick();
        idle();
        // The row's dialog offers resuming the receipt through this button text.
        clickDialogButton(list, list.getString(R.string.postpone_receipt_use_receipt_button));
        // The resume goes out as an intent for the cabinet; since Robolectric does not deliver it,
        // the next step calls the protected onNewIntent on the existing cabinet by reflection.
        waitFor("the resumed receipt", () -> opens(list, CabinetSpaceActivity.class));
        // The cabinet below the list takes the intent (CLEAR_TOP, SINGLE_TOP), as Android hands it on.
        ReflectionHelpers.callInstanceMethod(Activity.class, cabinet, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, opened(list)));
        // The resumed receipt has the coffee's one position at 125.50.
        waitFor("its position", () -> ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 1
                && screen(cabinet).contains("Total 125.50"));
        Activity again = postponedReceipts(cabinet);
        RecyclerView rows = again.findViewById(R.id.receiptsRecyclerView);
        // A left swipe on the list's row deletes the postponed receipt.
        swipeLeft(rows, row(rows, "Table 5"));
        waitFor("no postponed receipt", () -> row(rows, "Table 5") == null);
    }

    /** The cabinet's postponed receipts, listed. */
    static Activity postponedReceipts(Activity cabinet) {
        click(cabinet, R.id.postponeReceiptsButton);
        // The list opens as its own activity, built from the recorded intent in the same way as
        // the payment screen.
        waitFor("the postponed receipts", () -> opens(cabinet, PostponeReceiptsActivity.class));
        Activity list = open(PostponeReceiptsActivity.class, opened(cabinet));
        RecyclerView receipts = list.findViewById(R.id.receiptsRecyclerView);
        // The wait is for the row named "Table 5", so this helper suits only a receipt postponed
        // under that name.
        waitFor("the receipt in the list", () -> row(receipts, "Table 5") != null);
        return list;
    }

    @Test
    public void positionAndReceiptDiscountsAreInTheTotalTheServerRecords() {
        Activity cabinet = sellScreen();
        RecyclerView goods = selector(cabinet, 2);
        pick(cabinet, goods, 0, "125.50");
        RecyclerView positions = toReceipt(cabinet, 1);
        // 10 % off the position, then 5.00 off the receipt.
        positions.getChildAt(0).performClick();
        idle();
        tap(cabinet, R.id.button_add_discount);
        // 10 % off 125.50 leaves 112.95.
        type(cabinet, R.id.percentEditText, "10");
        tap(cabinet, R.id.addButton);
        // click is used rather than tap, because the receipt's discount button is on the sell
        // screen, not in a dialog.
        click(cabinet, R.id.button_add_discount);
        tap(cabinet, R.id.amountRadioButton);
        type(cabinet, R.id.amountEditText, "5");
        tap(cabinet, R.id.addButton);
        // 112.95 minus the receipt's 5.00 is 107.95.
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 107.95"));
        String receipt = payInCash(cabinet, "200");
        // From 200.00 cash the change is 200.00 − 107.95 = 92.05.
        assertTrue(receipt, receipt.matches("(?s).*SUM +107\\.95\n.*Cash +200\\.00\nChange +92\\.05\n.*"));
    }
    @Test
    public void anEditedReceiptDiscountKeepsItsName() {
        Activity cabinet = sellScreen();
        pick(cabinet, selector(cabinet, 2), 0, "125.50");
        RecyclerView positions = toReceipt(cabinet, 1);
        // A receipt-level discount, added from the sell screen, named so that its row can be
        // found.
        click(cabinet, R.id.button_add_discount);
        type(cabinet, R.id.percentEditText, "10");
        type(cabinet, R.id.nameEditText, "Loyalty");
        tap(cabinet, R.id.addButton);
        // The receipt discount shows as a row in the positions list.
        waitFor("the discount", () -> AppDriver.texts(positions).contains("Loyalty"));
        row(positions, "Loyalty").findViewById(R.id.button_edit).performClick();
        idle();
        // The row's menu is a popup window of its own.
        java.util.List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        // reduce keeps the last matching window, the one added most recently; get fails the test
        // if no window has the edit item.
        windows.stream().filter(v -> v.findViewById(R.id.layout_edit) != null).reduce((first, last) -> last).get()
                .findViewById(R.id.layout_edit).performClick();
        idle();
        // The edit dialog opens with the discount's name already filled in.
        assertTrue(((EditText) dialogView(cabinet, R.id.nameEditText)).getText().toString().equals("Loyalty"));
    }

    /** A code the camera recognised enters where the app's scanner view hands it on. */
    static void scan(View scannerView, String code) {
        ((CodeScannerView) scannerView).getOnCodeScanned().invoke(code);
        // Idling runs the work the scanned code starts.
        idle();
    }

    @Test
    public void cameraScannedGoodsJoinTheReceiptAndAnUnknownBarcodeIsReported() {
        // The host plays the scanner's beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity cabinet = sellScreen();
        click(cabinet, R.id.scanCodesButton);
        waitFor("the scanner", () -> fragment(cabinet, ProductsBarcodeScannerFragment.class) != null);
        View scanner = cabinet.findViewById(R.id.code_scanner_view);
        ((CodeScannerView) scanner).getOnCodeScanned().invoke("4820000000099");
        assertShown(cabinet, R.string.barcode_scanner_code_not_found_error);
        scan(scanner, "4820000000028");
        waitFor("the scanned good", () -> AppDriver.texts(cabinet.findViewById(R.id.selectedProductsContainer)).contains("Green tea 100 g"));
        // The scanned goods are added to the receipt from the scanner's selection bar.
        click(cabinet, R.id.addButtonLayout);
        waitFor("the receipt's position", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 1);
        // The tea's 48.00 is the receipt's total.
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 48.00"));
    }

    @Test
    public void theIntegrationCartShownInTheCabinetsHostIsChangedAndPaid() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity cabinet = sellScreen();
        // The cart fragment is swapped into the cabinet's navigation host, in place of the sell
        // screen.
        NavHostFragment host = (NavHostFragment) AppDriver.fragments(cabinet).stream().filter(f -> f instanceof NavHostFragment).findFirst().get();
        NewCartSellReceiptFragment cart = new NewCartSellReceiptFragment();
        cart.setArguments(new android.os.Bundle());
        // commitNow makes the swap happen at once, so the cart's list can be looked up on the next
        // line.
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), cart).commitNow();
        RecyclerView goods = cabinet.findViewById(R.id.cartReceiptRecyclerView);
        // The cart arrives with one good at 96.00: two teas at 48.00, as the count of 3 later
        // giving 144.00 confirms.
        waitFor("the cart's good", () -> goods.getChildCount() == 1 && screen(cabinet).contains("Total 96.00"));
        // A scanned good joins the cart; the tea's count becomes 3; the coffee leaves again.
        click(cabinet, R.id.scanCodesButton);
        // In the cart the scanner sits inside a dialog, so it is found with dialogView.
        scan(dialogView(cabinet, R.id.scanner), "4820000000011");
        // Adding the coffee's 125.50 gives 96.00 + 125.50 = 221.50.
        waitFor("the scanned good", () -> goods.getChildCount() == 2 && screen(cabinet).contains("Total 221.50"));
        row(goods, "Green tea 100 g").performClick();
        idle();
        tap(cabinet, R.id.button_edit);
        type(cabinet, R.id.countEditText, "3");
        tap(cabinet, R.id.okButton);
        // Three teas make 144.00, and with the coffee the total is 269.50.
        waitFor("the new count", () -> screen(cabinet).contains("Total 269.50"));
        row(goods, "Coffee beans 250 g").performClick();
        idle();
        tap(cabinet, R.id.button_delete);
        // Deleting the coffee leaves only the teas' 144.00.
        waitFor("the good removed", () -> goods.getChildCount() == 1 && screen(cabinet).contains("Total 144.00"));
        String receipt = payInCash(cabinet, "200");
        // The receipt prints the count line "3 x 48.00" above the good's name and sum.
        assertTrue(receipt, receipt.matches("(?s).*3 x 48\\.00\nGreen tea 100 g +144\\.00\n.*SUM +144\\.00\n.*"));
    }
    @Test
    public void withLeftoversAGoodsLastUnitIsSelectedAndTheSelectionsBarCountsIt() {
        Activity cabinet = sellScreen(seed -> {
            seed.getAsJsonObject("organization_settings").addProperty("use_leftovers", true);
            // Leftover tracking is switched on and the tea gets a stock count.
            seed.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("count", 1000);
        });
        RecyclerView goods = selector(cabinet, 2);
        // The tea is found by name, not by index, because the selector sorts goods by name.
        row(goods, "Green tea 100 g").performClick();
        idle();
        // The bar must be shown and must count the one good selected.
        waitFor("the selection's bar", () -> cabinet.findViewById(R.id.layout_selected_products).isShown()
                && "1".contentEquals(((TextView) cabinet.findViewById(R.id.text_products_count)).getText()));
        toReceipt(cabinet, 1);
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 48.00"));
    }

    @Test
    public void theSelectorsCartGivesAGoodADiscountThatReachesTheReceipt() {
        Activity cabinet = sellScreen();
        pick(cabinet, selector(cabinet, 2), 0, "125.50");
        // From the selector, button_to_cart opens the selection's cart, which is a list of its
        // own.
        fragment(cabinet, NorsaLiaContainerFragment.class).getView().findViewById(R.id.button_to_cart).performClick();
        waitFor("the cart", () -> fragment(cabinet, CartFragment.class) != null);
        RecyclerView cart = fragment(cabinet, CartFragment.class).getView().findViewById(R.id.receiptDraftRecyclerView);
        waitFor("the cart's good", () -> cart.getChildCount() == 1);
        // Its menu opens once the cashier's permissions are read again.
        cart.getChildAt(0).performClick();
        waitFor("the good's menu", () -> AppDriver.dialogViews(cabinet).stream().anyMatch(v -> v.findViewById(R.id.button_add_discount) != null));
        tap(cabinet, R.id.button_add_discount);
        // 10 % off 125.50 is 112.95, the amount the cart then shows.
        type(cabinet, R.id.percentEditText, "10");
        tap(cabinet, R.id.addButton);
        waitFor("the discounted good", () -> AppDriver.texts(cart).contains("112.95"));
        ((androidx.activity.ComponentActivity) cabinet).getOnBackPressedDispatcher().onBackPressed();
        waitFor("the selector", () -> fragment(cabinet, NorsaLiaContainerFragment.class) != null);
        toReceipt(cabinet, 1);
        // The discount made in the cart is kept on the receipt.
        assertTrue(screen(cabinet), screen(cabinet).contains("Total 112.95"));
    }
    @Test
    public void withoutTheirPermissionsTheFreeFormGoodAndPositionDiscountsAreNotOffered() {
        Activity cabinet = sellScreen(seed -> {
            // Both permissions are switched off on the first cashier's profile before the shift
            // opens.
            JsonObject permissions = seed.getAsJsonArray("cashiers").get(0).getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("permissions");
            permissions.addProperty("can_add_manual_good", false);
            permissions.addProperty("add_discounts", false);
        });
        pick(cabinet, selector(cabinet, 2), 0, "125.50");
        toReceipt(cabinet, 1).getChildAt(0).performClick();
        idle();
        // The free-form good's button is not shown on the sell screen.
        assertTrue(!cabinet.findViewById(R.id.createProductButton).isShown());
        // The position's menu still offers edit, so only the discount action is gone from it.
        assertTrue(dialogView(cabinet, R.id.button_edit).isShown());
        assertTrue(!dialogView(cabinet, R.id.button_add_discount).isShown());
    }
}
