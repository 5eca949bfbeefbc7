/*
 * Success handler for the feed progress report; the returned RequestStatus is ignored.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus
import io.reactivex.functions.Consumer

object LearnViewModelReportProgressToFeedSuccessConsumer : Consumer<RequestStatus> {
    override fun accept(requestStatus: RequestStatus) {
        // do nothing
    }
}
