/*
 * Declares Retrofit endpoints for the user account, login codes, goods and payment orders.
 * getUserInfo matches the one in LogService. getOrderStatus is the only suspend method here, so it
 * returns its body directly instead of a Call.
 */
package com.l1

import com.c.data.Goods
import com.c.data.LoginCodeInfo
import com.c.data.LoginInfo
import com.c.data.Me
import com.c.data.PayOrder
import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {
    @GET("user/info")
    fun getUserInfo(
    ): Call<XuSimpleResult<Me>>

    @POST("user/logout")
    fun logout(
    ): Call<XuSimpleNullResult<Me>>

    @GET("pay/orderStatus")
    suspend fun getOrderStatus(
        @Query("orderId") orderId: String
    ): XuSimpleNullResult<UserOrder>

    @POST("user/anonymous")
    fun anonymousLogin(): Call<XuSimpleNullResult<Me>>

    @GET("user/loginQrCode")
    fun getLoginQrCode(
    ): Call<XuSimpleNullResult<LoginInfo>>

    @GET("pay/goods")
    fun getGoods(
    ): Call<XuSimpleResult<Goods>>

    @GET("user/loginCode")
    fun getLoginCode(
        @Query("code") code: String
    ): Call<XuSimpleNullResult<LoginCodeInfo>>

    /**
     * Form encoding sends itemId and payType as form fields in the POST body, not as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("pay/create")
    fun createPayOrder(
        @Field("itemId") itemId: Int,
        @Field("payType") payType: String,
    ): Call<XuSimpleNullResult<PayOrder>>

}
