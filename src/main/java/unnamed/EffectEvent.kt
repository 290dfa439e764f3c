package unnamed

/** Asks the desktop effect layer to play the named effect (see SpecialEffects). */
data class EffectEvent(val effectName: String)
