/*
 * Feedback form. The submit button, wired through the binding class, requires both the contact
 * field and the content field. If either is empty it shows an error tip; otherwise it shows a
 * success tip, clears the content and closes the screen. The right top-bar button simply closes
 * the screen.
 */
package com.template.muiq.ppt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.base.BaseActivity;

/**
 * Feedback activity
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @OnClick(value = {R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String phonenum = etphonenum.getText().toString();
                String content = etContent.getText().toString();
                // Text made only of spaces passes this check, because isEmpty looks only at
                // length.
                if (TextUtils.isEmpty(phonenum) || TextUtils.isEmpty(content)) {
                    showErrorTip(etContent, "请先填写意见或者联系方式");
                } else {
                    showInfoTip(etContent, "提交成功");
                    etContent.setText("");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        // The back icon is placed on the right side of the bar and uses the top_bar_right_image
        // id.
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.top_bar_right_image).setOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
