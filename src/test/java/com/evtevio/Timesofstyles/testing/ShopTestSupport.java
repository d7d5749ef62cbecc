package com.evtevio.Timesofstyles.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
 * <li>{@link #confirm()}: clicks the confirm button of that dialog; {@link #awaitAlert(String)}: waits for it to show
 * a text holding the words; {@link #alert()}: the text of the latest alert still showing, under any later
 * progress dialog.</li>
 * <li>{@link #dialogWith(int)}: the latest shown dialog holding a view of the id (a form, the coupon list); fails
 * if none does.</li>
 * <li>{@link #text(Activity, int)}, {@link #text(Dialog, int)}, {@link #text(View, int)}: the text of the
 * TextView of the id on a screen, a dialog or in a row; {@link #type(Dialog, int, String)}: types into the
 * EditText of the id on a dialog.</li>
 * <li>{@link #row(ListView, int)}: the list's row at the position, once the list has laid out its rows.</li>
 * <li>{@link #awaitStarted(Activity)}: waits for the screen to start another and gives its intent.</li>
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

    public void confirm() {
        dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    public void awaitAlert(String text) throws Exception {
        await(() -> dialogText() != null && dialogText().contains(text));
    }

    public String alert() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text) != null) {
                return text(dialog, cn.pedant.SweetAlert.R.id.content_text);
            }
        }
        return null;
    }

    public Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    public String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    public String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    public View row(ListView list, String text) {
        shadowOf(list).populateItems();
        return shadowOf(list).findItemContainingText(text);
    }

    public Intent awaitStarted(Activity screen) throws Exception {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }
}
