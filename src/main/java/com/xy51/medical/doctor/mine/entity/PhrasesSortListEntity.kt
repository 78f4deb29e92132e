/*
 * Wraps a single list of strings that can be replaced after construction.
 */
package com.xy51.medical.doctor.mine.entity

class PhrasesSortListEntity(var phrasesSortList: List<String>)
