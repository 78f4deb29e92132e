/*
 * Empty model with no requests or state; detachView does nothing.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.TemplateLibContract

class TemplateLibModel : TemplateLibContract.Model {

    override fun detachView() {
    }
}
