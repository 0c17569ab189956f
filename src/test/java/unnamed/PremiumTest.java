/*
 * Tests the Premium feature end to end under Robolectric. A Player drives the app's screens
 * through scripted steps and prints what it shows into an in-memory stream. LocalPlayStore serves
 * the billing products and payments. A LocalSubscriptionServer started for each test becomes
 * ServerSettings.baseUrl, so the app's API calls reach it and are recorded in server.requests.
 * freshInstall clears the static database, preferences, account, key, store and cached purchase
 * status, so each test starts unpaid. The tests then check screen text, toasts, PrimeStatus, the
 * feature gates, and each request's method, path, headers and form fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.module.purchase.PremiumActivity;
import app.dalsatix.passstore.start.Player;

import com.android.billingclient.api.LocalPlayStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Premium: the screen, its Play purchase against the store stand-in, the gates, and the app's
 * server calls against the local server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "unnamed")
public class PremiumTest {
    /**
     * Script from first launch to the Premium screen: accept the first dialog, enter and confirm a
     * master password, wait, then open the Settings tab and Premium. These eight steps come before
     * step numbers 9 and 10 used below.
     */
    private static final List<String> TO_PREMIUM = Arrays.asList(
            "click 同意", "type et_pwd secret123", "type et_pwd_confirm secret123", "click Confirm", "wait 3",
            "click item_tab_settings", "click Premium", "wait 2");
    /**
     * Product details for one subscription with a single base plan and a single pricing phase. A
     * priceAmountMicros of 1990000 is 1.99 USD, shown as $1.99, and the billing period is P1M; the
     * screen joins the two as "$1.99 / P1M".
     */
    private static final String MONTHLY = "{\"productId\":\"premium_subscription\",\"type\":\"subs\",\"title\":\"Premium\","
            + "\"name\":\"Premium\",\"description\":\"\",\"skuDetailsToken\":\"t\",\"subscriptionOfferDetails\":[{"
            + "\"basePlanId\":\"monthly\",\"offerIdToken\":\"offer1\",\"offerTags\":[],\"pricingPhases\":[{"
            + "\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$1.99\","
            + "\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";

    /**
     * Everything the Player prints collects here, and the assertions pass its text as their
     * message, so a failed step shows the screen log.
     */
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    /**
     * A new server for each test instance; it is started in freshInstall and stopped in
     * stopServer.
     */
    private final LocalSubscriptionServer server = new LocalSubscriptionServer();
    private Player player;

    @Before
    public void freshInstall() throws IOException {
        // Cleared so no database or preferences from an earlier test are reused.
        DatabaseProvider.currentDatabase = null;
        PrefsManager.instance = null;
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
        LocalPlayStore.reset();
        // No purchase status cached, so the app starts with nothing known from the server.
        PurchaseStore.status.set(null);
        // The returned base URL is where every ApiClient call in this test is sent.
        ServerSettings.baseUrl = server.start(0);
        // An autoflushing stream, so the screen text is complete whenever the test reads it.
        player = new Player(new PrintStream(screen, true), new File("target/premium-test"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs one numbered step and fails with the screen log if the Player reports it did not pass.
     */
    private void play(int n, String step) {
        assertTrue(screen.toString(), player.step(n, step));
    }

    @Test
    public void premiumScreenShowsPlanPriceAndStatusAndIsPaidOnlyWhenTheTestPays() throws Exception {
        // The product must be registered before the Premium screen loads its products.
        LocalPlayStore.addProduct(ProductConfig.str, MONTHLY);
        // The whole script must play with a result of 0 and leave PremiumActivity on top.
        assertEquals(screen.toString(), 0, player.play(TO_PREMIUM));
        assertEquals(PremiumActivity.class, player.topActivity().getClass());
        String shown = screen.toString();
        assertTrue(shown, shown.contains("You do not have Premium"));
        assertTrue(shown, shown.contains("$1.99 / P1M"));

        // The store stand-in takes no payment: the purchase sheet does not open.
        play(9, "click Subscribe");
        assertEquals("The subscription could not be started", ShadowToast.getTextOfLatestToast());
        assertFalse(PrimeStatus.isPrime());

        // The test pays, and the server stand-in knows the purchase: the screen shows Premium.
        server.activate("token-1");
        LocalPlayStore.pay(ProductConfig.str, "token-1");
        play(10, "wait 2");
        // Only output after the first visit is searched, so text shown before the payment cannot
        // satisfy the check.
        assertTrue(screen.toString().substring(shown.length()).contains("Premium is active"));
        assertTrue(PrimeStatus.isPrime());
        // The last request recorded is the bind, and it carries the paid token as a form field.
        LocalSubscriptionServer.Call bind = server.requests.get(server.requests.size() - 1);
        assertEquals("/v1/subscriptions/bindGP", bind.path);
        assertEquals("token-1", bind.form.get("purchaseToken"));
    }

    @Test
    public void premiumScreensStatusRequestCarriesTheAppHeadersAndStaysUnpaid() {
        assertEquals(screen.toString(), 0, player.play(TO_PREMIUM));
        assertTrue(screen.toString(), screen.toString().contains("You do not have Premium"));
        LocalSubscriptionServer.Call get = null;
        for (LocalSubscriptionServer.Call call : server.requests) {
            if (call.path.equals("/v1/subscriptions/get")) {
                get = call;
            }
        }
        assertEquals("GET", get.method);
        // Header values are fixed literals, so a change in how the app builds its headers shows up
        // here.
        assertEquals("86", get.headers.get("x-version"));
        assertEquals("1", get.headers.get("x-app-id"));
        assertEquals("2", get.headers.get("x-ep"));
        assertEquals("2", get.headers.get("x-device-platform"));
        // The id is read once per process, when the headers are first built.
        assertEquals(36, get.headers.get("x-device-id").length());
        // Compared with the app's own user agent field rather than a literal.
        assertEquals(ClientInfo.userAgent, get.headers.get("user-agent"));
        assertFalse(PrimeStatus.isPrime());
    }

    @Test
    public void gatesHoldForAnUnpaidUserAndOpenForAPaidOne() {
        // check returns true while the gate holds, and shows the Premium toast; the status is
        // still null from freshInstall.
        assertTrue(ClipboardUtil.check(RuntimeEnvironment.getApplication()));
        assertEquals("This is a Premium feature", ShadowToast.getTextOfLatestToast());
        assertFalse(SyncFeatureGate.isEnabled());

        // What the server answered for a user who never subscribed keeps the gates shut.
        PurchaseStatus free = new PurchaseStatus();
        PurchaseStore.status.set(free);
        assertTrue(ClipboardUtil.check(RuntimeEnvironment.getApplication()));

        PurchaseStatus paid = new PurchaseStatus();
        paid.subscription = new SubscriptionInfo();
        paid.subscription.active = true;
        // An active subscription opens both the clipboard gate and the sync gate.
        PurchaseStore.status.set(paid);
        assertFalse(ClipboardUtil.check(RuntimeEnvironment.getApplication()));
        assertTrue(SyncFeatureGate.isEnabled());

        // The same object is already stored, so flipping active back shuts the gate with no new
        // set call.
        paid.subscription.active = false;
        assertTrue(ClipboardUtil.check(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void serverCallsAreFormsToTheLocalServerWhichAnswersUnpaid() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("purchaseToken", "token-2");
        params.put("orderId", null);
        // A blocking call made on the test thread; it involves no Room query.
        PurchaseStatus status = ApiClient.service().freeTrialBlocking(params);
        assertNull(status.subscription);
        // Index 0 is this test's first request, since the server is new for each test.
        LocalSubscriptionServer.Call call = server.requests.get(0);
        assertEquals("POST", call.method);
        assertEquals("/v1/subscriptions/freeTrial", call.path);
        // startsWith allows a charset to follow the media type.
        assertTrue(call.contentType, call.contentType.startsWith("application/x-www-form-urlencoded"));
        assertEquals("token-2", call.form.get("purchaseToken"));
        assertFalse(call.form.containsKey("orderId"));

        // A restore of a purchase the server cannot verify stays unpaid; a refused call throws.
        assertNull(ApiClient.service().restoreBlocking(params).subscription);
        try {
            // An empty form lacks purchaseToken, so the server refuses it and the client throws an
            // IOException carrying the server's message.
            ApiClient.service().bindGPBlocking(new HashMap<>());
            fail();
        } catch (IOException expected) {
            assertEquals("purchaseToken missing", expected.getMessage());
        }
    }
}
