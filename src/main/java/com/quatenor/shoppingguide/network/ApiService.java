/*
 * Declares the app's server calls for Retrofit. Every method sends a GET to the same "api" path;
 * the methods differ only in the signed query map they take and the reply type Gson parses.
 * ApiFactory.create builds the implementation and RequestSigner.signRoute builds each map. Each
 * Observable sends its request only when subscribed, and callers choose the threads.
 */
package com.quatenor.shoppingguide.network;

import com.quatenor.shoppingguide.model.AppVersionBean;
import com.quatenor.shoppingguide.model.NormGoodsBean;
import com.quatenor.shoppingguide.model.RushBuyRoundBean;
import com.quatenor.shoppingguide.model.UserBean;
import com.quatenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quatenor.shoppingguide.model.db.Today_Classify;
import com.quatenor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.quatenor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quatenor.shoppingguide.page.index.home.bean.HomeFloatBean;
import com.quatenor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.quatenor.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's API: every request goes to "api" with its route in "r", signed by RequestSigner.
 */
public interface ApiService {

    /**
     * encoded = true stops Retrofit from encoding the values a second time. signRoute has already
     * URL-encoded them and signed those encoded forms, so encoding them again would send text the
     * digest does not cover.
     */
    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> requestHotWords(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> requestClassify(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> requestGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomeFloatBean>> requestFloatView(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<UserBean>> requestLogin(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<Map<String, String>>> requestEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * This method and requestCategoryPro name their own reply classes instead of ApiResponse with
     * a payload type, so those classes set the reply's shape.
     */
    @GET("api")
    Observable<ResponseGetCouponTimes> requestCouponTimes(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<AppVersionBean>> requestAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<NineIndexBean>> requestNineIndex(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> requestRushBuyRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<DdqNewDataBean>> requestRushBuyGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseCategoryPro> requestCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> requestFavorites(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Object as the payload type accepts any data. The favorite page uses this reply only as a
     * signal to reload.
     */
    @GET("api")
    Observable<ApiResponse<Object>> requestFavoritesDelete(@QueryMap(encoded = true) Map<String, String> params);
}
