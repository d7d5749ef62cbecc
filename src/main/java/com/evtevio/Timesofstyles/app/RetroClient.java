/*
 * Builds Retrofit proxies for the app's server interfaces. A private helper configures an OkHttp
 * client with 300-second timeouts, points Retrofit at a base URL taken from a system property with
 * a fixed default, and registers Gson for JSON bodies. Each public getter calls that helper and
 * asks the resulting Retrofit for an implementation of one interface. No state is kept between
 * calls, so every getter call builds a new client and Retrofit and reads the base URL afresh.
 */
package com.evtevio.Timesofstyles.app;

import com.evtevio.Timesofstyles.Api.ApiPaytmParams;
import com.evtevio.Timesofstyles.Api.ApiPayuParams;
import com.evtevio.Timesofstyles.Api.ApiService;
import com.evtevio.Timesofstyles.Api.ApiServiceAddAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceAddToCart;
import com.evtevio.Timesofstyles.Api.ApiServiceAddressList;
import com.evtevio.Timesofstyles.Api.ApiServiceAllProductList;
import com.evtevio.Timesofstyles.Api.ApiServiceCartView;
import com.evtevio.Timesofstyles.Api.ApiServiceCategory;
import com.evtevio.Timesofstyles.Api.ApiServiceCategorywiseProduct;
import com.evtevio.Timesofstyles.Api.ApiServiceCheckoutCheck;
import com.evtevio.Timesofstyles.Api.ApiServiceCheckoutCheckBuynow;
import com.evtevio.Timesofstyles.Api.ApiServiceColorWiseSize;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponApply;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponApplyBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponList;
import com.evtevio.Timesofstyles.Api.ApiServiceDeleteAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceDiscount;
import com.evtevio.Timesofstyles.Api.ApiServiceEditAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceErrorLog;
import com.evtevio.Timesofstyles.Api.ApiServiceFilter;
import com.evtevio.Timesofstyles.Api.ApiServiceFilterProduct;
import com.evtevio.Timesofstyles.Api.ApiServiceForgotPassword;
import com.evtevio.Timesofstyles.Api.ApiServiceGetDeviceId;
import com.evtevio.Timesofstyles.Api.ApiServiceGetIp;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeDeal;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeProduct;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeProductTheme4;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeProduct_bestseller_theame_two;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeProduct_theame_two_one;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeProduct_theame_two_two;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeslider;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeslider_Four;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeslider_Three;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeslider_six;
import com.evtevio.Timesofstyles.Api.ApiServiceHomeslider_theame_two;
import com.evtevio.Timesofstyles.Api.ApiServiceMobile;
import com.evtevio.Timesofstyles.Api.ApiServiceMobilewithOtp;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsert;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNowDummy;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNowPunch;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertDummy;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsert_punch;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderList;
import com.evtevio.Timesofstyles.Api.ApiServicePopup;
import com.evtevio.Timesofstyles.Api.ApiServiceProductDetail;
import com.evtevio.Timesofstyles.Api.ApiServiceProfileDeatil;
import com.evtevio.Timesofstyles.Api.ApiServiceRegister;
import com.evtevio.Timesofstyles.Api.ApiServiceRemoveCart;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.Api.ApiServiceSupport;
import com.evtevio.Timesofstyles.Api.ApiServiceUpdateCart;
import com.evtevio.Timesofstyles.Api.ApiServiceUpdateVersion;
import com.evtevio.Timesofstyles.Api.ApiServiceUpdateprofile;
import com.evtevio.Timesofstyles.Api.ApiServiceVendorCancelOrder;
import com.evtevio.Timesofstyles.Api.ApiServiceWishList;
import com.evtevio.Timesofstyles.Api.ApiServiceZipcodeWiseData;
import com.evtevio.Timesofstyles.Api.ApiService_reseller;
import com.evtevio.Timesofstyles.Api.ApiService_reseller_otp_send;
import com.evtevio.Timesofstyles.Api.ApiServicesearch;
import com.evtevio.Timesofstyles.Api.ApiServicewishAddRemove;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * No instance is needed because every member is static, and callers reach the services through the
 * class name.
 */
public class RetroClient {
    /**
     * Keeps the base URL, timeouts and converter in one place, so a change here, such as a shorter
     * timeout, applies to every service the getters return from then on. Proxies created earlier
     * keep the Retrofit they were built with and are not affected.
     */
    private static Retrofit getRetroClient() {
        // new OkHttpClient() followed by newBuilder() makes a second client that shares the first
        // one's connection pool and dispatcher, and the first is then dropped. Because each call
        // of this helper repeats that, services from separate getter calls do not share a pool.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS).build();

        // Retrofit requires the base URL to end in a slash and throws IllegalArgumentException
        // from baseUrl otherwise, so any value given for the property must keep the trailing
        // slash. Endpoint paths resolve against it like links: a relative path x.php lands under
        // store_app/, while /x.php replaces the whole path and drops store_app/. The property is
        // read on every call, so setting it affects only services created afterwards.
        return new Retrofit.Builder()
                // The setting "shop.server.url" points the app at another server (a test's or a run's).
                .baseUrl(System.getProperty("shop.server.url", "https://shopserver.example/store_app/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each getter has this shape: a fresh Retrofit builds a proxy for the named type. Retrofit
     * rejects a class that is not an interface with IllegalArgumentException, and checks a
     * method's annotations only when that method is first called, so a bad endpoint declaration
     * fails at that call, not here.
     */
    public static ApiService getApiService() {
        return getRetroClient().create(ApiService.class);
    }
    /**
     * Request and response bodies for every service here go through the Gson converter registered
     * above. A response whose JSON does not fit the declared return type fails while it is being
     * converted, during the call, not when the proxy is made.
     */
    public static ApiServiceRegister getApiServiceRegister()
    {
        return  getRetroClient().create(ApiServiceRegister.class);
    }

    public static ApiServiceStoreDetails getApiServiceStoreDetails()
    {
        return  getRetroClient().create(ApiServiceStoreDetails.class);
    }
    public static ApiServiceCategory getApiServiceCategory()
    {
        return  getRetroClient().create(ApiServiceCategory.class);
    }
    public static ApiServiceCategorywiseProduct getApiServiceCategorywiseProduct()
    {
        return  getRetroClient().create(ApiServiceCategorywiseProduct.class);
    }

    public static ApiServiceProductDetail getApiServiceProductDetail()
    {
        return  getRetroClient().create(ApiServiceProductDetail.class);
    }
    /**
     * Calling a getter once and keeping the result avoids rebuilding the client for every request.
     * Each call here costs a new OkHttpClient and Retrofit even when the settings are unchanged.
     */
    public static ApiServiceAddToCart getApiServiceAddToCart()
    {
        return  getRetroClient().create(ApiServiceAddToCart.class);
    }
    public static ApiServiceCartView getApiServiceCartView()
    {
        return  getRetroClient().create(ApiServiceCartView.class);
    }
    public static ApiServiceRemoveCart getApiServiceRemoveCart()
    {
        return  getRetroClient().create(ApiServiceRemoveCart.class);
    }
    public static ApiServiceUpdateCart getApiServiceUpdateCart()
    {
        return  getRetroClient().create(ApiServiceUpdateCart.class);
    }

    public static ApiServiceProfileDeatil getApiServiceProfileDeatil()
    {
        return  getRetroClient().create(ApiServiceProfileDeatil.class);
    }
    public static ApiServiceUpdateprofile getApiServiceUpdateprofile()
    {
        return  getRetroClient().create(ApiServiceUpdateprofile.class);
    }

    public static ApiServiceAddressList getApiServiceAddressList()
    {
        return  getRetroClient().create(ApiServiceAddressList.class);
    }
    public static ApiServiceAddAddress getApiServiceAddAddress()
    {
        return  getRetroClient().create(ApiServiceAddAddress.class);
    }

    public static ApiServiceDeleteAddress getApiServiceDeleteAddress()
    {
        return  getRetroClient().create(ApiServiceDeleteAddress.class);
    }

    public static ApiServiceEditAddress getApiServiceEditAddress()
    {
        return  getRetroClient().create(ApiServiceEditAddress.class);
    }
    public static ApiServiceColorWiseSize getApiServiceColorWiseSize()
    {
        return  getRetroClient().create(ApiServiceColorWiseSize.class);
    }
    public static ApiServiceCheckoutCheck getApiServiceCheckoutCheck()
    {
        return  getRetroClient().create(ApiServiceCheckoutCheck.class);
    }
    /**
     * The order, buy-now, dummy and punch getters further down return separate interfaces but
     * share these client settings and this base URL. Giving one of them different settings would
     * need a helper of its own.
     */
    public static ApiServiceOrderInsert getApiServiceOrderInsert()
    {
        return  getRetroClient().create(ApiServiceOrderInsert.class);
    }

    public static ApiServiceHomeProduct getApiServiceHomeProduct()
    {
        return  getRetroClient().create(ApiServiceHomeProduct.class);
    }
    public static ApiServiceHomeslider getApiServiceHomeslider()
    {
        return  getRetroClient().create(ApiServiceHomeslider.class);
    }

    public static ApiServicewishAddRemove getApiServicewishAddRemove()
    {
        return  getRetroClient().create(ApiServicewishAddRemove.class);
    }
    public static ApiServiceWishList getApiServiceWishList()
    {
        return  getRetroClient().create(ApiServiceWishList.class);
    }
    public static ApiServiceOrderList getApiServiceOrderList()
    {
        return  getRetroClient().create(ApiServiceOrderList.class);
    }
    public static ApiServiceHomeDeal getApiServiceHomeDeal()
    {
        return  getRetroClient().create(ApiServiceHomeDeal.class);
    }

    public static ApiServicesearch getApiServicesearch()
    {
        return  getRetroClient().create(ApiServicesearch.class);
    }
    public static ApiServiceCouponApply getApiServiceCouponApply()
    {
        return  getRetroClient().create(ApiServiceCouponApply.class);
    }

    public static ApiServiceFilter getApiServiceFilter()
    {
        return  getRetroClient().create(ApiServiceFilter.class);
    }
    public static ApiServiceFilterProduct getApiServiceFilterProduct()
    {
        return  getRetroClient().create(ApiServiceFilterProduct.class);
    }
    public static ApiServiceHomeslider_theame_two getApiServiceHomeslider_theame_two()
    {
        return  getRetroClient().create(ApiServiceHomeslider_theame_two.class);
    }
    public static ApiServiceHomeProduct_bestseller_theame_two getApiServiceHomeProduct_bestseller_theame_two()
    {
        return  getRetroClient().create(ApiServiceHomeProduct_bestseller_theame_two.class);
    }
    public static ApiServiceHomeProduct_theame_two_one getApiServiceHomeProduct_theame_two_one()
    {
        return  getRetroClient().create(ApiServiceHomeProduct_theame_two_one.class);
    }
    public static ApiServiceHomeProduct_theame_two_two getApiServiceHomeProduct_theame_two_two()
    {
        return  getRetroClient().create(ApiServiceHomeProduct_theame_two_two.class);
    }
    public static ApiServiceCouponList getApiServiceCouponList()
    {
        return  getRetroClient().create(ApiServiceCouponList.class);
    }
    public static ApiServiceUpdateVersion getApiServiceUpdateVersion()
    {
        return  getRetroClient().create(ApiServiceUpdateVersion.class);
    }
    public static ApiServiceForgotPassword getApiServiceForgotPassword()
    {
        return  getRetroClient().create(ApiServiceForgotPassword.class);
    }

    public static ApiServiceMobile getApiServiceMobile()
    {
        return  getRetroClient().create(ApiServiceMobile.class);
    }
    public static ApiServiceMobilewithOtp getApiServiceMobilewithOtp()
    {
        return  getRetroClient().create(ApiServiceMobilewithOtp.class);
    }

    public static ApiServiceAllProductList getApiServiceAllProductList()
    {
        return  getRetroClient().create(ApiServiceAllProductList.class);
    }
    public static ApiServiceOrderInsertBuyNow getApiServiceOrderInsertBuyNow()
    {
        return  getRetroClient().create(ApiServiceOrderInsertBuyNow.class);
    }
    public static ApiServiceCouponApplyBuyNow getApiServiceCouponApplyBuyNow()
    {
        return  getRetroClient().create(ApiServiceCouponApplyBuyNow.class);
    }
    /**
     * Like every getter here, this adds no headers, interceptors or authentication to the client.
     * Anything an interface needs sent on each call has to come from that interface's own method
     * parameters or annotations.
     */
    public static ApiServiceGetDeviceId getApiServiceGetDeviceId()
    {
        return  getRetroClient().create(ApiServiceGetDeviceId.class);
    }
    public static ApiServicePopup getApiServicePopup()
    {
        return  getRetroClient().create(ApiServicePopup.class);
    }

    public static ApiServiceSupport getApiServiceSupport()
    {
        return  getRetroClient().create(ApiServiceSupport.class);
    }
    /**
     * A returned proxy can be kept and shared. If its methods return Retrofit Call objects, each
     * method call gives a new Call, and a Call can be executed or enqueued only once, so a retry
     * needs clone() or a fresh method call.
     */
    public static ApiServiceGetIp getApiServiceGetIp()
    {
        return  getRetroClient().create(ApiServiceGetIp.class);
    }
    public static ApiServiceZipcodeWiseData getApiServiceZipcodeWiseData()
    {
        return  getRetroClient().create(ApiServiceZipcodeWiseData.class);
    }
    public static ApiServiceDiscount getApiServiceDiscount()
    {
        return  getRetroClient().create(ApiServiceDiscount.class);
    }
    public static ApiServiceHomeslider_Three getApiServiceHomeslider_Three()
    {
        return  getRetroClient().create(ApiServiceHomeslider_Three.class);
    }

    public static ApiServiceErrorLog getApiServiceErrorLog()
    {
        return  getRetroClient().create(ApiServiceErrorLog.class);
    }
    public static ApiServiceHomeProductTheme4 getApiServiceHomeProductTheme4()
    {
        return  getRetroClient().create(ApiServiceHomeProductTheme4.class);
    }
    public static ApiServiceHomeslider_Four getApiServiceHomeslider_Four()
    {
        return  getRetroClient().create(ApiServiceHomeslider_Four.class);
    }

    public static ApiServiceOrderInsertDummy getApiServiceOrderInsertDummy()
    {
        return  getRetroClient().create(ApiServiceOrderInsertDummy.class);
    }
    public static ApiServiceOrderInsertBuyNowDummy getApiServiceOrderInsertBuyNowDummy()
    {
        return  getRetroClient().create(ApiServiceOrderInsertBuyNowDummy.class);
    }
    public static ApiServiceCheckoutCheckBuynow getApiServiceCheckoutCheckBuynow()
    {
        return  getRetroClient().create(ApiServiceCheckoutCheckBuynow.class);
    }
    /**
     * These two getters, whose interfaces are named Api…Params rather than ApiService…, are built
     * the same way as the rest, with the same base URL, timeouts and Gson conversion. Nothing in
     * this class treats them differently.
     */
    public static ApiPaytmParams getApiPaytmParams()
    {
        return  getRetroClient().create(ApiPaytmParams.class);
    }
    public static ApiPayuParams getApiPayuParams()
    {
        return  getRetroClient().create(ApiPayuParams.class);
    }
    /**
     * Getters with underscores in their names are returned as declared, each named after its
     * interface. Renaming an interface requires changing its import, return type and class literal
     * here.
     */
    public static ApiService_reseller getApiService_reseller()
    {
        return  getRetroClient().create(ApiService_reseller.class);
    }
    public static ApiService_reseller_otp_send getApiService_reseller_otp_send()
    {
        return  getRetroClient().create(ApiService_reseller_otp_send.class);
    }
    public static ApiServiceOrderInsertBuyNowPunch getApiServiceOrderInsertBuyNowPunch()
    {
        return  getRetroClient().create(ApiServiceOrderInsertBuyNowPunch.class);
    }
    public static ApiServiceOrderInsert_punch getApiServiceOrderInsert_punch()
    {
        return  getRetroClient().create(ApiServiceOrderInsert_punch.class);
    }
    public static ApiServiceVendorCancelOrder getApiServiceVendorCancelOrder()
    {
        return  getRetroClient().create(ApiServiceVendorCancelOrder.class);
    }
    /**
     * The last getter. A new server interface is added by importing it above and writing one more
     * method of this same form, and it then gets the shared settings from getRetroClient.
     */
    public static ApiServiceHomeslider_six getApiServiceHomeslider_six()
    {
        return  getRetroClient().create(ApiServiceHomeslider_six.class);
    }
}
