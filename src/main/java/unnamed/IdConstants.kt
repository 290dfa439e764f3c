package unnamed

interface IdConstants {

    companion object CodeConstants {
        const val oneCode = 1
        const val twoCode = 2
        const val threeCode = 3
        const val fourCode = 4
        const val fiveCode = 5
        const val sixCode = 6
        const val sevenCode = 7
        const val eightCode = 8
        const val nineCode = 9
        const val tenCode = 10
        const val elevenCode = 11
        const val twelveCode = 12
        const val thirteenCode = 13
    }
}
