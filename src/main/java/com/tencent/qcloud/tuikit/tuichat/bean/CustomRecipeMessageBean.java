/*
 * Turns a prescription custom IM message, whose payload is a JSON object, into fields that
 * CustomRecipeMessageHolder reads for display. onProcessMessage first resets every field, then
 * decodes the bytes with Gson into a HashMap and copies the known keys, so the getters reflect a
 * message only after it has been processed. Optional keys keep their reset defaults when absent.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomRecipeMessageBean extends TUIMessageBean {
    public String businessID = "recipe_view";
    private String name;
    private String diagnosis;
    private String rpTitle;
    private String rpContent;
    /**
     * Stored as a double because Gson yields numbers as Double. The holder treats 2 and 3
     * specially.
     */
    private double preStatus;
    /**
     * 1 and 0 select the holder's two title layouts. -1 hides both.
     */
    private int isWestern;
    private String rpTotal;

    public CustomRecipeMessageBean() {
        name = "";
        diagnosis = "";
        rpTitle = "";
        rpContent = "";
        preStatus = -1;
        isWestern = -1;
        rpTotal = "";
    }

    public int getIsWestern() {
        return isWestern;
    }

    public void setIsWestern(int isWestern) {
        this.isWestern = isWestern;
    }

    public String getRpTotal() {
        return rpTotal;
    }

    public void setRpTotal(String rpTotal) {
        this.rpTotal = rpTotal;
    }

    public String toString() {
        String str = "CustomRecipeMessageBean{businessID='" + businessID + '\'' + ", name='" + this.name + '\''
                + ", diagnosis='" + this.diagnosis + '\'' + ", rpTitle='" + this.rpTitle + '\''
                + ", rpContent='" + this.rpContent + '\''
                + ", preStatus=" + this.preStatus + ", isWestern=" + isWestern + ", rpTotal=" + rpTotal + '}';
        return str;
    }

    public String onGetDisplayString() {
        return "电子处方消息";
    }

    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        this.name = "";
        this.diagnosis = "";
        this.rpTitle = "";
        this.rpContent = "";
        // Resets to 1, unlike the constructor's -1, so a message without preStatus shows as
        // awaiting review.
        this.preStatus = 1;
        this.isWestern = -1;
        this.rpTotal = "";
        byte[] data = v2TIMMessage.getCustomElem().getData();
        // Decoded with the platform default charset.
        String jsonString = new String(data);

        try {
            Gson gson = new Gson();
            // With a raw HashMap target, Gson turns every JSON number into a Double, which is why
            // the numeric fields are cast through double.
            HashMap<String, Object> map = gson.fromJson(jsonString, HashMap.class);
            if (map != null) {
                this.setId((String) map.get("id"));
                // name and diagnosis are not null-checked, so a missing key leaves them null
                // rather than empty.
                this.name = (String) map.get("name");
                this.diagnosis = (String) map.get("diagnosis");
                if (map.get("rpTitle") != null) {
                    this.rpTitle = (String) map.get("rpTitle");
                }
                if (map.get("rpContent") != null) {
                    this.rpContent = (String) map.get("rpContent");
                }
                if (map.get("preStatus") != null) {
                    this.preStatus = (double) map.get("preStatus");
                }
                if (map.get("isWestern") != null) {
                    // Example: "isWestern": 1 arrives as 1.0 and becomes int 1.
                    this.isWestern = (int) ((double) map.get("isWestern"));
                }
                if (map.get("rpTotal") != null) {
                    this.rpTotal = (String) map.get("rpTotal");
                }
            }
        } catch (Exception e) {
            // A malformed payload or a wrongly typed value lands here. Fields assigned before the
            // failure keep their parsed values, and the rest keep the reset defaults.
            e.printStackTrace();
        }
        setExtra("电子处方消息");

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRpTitle() {
        return rpTitle;
    }

    public void setRpTitle(String rpTitle) {
        this.rpTitle = rpTitle;
    }

    public String getRpContent() {
        return rpContent;
    }

    public void setRpContent(String rpContent) {
        this.rpContent = rpContent;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public double getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(double preStatus) {
        this.preStatus = preStatus;
    }
}
