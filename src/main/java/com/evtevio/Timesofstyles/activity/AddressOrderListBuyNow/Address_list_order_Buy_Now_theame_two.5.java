package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;
import android.support.v7.app.AppCompatActivity;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.PaymentResultListener;

/**
 * Receives payment results through both the Razorpay and Paytm callback interfaces.
 */
public class Address_list_order_Buy_Now_theame_two extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {

    public class AddToCartAdapter extends BaseAdapter implements Filterable {

        public class Holder {
            TextView address;
            TextView city;
            ImageView deleteimg;
            TextView edit;
            ImageView editimg;
            TextView email;
            TextView fname;
            TextView landmark;
            TextView mobilenumber;
            RadioButton rdcheck;
            TextView remove;
            TextView zipcode;
        }

        /**
         * The id is only the row position, so it follows position rather than the address and
         * shifts whenever filtering or removal changes the rows.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

    }
}
