/*
 * Event that QuickItemFragment posts to ask for the phrases of the category with this id. The list
 * it sends is always empty.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import java.util.List;

public class QuickPhraseRequestEvent {
    private String id;
    private List<String> data;

    public QuickPhraseRequestEvent(String id, List<String> data) {
        this.id = id;
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

    public String getId() {
        return id;
    }
}
