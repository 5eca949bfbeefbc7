/*
 * Shows a subscription purchase screen. It loads subscription products from the app's API, keeps
 * the monthly and yearly ones that have a Google billing id, then connects the Play Billing client
 * and asks for subscription SKU details for those ids. When the details arrive, the list adapter
 * and a carousel of feature slides are filled and the continue button is enabled; tapping it
 * starts the billing flow for the selected row. Purchases reported to onPurchasesUpdated are
 * checked with the server, acknowledged if needed and logged. The user's subscription state is
 * then reloaded and the activity finishes. The products and skus lists are shared state read by
 * adapter.selectedPos, and disposable holds every Rx subscription until onDestroy.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.app.ProgressDialog
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.BaseActivity
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.data.remote.AppConfig
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.subscribe.adapters.SubscribeInfoAdapter
import com.renlenor.mybuilder.features.subscribe.models.PurchaseResponse
import com.renlenor.mybuilder.features.subscribe.models.SubscribeProduct
import com.renlenor.mybuilder.features.subscribe.models.SubscribeSlideBuilder
import com.renlenor.mybuilder.features.terms_conditions.adapters.PolicyAdapter
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.utils.LogUtils
import com.renlenor.mybuilder.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_subscribe_info.*

import retrofit2.HttpException

class SubscribeInfoActivity : BaseActivity(), PurchasesUpdatedListener {

    companion object {
        private val TAG = LogUtils.makeTag(SubscribeInfoActivity::class.java)
        /**
         * Key of a boolean extra passed to the website screen opened from the terms link; it is
         * always set to true here.
         */
        const val SWIPE_UP = "SWIPE_UP"
    }

    /**
     * Created on the first showLoadingView call and reused for every later loading message.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Filtered server products; replaced as a whole on each successful load and read by
     * adapter.selectedPos when the server checks a purchase.
     */
    private val products: MutableList<SubscribeProduct> = mutableListOf()
    /**
     * SKU details returned by Play Billing for the product ids; the continue button picks one of
     * them by adapter.selectedPos.
     */
    private val skus: MutableList<SkuDetails> = mutableListOf()
    /**
     * Collects the network subscriptions so that onDestroy can drop them all at once.
     */
    private var disposable = CompositeDisposable()
    private val adapter = SubscribeInfoAdapter()
    /**
     * Assigned only in initBilling, after the product load completes; being lateinit, any read
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * initSubscribe starts the async chain of load, billing connection and SKU query; the continue
     * listener is attached at once, but bContinue is enabled only in querySkuDetails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the slide-out in onPause, so the screen both enters and leaves from the
        // bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        setContentView(R.layout.activity_subscribe_info)

        initToolbar()
        initTerms()
        initSubscribe()
        initContinueButton()
    }

    override fun onDestroy() {
        // clear disposes pending requests so their callbacks no longer reach this activity; unlike
        // dispose, it leaves the container usable.
        disposable.clear()
        super.onDestroy()
    }

    private fun initToolbar() {
        setSupportActionBar(main_toolbar)
        // The title resource goes through LocalizationManager.translate before it is shown.
        supportActionBar!!.title = LocalizationManager.translate(getString(R.string.title_activity_subscribe))
        main_toolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()))
        // The navigation icon may be null, and then no tint is applied.
        main_toolbar.navigationIcon?.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    }

    private fun initTerms() {
        tv_terms_and_restore.setOnClickListener {
            val extras = Bundle()
            // Tells the opened page that it was presented with the slide-up animation.
            extras.putBoolean(SubscribeInfoActivity.SWIPE_UP, true)
            WebsiteActivity.openWebsite(this, "http://company.example/terms", extras)
            // Applies the bottom slide-in to the screen opened just before.
            this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    private fun initSubscribe() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = layoutManager

        recyclerview.isNestedScrollingEnabled = false

        recyclerview.adapter = adapter
        // Starts the chain loadSubscribe, initBilling, querySkuDetails, which in the end fills
        // this adapter.
        loadSubscribe()
    }

    private fun loadSubscribe() {
        // The dialog stays up until querySkuDetails hides it or an error path finishes the
        // activity.
        showLoadingView(getString(R.string.actions_video_loading))
        disposable.add(
                App.apiManager.apiService.loadSubscribe("in_app_subscription")
                        .subscribeOn(Schedulers.io())
                        .switchMap { data ->
                            if (data.success != null) {
                                // This local list shadows the field; the field is replaced only in
                                // onNext.
                                val products = ArrayList<SubscribeProduct>()
                                // Example: products A (monthly, id "x"), B (weekly, id "y") and C
                                // (yearly, null id) leave only A.
                                data.success.products
                                        .filter { !it.iapGoogleId.isNullOrEmpty() }
                                        .filter { it.recurrence == "monthly" || it.recurrence == "yearly" }
                                        .forEach { products.add(it) }
                                Observable.just(products)
                            } else {
                                // A response without success becomes a stream error, so onError
                                // shows the toast.
                                Observable.error(Exception(data.error?.message))
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<List<SubscribeProduct>>() {
                            override fun onError(t: Throwable) {
                                Toast.makeText(this@SubscribeInfoActivity, "There was an issue when loading the products: " + t.localizedMessage, Toast.LENGTH_LONG).show()
                                // After a load failure, the user state is reloaded and the screen
                                // then finishes either way.
                                reloadIasState()
                            }

                            override fun onNext(data: List<SubscribeProduct>) {
                                products.clear()
                                products.addAll(data)
                            }

                            override fun onComplete() {
                                // Billing starts only once the stream completes, so products is
                                // already filled when querySkuDetails reads it.
                                initBilling()
                            }
                        })
        )
    }

    override fun onPause() {
        super.onPause()
        // Only when the activity is leaving for good, not when another screen covers it, does it
        // slide out to the bottom.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    /**
     * Adds one page for each matching feature of each monthly product, in the order of
     * SubscribeSlideBuilder.FEATS. "has_media_assets" is taken from a non-empty assets list, not
     * from features. Slugs for which getSubscribeSlide gives null are skipped. A slug listed twice
     * gives two pages, and two monthly products each add their own pages.
     */
    private fun initSlider(products: List<SubscribeProduct>) {
        val pagerAdapter = PolicyAdapter(supportFragmentManager)
        products.filter { it.recurrence == "monthly" }.forEach { product ->
            SubscribeSlideBuilder.FEATS.forEach { feat ->
                if (feat == "has_media_assets") {
                    if (product.assets.isNotEmpty()) {
                        SubscribeSlideBuilder.instance.getSubscribeSlide("has_media_assets")?.let { subscribeSlide ->
                            pagerAdapter.addFragment(SubscribeSlideFragment.newInstance(subscribeSlide))
                        }
                    }
                } else {
                    product.features.filter { it.slug == feat }.forEach {
                        SubscribeSlideBuilder.instance.getSubscribeSlide(it.slug)?.let { subscribeSlide ->
                            pagerAdapter.addFragment(SubscribeSlideFragment.newInstance(subscribeSlide))
                        }
                    }
                }
            }
        }

        val pageMargin = resources.getDimension(R.dimen.carousel_page_margin).toInt()
        val peekMargin = resources.getDimension(R.dimen.carousel_partial_width).toInt()

        vp.adapter = pagerAdapter
        vp.pageMargin = pageMargin
        vp.clipToPadding = false
        // Keeps every page in memory, so pages are not rebuilt while swiping.
        vp.offscreenPageLimit = pagerAdapter.count
        vp.pageMargin = pageMargin
        // Side padding, with clipToPadding off, lets the neighbouring pages peek in at the edges;
        // the top gets 16dp.
        vp.setPadding(peekMargin + pageMargin, Utils.dpToPx(16), peekMargin + pageMargin, 0)

        indicator.setViewPager(vp)
        indicator.fillColor = Color.parseColor(ThemeManager.ACCENT_COLOR())

        // With no pages, the pager and indicator keep their layout visibility.
        if (pagerAdapter.count != 0) {
            vp.show()
            indicator.show()
        }
    }

    private fun initBilling() {
        // Purchase results reach onPurchasesUpdated through setListener(this).
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // SKU details are asked for only after a successful connection.
                    querySkuDetails()
                } else {
                    handleBillingIssues()
                }
            }

            // A dropped connection counts as failure (toast, reload, finish); no reconnect is
            // tried.
            override fun onBillingServiceDisconnected() {
                handleBillingIssues()
            }

        })
    }

    private fun handleBillingIssues() {
        // When the activity is already finishing, for example on a disconnect during teardown, no
        // toast is shown and no reload is started.
        if (!isFinishing) {
            Toast.makeText(this, "There was an issue with the billing service", Toast.LENGTH_LONG).show()
            reloadIasState()
        }
    }

    private fun querySkuDetails() {
        // Maps each product to its Google id; a null id becomes an empty string, though
        // loadSubscribe has already removed null and empty ids.
        val skuList = products.map {
            it.iapGoogleId ?: ""
        }

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build(), SkuDetailsResponseListener { result, skusList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Both lists go to the adapter; skus keeps the order the billing library returned.
                skus.clear()
                skus.addAll(skusList)
                adapter.addData(products, skus)
                initSlider(products)
                hideLoadingView()
                // The button is enabled only when there is at least one row.
                if (adapter.itemCount > 0) {
                    bContinue.isEnabled = true
                }
            } else {
                handleBillingIssues()
            }
        })
    }

    private fun initContinueButton() {
        // The row index chosen in the adapter selects the SKU details to buy.
        bContinue.setOnClickListener { startBillingFlow(skus[adapter.selectedPos]) }
    }

    private fun startBillingFlow(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        // Subscription support is checked again each time before the flow is launched.
        val responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient.launchBillingFlow(this, flowParams)
        } else {
            handleBillingIssues()
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Each returned purchase is handled. Any other result, including a user cancel, is logged
        // as a failed callback with the selected sku and an empty token and state.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { handlePurchase(it) }
        } else {
            com.renlenor.mybuilder.features.logger.IAPLogger.logMessage(com.renlenor.mybuilder.features.logger.models.IAPLogging(com.renlenor.mybuilder.features.logger.models.IAPTransaction("", "", skus[adapter.selectedPos].sku),
                    com.renlenor.mybuilder.features.logger.models.FailedApiCall("google/billing/callback", result.debugMessage, result.responseCode)))
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchases in any other state, such as pending, are left alone; only PURCHASED ones are
        // sent to the server.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            showLoadingView(getString(R.string.verifying_the_purchase))
            disposable.add(
                    App.apiManager.apiService
                            .purchase(products[adapter.selectedPos].id, null, "google", purchase.purchaseToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<PurchaseResponse>() {
                                // Success and failure are both handled in onNext and onError.
                                override fun onComplete() {
                                }

                                override fun onNext(data: PurchaseResponse) {
                                    hideLoadingView()
                                    if (data.success != null) {
                                        // A purchase is acknowledged only after the server
                                        // confirms it, and only if it was not acknowledged
                                        // already.
                                        if (!purchase.isAcknowledged) {
                                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.purchaseToken)
                                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), SubscribeInfoActivityHandlePurchaseAcknowledgeListener)

                                        }
                                        com.renlenor.mybuilder.features.logger.IAPLogger.logMessage(com.renlenor.mybuilder.features.logger.models.IAPLogging(com.renlenor.mybuilder.features.logger.models.IAPTransaction(purchase.purchaseToken,
                                                purchase.purchaseState.toString(),
                                                purchase.sku)))
                                        Toast.makeText(this@SubscribeInfoActivity, getString(R.string.purchase_completed), Toast.LENGTH_LONG).show()
                                        // Reloads the subscription state, which then finishes the
                                        // activity.
                                        reloadIasState()
                                    } else {
                                        com.renlenor.mybuilder.features.logger.IAPLogger.logMessage(com.renlenor.mybuilder.features.logger.models.IAPLogging(com.renlenor.mybuilder.features.logger.models.IAPTransaction(purchase.purchaseToken,
                                                purchase.purchaseState.toString(),
                                                purchase.sku),
                                                com.renlenor.mybuilder.features.logger.models.FailedApiCall("products/purchase.json", data.error?.message, 200)))
                                        // This routes through onError for the toast and dialog, so
                                        // the same failure is logged again there as a non-HTTP
                                        // error with code 400.
                                        onError(Exception(data.error?.message))
                                    }
                                }

                                override fun onError(t: Throwable) {
                                    var api: com.renlenor.mybuilder.features.logger.models.FailedApiCall? = null
                                    // An HttpException keeps its status code; any other error is
                                    // logged as 400 with a "Not HttpException" prefix.
                                    api = if (t is HttpException) {
                                        com.renlenor.mybuilder.features.logger.models.FailedApiCall("products/purchase.json", t.localizedMessage, t.code())
                                    } else {
                                        com.renlenor.mybuilder.features.logger.models.FailedApiCall("products/purchase.json", "Not HttpException - " + t.localizedMessage, 400)
                                    }
                                    com.renlenor.mybuilder.features.logger.IAPLogger.logMessage(com.renlenor.mybuilder.features.logger.models.IAPLogging(com.renlenor.mybuilder.features.logger.models.IAPTransaction(purchase.purchaseToken,
                                            purchase.purchaseState.toString(),
                                            purchase.sku), api))
                                    // After a failed check the screen stays open, while success
                                    // finishes it.
                                    Toast.makeText(this@SubscribeInfoActivity, t.localizedMessage, Toast.LENGTH_LONG).show()
                                    hideLoadingView()
                                }

                            })
            )
        }
    }

    private fun showLoadingView(title: String) {
        if (!::progressDialog.isInitialized) {
            progressDialog = ProgressDialog(this)
            progressDialog.setCanceledOnTouchOutside(false)
        }
        // A call while the dialog is showing keeps the old text; for example, a second call during
        // loading does not change the message.
        if (!progressDialog.isShowing) {
            progressDialog.setMessage(title)
            progressDialog.show()
        }
    }

    private fun hideLoadingView() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun reloadIasState() {
        disposable.add(
                App.apiManager.apiService.getUser()
                        .switchMap(SubscribeInfoActivityReloadIasStateClosure)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<AppConfig>() {
                            override fun onNext(appConfig: AppConfig) {
                                // Subscription status and grace period date are stored only when a
                                // config is present.
                                appConfig.config?.let {
                                    AppConfigManager.getInstance().setUserSubscribed(it.iasStatus, it.iasGracePeriodExpirationDate)
                                }
                            }

                            override fun onComplete() {
                                // Completion and error both finish, so every reload path ends this
                                // activity.
                                finish()
                            }

                            override fun onError(e: Throwable) {
                                finish()
                            }
                        })
        )
    }
}
