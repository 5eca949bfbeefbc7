/*
 * Decides how the splash, main and login screens react to a failed request. Every HttpException
 * goes through maintenanceError, which shows maintenance content for a 503 and otherwise an error
 * message only on the splash screen. Other errors are sorted by ErrorType or by which entry point
 * was called. Nothing is stored between calls; each call reacts only through the view, managers
 * and Context it is given.
 */
package com.renlenor.mybuilder.features.app_launch

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.base.MaintenanceMvpView
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.app_launch.contracts.LoginFragmentContract
import com.renlenor.mybuilder.features.app_launch.contracts.SplashScreenContract
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestError
import com.renlenor.mybuilder.features.main.MainActivity
import com.renlenor.mybuilder.features.main.contracts.MainContract
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.utils.ErrorType

import retrofit2.HttpException

class ErrorManager {
    companion object {
        @JvmOverloads
        fun manageSplashScreenErrors(error: Throwable, context: Context, mvpView: SplashScreenContract.View, appConfigManager: AppConfigManager? = null) {
            error.printStackTrace()
            val type = ErrorType.newInstance(error)
            if (error is HttpException) {
                // Any HTTP failure at launch clears the stored site id before the maintenance or
                // error message appears.
                UserManager.setSiteId(null)
                maintenanceError(error, context, mvpView)
            } else if (type == ErrorType.SECURITY_SSL) {
                mvpView.showError(LocalizationManager.translate(context.getString(R.string.network_error)),
                        LocalizationManager.translate(context.getString(R.string.security_certificate)))
            } else if (type == ErrorType.NETWORK) {
                appConfigManager?.apiUrl = null
                App.restartApiManager(context)
                mvpView.showError(null, LocalizationManager.translate(context.getString(R.string.error)))
            } else {
                // Errors that are not HTTP, SSL or network errors do not stop launch: the app goes
                // on to MainActivity as if startup had succeeded.
                mvpView.startApp(Intent(context, MainActivity::class.java))
            }
        }

        /**
         * With the default ErrorType, a non-HTTP error is only logged. ACCEPT_CONDITIONS clears
         * the requirement only when a userManager is passed.
         */
        @JvmOverloads
        fun manageMainScreenError(error: Throwable, context: Context, mvpView: MainContract.View, userManager: UserManager? = null, errorType: ErrorType = ErrorType.DEFAULT) {
            error.printStackTrace()
            if (error is HttpException) {
                maintenanceError(error, context, mvpView)
            } else if (errorType == ErrorType.ACCEPT_CONDITIONS) {
                userManager?.setRequireAcceptConditions(false)
            }
        }

        fun manageLoginScreenErrors(error: Throwable, mvpView: LoginFragmentContract.View, context: Context) {
            error.printStackTrace()
            if (error is HttpException) {
                maintenanceError(error, context, mvpView)
            } else {
                mvpView.showDialog(null)
                mvpView.showNotification(LocalizationManager.translate(context.getString(R.string.login_error_connection)), true)
            }
        }

        /**
         * ACCEPT_CONDITIONS skips logging and messages, clears the requirement and starts the app.
         * Any other type falls back to the three-argument overload. An HttpException then also
         * gets the connection notification after the maintenance handling.
         */
        fun manageLoginScreenErrors(error: Throwable, mvpView: LoginFragmentContract.View, context: Context,
                                    errorType: ErrorType, userManager: UserManager) {
            when (errorType) {
                ErrorType.ACCEPT_CONDITIONS -> {
                    userManager.setRequireAcceptConditions(false)
                    mvpView.startApp()
                }
                else -> {
                    manageLoginScreenErrors(error, mvpView, context)
                    if (error is HttpException) mvpView.showNotification(LocalizationManager.translate(context.getString(R.string.login_error_connection)), true)
                }
            }
        }

        /**
         * HTTP errors go to maintenanceError without a stack trace. All other errors are only
         * logged.
         */
        fun manageError(error: Throwable, context: Context, mvpView: MvpView) {
            if (error is HttpException) {
                maintenanceError(error, context, mvpView)
            } else {
                error.printStackTrace()
            }
        }

        private fun maintenanceError(error: HttpException, context: Context, mvpView: MvpView) {
            // A 503 status is treated as maintenance mode.
            if (error.code() == 503) {
                var requestError: RequestError
                try {
                    val gson = Gson()
                    // A missing body makes fromJson return null, and the elvis turns that into a
                    // JsonSyntaxException so it shares the fallback with malformed JSON. For
                    // example, a 503 with no body gets the default title and message.
                    requestError = gson.fromJson<RequestError>(error.response()?.errorBody()?.string(),
                            RequestError::class.java) ?: throw JsonSyntaxException("Empty error body")
                } catch (e: JsonSyntaxException) {
                    // These fallback strings come straight from resources, without
                    // LocalizationManager.translate.
                    val title = context.getString(R.string.maintenance_app_unavailable)
                    val message = context.getString(R.string.maintenance_description)
                    requestError = RequestError(message = message, title = title)
                }

                // Views that can render maintenance get the title and message directly; any other
                // view gets a ConfirmationDialog shown over the given context.
                if (mvpView is MaintenanceMvpView) {
                    mvpView.showMaintenance(requestError.title, requestError.message)
                } else {
                    val dialog = ConfirmationDialog.maintenanceMode(context, requestError.title, requestError.message)
                    dialog.show()
                }
            } else {
                if (mvpView is SplashScreenContract.View) {
                    // Shows the exception's own message. Views other than the splash screen show
                    // nothing for non-503 errors.
                    mvpView.showError(null, error.message)
                } else if (mvpView is MainContract.View) {
                    // Nothing is shown on the main screen
                }
            }
        }
    }
}
