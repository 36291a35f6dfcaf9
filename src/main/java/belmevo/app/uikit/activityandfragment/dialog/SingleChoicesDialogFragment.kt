/*
 * Shows a single-choice list in an AlertDialog and reports the chosen ChoiceItem's choiceId
 * through ResultDialogFragment. createArguments packs the items as a Parcelable list, and
 * onCreateDialog splits it into parallel text and id lists so that a list position maps straight
 * to an id. Each tap stores that id under RESULT in extraBundle. Without a positive text, a tap
 * finishes at once with result 1. Otherwise the positive button finishes with 1 and the stored
 * extra, and the negative button finishes with 2.
 */
package belmevo.app.uikit.activityandfragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

/**
 * 提供一个列表
 */
class SingleChoicesDialogFragment : ResultDialogFragment() {
    companion object {
        /**
         * [choicesItems] 显示的选项
         * [checkedItemId] 已选择选项对应的[ChoiceItem.choiceId]
         */
        fun createArguments(
            title: String?,
            choicesItems: List<ChoiceItem>,
            checkedItemId: Int=Int.MIN_VALUE,
            positiveText: String? = null,
            negativeText: String?,
            cancelAble: Boolean = true
        ) = bundleOf(
            "TITLE" to title,
            "CANCELABLE" to cancelAble,
            "CHOICE_ITEMS" to ArrayList(choicesItems),
            "CHECKED_ITEM_ID" to checkedItemId,
            "POSITIVE_TEXT" to positiveText,
            "NEGATIVE_TEXT" to negativeText,
        )

    }

    /**
     * 解析参数时，临时存放选择的结果
     */
    private val extraBundle by lazy { Bundle() }
    private fun onChoiceClicked(choicesIds: List<Int>, positiveText: String?, di: DialogInterface, i: Int) {
        // Later taps overwrite the earlier id, so only the last tapped item is reported.
        extraBundle.putInt("RESULT", choicesIds[i])
        // 如果没有设定positiveText，就代表点了就结束
        if (positiveText.isNullOrEmpty()) {
            finishWithResultAndExtra(1, extraBundle)
            di.dismiss()
        }
    }

    private fun onPositiveClicked(di: DialogInterface, i: Int) {
        // extraBundle holds RESULT only if an item was tapped in this dialog.
        finishWithResultAndExtra(1, extraBundle)
    }

    private fun onNegativeClicked(di: DialogInterface, i: Int) {
        finishWithResult(2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments ?: return super.onCreateDialog(savedInstanceState)
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val choices = arguments.getParcelableArrayList<ChoiceItem>("CHOICE_ITEMS") ?: return super.onCreateDialog(savedInstanceState)
        // Items with a null text show as empty rows but keep their position, so positions and ids
        // stay aligned.
        val choicesText = choices.map { it.text ?: "" }.toTypedArray()
        val choicesIds = choices.map { it.choiceId }
        // Example: ids [10, 20, 30] with CHECKED_ITEM_ID 20 give position 1. The default
        // Int.MIN_VALUE matches no id, so indexOf returns -1 and no row starts checked.
        val checkedItemPosition = choicesIds.indexOf(arguments.getInt("CHECKED_ITEM_ID"))
        val cancelAble = arguments.getBoolean("CANCELABLE")
        isCancelable = cancelAble
        val positiveText = arguments.getString("POSITIVE_TEXT")
        val negativeText = arguments.getString("NEGATIVE_TEXT")
        val dialog = AlertDialog.Builder(context)
            .setTitle(arguments.getString("TITLE"))
            .setCancelable(cancelAble)
            .setSingleChoiceItems(choicesText, checkedItemPosition) { di, i -> onChoiceClicked(choicesIds, positiveText, di, i) }
            .setPositiveButton(positiveText) { di, i ->
                onPositiveClicked(di, i)
            }
            .setNegativeButton(negativeText) { di, i ->
                onNegativeClicked(di, i)
            }.create()
        return dialog
    }

    class ChoiceItem(val choiceId: Int, val text: String?) : Parcelable {
        /**
         * Fields are read in the order writeToParcel writes them, int then string. Changing one
         * side without the other breaks restoring the list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(choiceId)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field, which is how
         * getParcelableArrayList rebuilds the items.
         */
        companion object CREATOR : Parcelable.Creator<ChoiceItem> {
            override fun createFromParcel(parcel: Parcel): ChoiceItem {
                return ChoiceItem(parcel)
            }

            override fun newArray(size: Int): Array<ChoiceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
