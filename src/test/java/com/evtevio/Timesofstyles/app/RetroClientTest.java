/*
 * Calls the Retrofit services directly, without any screen, against the shop server that the rule
 * starts. It checks the answers the screens rely on: the store details, the seeded cart's count
 * and total, and a login with the right and a wrong password. parts() turns name-value pairs into
 * text/plain request bodies, the map each uploadImage call takes.
 */
package com.evtevio.Timesofstyles.app;

import static org.junit.Assert.assertEquals;

import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.testing.ShopTestSupport;

import org.junit.Rule;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetroClientTest {
    @Rule
    public ShopTestSupport shop = new ShopTestSupport();

    @Test
    public void storeDetailsAndTheCartTotalsComeFromTheShopServer() throws Exception {
        // execute() makes the call synchronously, so no looper or await is needed.
        GetLoginDetail store = RetroClient.getApiServiceStoreDetails().uploadImage(parts("vid", "5e564bd8bc827")).execute().body();
        assertEquals("1", store.getSuccess());
        assertEquals("Times of styles", store.getUserRoles().get(0).getStore_name());

        // the seeded cart: 2 x 799 and 1 x 1499
        GetLoginDetail cart = RetroClient.getApiServiceCartView().uploadImage(parts("vid", "5e564bd8bc827", "uid", "u1001")).execute().body();
        assertEquals("1", cart.getSuccess());
        // The count adds the quantities (2 + 1 = 3), and the total is 2 × 799 + 1499 = 3097.
        assertEquals("3", cart.getCount());
        assertEquals("3097", cart.getTotal_amount());
    }

    @Test
    public void loginTakesTheRightPasswordOnly() throws Exception {
        GetLoginDetail in = RetroClient.getApiService().uploadImage(parts("email", "asha@example.com", "password", "secret123")).execute().body();
        assertEquals("1", in.getSuccess());
        assertEquals("u1001", in.getUserRoles().get(0).getUid());

        // Here the email part carries a mobile number, and the refusal is about the password, not
        // the identifier.
        GetLoginDetail refused = RetroClient.getApiService().uploadImage(parts("email", "9876543210", "password", "wrong")).execute().body();
        assertEquals("0", refused.getSuccess());
        assertEquals("Incorrect password", refused.getMessage());
    }

    private static Map<String, RequestBody> parts(String... namesAndValues) {
        Map<String, RequestBody> parts = new HashMap<String, RequestBody>();
        // Arguments must come in name-value pairs; an odd count makes namesAndValues[i + 1] throw,
        // and a repeated name keeps its last value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            parts.put(namesAndValues[i], RequestBody.create(MediaType.parse("text/plain"), namesAndValues[i + 1]));
        }
        return parts;
    }
}
