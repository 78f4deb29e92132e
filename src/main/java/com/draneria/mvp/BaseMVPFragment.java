/*
 * Gives fragments the activity base's MVP set-up. onAttach keeps the host, onCreate makes and
 * attaches the presenter named by the type arguments, onCreateView inflates the binding by
 * reflection, and onViewCreated runs initView then obtainData. The presenter thus exists before
 * any view and detaches on the fragment's own ON_DESTROY. A loading dialog, made on first use,
 * serves all three IBaseView calls.
 */
package com.draneria.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.draneria.mvp.base.IBasePresenter;
import com.draneria.mvp.base.IBaseView;
import com.draneria.mvp.holder.GlobalMVPBuilder;
import com.draneria.mvp.widget.LoadingDialog;

/** The fragment form of BaseMVPActivity: VB and P come from the type arguments. */
public abstract class BaseMVPFragment<P extends IBasePresenter, VB extends ViewBinding> extends Fragment
        implements IBaseView {
    protected VB binding;
    protected P presenter;
    /** The host, set in onAttach; a field, so Kotlin subclasses read it as non-null. */
    protected Activity activity;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs an Activity host, and beforeNetwork builds the dialog from this field.
        activity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, before onCreateView, so initView and obtainData already find it
        // attached.
        presenter = (P) TypeArguments.newInstance(getClass(), IBasePresenter.class);
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
            // false, because the fragment manager adds the returned root to the container itself.
            binding = (VB) TypeArguments.find(getClass(), ViewBinding.class)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        obtainData();
    }

    protected abstract void initView(@NonNull View view, @Nullable Bundle savedInstanceState);

    protected abstract void obtainData();

    @Override
    public void beforeNetwork() {
        if (loadingDialog == null) {
            // Built on the first request and then reused; its content comes from the fragment
            // settings, so GlobalMVPBuilder must be set up before any request.
            loadingDialog = new LoadingDialog(activity, GlobalMVPBuilder.getFragmentSetting().loadingView(activity));
        }
        loadingDialog.show();
    }

    @Override
    public void afterNetwork() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailed(@Nullable String errorMsg) {
        afterNetwork();
    }

    @Override
    public void onDestroy() {
        // Hides a dialog still showing so that it does not outlive the fragment.
        afterNetwork();
        super.onDestroy();
    }
}
