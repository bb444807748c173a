// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of message rows the chat lists show, registered once at start-up. For each message a
 * list takes the first registered delegate (in the order added) that accepts it, else the default
 * one (text).
 */
public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();

    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> delegateClasses = new ArrayList<>();
    private final Class<? extends EaseMessageAdapterDelegate<?, ?>> defaultDelegateClass = EaseTextAdapterDelegate.class;

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        delegateClasses.add(type);
        return this;
    }

    /**
     * New delegates for one message list: the registered ones in order, the default one last.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>> createDelegates() {
        List<EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>> delegates = new ArrayList<>();
        List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> classes = new ArrayList<>(delegateClasses);
        classes.add(defaultDelegateClass);
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> type : classes) {
            try {
                delegates.add((EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create message delegate " + type.getName(), e);
            }
        }
        return delegates;
    }
}
