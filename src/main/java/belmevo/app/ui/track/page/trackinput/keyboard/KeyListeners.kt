/*
 * Builds the NumberKeyListener instances that the track input fields switch between. Each listener
 * pairs an input type, which tells the soft keyboard what kind of layout to show, with the same
 * accepted character set: digits, both letter cases and newline. Each listener also uppercases
 * incoming text in filter. All four public listeners come from createKeyListener and are created
 * once, on first access to the object, then shared by every field that uses them.
 */
package belmevo.app.ui.track.page.trackinput.keyboard

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.method.NumberKeyListener

/**
 * MultiLineInputBinding assigns upperTextKeyListener and upperTextNumericListener from here,
 * swapping between them when the character type changes.
 */
object KeyListeners {

    /**
     * 创建按需（字符类型）变更键盘的KeyListener类的帮助方法，输入内容统一转为大写
     */
    private fun createKeyListener(inputType: Int, digits: String): NumberKeyListener {
        return object : NumberKeyListener() {
            /**
             * The accepted characters also include lowercase letters and newline, so lowercase key
             * presses are accepted here and then uppercased in filter.
             */
            override fun getAcceptedChars(): CharArray = digits.toCharArray()

            /**
             * Only the input type differs between the four listeners, so it alone decides which
             * keyboard layout each one asks for.
             */
            override fun getInputType(): Int = inputType

            /**
             * Key presses outside getAcceptedChars type nothing (NumberKeyListener.onKeyDown); text
             * from the keyboard or a paste is only uppercased here, so separators reach the number
             * filter and the illegal-character check.
             */
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int)
                    : CharSequence? {
                // 大写
                return InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend)
            }
        }
    }

    /**
     * 多行、大写字母的文本输入的KeyListener，接受0-9，A-Z，a-z
     */
    val upperTextKeyListener: NumberKeyListener = createKeyListener(
        InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n"
    )

    /**
     * 多行的数字键盘，接受0-9，A-Z，a-z
     */
    val upperTextNumericListener: NumberKeyListener = createKeyListener(
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_NUMBER,
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n"
    )

    /**
     * 单行、大写字母的文本输入
     */
    val upperTextAltListener: NumberKeyListener = createKeyListener(
        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n"
    )

    /**
     * 数字键盘
     */
    val upperDigitListener: NumberKeyListener = createKeyListener(
        InputType.TYPE_CLASS_NUMBER,
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n"
    )
}
