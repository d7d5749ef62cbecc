/*
 * Shared Robolectric tests for the theme five checkouts; they run once for each concrete subclass,
 * which supplies start(). Before each test the user is signed in and a store name is saved in the
 * session. open() then starts the screen and waits until the total and at least one address have
 * loaded, so the tests can click rows. The helpers pickAddress, order and placed let subclasses
 * place an order through a chosen gateway and find it on the shop server.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.ShopData;

/**
 * What the two theme five checkouts (cart and buy now) share: the address book and the address the payments ask
 * for. Each screen's test says how its caller starts it.
 */
public abstract class CheckoutFive {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    protected Activity screen;

    /** Starts the screen as its caller does. */
    protected abstract Activity start();

    @Before
    public void signIn() {
        shop.signIn();
        new SessionManager(RuntimeEnvironment.getApplication()).setstore_name("Times of styles");
    }

    /** Starts the screen and waits for the totals, charges and addresses. */
    protected void open() throws Exception {
        screen = start();
        // Loading is asynchronous: the total's text is empty and the list has no rows until the
        // screen has its data.
        shop.await(() -> shop.text(screen, R.id.totalamount).length() > 0 && list().getCount() > 0);
    }

    protected ListView list() {
        return (ListView) screen.findViewById(R.id.list);
    }

    protected void pickAddress(int position) {
        shop.row(list(), position).findViewById(R.id.rdcheck).performClick();
    }

    /** Starts with the store's gateway, picks the address, chooses the payment and confirms the order. */
    protected void order(String gateway, int payment) throws Exception {
        // The gateway is set before open(), so the store settings the screen loads already carry
        // it.
        shop.server().store().payment_gateway = gateway;
        open();
        pickAddress(0);
        screen.findViewById(payment).performClick();
        screen.findViewById(R.id.codorder).performClick();
        shop.confirm();
    }

    /**
     * Returns the first server order whose state is placed, or null when there is none; pending
     * orders are skipped.
     */
    protected ShopData.Order placed() {
        for (ShopData.Order order : shop.server().orders()) {
            if (order.state.equals("placed")) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void addressBookAddsWithPinLookupEditsDeletesAndSearches() throws Exception {
        open();
        screen.findViewById(R.id.btnaddaddress).performClick();
        Dialog form = shop.dialogWith(R.id.submit);
        form.findViewById(R.id.submit).performClick();
        // Submitting the empty form is refused at the first name. The same form is filled
        // afterwards, so the refusal leaves it open.
        assertEquals("Please Enter First Name!! ", shop.dialogText());
        String[] values = {"Ravi", "Kumar", "9123456789", "4 Park Street", "Opposite Bank", "110001"};
        int[] ids = {R.id.firstnameuser, R.id.lastname, R.id.editTextmob, R.id.address, R.id.landmark, R.id.zipcode};
        // Values and ids pair by index; city and state are not typed.
        for (int i = 0; i < ids.length; i++) {
            shop.type(form, ids[i], values[i]);
        }
        EditText city = (EditText) form.findViewById(R.id.cityname);
        // Typing the PIN code triggers a lookup that fills city and state, so the test waits for
        // the city.
        shop.await(() -> city.getText().toString().equals("New Delhi"));
        assertEquals("Delhi", shop.text(form, R.id.state));
        form.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address added successfully".equals(shop.dialogText()));
        shop.confirm();
        // After the alert the list reloads, with the new address as the second row.
        shop.await(() -> list().getCount() == 2);

        shop.row(list(), 1).findViewById(R.id.imgedit).performClick();
        Dialog edit = shop.dialogWith(R.id.submit);
        assertEquals("Ravi", shop.text(edit, R.id.firstnameuser));
        shop.type(edit, R.id.landmark, "Near Metro");
        edit.findViewById(R.id.submit).performClick();
        shop.await(() -> "Address updated successfully".equals(shop.dialogText()));
        List<ShopData.Address> book = shop.server().addresses(shop.server().user().uid);
        assertEquals("Near Metro", book.get(1).landmark);
        // The edit keeps the city that the PIN lookup gave.
        assertEquals("New Delhi", book.get(1).city);
        shop.confirm();

        screen.findViewById(R.id.search).performClick();
        ((EditText) screen.findViewById(R.id.usersearch)).setText("Ra");
        // The search keeps only the added address, whose name is shown on the row's radio button.
        shop.await(() -> list().getCount() == 1);
        assertEquals("Ravi Kumar", shop.text(shop.row(list(), 0), R.id.rdcheck));

        shop.row(list(), 0).findViewById(R.id.imgdelete).performClick();
        shop.confirm();
        shop.await(() -> shop.server().addresses(shop.server().user().uid).size() == 1);
        // Both the server and the list must drop to one address, and the row that remains is the
        // original first address.
        shop.await(() -> list().getCount() == 1 && list().getAdapter().getCount() == 1);
        assertEquals("Asha Verma", shop.text(shop.row(list(), 0), R.id.rdcheck));
    }

    @Test
    public void everyPaymentChoiceAsksForAnAddressFirst() throws Exception {
        open();
        // Each of the three payment choices must refuse without an address; dismissing each alert
        // lets the next one be read.
        for (int id : new int[]{R.id.cod, R.id.semicod, R.id.online}) {
            screen.findViewById(id).performClick();
            assertEquals("Please select Address!! ", shop.dialogText());
            shop.dialog().dismiss();
        }
        // The COD section never opened during the refusals.
        assertEquals(View.GONE, screen.findViewById(R.id.extracod).getVisibility());
    }
}
