/*
 * Runs a bottom-anchored dialog for typing a chat message, which can switch between the soft
 * keyboard and an emoji panel. The caller passes an expression list and a Callback through
 * setListAndCallback, and can set the SHOW_EMOJI argument to choose which input shows first.
 * onViewCreated binds the layout, styles the window, and wires up the send button, the emoji
 * toggle and the focus handling. initEditText adds a 100-character limit, sending from an editor
 * action, and enabling the send button only when there is text. Both send paths hand the text to
 * the callback, dismiss the dialog and clear the field. The emoji panel is an EmojiFragment added
 * to and removed from a child container, and isShowEmojiPanel records which input is showing.
 */
package com.baijiayun.videoplayer.ui.widget

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.baijiayun.playback.bean.models.imodels.IExpressionModel
import com.baijiayun.utils.KeyboardUtils
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbDialogMessageSendBinding
import com.baijiayun.videoplayer.ui.playback.BaseDialogFragment
import com.baijiayun.videoplayer.ui.widget.emoji.EmojiFragment
import com.baijiayun.videoplayer.ui.widget.emoji.EmojiPresenter

class MessageSendFragment : BaseDialogFragment() {

    /**
     * The binding is nullable because onDestroyView clears it, which is why later code reaches it
     * only through safe calls.
     */
    private var binding: BjyPbDialogMessageSendBinding? = null
    private var textWatcher: MessageTextWatcher? = null
    //表情把持类
    private var emojiFragment: EmojiFragment? = null

    /**
     * The flag is true while the emoji panel is showing in place of the keyboard. It starts from
     * SHOW_EMOJI, flips on each icon tap, and resets when the text field gains focus.
     */
    private var isShowEmojiPanel = false
    private var list: List<IExpressionModel>? = null
    private var callback: Callback? = null

    /**
     * The list is read when the view is created and each time the panel opens, and the emoji icon
     * is made visible only when the list is non-empty. The callback receives the sent text and is
     * dropped in onDestroyView.
     */
    fun setListAndCallback(list: List<IExpressionModel>? = null, callback: Callback? = null) {
        this.list = list
        this.callback = callback
    }

    override fun getLayoutId(): Int = R.layout.bjy_pb_dialog_message_send

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BjyPbDialogMessageSendBinding.bind(view)
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        super.onViewCreated(view, savedInstanceState)
        // This asks for the soft keyboard to be shown as soon as the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        hideBackground()
        contentBackgroundColor(Color.TRANSPARENT)
        initEditText()
        binding?.run {
            // The disabled state gets the first color and the enabled state the second; the text
            // watcher in initEditText toggles tvSend's enabled state.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    Color.parseColor("#FFDADADA"),
                    Color.parseColor("#FF1A54E5")
                )
            )
            tvSend.setTextColor(colorStateList)
            tvSend.setOnClickListener {
                callback?.sendMessage(etMsgSend.text.toString())
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved.
                dismissAllowingStateLoss()
                etMsgSend.setText("")
            }
            chatIcEmoji.setOnClickListener {
                // Opening the panel hides the keyboard and turns the icon into a keyboard image;
                // tapping again reverses both.
                if (!isShowEmojiPanel) {
                    KeyboardUtils.hideSoftInput(etMsgSend)
                    showEmojiFragment()
                    chatIcEmoji.setImageResource(R.drawable.bjy_icon_comment_keyboard)
                } else {
                    KeyboardUtils.showSoftInput(etMsgSend)
                    hideEmojiFragment()
                    chatIcEmoji.setImageResource(R.drawable.bjy_icon_comment_expression)
                }
                isShowEmojiPanel = !isShowEmojiPanel
            }
            // Focusing the text field while the panel is open closes the panel and restores the
            // expression icon and the flag.
            etMsgSend.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (isShowEmojiPanel) {
                        hideEmojiFragment()
                        chatIcEmoji.setImageResource(R.drawable.bjy_icon_comment_expression)
                        isShowEmojiPanel = false
                    }
                }
            }
            // If the arguments or the key are missing, the dialog starts with the keyboard.
            isShowEmojiPanel = arguments?.getBoolean(SHOW_EMOJI, false) ?: false
            // This is deferred with view.post so the keyboard and fragment calls run after the
            // view is attached.
            view.post {
                // When SHOW_EMOJI is true but the list is null or empty, the else branch runs: the
                // keyboard opens and the icon keeps its layout visibility.
                if (isShowEmojiPanel && list?.isNotEmpty() == true) {
                    KeyboardUtils.hideSoftInput(etMsgSend)
                    showEmojiFragment()
                    chatIcEmoji.setImageResource(R.drawable.bjy_icon_comment_keyboard)
                    chatIcEmoji.visibility = View.VISIBLE
                } else {
                    KeyboardUtils.showSoftInput(etMsgSend)
                    hideEmojiFragment()
                    chatIcEmoji.setImageResource(R.drawable.bjy_icon_comment_expression)
                    if (list?.isNotEmpty() == true) {
                        chatIcEmoji.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 初始化输入框动作
     */
    private fun initEditText() {
        binding?.etMsgSend?.run {
            textWatcher = MessageTextWatcher()
            addTextChangedListener(textWatcher)
            // LengthFilter truncates input at 100 characters, so MessageTextWatcher's check fires
            // once that limit is reached.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
                if (actionId == 4 && this.text.toString().isNotEmpty()) {
                    callback?.sendMessage(this@run.text.toString())
                    dismissAllowingStateLoss()
                    this@run.setText("")
                }
                return@OnEditorActionListener true
            })
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // An empty or null text disables tvSend, and any character enables it.
                    binding?.tvSend?.isEnabled = !(s == null || s?.isEmpty()!!)
                }
            })


        }
    }


    /**
     * 显示表情面板
     */
    private fun showEmojiFragment() {
        // The instance is reused across openings, while the presenter and emoji callback are set
        // again each time, so the current list is used.
        if (emojiFragment == null) {
            emojiFragment = EmojiFragment.newInstance()
        }
        emojiFragment?.setPresenter(EmojiPresenter(emojiFragment, list))
        emojiFragment?.setCallBack { emoji ->
            binding?.run {
                // The emoji's boxName is appended at the end of the text rather than at the
                // cursor, the tag keeps only the last chosen emoji, and the cursor then moves to
                // the end.
                etMsgSend.setText(etMsgSend.editableText.append(emoji.boxName))
                this.etMsgSend.tag = emoji
                etMsgSend.setSelection(etMsgSend.text.length)
            }
        }
        binding?.dialogMessageSendEmoji?.visibility = View.VISIBLE
        val transaction = childFragmentManager.beginTransaction()
        // Each show adds the fragment, which pairs with the removal in hideEmojiFragment.
        transaction.add(R.id.dialog_message_send_emoji, emojiFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏表情面版
     */
    private fun hideEmojiFragment() {
        binding?.dialogMessageSendEmoji?.visibility = View.GONE
        val transaction = childFragmentManager.beginTransaction()
        // If the panel was never created, nothing is removed and the transaction is not committed.
        emojiFragment?.also {
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }

    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // Full width, height wrapped to content, and gravity END with BOTTOM anchor the input bar
        // to the bottom edge.
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set at this point because it is cleared only two lines later.
        binding?.etMsgSend?.removeTextChangedListener(textWatcher)
        callback = null
        binding = null
    }

    // show a tip once the input reaches 100 characters
    private inner class MessageTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // The tip is shown again on every change while the length stays at 100 or more,
                // for example on each blocked keystroke.
                if (it.length >= 100) {
                    showToast(getString(R.string.bjy_player_chat_input_text_beyond_tips, 100))
                }
            }


        }
    }

    companion object {
        /**
         * This key holds the boolean argument that onViewCreated reads to decide whether the emoji
         * panel opens first.
         */
        const val SHOW_EMOJI = "SHOW_EMOJI"
        fun newInstance(): MessageSendFragment {
            return MessageSendFragment()
        }
    }

    /**
     * The raw field text is passed on unchanged; the send button path does not check it for
     * emptiness itself.
     */
    interface Callback {
        fun sendMessage(msg: String)
    }
}
