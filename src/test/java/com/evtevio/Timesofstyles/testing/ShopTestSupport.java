package com.evtevio.Timesofstyles.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.evtevio.Timesofstyles.app.SessionManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * What the screen tests share; use it as a rule: {@code @Rule public ShopTestSupport shop = new ShopTestSupport();}
 * <ul>
 * <li>before each test: starts the shop server stand-in (a fresh store from stubs/shop-data.json) and points
 * "shop.server.url" and "paytm.checksum.url" at it; after it, shuts it down.</li>
 * <li>{@link #server()}: the stand-in, to change its store (server().store().payment_gateway = "2") or read
 * what it holds (orders(), lastOtp(mobile), addresses(uid), cart(uid), user()).</li>
 * <li>{@link #signIn()}: stores the seeded user in the SessionManager, as a sign-in does.</li>
 * <li>{@link #await(Callable)}: idles the main looper until the condition holds; fails after 10 s.</li>
 * <li>{@link #dialog()}, {@link #dialogTitle()}, {@link #dialogText()}: the latest shown dialog (a SweetAlertDialog
 * on these screens) and its title and content text as shown.</li>
 * </ul>
 */
public class ShopTestSupport extends ExternalResource {
    private ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start();
        System.setProperty("shop.server.url", server.url());
        System.setProperty("paytm.checksum.url", server.root());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public ShopServer server() {
        return server;
    }

    public void signIn() {
        shopserver.ShopData.User u = server.user();
        new SessionManager(RuntimeEnvironment.getApplication())
                .storeUserDetail(u.user_id, u.uid, u.first_name, u.last_name, u.email, u.mobile_no);
    }

    public void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("the condition did not come true in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public String dialogTitle() {
        return text(cn.pedant.SweetAlert.R.id.title_text);
    }

    public String dialogText() {
        return text(cn.pedant.SweetAlert.R.id.content_text);
    }

    private String text(int id) {
        Dialog dialog = dialog();
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
