/*
 * Event object posted on the default EventBus when a call ends.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

class IMEvent
