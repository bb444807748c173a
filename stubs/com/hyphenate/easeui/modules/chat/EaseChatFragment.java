// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

/**
 * A chat screen for the conversation named by the arguments "conversationId" and "chatType"
 * (1 single, 2 group, 3 room). Order: initArguments (onCreate), then initView and initData once
 * the view exists. Subclasses change the layout in initView after super, and tag outgoing messages
 * in addMsgAttrsBeforeSend.
 */
public class EaseChatFragment extends Fragment implements OnChatLayoutListener {
    public EaseChatLayout chatLayout;
    public String conversationId;
    public int chatType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            conversationId = bundle.getString("conversationId");
            chatType = bundle.getInt("chatType", 1);
        }
    }

    public void initView() {
        chatLayout = new EaseChatLayout(requireContext(), this);
        ((ViewGroup) requireView()).addView(chatLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initData() {
        chatLayout.init(conversationId, chatType);
    }

    /**
     * Not handled here, so the row's view holder handles the tap.
     */
    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    /**
     * The kit's own items (camera, album, file...) are not offered here; subclasses handle the
     * items they register.
     */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void addMsgAttrsBeforeSend(EMMessage message) {
    }
}
