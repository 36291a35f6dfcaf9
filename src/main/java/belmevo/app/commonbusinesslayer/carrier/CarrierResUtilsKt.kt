/*
 * Helpers on CarrierResModel. A key of 100000 or more marks a custom carrier, which uses its own
 * name and group. Other carriers get their name from the country resource, looked up by their
 * zero-padded country code.
 */
package belmevo.app.commonbusinesslayer.carrier

import java.util.Locale
import belmevo.app.h.resource.GlobalCountryRes
import belmevo.app.h.resource.GlobalExpressGroupRes
import belmevo.app.h.resource.GlobalWords

/**
 * 获取 logo 地址
 */
fun CarrierResModel.getLogoUrl(): String {
    return "https://assets.example/asset/carrier/logo/120x120/${key}.png"
}

/**
 * 获取标准代码
 */
fun CarrierResModel.getFormattedKey() = country?.let {
    // Country 7 becomes "0007", and a null country gives "".
    String.format(Locale.ENGLISH, "%04d", it)
} ?: ""

fun CarrierResModel?.getCarrierName() = this?.takeIf { !it.isCustomKey() }?.name

/**
 * 仅获取查询名称 key-->名称 || 非key名称
 * value-->value
 */
fun CarrierResModel?.getDisplayName() = when {
    // A custom carrier shows its own name, and any other carrier shows its country name. A null
    // result from either path becomes the "unknown" word.
    this == null -> null
    this.isCustomKey() -> this.name
    else -> getNameByKey()
} ?: GlobalWords.otherUnknown.text
/**
 * Gives null for custom carriers or country 0; country 44, for example, is looked up as "0044".
 */
fun CarrierResModel?.getNameByKey() = this?.takeIf { !it.isCustomKey() }?.takeIf { it.country != 0 }?.let {
    GlobalCountryRes.name.getTextFor(it.getFormattedKey())
}

fun CarrierResModel?.getNameOrUnknown(): String {
    return this?.name ?: GlobalWords.otherUnknown.text
}

fun CarrierResModel.isCustomKey(): Boolean {
    // A null key counts as 0, so the carrier is not custom.
    return (key ?: 0) >= 100000
}

fun CarrierResModel.hasCountryCode(): Boolean {
    if (!isCustomKey()) return false
    // Only the exact text "true" counts, because the strict parse turns "True" into null, which
    // then becomes false.
    return GlobalExpressGroupRes.hideSelect.getTextFor(this.group)?.toBooleanStrictOrNull() ?: false
}
