/*
 * Turns an evaluation custom IM message, a JSON object with id, star, content, relateId and type,
 * into fields that CustomScoreMessageHolder reads (it uses only star). onProcessMessage resets
 * each field to its constructor default before parsing, so a parse that fails partway leaves the
 * defaults for every field not yet reached.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomScopMessageBean extends TUIMessageBean {
    public String businessID = "visits evaluation result";
    /**
     * This class keeps its own id field with its own getter and setter. onProcessMessage fills it
     * from the JSON "id" key.
     */
    private String id;
    private double star;
    private String content;
    private String relateId;//关联id
    /**
     * Defaults to 3 in both the constructor and the reset.
     */
    private int type;//3

    public CustomScopMessageBean() {
        this.id = "";
        this.star = 0;
        this.content = "";
        this.relateId = "";
        this.type = 3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        this.id = "";
        this.star = 0;
        this.content = "";
        this.relateId = "";
        this.type = 3;

        try {
            byte[] data = v2TIMMessage.getCustomElem().getData();
            String jsonString = new String(data);
            Gson gson = new Gson();
            HashMap<String, Object> map = gson.fromJson(jsonString, HashMap.class);
            if (map != null) {
                this.setId((String) map.get("id"));
                // star and type are unboxed without a null check, unlike a plain String cast. A
                // missing numeric key therefore throws NullPointerException, which is caught
                // below, and the later fields stay at their defaults. For example, an absent star
                // leaves content, relateId and type unread.
                this.star = (double) map.get("star");
                this.setContent((String) map.get("content"));
                this.setRelateId((String) map.get("relateId"));
                // Gson gives a Double, so a JSON 3 arrives as 3.0 before the int cast.
                this.type = (int) ((double) map.get("type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setExtra("评价消息");
    }

    @Override
    public String toString() {
        String str = "CustomEvaluationMessageBean{businessID='" + businessID + '\'' + ", id='" + this.id + '\'' + ", star=" + this.star
                + ", content='" + this.content + '\''
                + ", relateId='" + this.relateId + '\'' + ", type=" + type + '}';
        return str;
    }

    public String onGetDisplayString() {
        return "评价消息";
    }
}
