// Stand-in for TUIKit tuichat TUIC2CChatFragment: the one-to-one chat page (see TUIBaseChatFragment).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.Map;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    /** Makers': sends a prescription card; isSecretChange 1 marks a western prescription (drug list and total). */
    public void sendRecipe(String id, String name, String diagnosis, String title, String describe, String drugCount,
                           int isSecretChange) {
        sendRecipeMessage(id, name, diagnosis, title, describe, drugCount, isSecretChange);
    }

    @Override
    protected void putCallees(Map<String, Object> param, ChatInfo chatInfo) {
        param.put("userIDs", new String[]{chatInfo.getId()});
    }
}
