/*
 * Keeps one process-wide IM id, empty until initIM sets it.
 */
package com.draneria.base.manager

object IMManager {
    var IM_ID:String = ""

    fun initIM(id:String){
        IM_ID = id
    }
}
