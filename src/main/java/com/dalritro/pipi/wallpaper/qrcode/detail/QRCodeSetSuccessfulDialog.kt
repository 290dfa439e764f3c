/*
 * Shows a popup that reports a tracking event when it is created and another when either button is
 * pressed, and closes after a button press. Every event shares the same event name, theme, subject
 * and position, differs only in its flag, and carries the id passed in. The layout comes from
 * getImplLayoutId, and onCreate binds it to attach the listeners.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeSetSuccessfulBinding
import unnamed.EventTracker2
import unnamed.StringDecoder

class QRCodeSetSuccessfulDialog(
    context: Context,
    private val qrCodeBeanId: String = ""
) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Reported each time onCreate runs, before any button is pressed, with a flag of its own.
        EventTracker2.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.createEventParams(
                themeId = StringDecoder.decode("yJK00IuMBR8B"),
                subjectId = StringDecoder.decode("xZ+L0Iya0rmh0ruy1ImO1p6j"),
                eventFlag = StringDecoder.decode("y6qo0rS9"),
                imageId = qrCodeBeanId,
                position = StringDecoder.decode("y6WD0Z2K05Gw0pKs1o+P"),
            )
        )

        // Binds to the content view that is already inflated rather than inflating the layout
        // again, so the listeners sit on the views actually shown.
        val binding = DialogQrCodeSetSuccessfulBinding.bind(popupImplView)

        // Both buttons report their own event and then close the dialog
        binding.btnConfirm.setOnClickListener {
            // Uses the same parameters as the creation event, with only the flag changed.
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.createEventParams(
                    themeId = StringDecoder.decode("yJK00IuMBR8B"),
                    subjectId = StringDecoder.decode("xZ+L0Iya0rmh0ruy1ImO1p6j"),
                    eventFlag = StringDecoder.decode("ypCb0p+u"),
                    imageId = qrCodeBeanId,
                    position = StringDecoder.decode("y6WD0Z2K05Gw0pKs1o+P"),
                )
            )
            // Tracking runs before dismissal, so the event is sent on every confirm tap.
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.createEventParams(
                    themeId = StringDecoder.decode("yJK00IuMBR8B"),
                    subjectId = StringDecoder.decode("xZ+L0Iya0rmh0ruy1ImO1p6j"),
                    eventFlag = StringDecoder.decode("yLSG3qaZ"),
                    imageId = qrCodeBeanId,
                    position = StringDecoder.decode("y6WD0Z2K05Gw0pKs1o+P"),
                )
            )
            dismiss()
        }
    }

    /**
     * The binding in onCreate expects this layout to hold btnConfirm and btnClose.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_set_successful
    }
}
