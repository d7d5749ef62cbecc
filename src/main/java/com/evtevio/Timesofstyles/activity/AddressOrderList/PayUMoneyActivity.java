/*
 * Runs the PayU step of a cart checkout. onCreate builds the gateway parameters from the intent
 * extras and starts the payment, and the gateway's callback either calls placeOrder with the
 * transaction id or shows the failure. placeOrder sends orderParts through orderCall and shows the
 * server's message. showMessage is the only exit, and its button decides whether the home screen
 * opens before this screen finishes.
 */
package com.evtevio.Timesofstyles.activity.AddressOrderList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsert;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;

import dmax.dialog.SpotsDialog;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import payugateway.PayUGateway;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PayU payment of a cart checkout. Hands the amount to the PayU gateway; when it is paid, places the
 * order with the checkout's extras and the transaction id, otherwise shows the failure and goes back.
 */
public class PayUMoneyActivity extends AppCompatActivity {
    /**
     * Read once in onCreate, before the payment starts, and used as the title of every dialog.
     */
    String STORE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payumoney);

        STORE_NAME = new SessionManager(this).getstorename().get("sname");
        Intent intent = getIntent();
        TextView amount = findViewById(R.id.payu_amount);
        amount.setText("₹ " + intent.getStringExtra("amount"));

        HashMap<String, String> params = new HashMap<>();
        params.put("key", intent.getStringExtra("mMerchantKey"));
        // Built from the clock in milliseconds, so two payments started in the same millisecond
        // would share an id. This id goes only to the gateway; the order records the id the
        // gateway returns.
        params.put("txnid", "TXN" + System.currentTimeMillis());
        params.put("amount", intent.getStringExtra("amount"));
        params.put("firstname", intent.getStringExtra("name"));
        params.put("email", intent.getStringExtra("email"));
        params.put("phone", intent.getStringExtra("phone"));
        // Only a paid result reaches the server; any other result shows the gateway's message and
        // never inserts an order.
        PayUGateway.startPayment(params, new PayUGateway.PaymentCallback() {
            @Override
            public void onPaymentResult(boolean paid, String transactionId, String message) {
                if (paid) {
                    placeOrder(transactionId);
                } else {
                    showMessage(SweetAlertDialog.ERROR_TYPE, "Payment failed: " + message, false);
                }
            }
        });
    }

    /** The order-insert parts: the checkout's extras and the transaction id. */
    protected HashMap<String, RequestBody> orderParts(String transactionId) {
        Intent intent = getIntent();
        HashMap<String, RequestBody> map = new HashMap<>();
        // Copies these nine extras under the same names. The intent must carry each one, since
        // toRequestBody hands the value straight to RequestBody.create.
        for (String key : new String[]{"vid", "uid", "address_id", "payment_status", "app_status",
                "payment_gateway", "coupon_id", "dis_amount", "ip_address"}) {
            map.put(key, toRequestBody(intent.getStringExtra(key)));
        }
        map.put("tranaction_id", toRequestBody(transactionId));
        // Sends the same amount string that is shown on screen and given to the gateway, so all
        // three match.
        map.put("TXNAMOUNT", toRequestBody(intent.getStringExtra("amount")));
        return map;
    }

    /**
     * Kept apart from orderParts, so a subclass can send the same parts to another endpoint by
     * overriding only this method.
     */
    protected Call<GetLoginDetail> orderCall(HashMap<String, RequestBody> map) {
        ApiServiceOrderInsert apiService = RetroClient.getApiServiceOrderInsert();
        return apiService.uploadImage(map);
    }

    private void placeOrder(String transactionId) {
        // Shown before the call is queued and dismissed first in both callbacks, so it never stays
        // up after an answer or a network error.
        final SpotsDialog pDialog = new SpotsDialog(PayUMoneyActivity.this, R.style.Custom);
        pDialog.show();
        orderCall(orderParts(transactionId)).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                pDialog.dismiss();
                // Only HTTP 200 reads the body. The order counts as placed only when success is
                // "1"; any other value shows the server's message as an error.
                if (response.code() == 200) {
                    boolean placed = response.body().getSuccess().equals("1");
                    showMessage(placed ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE,
                            response.body().getMessage(), placed);
                } else {
                    showMessage(SweetAlertDialog.ERROR_TYPE,
                            "Order could not be placed: " + response.code(), false);
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                pDialog.dismiss();
                showMessage(SweetAlertDialog.ERROR_TYPE,
                        "Order could not be placed: " + t.getMessage(), false);
            }
        });
    }

    /** Shows the message; its button opens the home when the order is placed, else goes back. */
    private void showMessage(int type, String message, final boolean placed) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PayUMoneyActivity.this, type);
        sweetAlertDialog.setTitleText(STORE_NAME);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                // On success the home screen opens and this one finishes; otherwise only this
                // screen finishes.
                if (placed) {
                    startActivity(new Intent(getApplicationContext(), MainActivity_Home.class));
                }
                finish();
            }
        });
        sweetAlertDialog.show();
        Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btn1.setBackgroundColor(btn1.getResources().getColor(R.color.colorAccent));
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
