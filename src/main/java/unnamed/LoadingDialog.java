package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LoadingDialog extends Dialog {

    /**
     * loading 自定义view
     */
    public View contentView;
    private boolean isStopped;
    /**
     * 首次调用 showDialog() 时创建，之后复用
     */
    public Dialog alertDialog;
    public Activity activity;
    private static final String logTag = StringDecoder.decode("");

    private int layoutResId;


    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        activity = (Activity) context;
        this.layoutResId = layoutResId;
    }


    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            AdLogger.logException(logTag, e);
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        if (layoutResId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }

        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }

    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        isStopped = false;
        super.onStart();
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        isStopped = true;
        super.onStop();
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        this.contentView = view;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            AdLogger.logError(logTag, e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    public Dialog createAlertDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog alertdialog = DialogFactory.createAlertDialog(activity);
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
        return alertdialog;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        if (isStopped()) {
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180563L) {
                System.out.println(cur + "ms)");
            }
            return;
        }

        if (alertDialog == null) {
            alertDialog = createAlertDialog();
        }


        // 处于展示状态时，不需要再show
        if (!isDialogShowing()) {
            alertDialog.show();
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean isStopped = this.isStopped;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
        return isStopped;
    }


    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = contentView;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
        return view;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean boo = alertDialog != null && alertDialog.isShowing();
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180563L) {
            System.out.println(cur + "ms)");
        }
        return boo;
    }
}
