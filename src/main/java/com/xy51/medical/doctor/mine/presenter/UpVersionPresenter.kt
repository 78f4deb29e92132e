/*
 * Declares UpVersionPresenter as an empty class with no members or base type.
 */
package com.xy51.medical.doctor.mine.presenter

class UpVersionPresenter
