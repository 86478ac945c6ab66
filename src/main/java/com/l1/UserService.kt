package com.l1

import com.c.data.Goods
import com.c.data.LoginCodeInfo
import com.c.data.LoginInfo
import com.c.data.Me
import com.c.data.PayOrder
import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.h6.b
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {
    @GET("user/info")
    fun getUserInfo(
    ): b<XuSimpleResult<Me>>

    @POST("user/logout")
    fun logout(
    ): b<XuSimpleNullResult<Me>>

    /**
     * This is a suspend call, so HTTP errors throw instead of reaching a b wrapper.
     */
    @GET("pay/orderStatus")
    suspend fun getOrderStatus(
        @Query("orderId") orderId: String
    ): XuSimpleNullResult<UserOrder>

    @POST("user/anonymous")
    fun anonymousLogin(): b<XuSimpleNullResult<Me>>

    @GET("user/loginQrCode")
    fun getLoginQrCode(
    ): b<XuSimpleNullResult<LoginInfo>>

    @GET("pay/goods")
    fun getGoods(
    ): b<XuSimpleResult<Goods>>

    @GET("user/loginCode")
    fun getLoginCode(
        @Query("code") code: String
    ): b<XuSimpleNullResult<LoginCodeInfo>>

    @FormUrlEncoded
    @POST("pay/create")
    fun createPayOrder(
        @Field("itemId") itemId: Int,
        @Field("payType") payType: String,
    ): b<XuSimpleNullResult<PayOrder>>

}
