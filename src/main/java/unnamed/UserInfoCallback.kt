package unnamed

import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean

interface UserInfoCallback : BaseCallback {
    fun onUserInfoChanged(userInfo: UserInfoBean)

    /** Asks for the profile again (the page decides through which presenter). */
    fun requestUserInfo() {}

    /** The profile could not be had: the rows show "unknown"; [gender] is the code known so far (0: none). */
    fun showUnknownInfo(gender: Int) {}
}
