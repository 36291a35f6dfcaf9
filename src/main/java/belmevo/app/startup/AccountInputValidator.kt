/*
 * Checks account input before use, showing a localized error toast and returning false at the
 * first failed check. The length check runs before the email-format check, and a separate method
 * compares two entries for equality.
 */
package belmevo.app.startup

import android.text.TextUtils
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.uikit.utils.ToastUtils

/**
 * 账号输入校验（邮箱格式 + 长度限制 + 两次输入一致性）。
 */
object AccountInputValidator {

    private const val MAX_ACCOUNT_LENGTH = 50

    fun isValid(input: String?): Boolean {
        // Null input becomes an empty string. The predicate trim strips every character at or
        // below a space, including control characters, from both ends.
        val trimmed = input?.trim { it <= ' ' } ?: ""

        // 长度校验
        if (trimmed.length > MAX_ACCOUNT_LENGTH) {
            ToastUtils.showMessage(UserErrorCodeRes.desc.getTextFor("-10010106"))
            return false
        }

        // 邮箱格式校验
        if (!UserMessageUtils.isValidEmail(trimmed)) {
            ToastUtils.showMessage(UserErrorCodeRes.desc.getTextFor("-10010101"))
            return false
        }

        return true
    }

    /**
     * TextUtils.equals treats two nulls as equal, so null against null passes without a toast.
     */
    fun isSameValue(str1: String?, str2: String?): Boolean {
        if (!TextUtils.equals(str1, str2)) {
            ToastUtils.showMessage(UserErrorCodeRes.desc.getTextFor("-10010403"))
            return false
        }
        return true
    }
}
