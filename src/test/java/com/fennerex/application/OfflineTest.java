package com.fennerex.application;

import static com.fennerex.application.AppDriver.text;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.SessionTest.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** Offline mode and the background jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class OfflineTest {

    /** Errors no subscriber handles: on a device they end the app. */
    private final List<Throwable> unhandled = new CopyOnWriteArrayList<>();

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        StandInApplication.server.stop();
    }

    @Test
    public void aLostServerWithNoOfflineCodesLeavesTheCabinetAsItWas() {
        RxJavaPlugins.setErrorHandler(unhandled::add);
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity cabinet = SessionTest.signIn();
        StandInApplication.server.stop();
        PingService ping = Robolectric.buildService(PingService.class).create().get();
        ping.onBind(new Intent());
        waitFor("the failed ping", () -> Arrays.asList(ping.getPingManager().getSubject().getValues()).contains(false));
        long end = System.currentTimeMillis() + 1500;
        waitFor("the offline attempt", () -> !unhandled.isEmpty() || System.currentTimeMillis() > end);
        assertTrue(unhandled.stream().noneMatch(error -> error instanceof OnErrorNotImplementedException));
        assertEquals("Test Cashier", text(cabinet, R.id.cashierName).toString());
        assertTrue(cabinet.findViewById(R.id.shiftView).isShown());
    }
}
