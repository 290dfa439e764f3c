package unnamed

/** Posted on the event bus when the user turns the charge video on or off. */
class ChargeEvent(val isEnabled: Boolean)
