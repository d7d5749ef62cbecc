/*
 * Shows the store name saved in the session, then asks the store-details service for the store's
 * current name and theme and saves both in the session. The sign-in and checkout buttons each
 * pick, at click time, the screen for the session theme from a six-entry table. A theme fetched
 * after the screen opened therefore already affects the next click.
 */
package com.evtevio.Timesofstyles.activity.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_Six;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_Three;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_five;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_four;
import com.evtevio.Timesofstyles.activity.AddressOrderList.Address_list_order_theame_two;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_Theame_Three;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_five;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_four;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_six;
import com.evtevio.Timesofstyles.activity.LoginActivities.LoginActivity_theame_two;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.evtevio.Timesofstyles.app.SessionManager;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: shows the store name from the session and refreshes it and the store's theme from the
 * store details; its entries open the sign-in and the checkout of the cart of the session's theme.
 */
public class MainActivity_Home extends AppCompatActivity {
    /**
     * Index i holds the sign-in screen of theme i+1. ofTheme relies on this order, and CHECKOUT
     * keeps the same order for its screens.
     */
    private static final Class<?>[] SIGN_IN = {LoginActivity.class, LoginActivity_theame_two.class,
            LoginActivity_Theame_Three.class, LoginActivity_theame_four.class, LoginActivity_theame_five.class,
            LoginActivity_theame_six.class};
    private static final Class<?>[] CHECKOUT = {Address_list_order.class, Address_list_order_theame_two.class,
            Address_list_order_Three.class, Address_list_order_four.class, Address_list_order_five.class,
            Address_list_order_Six.class};

    TextView storeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        storeName = findViewById(R.id.store_name);
        // Shows the saved name straight away, before the network answer arrives.
        storeName.setText(new SessionManager(this).getstorename().get("sname"));
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The theme is read when the button is clicked, not when the screen is created.
                startActivity(new Intent(getApplicationContext(), ofTheme(SIGN_IN)));
            }
        });
        findViewById(R.id.checkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ofTheme(CHECKOUT)));
            }
        });

        ApiServiceStoreDetails getServerData = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> requestPart = new HashMap<String, RequestBody>();
        requestPart.put("vid", LoginActivity.toRequestBody("5e564bd8bc827"));
        getServerData.uploadImage(requestPart).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                // Only a 200 answer whose success field is "1" updates anything. Any other answer,
                // or a failed call, leaves the saved name and theme as they were.
                if (response.code() == 200 && response.body().getSuccess().equals("1")) {
                    // Only the first role entry is used.
                    GetLoginDetail.Roles store = response.body().getUserRoles().get(0);
                    SessionManager session = new SessionManager(MainActivity_Home.this);
                    session.setstore_name(store.getStore_name());
                    // Saving the theme changes which screens the two buttons open next.
                    session.setTheame(store.getTheam());
                    storeName.setText(store.getStore_name());
                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {
            }
        });
    }

    /** The screen of the session's theme, "1" to "6"; theme one when there is none or it is unknown. */
    private Class<?> ofTheme(Class<?>[] screens) {
        String theme = new SessionManager(this).getTheame().get("theam");
        // indexOf maps "1" to "6" onto 0 to 5 and gives -1 for null or any other value; max turns
        // -1 into 0. For example, "4" gives index 3, the fourth screen, and "7" gives theme one.
        return screens[Math.max(Arrays.asList("1", "2", "3", "4", "5", "6").indexOf(theme), 0)];
    }
}
