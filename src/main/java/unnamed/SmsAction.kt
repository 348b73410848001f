package unnamed

/** Sends an SMS with the code to the phone number. */
class SmsAction(@JvmField val phone: String, @JvmField val code: String) : Action()
