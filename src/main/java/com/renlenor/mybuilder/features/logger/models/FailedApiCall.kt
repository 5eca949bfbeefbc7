/*
 * Holds a failed call's endpoint, status code and optional error message.
 */
package com.renlenor.mybuilder.features.logger.models

class FailedApiCall(var endpoint: String, var error_message: String?, var status_code: Int)
