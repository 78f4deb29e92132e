/*
 * Holds only the fixed businessID "visits_evaluation" and no other state.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class EndOrderMessageBean {
    public String businessID = "visits_evaluation";
    public EndOrderMessageBean(){}

}
