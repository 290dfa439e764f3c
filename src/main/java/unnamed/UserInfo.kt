package unnamed

/** 登录用户的资料（即保存的用户文档 [Document]） */
typealias UserInfo = Document

/** 用户的头像与昵称 */
class UserProfile(val avatar: String?, val nickname: String?)

/** 文档里的头像（payload.path）与昵称（payload.host） */
val Document.profile: UserProfile?
    get() = payload?.let { UserProfile(it.path, it.host) }
