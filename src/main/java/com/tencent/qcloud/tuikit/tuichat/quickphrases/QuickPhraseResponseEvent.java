/*
 * Answer to a phrase request. QuickItemFragment compares this id with its own category id and
 * shows the data when they match.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import java.util.List;

public class QuickPhraseResponseEvent {
    private String id;
    private List<String> data;

    public QuickPhraseResponseEvent(String id, List<String> data) {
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
