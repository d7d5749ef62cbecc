package com.evtevio.Timesofstyles.Api;

import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/** The shop server's "address_list" call: a multipart POST of the given parts. */
public interface ApiServiceAddressList {
    @Multipart
    @POST("address_list")
    Call<GetLoginDetail> uploadImage(@PartMap Map<String, RequestBody> parts);
}
