/*
 * Holds a call type string and a CallStatus, and getCallStatus turns the status into a lowercase
 * code, such as ACCEPT_CALL into "accept_call".
 */
package com.tencent.qcloud.tuicore.interfaces;

public class CallEvent {
    private String type;
    private CallStatus status;

    public CallEvent(String type, CallStatus status) {
        this.type = type;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public CallStatus getStatus() {
        return status;
    }

    /**
     * Each of the six CallStatus values has its own case. A null status makes the switch throw
     * NullPointerException.
     */
    public String getCallStatus(){
        switch (status){
            case START_CALL:
                return "start_call";
            case CANCEL:
                return "cancel";
            case REJECT:
                return "reject";
            case ACCEPT_CALL:
                return "accept_call";
            case NORMAL_END:
                return "normal_end";
            case NOT_ANSWER:
                return "not_answer";
        }
        return "";
    }
}
