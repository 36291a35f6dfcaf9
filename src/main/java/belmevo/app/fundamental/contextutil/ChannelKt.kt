/*
 * Maps "home" to CHANNEL.HOME; any other string, including null, becomes CHANNEL.ABROAD.
 */
package belmevo.app.fundamental.contextutil

fun String?.toChannel():CHANNEL{
    return parseChannel(this)
}

private fun parseChannel(channel: String?):CHANNEL {
    return when(channel){
        "home"->CHANNEL.HOME
        "abroad"->CHANNEL.ABROAD
        else->CHANNEL.ABROAD
    }
}
