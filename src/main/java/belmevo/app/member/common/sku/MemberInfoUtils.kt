package belmevo.app.member.common.sku

import belmevo.app.e.request.UserModel
import belmevo.app.h.resource.GlobalBisUserLevelRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.ColorRes

/**
 * What the membership page shows of the account's member message (level and expiry): the level's
 * icon, the expiry time and the level's name.
 */
object MemberInfoUtils {

    /** The icon of the member level, as the plans show it (4010 three months, 4020 a year). */
    @JvmStatic
    fun getItemCount(message: UserModel.UserMessage): Int {
        // Any other level, including an unknown one, gets the month icon.
        return when (message.level) {
            4010 -> ColorRes.IconThreeMonth
            4020 -> ColorRes.IconYear
            else -> ColorRes.IconMonth
        }
    }

    /** The expiry time the member message carries. */
    @JvmStatic
    fun getExpireTime(message: UserModel.UserMessage): String {
        // A null text gives an empty string.
        return message.text.orEmpty()
    }

    /** The name of the member level. */
    @JvmStatic
    fun getHint(message: UserModel.UserMessage): String {
        // The level is looked up as text, e.g. 4020 as "4020". A level with no name falls back to
        // the unknown word.
        return GlobalBisUserLevelRes.name.getTextFor(message.level.toString()) ?: GlobalWords.otherUnknown.text
    }
}
