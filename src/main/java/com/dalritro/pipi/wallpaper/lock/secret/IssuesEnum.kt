package com.dalritro.pipi.wallpaper.lock.secret

/**
 * 文字锁屏密保问题，key 为显示的问题
 */
enum class IssuesEnum(val key: String) {
    /**
     * key is the text shown. Editing it changes the question users see.
     */
    issues_1("Where were you born?"),
    issues_2("What was the name of your primary school?"),
    issues_3("What is your best friend's name?"),
    issues_4("What is your father's name?"),
    issues_5("What is your mother's name?"),
    issues_6("What was your first pet's name?")
}
