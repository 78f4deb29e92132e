package com.xy51.medical.doctor.patient_export.entity

/**
 * One check document of a consultation record, read from its JSON list ([{"url": ...}]).
 */
data class Document(val url: String?)
