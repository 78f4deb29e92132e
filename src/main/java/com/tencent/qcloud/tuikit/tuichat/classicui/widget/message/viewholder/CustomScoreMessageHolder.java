/*
 * Binds an evaluation message to the message_adapter_score layout. It shows a satisfaction label
 * chosen from the bean's star value, and posts a MessageScoreClick on the default EventBus when
 * the look-score text is tapped, so the handling is left to whatever subscribes to that event.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.interfaces.MessageScoreClick;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomScopMessageBean;

import org.greenrobot.eventbus.EventBus;

public class CustomScoreMessageHolder extends MessageContentHolder {
    private TextView tvTitle;
    private TextView tvLookScore;

    public CustomScoreMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvLookScore = itemView.findViewById(R.id.tvLookScore);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_score;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        double star = 0;
        if (msg instanceof CustomScopMessageBean) {
            CustomScopMessageBean customScopeMessageBean = (CustomScopMessageBean) msg;
            star = customScopeMessageBean.getStar();
        }
        tvTitle.setText(getStarText(star));
        // Set on every bind, replacing the listener left by the previously shown message.
        tvLookScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageScoreClick());
            }
        });
    }

    /**
     * Matches only the exact values 1 through 5, and anything else, such as the default 0 or 4.5,
     * gives an empty label. Gson's 4.0 for a JSON 4 matches 4.
     */
    private String getStarText(double num) {
        if (num == 5) {
            return "非常满意";
        } else if (num == 4) {
            return "满意";
        } else if (num == 3) {
            return "一般";
        } else if (num == 2) {
            return "较差";
        } else if (num == 1) {
            return "非常差";
        }
        return "";
    }
}
