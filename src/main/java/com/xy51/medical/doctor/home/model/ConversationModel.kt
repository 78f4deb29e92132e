/*
 * A conversation model whose detachView does nothing and has nothing to release.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.ConversationContract

class ConversationModel : ConversationContract.IConversationModel {
    override fun detachView() {

    }
}
