package unnamed

import android.Manifest
import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils

/** Asks for the storage permissions that picking media needs, then tells the callback the answer. */
class PermissionHelper2 {
    companion object {
        @JvmStatic
        fun requestPermission(activity: Activity, callback: PermissionUtils.SimpleCallback) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // When both permissions are already granted, the callback hears onGranted at once and
            // no system dialog is shown.
            if (PermissionUtils.isGranted(*permissions)) {
                callback.onGranted()
                return
            }
            PermissionUtils.permission(*permissions).callback(callback).request()
        }
    }
}
