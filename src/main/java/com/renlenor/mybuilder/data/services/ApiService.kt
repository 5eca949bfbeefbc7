/*
 * Declares the Retrofit contract for the app's backend and a few outside hosts; Retrofit turns
 * each annotated method into an HTTP request, and callers get an RxJava Observable or Single, or a
 * Call. Relative paths resolve against the Retrofit instance's base URL. Absolute paths and @Url
 * arguments send the request to whatever host they name instead. Many writes are GET requests
 * whose data travels as @Query or @QueryMap parameters, and a null @Query or @Field argument is
 * left out of the request. Several reads add a Cache-Control request header, so an HTTP cache may
 * answer them instead of the server.
 */
package com.renlenor.mybuilder.data.services

import com.renlenor.mybuilder.data.remote.AppConfig
import com.renlenor.mybuilder.data.remote.AssetSection
import com.renlenor.mybuilder.data.remote.ContactSearchResult
import com.renlenor.mybuilder.data.remote.ContactsWrapper
import com.renlenor.mybuilder.data.remote.OauthToken
import com.renlenor.mybuilder.data.remote.Success
import com.renlenor.mybuilder.data.remote.Translations
import com.renlenor.mybuilder.data.remote.address.CanUserShipStateResponse
import com.renlenor.mybuilder.data.remote.address.ParsedAddress
import com.renlenor.mybuilder.data.remote.address.VerifiedAddressResponse
import com.renlenor.mybuilder.data.remote.assets.AssetDetail
import com.renlenor.mybuilder.data.remote.facebook_compliance.ComplianceResponse
import com.renlenor.mybuilder.data.remote.facebook_graph.GraphResponse
import com.renlenor.mybuilder.data.remote.markets.Markets
import com.renlenor.mybuilder.data.remote.notifications.NotificationTriggers
import com.renlenor.mybuilder.data.remote.notifications.NotificationsWrapper
import com.renlenor.mybuilder.data.remote.quick_launch.QuickLaunchParameters
import com.renlenor.mybuilder.data.remote.user_custom_fields.UserCustomFields
import com.renlenor.mybuilder.data.remote.users.CheckLoginResult
import com.renlenor.mybuilder.data.remote.users.CheckResult
import com.renlenor.mybuilder.features.downline_reporting.models.DownlineReportingApiReturn
import com.renlenor.mybuilder.features.downline_reporting.models.TileContainerApiReturn
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo
import com.renlenor.mybuilder.features.downline_reporting.models.server.CreateLinkResponse
import com.renlenor.mybuilder.features.drips_campaign.data.DripWrapper
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.Campaigns
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.DripItemsIndex
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import com.renlenor.mybuilder.features.add_video.models.MetadataJson
import com.renlenor.mybuilder.features.media_list.data.AssetsContainer
import com.renlenor.mybuilder.features.learn.models.ApiUserState
import com.renlenor.mybuilder.features.learn.models.BannersWrapper
import com.renlenor.mybuilder.features.learn.models.DeleteUserStateResponse
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import com.renlenor.mybuilder.features.learn.models.UserStateWrapper
import com.renlenor.mybuilder.features.media_list.data.BannerWrapper
import com.renlenor.mybuilder.features.news_feed.data.FeedInteractions
import com.renlenor.mybuilder.features.news_feed.data.Message
import com.renlenor.mybuilder.features.samples.data.Credits.Credits
import com.renlenor.mybuilder.features.samples.data.DetailedCharges
import com.renlenor.mybuilder.features.samples.data.Samples
import com.renlenor.mybuilder.features.samples.data.response.PaymentResponse
import com.renlenor.mybuilder.features.subscribe.models.PurchaseResponse
import com.renlenor.mybuilder.features.subscribe.models.SubscribeResponse
import com.renlenor.mybuilder.features.settings.data.SocialSites

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations, so each method's name, parameters and
 * return type are the whole contract. There is no shared state between calls.
 */
interface ApiService {

    /**
     * Holds a value that annotations can read, because annotation arguments must be compile-time
     * constants.
     */
    companion object {
        /**
         * Spliced into four paths: both login-detail posts, the user check and the tracking link.
         * Retrofit appends further query parameters after it with "&".
         */
        const val SOURCE = "source=android"
    }


    // region App config

    @Headers("Cache-Control: max-age=86400")
    @GET("sites/app_config.json")
    fun getAppConfig(@Query("site_id") siteId: String?, @Query("market_id") marketId: String): Observable<AppConfig>

    /**
     * max-age=86400 accepts a cached response up to one day old (86400 seconds). The cached entry
     * is only shared by requests with the same language and site_id.
     */
    @Headers("Cache-Control: max-age=86400")
    @GET("translations/app_translations.json")
    fun getAppTranslations(@Query("preferred_language") language: String,
                           @Query("site_id") siteId: String): Observable<Translations>

    // endregion


    // region User session

    @FormUrlEncoded
    @POST("users/check_login_details.json?$SOURCE")
    fun getLoginDetails(@Field("username") username: String?, @Field("password") password: String?,
                        @Field("id_token") id_token: String?,
                        @Field("access_token") access_token: String?): Observable<CheckLoginResult>

    /**
     * Overload with non-null credentials and no token fields. Kotlin picks it whenever a call
     * passes exactly two String arguments.
     */
    @FormUrlEncoded
    @POST("users/check_login_details.json?$SOURCE")
    fun getLoginDetails(@Field("username") username: String, @Field("password") password: String): Observable<CheckLoginResult>

    /**
     * Every map entry becomes one query parameter. The map's keys decide which identifier the
     * server checks.
     */
    @GET("users/check_login.json")
    fun checkLogin(@QueryMap params: Map<String, String>): Observable<RequestStatus>

    /**
     * Same map-to-query shape as checkLogin, but it asks the server to issue an access code.
     */
    @GET("users/request_access_code.json")
    fun passwordReset(@QueryMap params: Map<String, String>): Observable<RequestStatus>

    /**
     * Same map-to-query shape as passwordReset, but it requests a magic link instead of a code.
     */
    @GET("users/request_magic_link.json")
    fun requestMagicLink(@QueryMap params: Map<String, String>): Observable<RequestStatus>


    /**
     * The current token goes in the query string, and the reply has the same CheckLoginResult
     * shape as a login.
     */
    @GET("jwt/refresh.json")
    fun refreshJwt(@Query("jwt") token: String): Observable<CheckLoginResult>

    /**
     * Takes no arguments, so whatever identifies the session must come from headers added outside
     * this method.
     */
    @GET("jwt/shorten_lifespan.json")
    fun shorten(): Observable<RequestStatus>

    // returns a Call so it can be executed synchronously
    @FormUrlEncoded
    @POST("jwt/renew.json")
    fun renewJwt(@Field("username") username: String, @Field("password") password: String,
                 @Query("jwt") token: String): Call<CheckLoginResult>

    /**
     * With the default null, send_list is left out of the URL, so deleteAccount() sends a plain
     * DELETE.
     */
    @DELETE("users/delete.json")
    fun deleteAccount(@Query("send_list") sendList: String? = null): Observable<RequestStatus>

    // endregion


    // region User details

    @GET("users/add.json")
    fun addUser(@QueryMap body: Map<String, String>): Observable<RequestStatus>

    /**
     * All the output[...] flags are fixed, so every response carries the same sections, and a
     * cached copy up to one day old may be returned.
     */
    @GET("users/check.json?output[display]=true&output[address]=true&output[app]=true&output[feature_groups]=true&output[social_sites]=true&output[lead_capture]=true&$SOURCE")
    @Headers("Cache-Control: max-age=86400")
    fun getUser(): Observable<CheckResult>

    /**
     * Multipart request: the map entries go in the query string and the file goes as one part. All
     * three editUser overloads share one path.
     */
    @Multipart
    @POST("users/edit.json")
    fun editUser(@QueryMap map: Map<String, String>, @Part file: MultipartBody.Part): Observable<RequestStatus>

    /**
     * Multipart overload that sends only the file part, with no query fields.
     */
    @Multipart
    @POST("users/edit.json")
    fun editUser(@Part file: MultipartBody.Part): Observable<RequestStatus>

    /**
     * GET overload for text-only edits: every map entry becomes a query parameter.
     */
    @GET("users/edit.json")
    fun editUser(@QueryMap body: Map<String, String>): Observable<RequestStatus>

    /**
     * The user id is part of the path, and the bio travels as a query parameter.
     */
    @GET("users/edit/{userId}.json")
    fun editBio(@Path("userId") userId: String, @Query("display_bio") displayBio: String): Observable<RequestStatus>

    /**
     * provider names the target of the link, and the answer is parsed as a CreateLinkResponse.
     */
    @GET("users/create_autologin_link.json")
    fun createAutologinLink(@Query("provider") provider: String): Observable<CreateLinkResponse>

    // endregion


    // region User devices

    @GET("user_device_tokens/add.json")
    fun addPushToken(@Query("token") token: String, @Query("app_id") appId: String): Observable<RequestStatus>

    /**
     * The app id is only sent when adding a token; deletion identifies the entry by the token
     * alone.
     */
    @GET("user_device_tokens/delete.json")
    fun deletePushToken(@Query("token") token: String): Observable<RequestStatus>

    // endregion


    // region Notifications

    @Headers("Cache-Control: max-age=86400")
    @GET("notifications/trigger_list.json")
    fun getNotificationTriggers(): Observable<NotificationTriggers>

    /**
     * Cached for up to one day like the trigger list, so an edit made through editNotifications
     * may not show here until the cached entry expires.
     */
    @Headers("Cache-Control: max-age=86400")
    @GET("notifications/index.json")
    fun getNotifications(): Observable<NotificationsWrapper>

    /**
     * Each map entry becomes a query parameter on the same path as stopNotifications.
     */
    @GET("notifications/edit.json")
    fun editNotifications(@QueryMap map: Map<String, String>): Observable<RequestStatus>

    /**
     * Sends one fixed notifications[] value built into the path, so it needs no caller data.
     */
    @GET("notifications/edit.json?notifications[]=[]")
    fun stopNotifications(): Observable<RequestStatus>

    /**
     * Takes no arguments, so the server decides what to send and where.
     */
    @GET("notifications/send_test.json")
    fun sendTestNotifications(): Observable<RequestStatus>

    // endregion


    // region Custom fields

    @GET("user_custom_fields/index.json")
    fun getCustomFields(): Observable<UserCustomFields>

    /**
     * Sends a single name/value pair. The edit call below takes an arbitrary map instead.
     */
    @GET("user_custom_fields/add.json")
    fun addCustomField(@Query("name") name: String, @Query("value") value: String): Observable<RequestStatus>

    /**
     * Map entries become query parameters, so the caller chooses the keys that identify the field.
     */
    @GET("user_custom_fields/edit.json")
    fun editCustomField(@QueryMap map: Map<String, String>): Observable<RequestStatus>

    // endregion


    // region Downline reporting

    @GET("tile_containers/index.json")
    fun getBusinessTileContainers(
            @Query("preferred_language") lang: String,
            @Query("market_id") marketId: String
    ): Observable<DownlineReportingApiReturn>


    /**
     * The container id goes in the path. Language and market travel as query parameters, like in
     * the index call.
     */
    @GET("tile_containers/{id}.json")
    fun getBusinessTileDetail(
            @Path("id") tileId: String,
            @Query("preferred_language") lang: String,
            @Query("market_id") marketId: String
    ): Observable<TileContainerApiReturn>


    /**
     * Nests the item id under its container id in the path, and adds a rank_id filter.
     */
    @GET("tile_containers/{id}/tile_items/{tile_id}.json")
    fun getBusinessRankTileDetail(
            @Path("id") widgetId: String,
            @Path("tile_id") tileId: String,
            @Query("preferred_language") lang: String,
            @Query("market_id") marketId: String,
            @Query("rank_id") rankId: String
    ): Observable<RankReportExigo>


    /**
     * Same path as getBusinessTileDetail. When rankId is null, rank_id is dropped and the request
     * matches that call exactly.
     */
    @GET("tile_containers/{id}.json")
    fun getRankAdvancementTileDetail(
            @Path("id") widgetId: String,
            @Query("preferred_language") lang: String,
            @Query("market_id") marketId: String,
            @Query("rank_id") rankId: String?
    ): Observable<TileContainerApiReturn>

    // endregion


    // region Contacts

    @GET("contacts/add.json")
    fun addContact(@QueryMap fields: Map<String, String>): Observable<RequestStatus>

    /**
     * page and limit are sent as strings. as_of_date is left out when null, so callers may omit
     * it.
     */
    @GET("contacts/index/{username}.json")
    fun getContacts(@Path("username") userId: String,
                    @Query("page") page: String,
                    @Query("limit") limit: String,
                    @Query("as_of_date") asOfDate: String? = null
    ): Observable<ContactsWrapper>

    /**
     * The path carries the contact id, and the map carries the changed fields as query parameters.
     */
    @GET("contacts/edit/{contactId}.json")
    fun editContact(@Path("contactId") contactId: String, @QueryMap fields: Map<String, String>): Observable<RequestStatus>

    /**
     * Reuses the ContactsWrapper shape of the list call for a single contact.
     */
    @GET("contacts/view/{contactId}.json")
    fun getContact(@Path("contactId") contactId: String): Observable<ContactsWrapper>

    /**
     * query is sent as-is. Retrofit URL-encodes it, so spaces and symbols are safe to pass.
     */
    @GET("contacts/search.json")
    fun searchContacts(@Query("query") query: String): Observable<ContactSearchResult>

    /**
     * A null thirdPartyId drops the parameter, so the request then has no lookup key.
     */
    @GET("contacts/external.json")
    fun getExternalContact(@Query("third_party_id") thirdPartyId: String?): Observable<ContactsWrapper>

    /**
     * Each map entry becomes a query parameter describing the logged task.
     */
    @GET("task_logs/add.json")
    fun logTask(@QueryMap taskParameters: Map<String, String>): Observable<RequestStatus>

    /**
     * Deletes one contact, with its id in the path.
     */
    @DELETE("contacts/delete/{contact_id}.json")
    fun deleteContact(@Path("contact_id") contactId: String): Observable<RequestStatus>

    /**
     * Like deleteAccount, a null send_list sends a bare DELETE.
     */
    @DELETE("contacts/delete_all.json")
    fun deleteAllContacts(@Query("send_list") sendList: String? = null): Observable<RequestStatus>

    /**
     * The reply is parsed only as a RequestStatus, and a cached copy up to a day old may be used.
     */
    @GET("languages/index.json")
    @Headers("Cache-Control: max-age=86400")
    fun getLanguages(@Query("context") context: String): Observable<RequestStatus>

    // endregion


    // region Drip campaigns

    @GET("assets/detail.json")
    fun getDrip(@Query("asset_id") assetId: String): Observable<DripWrapper>

    /**
     * A null contactId drops contact_id, so the items are requested for the drip alone.
     */
    @GET("drip_items/index.json")
    fun getDripItems(@Query("drip_id") dripId: String, @Query("contact_id") contactId: String?): Observable<DripItemsIndex>

    /**
     * The map entries supply the contact and campaign to start as query parameters.
     */
    @GET("drip_recipients/add.json")
    fun startDripCampaign(@QueryMap contactCampaign: Map<String, String>): Observable<RequestStatus>

    /**
     * Stops a campaign by its recipient id alone.
     */
    @GET("drip_recipients/delete.json")
    fun stopDripCampaign(@Query("id") campaignId: String): Observable<RequestStatus>

    /**
     * The path carries the contact, and output_view selects the response layout.
     */
    @GET("contacts/drips/{contactId}.json")
    fun getDripCampaigns(@Path("contactId") contactId: String,
                         @Query("output_view") outputView: String): Observable<Campaigns>

    // endregion


    // region Markets

    @GET("markets/index.json?limit=100")
    fun getMarkets(): Observable<Markets>

    // endregion


    // region Quick launch

    @Headers("Cache-Control: max-age=86400")
    @GET("quick_launch/index.json")
    fun getQuickLaunch(): Observable<QuickLaunchParameters>

    // endregion


    // region Steps

    @GET("launch_step_containers/index.json")
    fun getLaunchContainers(): Observable<LaunchContainer>

    /**
     * Marks one step by id.
     */
    @GET("launch_step_containers/mark.json")
    fun markLaunchStep(@Query("launch_step_id") stepId: String): Observable<RequestStatus>

    /**
     * Unlike mark, it sends no step id.
     */
    @GET("launch_step_containers/unmark.json")
    fun unmarkLaunchStep(): Observable<RequestStatus>

    // endregion


    // region Terms

    @GET("users/agree_to_current_terms.json")
    fun agreeTerms(): Observable<Success>

    /**
     * Both terms calls are bodiless GETs whose reply parses into Success, not RequestStatus.
     */
    @GET("users/agree_to_add_tools_terms.json")
    fun agreeAddToolsTerms(): Observable<Success>

    // endregion


    // region Banners

    @GET("banners/index.json")
    fun getBanners(): Observable<BannerWrapper>

    @GET
    fun getLearnBanners(@Header("x-api-key") apiKey: String, @Url url: String): Single<BannersWrapper>

    // endregion

    // region Learn

    @GET
    fun getPaths(@Header("x-api-key") apiKey: String, @Url url: String): Observable<PathsWrapper>

    @GET
    fun getUserState(@Header("x-api-key") apiKey: String, @Url url: String): Single<UserStateWrapper>

    /**
     * The ApiUserState body is serialized by the Retrofit converter, and the reply has the same
     * wrapper as the GET.
     */
    @POST
    fun saveUserState(@Header("x-api-key") apiKey: String, @Url url: String, @Body userState: ApiUserState): Single<UserStateWrapper>

    /**
     * Same key-and-URL shape as the GET, but the reply is parsed as a DeleteUserStateResponse.
     */
    @DELETE
    fun deleteUserState(@Header("x-api-key") apiKey: String, @Url url: String): Single<DeleteUserStateResponse>

    /**
     * Records an activity by title and type through query parameters.
     */
    @GET("user_activities/add.json")
    fun addUserActivity(@Query("title") title: String, @Query("type") type: String): Observable<RequestStatus>

    // endregion


    @GET("https://graph.facebook.com/v3.0/{post_id}")
    fun getPost(
            @Path("post_id") postId: String,
            @Header("Authorization") token: String
    ): Observable<GraphResponse>


    @GET
    @Streaming
    fun downloadFile(@Url url: String): Observable<ResponseBody>


    /**
     * max-age=3600 accepts a cached copy up to one hour old. includeRead is sent as an integer
     * rather than a boolean.
     */
    @GET("messages/index.json")
    @Headers("Cache-Control: max-age=3600")
    fun getMessages(
        @Query("page") page: Int,
        @Query("limit") itemsPerPage: Int,
        @Query("include_read") includeRead: Int,
        @Query("contact_id") contactId: String
    ): Observable<Message.MessageList>


    /**
     * Every query value is fixed in the path, so the method takes no arguments and returns one
     * AssetsContainer.
     */
    @GET("assets/index.json?output_type=detail&limit=1000&&asset_type=myship_asset&output_view=object")
    fun getSamples(): Single<AssetsContainer>

    /**
     * Same path as getDrip, but it is cached for up to a day and parsed as an AssetDetail.
     */
    @GET("assets/detail.json")
    @Headers("Cache-Control: max-age=86400")
    fun getAssetDetails(@Query("asset_id") assetKey: String): Observable<AssetDetail>


    /**
     * Each filter is null by default and omitted when null, and description is sent as "true" or
     * "false". A bare getCredits() call resolves to the parameterless overload returning Credits,
     * so this one needs at least one argument.
     */
    @GET("myship_allowances/index.json?limit=1000")
    fun getCredits(
        @Query("id") id: String? = null,
        @Query("created") created: String? = null,
        @Query("expire_date") expireDate: String? = null,
        @Query("status") status: String? = null,
        @Query("description") description: Boolean? = null,
        @Query("distributor_id") distributorId: String? = null,
        @Query("myship_asset_id") freeCreditId: String? = null,
        @Query("myship_asset_name") freeCreditName: String? = null,
        @Query("order_date") orderDate: String? = null
    ): Single<Samples>


    /**
     * Each map entry becomes a query parameter naming the message and its new state.
     */
    @GET("messages/mark.json")
    fun markMessage(@QueryMap parameters: Map<String, String>): Observable<RequestStatus>

    /**
     * Either argument may be null and is then omitted.
     */
    @GET("messages/interactions.json")
    fun getFeedInteractions(@Query("target") target: String?, @Query("contact_id") contactId: String?): Observable<FeedInteractions>

    /**
     * The absolute URL bypasses the base URL. The authorization code is appended as the code query
     * parameter, and the POST has no body.
     */
    @POST("https://api.oauth-partner.example/oauth2/token?client_id=YOUR_CLIENT_ID&grant_type=authorization_code&redirect_uri=com.example.share://callback")
    fun getXyngularToken(@Query("code") token: String): Single<OauthToken>

    /**
     * A form-encoded exchange of an authorization code for an OauthToken. Every field is passed by
     * the caller, and none are fixed in the path.
     */
    @FormUrlEncoded
    @POST("https://token-service.example/api/oauth/app/token.php")
    fun getLifeVantageToken(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("grant_type") grantType: String,
            @Field("redirect_uri") redirectUri: String,
            @Field("code") code: String
    ): Single<OauthToken>


    /**
     * calculate is a value-less flag in the relative URL, and the asset and contact parameters
     * follow it. Each contact id becomes its own contact_id[] parameter, so ["7","9"] sends it
     * twice.
     */
    @GET("myship_orders/create?calculate")
    fun calculatePayment(
            @Query("asset_id") assetId: String,
            @Query("contact_id[]") sharedContacts: List<String>
    ): Single<DetailedCharges>


    /**
     * Absolute URL on another host. The Facebook id is in the path, and every other value,
     * including the post content, goes in the query string of a bodiless POST.
     */
    @POST("https://compliance-api.example/facebook_users/{facebook_id}/posts")
    fun postFacebook(
        @Path("facebook_id") facebookId: String,
        @Query("access_token") accessToken: String,
        @Query("facebook_app_id") facebookAppId: String,
        @Query("post_content") postContent: String,
        @Query("post_id") postId: String
    ): Observable<ComplianceResponse>


    /**
     * Same path as calculatePayment but without the calculate flag. The amount is added, and
     * either token field is omitted when left null.
     */
    @GET("myship_orders/create?")
    fun pay(
            @Query("asset_id") assetId: String,
            @Query("contact_id[]") sharedContacts: List<String>,
            @Query("amount") amount: Int,
            @Query("stripe_token") token: String? = null,
            @Query("stripe_source") source: String? = null
    ): Single<PaymentResponse>

    /** The site's products of a kind, e.g. "in_app_subscription". */
    @GET("products/index.json")
    fun loadSubscribe(@Query("type") type: String): Observable<SubscribeResponse>

    /** Records the product bought through a store ("google": token is its purchase token). */
    @FormUrlEncoded
    @POST("products/purchase.json")
    fun purchase(@Field("product_id") productId: String?, @Field("stripe_token") stripeToken: String?,
                 @Field("store") store: String, @Field("token") token: String): Observable<PurchaseResponse>


    /**
     * Parameterless overload: status=available and limit=1000 are fixed, and the result is a
     * Credits rather than Samples.
     */
    @GET("myship_allowances/index.json?limit=1000&status=available")
    fun getCredits(): Single<Credits>


    /**
     * Every map entry becomes a form field. The raw ResponseBody is returned unparsed, so the
     * caller reads its contents itself.
     */
    @FormUrlEncoded
    @POST("myship_orders/stripe_ephemeral_key.json")
    fun createEphemeralKey(@FieldMap apiVersionMap: Map<String, String>): Observable<ResponseBody>

    /**
     * Takes no arguments, and its description is fixed in the path.
     */
    @GET("myship_allowances/add.json?description=android_test")
    fun addCredits(): Observable<RequestStatus>


    /**
     * Same request as the parameterless getCredits, but as an Observable for callers that compose
     * streams.
     */
    @GET("myship_allowances/index.json?limit=1000&status=available")
    fun getCreditsObservable(): Observable<Credits>


    /**
     * Sends the whole address as a single string to be split into parts.
     */
    @GET("address/parse.json")
    fun parseAddress(@Query("address") address: String): Single<ParsedAddress>

    /**
     * Each part is optional and dropped from the URL when null.
     */
    @GET("address/verify.json")
    fun verifyAddress(
            @Query("address1") address1: String?,
            @Query("address2") address2: String?,
            @Query("city") city: String?,
            @Query("state") state: String?,
            @Query("zip") zip: String?
    ): Observable<VerifiedAddressResponse>

    /**
     * The Long contact id is converted to text in the query, and a null asset id is omitted.
     */
    @GET("myship_orders/can_ship.json")
    fun canShipToContact(@Query("contact_id") contactId: Long, @Query("asset_id") assetId: String?): Observable<CanUserShipStateResponse>


    /**
     * The map entries identify the asset to like.
     */
    @GET("assets/like.json")
    fun likeAsset(@QueryMap parameters: Map<String, String>): Observable<RequestStatus>


    /**
     * Undoing a like calls the remove_tag path rather than a dedicated endpoint.
     */
    @GET("assets/remove_tag.json")
    fun dislikeAsset(@QueryMap parameters: Map<String, String>): Observable<RequestStatus>

    /**
     * The map entries are appended after the fixed source parameter.
     */
    @GET("assets/tracking_link.json?$SOURCE")
    fun getTrackingLink(@QueryMap map: Map<String, String>): Observable<RequestStatus>

    /**
     * May be answered from a cached copy up to one day old.
     */
    @GET("social_sites/index.json")
    @Headers("Cache-Control: max-age=86400")
    fun getSocialSites(): Observable<SocialSites>


    /**
     * The container id is fixed in the path, unlike getBusinessTileDetail. fakeRankId is sent as
     * an integer rank_id.
     */
    @GET("tile_containers/2.json")
    fun getRankReportLevel(
            @Query("rank_id") fakeRankId: Int,
            @Query("preferred_language") lang: String,
            @Query("market_id") marketId: String): Observable<TileContainerApiReturn>


    // region Media center

    @GET("asset_sections/index.json")
    fun getMediaSections(@Query("preferred_language") lang: String): Observable<AssetSection.Container>

    /**
     * The output type and view are fixed, and type, tag and language select the items.
     */
    @GET("assets/index.json?output_type=detail&output_view=object")
    fun getSectionItems(@Query("asset_type") type: String,
                        @Query("tag") tag: String,
                        @Query("language") language: String): Observable<AssetsContainer>

    // endregion


    // region Add video

    @GET
    fun getMetadata(@Url url: String): Single<MetadataJson>

    /**
     * Each category and market becomes its own categories[] or markets[] parameter.
     */
    @GET("assets/edit_video.json")
    fun editVideo(@Query("asset_id") assetId: String, @Query("title") title: String, @Query("description") description: String,
                  @Query("language") language: String, @Query("categories[]") categories: List<String>,
                  @Query("markets[]") markets: List<String>): Observable<RequestStatus>

    /**
     * Removes a video by its asset id.
     */
    @GET("assets/remove_video.json")
    fun removeVideo(@Query("asset_id") assetId: String): Observable<RequestStatus>

    // endregion


    @GET("asset_sections/set_user_sort_order.json")
    fun sortAssetSections(@QueryMap map: Map<String, String>): Observable<RequestStatus>


    /**
     * The map entries carry the tile ordering as query parameters, in the same shape as
     * sortAssetSections.
     */
    @GET("tile_containers/set_user_sort_order.json")
    fun setTilesOrder(@QueryMap tilesOrder: Map<String, String>): Observable<RequestStatus>


}
