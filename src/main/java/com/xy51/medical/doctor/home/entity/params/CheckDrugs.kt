/*
 * Two string lists of drugs, new and old, both empty by default.
 */
package com.xy51.medical.doctor.home.entity.params

data class CheckDrugs(
    var newDrugs: List<String> = emptyList(),
    var oldDrugs: List<String> = emptyList()
)
