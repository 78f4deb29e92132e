// Stand-in for mPaaS MPPushMsg (push is a service this machine lacks): one push message.
package com.alipay.pushsdk.data;

public class MPPushMsg {
    private final String title;
    private final String content;
    private final String url;
    private final String params;

    public MPPushMsg(String title, String content, String url, String params) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.params = params;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "MPPushMsg{title='" + title + "', content='" + content + "', url='" + url + "', params='" + params + "'}";
    }
}
