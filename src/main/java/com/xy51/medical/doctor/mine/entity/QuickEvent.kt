/*
 * Empty class with no state; instances carry meaning only by type.
 */
package com.xy51.medical.doctor.mine.entity

class QuickEvent
