// Stand-in for Android-PickerView's TimePickerBuilder and TimePickerView, under the name the app's build gives the builder: a date dialog showing the caller's layout above a date picker.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface CustomListener {
        void customLayout(View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date = Calendar.getInstance();
    private boolean outSideCancelable = true;
    private boolean cancelable = true;

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 layout(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second show; this stand-in picks dates only. */
    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 isDialog(boolean dialog) {
        return this;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 setDecorVisible(boolean visible) {
        return this;
    }

    public PickerView build() {
        return new PickerView(this);
    }

    public static class PickerView {
        private final u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 options;
        private final Dialog dialog;
        private final LinearLayout content;
        private final DatePicker datePicker;

        PickerView(u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3 options) {
            this.options = options;
            Context context = options.context;
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (options.layoutRes != 0) {
                View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
                content.addView(custom);
                if (options.customListener != null) options.customListener.customLayout(custom);
            }
            datePicker = new DatePicker(context);
            Calendar c = options.date;
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
            dialog = new Dialog(context);
            dialog.setContentView(content);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        }

        public View findViewById(int id) {
            return content.findViewById(id);
        }

        public Dialog getDialog() {
            return dialog;
        }

        /** Hands the picked date (at the start of that day) to the listener. */
        public void returnData() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (options.listener != null) options.listener.onTimeSelect(c.getTime(), content);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
