package unnamed

public object Typography {
    public const val half: Char = '\u00bd'
    public const val doubleLowQuote: Char = '\u201e'
    public const val leftDoubleQuote: Char = '\u201c'
    public const val dagger: Char = '\u2020'
    public const val euro: Char = '\u20ac'
    public const val greater: Char = '>'
    public const val singleLowQuote: Char = '\u201a'
    public const val rightSingleQuote: Char = '\u2019'
    public const val ampersand: Char = '\u0026'
    public const val times: Char = '\u00d7'
    @SinceKotlin("1.6")
    public const val leftGuillemet: Char = '\u00ab'
    public const val degree: Char = '\u00b0'
    public const val pound: Char = '\u00a3'
    public const val copyright: Char = '\u00a9'
    public const val prime: Char = '\u2032'
    public const val dollar: Char = '\u0024'
    public const val ellipsis: Char = '\u2026'
    public const val lessOrEqual: Char = '\u2264'
    public const val trademark: Char = '\u2122'
    public const val pilcrow: Char = '\u00b6'
    public const val enDash: Char = '\u2013'
    public const val cent: Char = '\u00a2'
    public const val emDash: Char = '\u2014'
    public const val nbsp: Char = '\u00a0'
    public const val rightDoubleQuote: Char = '\u201d'
    public const val approx: Char = '\u2248'
    public const val quote: Char = '\u0022'
    public const val bullet: Char = '\u2022'
    public const val leftSingleQuote: Char = '\u2018'
    public const val plusMinus: Char = '\u00b1'
    public const val doublePrime: Char = '\u2033'
    public const val doubleDagger: Char = '\u2021'
    public const val registered: Char = '\u00ae'
    public const val greaterOrEqual: Char = '\u2265'
    @SinceKotlin("1.6")
    public const val rightGuillemet: Char = '\u00bb'
    public const val less: Char = '\u003c'
    public const val notEqual: Char = '\u2260'
    public const val middleDot: Char = '\u00b7'
    @Deprecated(
        message = "This constant has a typo in the name. Use rightGuillemet instead.",
        replaceWith = ReplaceWith("Typography.rightGuillemet")
    )
    public const val rightGuillemet2: Char = '\u00bb'
    @Deprecated(
        message = "This constant has a typo in the name. Use leftGuillemet instead.",
        replaceWith = ReplaceWith("Typography.leftGuillemet")
    )
    public const val leftGuillemet2: Char = '\u00ab'
    public const val section: Char = '\u00a7'
}
