/*
 * Reads the mobile number from the opening intent, and the device id and store name from the
 * session. On the verify button it sends the number, the typed OTP, the device id and fixed login
 * values to the OTP service. The waiting spinner is dismissed on every outcome before any alert. A
 * success value of "1" saves the first returned user in the session and opens the home. "0" or "2"
 * shows the server's message in an alert titled with the store name.
 */
package com.evtevio.Timesofstyles.activity.OtpView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiServiceMobilewithOtp;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evtevio.Timesofstyles.activity.MobilePage.MobileActivity.toRequestBody;

/**
 * Second step of the sign-in by mobile number: shows the number MobileActivity sent the OTP to,
 * checks the OTP the user types with the shop server, and on success saves the user in the
 * session and opens the home.
 */
public class OtpActivity extends AppCompatActivity {
    EditText otp;
    /**
     * device_id is "" when no push id was stored, which is SessionManager's default; STORE_NAME is
     * the title of every alert.
     */
    String mobile_number, device_id, STORE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        SessionManager sessionManager = new SessionManager(OtpActivity.this);
        device_id = sessionManager.getDeviceId().get("device_id");
        STORE_NAME = sessionManager.getstorename().get("sname");

        // The previous screen puts the number under "mobile_number"; it is shown to the user and
        // sent unchanged.
        mobile_number = getIntent().getStringExtra("mobile_number");
        TextView mobile = (TextView) findViewById(R.id.mobile_number);
        mobile.setText(mobile_number);
        otp = (EditText) findViewById(R.id.otp);
        Button verify = (Button) findViewById(R.id.verify);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; the server judges everything else about
                // the code.
                if (otp.getText().length() == 0) {
                    showAlert("Please Enter OTP!! ");
                } else {
                    // Shown before the call and dismissed in every callback branch, so it never
                    // outlives the request.
                    final SpotsDialog dialog = new SpotsDialog(OtpActivity.this, R.style.Custom);
                    dialog.show();

                    // The same parts MobileActivity sends with the number, and the OTP.
                    ApiServiceMobilewithOtp apiService = RetroClient.getApiServiceMobilewithOtp();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("mobile_no", toRequestBody(mobile_number));
                    map.put("otp", toRequestBody(otp.getText().toString()));
                    map.put("device_id", toRequestBody(device_id));
                    map.put("login_from", toRequestBody("1"));
                    map.put("vid", toRequestBody("YOUR_VENDOR_ID"));

                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers the callbacks on the main thread, where the dialog and alerts can
                    // be touched.
                    Call<GetLoginDetail> call = apiService.uploadImage(map);
                    call.enqueue(new Callback<GetLoginDetail>() {
                        @Override
                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                            // For any other HTTP code the body is not read, and a generic alert is
                            // shown.
                            if (response.code() == 200) {
                                dialog.dismiss();
                                if (response.body().getSuccess().equals("1")) {
                                    GetLoginDetail.Roles user = response.body().getUserRoles().get(0);
                                    // Stored before the home opens, so the home and later screens
                                    // read the signed-in user.
                                    new SessionManager(OtpActivity.this).storeUserDetail(user.getUser_id(), user.getUid(),
                                            user.getFirst_name(), user.getLast_name(), user.getEmail(), user.getMobile_no());
                                    startActivity(new Intent(getApplicationContext(), MainActivity_Home.class));
                                }
                                // A success value other than "0", "1" or "2" closes the spinner
                                // and shows no message.
                                if (response.body().getSuccess().equals("0") || response.body().getSuccess().equals("2")) {
                                    showAlert(response.body().getMessage());
                                }
                            } else {
                                dialog.dismiss();
                                showAlert("Something went wrong, please try again.");
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                            dialog.dismiss();
                            showAlert("Unable to verify OTP, please check your connection and try again.");
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds an alert with the store name as title and the given message, and recolours its
     * buttons to the accent and grey colours.
     */
    private void showAlert(String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(OtpActivity.this);
        sweetAlertDialog.setTitleText(STORE_NAME);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelable(true);
        // The buttons are looked up after show(), once the dialog's content views exist.
        Button btnok = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        btnok.setBackgroundColor(btnok.getResources().getColor(R.color.colorAccent));
        Button cancel_button = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        cancel_button.setBackgroundColor(btnok.getResources().getColor(R.color.gray_btn_bg_color));
    }
}
