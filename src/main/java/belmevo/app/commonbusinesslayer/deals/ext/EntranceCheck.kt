package belmevo.app.commonbusinesslayer.deals.ext

import android.text.TextUtils
import belmevo.app.commonbusinesslayer.deals.EntranceItem
import belmevo.app.commonbusinesslayer.deals.ReservedCodeMinusTwoError

/**
 * Both the unselected and the selected image must be non-empty; null counts as empty.
 */
fun ReservedCodeMinusTwoError.hasRequiredFields(): Boolean =
        !TextUtils.isEmpty(getUnselectedImg()) &&
                !TextUtils.isEmpty(getSelectedImg())


/**
 * An item needs both img and route to be non-empty; null counts as empty.
 */
fun EntranceItem.hasRequiredFields(): Boolean {
    return !TextUtils.isEmpty(getImg()) &&
            !TextUtils.isEmpty(getRoute())
}
