package com.draneria.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.draneria.mvp.base.IBasePresenter;
import com.draneria.mvp.base.IBaseView;
import com.draneria.mvp.holder.GlobalMVPBuilder;
import com.draneria.mvp.manager.AppManager;
import com.draneria.mvp.widget.LoadingDialog;
import com.draneria.mvp.widget.SwipeBackLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.xy51.medical.doctor.R;

/**
 * Base of every screen: makes the binding VB and the presenter P named by the subclass's type
 * arguments, puts the title bar above the binding's root, then calls initView and obtainData.
 */
public abstract class BaseMVPActivity<P extends IBasePresenter, VB extends ViewBinding>
        extends AppCompatActivity implements IBaseView {
    protected VB binding;
    protected P presenter;
    protected Activity activity = this;
    protected Context context = this;
    /** The title bar in use; null when titleLayoutView() returned null. */
    protected View titleLayout;
    protected TextView tvBarTitle;
    protected TextView tvBarRight;
    private SwipeBackLayout swipeBackLayout;
    private LoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(!barLight());
        try {
            binding = (VB) TypeArguments.find(getClass(), ViewBinding.class)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        View content = binding.getRoot();
        View title = titleLayoutView();
        if (title != null) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(title);
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content = column;
            titleLayout = title;
            tvBarTitle = title.findViewById(R.id.tvBarTitle);
            tvBarRight = title.findViewById(R.id.tvBarRight);
            title.findViewById(R.id.ibBarBack).setOnClickListener(v -> onBackPressed());
            // The title bar reaches up under the status bar.
            bar.titleBar(title);
        }
        bar.init();
        if (isSwipeBack()) {
            swipeBackLayout = new SwipeBackLayout(this);
            swipeBackLayout.addView(content);
            content = swipeBackLayout;
        }
        setContentView(content);
        presenter = (P) TypeArguments.newInstance(getClass(), IBasePresenter.class);
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
        initView(savedInstanceState);
        obtainData();
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void obtainData();

    /** The title bar above the content; null for none. Default: the global setting's. */
    @Nullable
    protected View titleLayoutView() {
        return GlobalMVPBuilder.getActivitySetting().titleLayoutView(this);
    }

    /** Whether a drag from the left edge closes the screen. */
    protected boolean isSwipeBack() {
        return true;
    }

    /** True for light status-bar text (dark backgrounds). */
    protected boolean barLight() {
        return false;
    }

    /** The swipe-back wrapper; null when isSwipeBack() is false. */
    @Nullable
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public String getTitleName() {
        return tvBarTitle.getText().toString();
    }

    public void setTitleName(String name) {
        tvBarTitle.setText(name);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void loading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, GlobalMVPBuilder.getActivitySetting().loadingView(this));
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void beforeNetwork() {
        loading();
    }

    /** A request starts: the loading UI, saying {@code msg} instead of its usual text until it hides. */
    public void beforeNetwork(String msg) {
        loading();
        TextView text = loadingDialog.findViewById(R.id.tvLoading);
        if (text.getTag() == null) text.setTag(text.getText());
        text.setText(msg);
        loadingDialog.setOnDismissListener(d -> text.setText((CharSequence) text.getTag()));
    }

    @Override
    public void afterNetwork() {
        dismissLoading();
    }

    @Override
    public void onFailed(@Nullable String errorMsg) {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
