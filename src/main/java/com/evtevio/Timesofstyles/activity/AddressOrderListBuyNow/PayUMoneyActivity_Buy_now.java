/*
 * Extends the PayU checkout for a single product bought directly. It adds the product's details to
 * the order request and sends the request through the buy-now order service instead of the
 * parent's. The parent's flow still decides when these two hooks run.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import android.content.Intent;

import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNow;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.activity.AddressOrderList.PayUMoneyActivity;
import com.evtevio.Timesofstyles.app.RetroClient;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * PayU payment of a buy-now checkout: as PayUMoneyActivity, with the product, quantity, size and
 * colour, placing the order as a buy-now order.
 */
public class PayUMoneyActivity_Buy_now extends PayUMoneyActivity {

    @Override
    protected HashMap<String, RequestBody> orderParts(String transactionId) {
        // Keeps every part the parent builds and then adds four more.
        HashMap<String, RequestBody> map = super.orderParts(transactionId);
        Intent intent = getIntent();
        // Each part is read from the extra of the same name in the intent that opened this screen,
        // so the opener must put them under these exact keys.
        for (String key : new String[]{"product_id", "qty", "size_id", "color"}) {
            map.put(key, toRequestBody(intent.getStringExtra(key)));
        }
        return map;
    }

    @Override
    protected Call<GetLoginDetail> orderCall(HashMap<String, RequestBody> map) {
        ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
        return apiService.uploadImage(map);
    }
}
