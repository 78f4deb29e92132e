package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.MessageContract

/**
 * Makes no requests (MessagePresenter asks the server itself), so detachView has nothing to clean up.
 */
class MessageModel : MessageContract.Model {
    override fun detachView() {
    }
}
