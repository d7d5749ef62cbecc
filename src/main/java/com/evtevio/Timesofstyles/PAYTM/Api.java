/*
 * Declares the form-encoded POST that sends the nine fields of a Paytm payment to generateChecksum
 * and decodes the reply as a Checksum.
 */
package com.evtevio.Timesofstyles.PAYTM;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The Paytm checksum server: signs the payment parameters of an order. */
public interface Api {
    @FormUrlEncoded
    @POST("generateChecksum")
    Call<Checksum> getChecksum(
            @Field("MID") String mId,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String custId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String txnAmount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackUrl,
            @Field("INDUSTRY_TYPE_ID") String industryTypeId,
            @Field("MERCHANTKEY") String merchantKey
    );
}
