/*
 * Binds a CustomRecipeMessageBean to the recipe_custom_message layout in the chat list.
 * layoutVariableViews copies the bean's fields into text views, maps the review state to a label,
 * and uses isWestern to pick which title views show. It also makes the card open a separate screen
 * with the prescription id. Any other message type renders with empty texts, the awaiting-review
 * label and all title views hidden.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRecipeMessageBean;

public class CustomRecipeMessageHolder extends MessageContentHolder {
    private TextView tvDiagnosisValue;
    private TextView tvRPTitle;
    private TextView tvRPContent;
    private TextView tvPatientName;
    private TextView tvStatus;
    private View rootView;
    private TextView tvRPWesternTitle;
    private TextView tvRPWesternTotal;

    /**
     * Looks up each view once per holder, and every later bind reuses them for whichever message
     * is shown.
     */
    public CustomRecipeMessageHolder(View itemView) {
        super(itemView);
        tvDiagnosisValue = itemView.findViewById(R.id.tvDiagnosisValue);
        tvRPTitle = itemView.findViewById(R.id.tvRPTitle);
        tvRPContent = itemView.findViewById(R.id.tvRPContent);
        tvPatientName = itemView.findViewById(R.id.tvPatientName);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        rootView = itemView.findViewById(R.id.rootView);
        tvRPWesternTitle = itemView.findViewById(R.id.tvRPWesternTitle);
        tvRPWesternTotal = itemView.findViewById(R.id.tvRPWesternTotal);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.recipe_custom_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These defaults apply when msg is not a CustomRecipeMessageBean.
        String id = "";
        String name = "";
        String diagnosis = "";
        String rpTitle = "";
        String rpContent = "";
        int isWestern = -1;
        String rpTotal = "";
        double preStatus = 1;
        if (msg instanceof CustomRecipeMessageBean) {
            CustomRecipeMessageBean customRecipeMessageBean = (CustomRecipeMessageBean) msg;
            id = customRecipeMessageBean.getId();
            name = customRecipeMessageBean.getName();
            diagnosis = customRecipeMessageBean.getDiagnosis();
            rpTitle = customRecipeMessageBean.getRpTitle();
            rpContent = customRecipeMessageBean.getRpContent();
            preStatus = customRecipeMessageBean.getPreStatus();
            isWestern = customRecipeMessageBean.getIsWestern();
            rpTotal = customRecipeMessageBean.getRpTotal();
        }

        tvPatientName.setText(name);
        tvDiagnosisValue.setText(diagnosis);
        tvRPTitle.setText(rpTitle);
        // Both title views receive the same text, and isWestern below decides which one is
        // visible.
        tvRPWesternTitle.setText(rpTitle);
        tvRPWesternTotal.setText(rpTotal);
        tvRPContent.setText(rpContent);
        // the review state of the prescription: 2 passed, 3 rejected, else awaiting review
        tvStatus.setText(preStatus == 2 ? "审核通过" : preStatus == 3 ? "已驳回" : "待审核");
        // INVISIBLE keeps a hidden view's space, so the card keeps its size across variants. For
        // example, isWestern 1 shows the western title and total and hides the plain title.
        if (isWestern == 1) {
            tvRPTitle.setVisibility(View.INVISIBLE);
            tvRPWesternTitle.setVisibility(View.VISIBLE);
            tvRPWesternTotal.setVisibility(View.VISIBLE);
        } else if (isWestern == 0) {
            tvRPTitle.setVisibility(View.VISIBLE);
            tvRPWesternTitle.setVisibility(View.INVISIBLE);
            tvRPWesternTotal.setVisibility(View.INVISIBLE);
        } else {
            tvRPTitle.setVisibility(View.INVISIBLE);
            tvRPWesternTitle.setVisibility(View.INVISIBLE);
            tvRPWesternTotal.setVisibility(View.INVISIBLE);
        }

        // The copy is needed because id is reassigned above, and the anonymous listener can
        // capture only an effectively final local.
        String finalLink = id;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit intent resolved by its action string, so the target activity must
                // declare that action. The prescription id travels as the "id" extra.
                Intent intent = new Intent();
                intent.setAction("com.xy51.medical.doctor.view.activity.RecipeCardInfoActivity");
                // Required because the application context, not an Activity, starts the screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", finalLink);
                TUIChatService.getAppContext().startActivity(intent);
            }
        });

    }

}
