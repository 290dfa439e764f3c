package unnamed

import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean

interface UserInfoCallback : BaseCallback {
    fun onUserInfoChanged(userInfo: UserInfoBean)
}
