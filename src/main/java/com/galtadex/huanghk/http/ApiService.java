/*
 * Declares the app's HTTP calls as a Retrofit interface, and Retrofit generates the implementation
 * when a built Retrofit instance creates it. Each method pairs an endpoint path from ApiConstants
 * with an HTTP verb and a parameter style. Methods that return Observable go through the RxJava
 * call adapter and are meant for a subscriber such as MySubscriber, which unwraps BaseRsp. Methods
 * that return Call are executed directly by callers that need a synchronous result. Several
 * methods share SERVICE_LIST and differ only in the form fields they send and in the type Gson
 * parses the reply into.
 */
package com.galtadex.huanghk.http;

import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.RaidersListBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.bean.shop.ResponseAlipayInfo;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBean;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;
import com.galtadex.huanghk.http.bean.shop.WxPayOrderInfo;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.HomeRsp;
import com.galtadex.huanghk.http.response.LineIndexRsp;
import com.galtadex.huanghk.http.response.LoginRsp;
import com.galtadex.huanghk.http.response.MessageListRsp;
import com.galtadex.huanghk.http.response.SelfInfoRsp;
import com.galtadex.huanghk.http.response.TravelLineCustomRsp;
import com.galtadex.huanghk.http.response.TravelLineRsp;
import com.galtadex.huanghk.http.response.UploadFileRsp;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * Returns a Call rather than an Observable, so the caller runs execute() on its own thread and
     * gets the reply synchronously; the map entries become URL query parameters.
     */
    @GET(ApiConstants.WX_LOGIN)
    Call<BaseRsp<LoginRsp>> wxLoginBlocking(
            @QueryMap Map<String, String> map
    );

    // ==================== 定制线路 ====================

    @GET(ApiConstants.LINE_INDEX)
    Observable<BaseRsp<LineIndexRsp>> getLineIndex();

    /**
     * The map values are Objects, and each form field is sent as its value's string form; the
     * reply is parsed straight into TravelLineCustomRsp with no BaseRsp wrapper.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LINE_CUSTOMIZED)
    Observable<TravelLineCustomRsp> customizeLine(@FieldMap Map<String, Object> params);

    /**
     * This POST's only parameter is a query, so the phone number travels in the URL and the
     * request body is empty.
     */
    @POST(ApiConstants.CHECK_TEL)
    Observable<BaseRsp<Object>> checkTelephone(@Query("tel") String tel);

    @GET(ApiConstants.SHOPPING_INDEX)
    Observable<BaseRsp<ShopHomeBean>> getShoppingIndex();

    @FormUrlEncoded
    @POST(ApiConstants.SUGGEST)
    Observable<BaseRsp<Object>> submitSuggestion(@FieldMap Map<String, String> params);

    @POST(ApiConstants.CHECK_TEL_1)
    Observable<BaseRsp<Object>> checkTelephoneAlt(@Query("tel") String tel);

    @FormUrlEncoded
    @POST(ApiConstants.UPDATE_MY_INFO)
    Observable<BaseRsp<Object>> updateSelfInfo(@FieldMap Map<String, String> params);

    @GET(ApiConstants.GET_MY_INFO)
    Observable<BaseRsp<SelfInfoRsp>> getSelfInfo();

    @GET(ApiConstants.HOME_INDEX)
    Observable<HomeRsp> getHomeIndex();

    /**
     * The reply is parsed as a BaseRsp whose data is itself a BaseRsp holding the list, so callers
     * must unwrap twice to reach the cart items.
     */
    @GET(ApiConstants.CART_LIST)
    Observable<BaseRsp<BaseRsp<List<ShopCartBean>>>> getShoppingCarList();

    @FormUrlEncoded
    @POST(ApiConstants.COMPLAIN)
    Observable<BaseRsp<Object>> submitComplaint(@FieldMap Map<String, String> params);

    @GET(ApiConstants.GET_ADDRESS)
    Observable<BaseRsp<BaseRsp<List<AddressBean>>>> getAddressList();

    @GET(ApiConstants.MY_ORDER_QUERY)
    Observable<BaseRsp<BaseRsp<List<MyOrderBean>>>> getMyOrders(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.DEL_ORDER)
    Observable<BaseRsp<OrderInfoBean>> deleteOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.CHANGE_PWD)
    Observable<BaseRsp<Object>> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.ORDER_SUGGESTION)
    Observable<BaseRsp<Object>> submitOrderSuggestion(@FieldMap Map<String, String> params);

    /**
     * The balance reply is parsed into an AddressBean.
     */
    @GET(ApiConstants.BALANCE)
    Observable<BaseRsp<AddressBean>> getBalance();

    @GET(ApiConstants.GET_ORDER_BY_ORDER_NO)
    Observable<BaseRsp<MyOrderBean>> getOrderByNo(@QueryMap Map<String, String> params);

    @GET(ApiConstants.SELECT_LOGISTICS)
    Observable<BaseRsp<LogisticsBean>> getLogistics(@QueryMap Map<String, String> params);

    @GET(ApiConstants.GET_MY_NEWS)
    Observable<BaseRsp<MessageListRsp>> getMessages(@QueryMap Map<String, String> params);

    /**
     * With no type argument on BaseRsp, Gson has no concrete type for the payload, so only the
     * wrapper's own fields are typed.
     */
    @FormUrlEncoded
    @POST(ApiConstants.CONFIRM_RECEIPT)
    Observable<BaseRsp> confirmReceipt(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.ALI_PAY)
    Observable<BaseRsp<ResponseAlipayInfo>> payByAlipay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.WX_PAY)
    Observable<BaseRsp<WxPayOrderInfo>> payByWechat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.CANCEL_ORDER)
    Observable<BaseRsp> cancelOrder(@FieldMap Map<String, String> params);

    @POST(ApiConstants.REGISTER_TEL)
    Observable<BaseRsp<Object>> registerByTel(@QueryMap Map<String, String> params);

    @POST(ApiConstants.ALIAS_BINDING)
    Observable<BaseRsp<Object>> bindAlias(@QueryMap Map<String, String> params);

    @POST(ApiConstants.FORGET_PWD)
    Observable<BaseRsp<Object>> forgetPassword(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_DETAIL)
    Observable<BaseRsp> getServiceDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.ADD_CART)
    Observable<BaseRsp> addToCart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.DEL_SHOPPING_CAR_ONE)
    Observable<BaseRsp> removeFromCart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.ADD_ONE)
    Observable<BaseRsp> updateCart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.ADD_ADDRESS)
    Observable<BaseRsp> addAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.UPDATE_ADDRESS)
    Observable<BaseRsp> updateAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.DELETE_ADDRESS)
    Observable<BaseRsp> deleteAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.DEFAULT_ADDRESS)
    Observable<BaseRsp> setDefaultAddress(@FieldMap Map<String, String> params);

    /**
     * The goods, ticket, system message, integral, scenic spot, raiders and travel line requests
     * below all post to SERVICE_LIST. Which list comes back depends on the fields in params, and
     * the declared return type only decides how Gson parses the reply.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<BaseRsp<List<ShopGoodsInfo>>> getGoodsList(@FieldMap Map<String, String> params);

    // ==================== 门票 ====================

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<BaseRsp<List<ShopTicketInfo>>> getTicketList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.BOOK_ORDER)
    Observable<BaseRsp<OrderInfoBean>> bookOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<BaseRsp<List<SystemMessageBean>>> getSystemMessages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<BaseRsp<List<IntegralBean>>> getIntegralList(@FieldMap Map<String, String> params);

    /**
     * Parsed into ScenicSpotBean directly rather than inside a BaseRsp; RaidersListBean,
     * HomeSearchBean and TravelLineRsp below are likewise returned without the wrapper.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<ScenicSpotBean> getScenicSpots(@FieldMap Map<String, Object> params);

    // ==================== 攻略 ====================

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<RaidersListBean> getRaidersList(@FieldMap Map<String, Object> params);

    /**
     * The page and keyword go as query parameters. currentPage and pageSize are ints and so are
     * always sent, while a null key leaves that parameter out.
     */
    @GET(ApiConstants.SEARCH)
    Observable<HomeSearchBean> searchHome(
            @Query("current_page") int currentPage,
            @Query("page_size") int pageSize,
            @Query("key") String key
    );

    @FormUrlEncoded
    @POST(ApiConstants.SERVICE_LIST)
    Observable<TravelLineRsp> getTravelLines(@FieldMap Map<String, Object> params);

    /**
     * The message id goes in the URL query, and the POST body is empty.
     */
    @POST(ApiConstants.DEL_MY_NEWS)
    Observable<BaseRsp<Object>> deleteMessage(@Query("id") String id);

    /**
     * The phone number and password are sent as form fields in the request body.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN)
    Observable<BaseRsp<LoginRsp>> login(@Field("tel") String tel,
                                 @Field("password") String password);

    /**
     * Synchronous form of login, for callers that run the request themselves through execute().
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN)
    Call<BaseRsp<LoginRsp>> loginBlocking(@Field("tel") String tel,
                                          @Field("password") String password);

    @Multipart
    @POST(ApiConstants.UPLOAD_MATERIAL)
    Observable<BaseRsp<List<UploadFileRsp>>> uploadHeader(@Part("file\"; filename=\"header.jpg\"") RequestBody files);

    /**
     * The description is sent as a part named data and is passed through the Gson converter. Each
     * PartMap key becomes the name of one more part, whose body is the given RequestBody.
     */
    @Multipart
    @POST(ApiConstants.UPLOAD_MATERIAL)
    Observable<BaseRsp<List<UploadFileRsp>>> uploadFile(@Part("data") String description,
                                                 @PartMap Map<String, RequestBody> map);

    /**
     * Observable form of wxLoginBlocking, with the same path and query map.
     */
    @GET(ApiConstants.WX_LOGIN)
    Observable<BaseRsp<LoginRsp>> wxLogin(
            @QueryMap Map<String, String> map
    );
}
