// Stand-in for TUIKit tuichat TUIGroupChatFragment: the chat page of an IM group (see TUIBaseChatFragment). The
// chatInfo's id is taken as the group id, whatever its type.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.Map;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    private GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    /** Makers': sends a prescription card; isHasRecipe marks a western prescription (drug list and total). */
    public void sendRecipe(String id, String name, String diagnosis, String title, String describe, String drugCount,
                           boolean isHasRecipe) {
        sendRecipeMessage(id, name, diagnosis, title, describe, drugCount, isHasRecipe ? 1 : 0);
    }

    @Override
    protected void putCallees(Map<String, Object> param, ChatInfo chatInfo) {
        param.put("groupId", chatInfo.getId());
    }
}
