package com.jw.smartcloud.hyphenate.bean;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

/**
 * 会话列表的快照，只用于转成 JSON 打到日志里。The list is kept, not copied.
 */
public class InputBean {

    public List<EaseConversationInfo> list;

    public InputBean(List<EaseConversationInfo> list) {
        this.list = list;
    }
}
