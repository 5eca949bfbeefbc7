package com.renlenor.mybuilder.utils.bus

/**
 * Events sent on RxBus while an added video is transcoded and uploaded.
 */
class RxEvent {
    data class EventVideoProgress(val progress: Int)
    data class EventVideoTranscodeProgress(val progress: Int)
    data class EventVideoAddFinish(val uuid: String, val assetId: String?)
}
